/*
 * Subclasses supply loading and the ad's info. showAd and destroy come with defaults built on two
 * hooks, onActivityResume and releaseAds, so a format can override only those hooks.
 */
package com.ixverex.gromore.model;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.activity.tracker.AdListener;
import com.activity.tracker.AdRequestConfig;

/** One ad format on the ad SDK: load, show, the shown ad's info, release. */
public abstract class BaseAdAdapter {

    protected abstract void loadAd(Activity activity, String adUnitId, AdRequestConfig config, AdListener listener);

    protected abstract void preloadAd(Activity activity, String adUnitId, AdRequestConfig config, AdListener listener);

    /** A format without a show of its own (native) draws its loaded ad when its activity is on screen. */
    protected void showAd(Activity activity) {
        // A subclass that overrides only onActivityResume gets the same drawing for both show and
        // resume.
        onActivityResume(activity);
    }

    protected void onActivityResume(Activity activity) {
    }

    @Nullable
    protected abstract AdInfo getAdInfo();

    /**
     * Subclasses put their cleanup in releaseAds; destroy only calls it, and the default
     * releaseAds does nothing.
     */
    public void destroy() {
        releaseAds();
    }

    protected void releaseAds() {
    }
}
