/*
 * Returns the ad unit ids for the result video, result native and tab interstitial places. They
 * are read from the mutable KeyConstants fields on each call, so a value assigned there at start
 * is seen here.
 */
package com.activity.tracker;

public final class AdUnitIds {
    public static final String videoAdId(int pageType) {
        String object = ThrottleTimer.isScanEnabled() ? KeyConstants.message : KeyConstants.message;
        return object;
    }

    public static final String nativeAdId(int pageType) {
        String object = ThrottleTimer.isScanEnabled() ? KeyConstants.tag : KeyConstants.tag;
        return object;
    }

    public static final String interstitialAdId() {
        String object = ThrottleTimer.isScanEnabled() ? KeyConstants.defaultTag : KeyConstants.defaultTag;
        return object;
    }
}
