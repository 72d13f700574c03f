/*
 * Wraps the GroMore interstitial SDK behind BaseAdAdapter's load, show and destroy calls. loadAd
 * builds a slot and starts a load. On success the load callback forwards events to the caller's
 * AdListener, then attaches a show listener that records revenue details into adInfo for
 * getAdInfo. show posts to the UI thread and sets showOnLoad, so a show requested while the load
 * is still running is carried out by the load callback. destroy releases the SDK ad and clears the
 * field, after which show does nothing.
 */
package com.ixverex.gromore.model;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.activity.tracker.Logger;
import com.activity.tracker.AdClickListener;
import com.activity.tracker.AdListener;
import com.activity.tracker.AdRequestConfig;
import com.bytedance.msdk.adapter.util.ThreadHelper;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.ixverex.gromore.bean.ErrorInfo;
import com.ixverex.wifi_fast.StringDecoder;

public class GmInterstitialAdapter extends BaseAdAdapter {

    /**
     * Current SDK ad. Each loadAd replaces it; it is null before the first load and after destroy.
     */
    private GMInterstitialAd interstitialAd;

    /**
     * Set when a show is requested. If it is still set when the load callback runs, the callback
     * shows the ad, and a successful show clears it.
     */
    private boolean showOnLoad;

    /**
     * Rebuilt only when the SDK returns eCPM data at show time. If a later show has no eCPM, the
     * value from the earlier show remains.
     */
    private AdInfo adInfo;

    private boolean adLoaded;

    /**
     * Assigns a new instance to interstitialAd before loading, so any earlier instance is dropped
     * without destroy being called. The config argument is not read here.
     */
    private void loadInterstitial(
            final Activity activity,
            final String adUnitId,
            AdRequestConfig config,
            final AdListener listener) {

        interstitialAd = new GMInterstitialAd(activity, adUnitId);

        // Same slot settings as preloadAd: default Baidu and GDT options and a 600 by 600 image
        // size.
        GMAdSlotInterstitial adSlot = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .build();
        interstitialAd.loadAd(adSlot, new GMInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoad() {
                Logger.info(adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                adLoaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                // Handles show being called while the load was still in flight: doShowAd set the
                // flag, so the ad appears as soon as it is ready. The flag is cleared first so
                // this path shows the ad only once per request.
                if (showOnLoad && interstitialAd != null) {
                    showOnLoad = false;
                    interstitialAd.showAd(activity);
                }
                if (interstitialAd != null) {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + interstitialAd.getAdLoadInfoList());
                }

                // The show listener is attached only after a successful load, so click, show and
                // close events reach the caller only for loaded ads.
                interstitialAd.setAdInterstitialListener(new GMInterstitialAdListener() {
                    @Override
                    public void onInterstitialAdClick() {
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onInterstitialShow() {
                        Logger.info(adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        showOnLoad = false;
                        // adInfo is replaced only when eCPM is available. The platform id is
                        // turned into a string by concatenating it with an empty string.
                        GMAdEcpmInfo showEcpm = interstitialAd.getShowEcpm();
                        if (showEcpm != null) {
                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm.getAdNetworkPlatformId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm.getAdNetworkRitId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm.getPreEcpm());

                            adInfo = new AdInfo();
                            adInfo.setAdUnitId(adUnitId);
                            adInfo.setAdNetworkPlatformId(interstitialAd.getAdNetworkPlatformId() + "");
                            adInfo.setAdNetworkRitId(interstitialAd.getAdNetworkRitId());
                            adInfo.setPreEcpm(interstitialAd.getPreEcpm());
                        }
                        if (listener != null) {
                            listener.onAdShowed();
                        }
                    }

                    @Override
                    public void onInterstitialShowFail(AdError adError) {
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            // Wraps the SDK code and message in ErrorInfo, whereas load failures
                            // pass only the message string.
                            listener.onAdShowFailed(new ErrorInfo(adError.code, adError.message));
                        }
                    }

                    @Override
                    public void onInterstitialClosed() {
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdLeftApplication() {
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            @Override
            public void onInterstitialLoadFail(AdError adError) {
                // Marks the adapter as not loaded before notifying the listener with just the
                // error message.
                adLoaded = false;
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.message);
                if (listener != null) {
                    listener.onAdFailed(adError.message);
                }
                if (interstitialAd != null) {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + interstitialAd.getAdLoadInfoList());
                }
            }
        });
    }

    @Override
    protected void preloadAd(Activity activity, String adUnitId, AdRequestConfig config, AdListener listener) {
        // Uses a local instance rather than the field, so this load neither replaces
        // interstitialAd nor reaches the caller's listener. Its outcome is only logged.
        GMInterstitialAd interstitialAd = new GMInterstitialAd(activity,
                adUnitId);
        interstitialAd.loadAd(
                new GMAdSlotInterstitial.Builder()
                        .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                        .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                        .setImageAdSize(600, 600)
                        .build(),
                new GMInterstitialAdLoadCallback() {
                    @Override
                    public void onInterstitialLoad() {
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onInterstitialLoadFail(@NonNull AdError adError) {
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
    }

    @Override
    protected void loadAd(Activity activity, String adUnitId, AdRequestConfig config, AdListener listener) {
        loadInterstitial(activity, adUnitId, config, listener);
    }

    @Override
    protected void showAd(Activity activity) {
        show(activity);
    }

    @Override
    public void destroy() {
        // The null check makes repeated destroy calls harmless, and clearing the field makes later
        // show calls no-ops.
        if(interstitialAd != null){
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Nullable
    @Override
    protected AdInfo getAdInfo() {
        // Null until a show that reported eCPM has happened.
        return adInfo;
    }

    public void setOnAdClickEvent(AdClickListener adClickEvent) {

    }

    /**
     * Does nothing before any load or after destroy. The actual show is posted to the UI thread
     * through ThreadHelper.
     */
    public void show(Activity activity) {
        if (interstitialAd != null) {
            ThreadHelper.runOnUiThread(() -> {
                doShowAd(activity);
            });
        }
    }

    private void doShowAd(Activity activity) {
        // A missing or destroyed activity cannot host the ad, so the request is dropped without
        // setting showOnLoad.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // The flag is set before showAd so that, if the load has not finished, onInterstitialLoad
        // shows the ad later. onInterstitialShow clears the flag once the ad is displayed.
        showOnLoad = true;
        interstitialAd.showAd(activity);
    }
}
