/*
 * Holds at most one adapter at a time. load replaces it, show and bindActivity forward to it, and
 * destroy releases it. Every call after destroy, or before the first load, quietly does nothing.
 */
package com.ixverex.gromore.model;

import android.app.Activity;

import com.activity.tracker.AdListener;
import com.activity.tracker.AdRequestConfig;

/** The screens' handle on one ad: picks the adapter by the request's ad type, then shows and releases it. */
public class AdLoader {
    /** Full-screen types (interstitial, full-screen video) go to the interstitial adapter; others are native. */
    public static final int AD_TYPE_INTERSTITIAL = 4;
    public static final int AD_TYPE_FULL_SCREEN = 6;

    private BaseAdAdapter adapter;

    public void load(Activity activity, String adUnitId, AdRequestConfig config, AdListener listener) {
        // Releases the previous adapter first, so calling load twice never leaves an earlier ad
        // undisposed.
        destroy();
        int type = config.getAdType();
        // Example: type 4 or 6 gets a GmInterstitialAdapter; any other value, such as 2, gets a
        // NativeExpressAdLoader.
        adapter = type == AD_TYPE_INTERSTITIAL || type == AD_TYPE_FULL_SCREEN
                ? new GmInterstitialAdapter() : new NativeExpressAdLoader();
        adapter.loadAd(activity, adUnitId, config, listener);
    }

    public void show(Activity activity) {
        if (adapter != null) {
            adapter.showAd(activity);
        }
    }

    /** The activity the ad belongs to is on screen. */
    public void bindActivity(Activity activity) {
        if (adapter != null) {
            adapter.onActivityResume(activity);
        }
    }

    public AdInfo getAdInfo() {
        // Null until load has run, and again after destroy; the adapter itself may also answer
        // null.
        return adapter == null ? null : adapter.getAdInfo();
    }

    public void destroy() {
        if (adapter != null) {
            adapter.destroy();
            adapter = null;
        }
    }
}
