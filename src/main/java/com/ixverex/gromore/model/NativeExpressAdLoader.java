/*
 * Loads one native ad through the GroMore mediation SDK, shows it in the container view held by
 * the request config, and reports load, show, click, dislike and render events to the logger and
 * event trackers. loadAd hands off to loadNativeAd, which requests a single ad and keeps the first
 * one returned. Express ads are rendered by the SDK and put into the container once rendering
 * succeeds; other ads are only bound, through addNativeAdView, when refreshAd runs on activity
 * resume. Ecpm details of the last shown express ad go into a static field that getAdInfo returns.
 * releaseAds destroys both SDK objects, and after that refreshAd does nothing.
 */
package com.ixverex.gromore.model;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.activity.tracker.DpUtils;
import com.activity.tracker.Logger;
import com.activity.tracker.AdClickListener;
import com.activity.tracker.NativeAdWrapper;
import com.activity.tracker.AdListener;
import com.activity.tracker.AdRequestConfig;
import com.activity.tracker.NativeAdView;
import com.bytedance.msdk.adapter.util.ThreadHelper;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.toolstatics.EventTracker;
import com.ixverex.wifi_fast.StringDecoder;

import java.util.List;

public class NativeExpressAdLoader extends BaseAdAdapter {

    /**
     * Shared by every instance of this loader and null until the first express show or a
     * setCachedAdInfo call; each later show replaces it, so getAdInfo reports the most recent show
     * from any instance.
     */
    private static AdInfo cachedAdInfo;

    /**
     * Holds the first ad of the latest successful load. It is null before a load and after
     * releaseAds, and refreshAd checks it for that reason.
     */
    private GMNativeAd nativeAd;
    private GMUnifiedNativeAd unifiedAd;
    private NativeAdWrapper adWrapper;
    /**
     * adConfig and activity are stored at the start of each load so that renderAd and
     * addNativeAdView can use them later without parameters.
     */
    private AdRequestConfig adConfig;
    private Activity activity;

    public static void setCachedAdInfo(AdInfo adInfo) {
        cachedAdInfo = adInfo;
    }

