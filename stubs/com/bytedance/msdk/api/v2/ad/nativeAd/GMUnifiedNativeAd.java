/* Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): members the app calls, no network. */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.adapter.util.ThreadHelper;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.Collections;

/** Fills each request with one plain ad built from the request. */
public class GMUnifiedNativeAd {
    private final Activity activity;
    private final String adUnitId;
    private boolean destroyed;

    public GMUnifiedNativeAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        // Always one ad per load here, whatever count the slot asks for, and never a failure.
        boolean express = slot.getAdStyleType() == GMAdSlotNative.TYPE_EXPRESS_AD;
        ThreadHelper.post(() -> {
            if (!destroyed) callback.onAdLoaded(Collections.singletonList(new GMNativeAd(activity, adUnitId, express)));
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
