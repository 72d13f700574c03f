/* Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): members the app calls, no network. */
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.adapter.util.ThreadHelper;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

import java.util.Collections;
import java.util.List;

/** Fills each request with one plain ad; a show reports show, then close (no one is there to click). */
public class GMInterstitialAd {
    static final int PLATFORM_ID = 1;
    static final String PRE_ECPM = "0";

    private final String adUnitId;
    private GMInterstitialAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public GMInterstitialAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Set by a test: loads get no answer, as when the network never replies. */
    public static boolean silent;

    /** Set by a test: shows fail, as when the SDK can't put the ad on screen. */
    public static boolean showFails;

    public void loadAd(GMAdSlotInterstitial slot, GMInterstitialAdLoadCallback callback) {
        // The slot is ignored; any non-empty ad unit id loads.
        ThreadHelper.post(() -> {
            if (destroyed || silent) return;
            // no ad unit id, nothing to build the ad from: the load fails as the SDK's does
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onInterstitialLoadFail(new AdError(-1, "empty ad unit id"));
                return;
            }
            ready = true;
            callback.onInterstitialLoad();
        });
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    /** One show per load; a show before the load is done is ignored. */
    public void showAd(Activity activity) {
        if (!ready || destroyed) return;
        ready = false;
        ThreadHelper.post(() -> {
            if (destroyed || listener == null) return;
            if (showFails) {
                listener.onInterstitialShowFail(new AdError(-2, "show failed"));
                return;
            }
            listener.onInterstitialShow();
            // The ad closes on the next main-loop turn with no user action, where the SDK waits
            // for the ad to be dismissed.
            ThreadHelper.post(() -> {
                if (!destroyed && listener != null) listener.onInterstitialClosed();
            });
        });
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo(PLATFORM_ID, adUnitId, PRE_ECPM);
    }

    public int getAdNetworkPlatformId() { return PLATFORM_ID; }

    public String getAdNetworkRitId() { return adUnitId; }

    public String getPreEcpm() { return PRE_ECPM; }

    public List<Object> getAdLoadInfoList() {
        return Collections.emptyList();
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