    /**
     * Starts an asynchronous request, and results arrive through the callback below. The listener
     * may be null, so every call to it is guarded.
     */
    private void loadNativeAd(final Activity act, final String adUnitId, final AdRequestConfig config, final AdListener listener) {
        unifiedAd = new GMUnifiedNativeAd(act, adUnitId);
        this.activity = act;
        this.adConfig = config;

        // Places the ad network logo in the bottom right corner of the ad at 40 by 13 dp. It is
        // passed only through the GDT slot option.
        FrameLayout.LayoutParams adLogoLayoutParams = new FrameLayout.LayoutParams(
                DpUtils.dp(40.0F),
                DpUtils.dp(13.0F),
                Gravity.BOTTOM | Gravity.RIGHT);
        GMAdSlotGDTOption.Builder builder = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(adLogoLayoutParams);
        // Asks for exactly one ad, using the style and image size taken from the config.
        GMAdSlotNative adSlotNative = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(builder.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setAdStyleType(config.getAdStyleType())
                .setImageAdSize(config.getImageWidth(), config.getImageHeight())
                .setAdCount(1)
                .build();
        unifiedAd.loadAd(adSlotNative, new GMNativeAdLoadCallback() {
            /**
             * load success
             */
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // An empty or null result returns early, so the listener gets neither onAdLoaded
                // nor onAdFailed.
                if (ads == null || ads.size() <= 0) return;
                nativeAd = ads.get(0);
                Logger.info(adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), adUnitId, null, null);
                // The wrapper is built for express and non-express ads alike. addNativeAdView
                // needs it later for ads the SDK does not render.
                adWrapper = new NativeAdWrapper(adUnitId, nativeAd, listener);
                // The container is made visible before the listener hears of the load, even though
                // its content arrives later through rendering or a refresh.
                if (config.getContainer().getVisibility() != View.VISIBLE) {
                    config.getContainer().setVisibility(View.VISIBLE);
                }
                if(listener != null) {
                    listener.onAdLoaded();
                }

                // Choosing a dislike reason clears and hides the container, and it stays hidden
                // until the next successful load makes it visible again.
                if (nativeAd.hasDislike()) {
                    nativeAd.setDislikeCallback(act, new TTDislikeCallback() {
                        @Override
                        public void onSelected(int i, String s) {
                            config.getContainer().removeAllViews();
                            config.getContainer().setVisibility(View.GONE);
                            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), adUnitId, null, null);
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onRefuse() {

                        }

                        @Override
                        public void onShow() {

                        }
                    });
                }

                // The type string only feeds the log line below.
                String type;
                if(nativeAd.isExpressAd()) {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId +StringDecoder.decode(new byte[]{}, new byte[]{}) + type);

                // Only express ads get this listener and an immediate render. A non-express ad
                // shows nothing until refreshAd runs.
                if (nativeAd.isExpressAd()) {//rendered in sdk render
                    nativeAd.setNativeAdListener(new GMNativeExpressAdListener() {

                        @Override
                        public void onAdClick() {
                            Logger.info(adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The click event is logged only when show ecpm data exists, but the
                            // listener is told about the click either way.
                            GMAdEcpmInfo bestEcpm = nativeAd.getShowEcpm();
                            if (bestEcpm != null) {
                                EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), adUnitId, null, bestEcpm.getPreEcpm());
                            }
                            if(listener != null) {
                                listener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            Logger.info(adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Get ecpm information
                            GMAdEcpmInfo bestEcpm = nativeAd.getShowEcpm();
                            if (bestEcpm != null) {
                                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        bestEcpm.getAdNetworkPlatformId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm.getAdNetworkRitId() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm.getPreEcpm());

                                // A fresh AdInfo replaces the shared cache. The platform id is
                                // turned into text by string concatenation.
                                cachedAdInfo = new AdInfo();
                                cachedAdInfo.setAdUnitId(adUnitId);
                                cachedAdInfo.setAdNetworkPlatformId("" + bestEcpm.getAdNetworkPlatformId());
                                cachedAdInfo.setAdNetworkRitId(bestEcpm.getAdNetworkRitId());
                                cachedAdInfo.setPreEcpm(bestEcpm.getPreEcpm());

                                EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), adUnitId, null, bestEcpm.getPreEcpm());
                                AdTracker.trackEcpm(bestEcpm.getPreEcpm());
                            }
                            if(listener != null) {
                                listener.onAdShowed();
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            Logger.info(adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), adUnitId, msg, null);
                        }

                        /**
                         *
                         * @param x width-dp
                         * @param y height-dp
                         */
                        @Override
                        public void onRenderSuccess(float x, float y) {
                            Logger.info(adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + x + StringDecoder.decode(new byte[]{}, new byte[]{}) + y);
                            ViewGroup nativeContainer = config.getContainer();
                            if (nativeContainer != null) {
                                int w = (int) x;
                                int h = (int) y;
                                View adView = nativeAd.getExpressView();
                                // The pair -1, -2 is read as full width with natural height and
                                // mapped to the MATCH_PARENT and WRAP_CONTENT constants. Any other
                                // size is cut down to whole dp, so 360.7 by 250.4 becomes 360 by
                                // 250 before DpUtils.dp converts it.
                                if (x == -1 && y == -2) {
                                    w = ViewGroup.LayoutParams.MATCH_PARENT;
                                    h = ViewGroup.LayoutParams.WRAP_CONTENT;
                                }
                                if (adView != null) {
                                    // An Android view can have only one parent, and addView throws
                                    // if the express view is still attached elsewhere, for example
                                    // after an earlier render.
                                    DpUtils.removeFromParent(adView);
                                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DpUtils.dp(w),
                                            DpUtils.dp(h));
                                    // Clearing the container first keeps exactly one ad view in it
                                    // on every render.
                                    nativeContainer.removeAllViews();
                                    nativeContainer.addView(adView, layoutParams);
                                }
                            }
                        }
                    });
                    nativeAd.render();
                }
            }

            /**
             * load fail
             */
            @Override
            public void onAdLoadedFail(@NonNull AdError adError) {
                // Both the error code and the message are logged, but the listener receives only
                // the message.
                Logger.info(adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.code + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.message);
                EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), adUnitId, adError.message, null);
                if(listener != null) {
                    listener.onAdFailed(adError.message);
                }
            }
        });
        //Track load api call
        EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), adUnitId, null, null);
    }

    /**
     * This loader does no caching of its own, so each loadAd starts a new request.
     */
    @Override
    protected void loadAd(Activity activity, String adUnitId, AdRequestConfig config, AdListener listener) {
        loadNativeAd(activity, adUnitId, config, listener);
    }

    /**
     * Preloading is a no-op here, so ads are fetched only by loadAd.
     */
    @Override
    protected void preloadAd(Activity activity, String adUnitId, AdRequestConfig config, AdListener listener) {
    }

    public void setOnAdClickEvent( AdClickListener l) {

    }

    /**
     * Builds a view through the renderer supplied by the config's native ad, using the activity
     * stored by the last load. It returns without changes when the config has no native ad or the
     * renderer gives null. Otherwise it binds the wrapper's data, replaces the container's
     * contents and makes the root view clickable.
     */
    protected void addNativeAdView(AdRequestConfig config, NativeAdWrapper adWrapper) {
        ViewGroup parent = config.getContainer();
        if (parent != null) {
            NativeAdView adView = null;
            // 已加载的广告
            if (config.getNativeAd() != null) {
                adView = config.getNativeAd().getNativeAdRender(activity, parent, adWrapper);
            }
            if (adView == null) {
                return;
            }
            adView.bindData(adWrapper);
            parent.removeAllViews();
            parent.addView(adView.getRootView());
            adView.getRootView().setClickable(true);
        }
    }

    /**
     * Each resume re-renders the current ad, which is also the only point where non-express ads
     * are put into the container.
     */
    @Override
    protected void onActivityResume(Activity activity) {
        refreshAd();
    }

    @Override
    @Nullable
    protected AdInfo getAdInfo() {
        return cachedAdInfo;
    }

    /**
     * Rendering is posted to the UI thread because it touches views. Nothing happens before a
     * successful load or after releaseAds.
     */
    public void refreshAd() {
        if (nativeAd != null) {
            ThreadHelper.runOnUiThread(() -> renderAd());
        }
    }

    /**
     * render is called for both ad kinds. Only non-express ads need the manual binding, since
     * express ads are placed by onRenderSuccess.
     */
    private void renderAd() {
        nativeAd.render();

        if (!nativeAd.isExpressAd()) {//Not rendered by sdk
            addNativeAdView(adConfig, adWrapper);
        }
    }

    /**
     * Both references are set to null after destroy, so later refreshAd calls do nothing and a
     * second release is harmless. The shared cachedAdInfo is left as it was.
     */
    @Override
    protected void releaseAds() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if (unifiedAd != null) {
            unifiedAd.destroy();
            unifiedAd = null;
        }
    }
}
