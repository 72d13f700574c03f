/*
 * Callbacks covering one ad from load to close: onAdFailed reports a load failure and
 * onAdShowFailed a failure to show.
 */
package com.activity.tracker;

import com.ixverex.gromore.bean.ErrorInfo;

/** What an ad reports to the screen that asked for it. */
public interface AdListener {
    void onAdLoaded();

    void onAdFailed(String message);

    void onAdShowed();

    void onAdShowFailed(ErrorInfo errorInfo);

    void onAdClicked();

    void onAdClosed();
}
