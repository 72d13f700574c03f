/*
 * Every AdListener callback here is an empty default, so subclasses override only the events they
 * handle.
 */
package com.activity.tracker;

import com.ixverex.gromore.bean.ErrorInfo;

/** AdListener whose screens override only what they need. */
public abstract class AdListener2 implements AdListener {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(String message) {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    /**
     * This is not part of AdListener, so only code holding an AdListener2 reference can call it,
     * and it does nothing unless overridden.
     */
    public void onSkippedVideo() {
    }
}
