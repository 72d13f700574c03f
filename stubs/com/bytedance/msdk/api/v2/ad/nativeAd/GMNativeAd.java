/* Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): members the app calls, no network. */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.adapter.util.ThreadHelper;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.v2.GMAdDislike;

import java.util.List;

/**
 * One plain ad: text only (no images, so nothing is fetched), landing-page interaction, no dislike.
 * Each show (register of the app's views, or render of an express ad) reports onAdShow once; clicks on
 * the registered views report onAdClick.
 */
public class GMNativeAd {
    private static final int PLATFORM_ID = 1;
    private static final String PRE_ECPM = "0";

    private final Activity activity;
    private final String adUnitId;
    private final boolean express;
    private GMNativeAdListener listener;
    private View expressView;
    private boolean destroyed;

    GMNativeAd(Activity activity, String adUnitId, boolean express) {
        this.activity = activity;
        this.adUnitId = adUnitId == null ? "" : adUnitId;
        this.express = express;
    }

    public String getTitle() { return "Ad " + adUnitId; }

    public String getDescription() { return getTitle() + " from the stand-in"; }

    public String getActionText() { return "Open"; }

    public String getSource() { return "Stand-in"; }

    public String getIconUrl() { return null; }

    public String getImageUrl() { return null; }

    public List<String> getImageList() { return null; }

    /** 3: landing page. */
    public int getInteractionType() { return 3; }

    /** 3: large image (5 would be video). */
    public int getAdImageMode() { return 3; }

    public boolean hasDislike() { return false; }

    public GMAdDislike getDislikeDialog(Activity activity) { return null; }

    public void setDislikeCallback(Activity activity, TTDislikeCallback callback) {
    }

    /**
     * The listener is dropped, so video callbacks never fire; every ad here is text only.
     */
    public void setVideoListener(GMVideoListener listener) {
    }

    public boolean isExpressAd() { return express; }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo(PLATFORM_ID, adUnitId, PRE_ECPM);
    }

    public View getExpressView() { return expressView; }

    /** Express ads are drawn here; an app-drawn ad needs no render. */
    public void render() {
        // Only express ads draw here: a text view with the title. On the next main-loop turn it
        // reports onRenderSuccess with fixed sizes, then onAdShow.
        if (!express || destroyed || activity == null) return;
        TextView view = new TextView(activity);
        view.setText(getTitle());
        view.setOnClickListener(v -> click());
        expressView = view;
        ThreadHelper.post(() -> {
            if (!destroyed && listener instanceof GMNativeExpressAdListener) {
                ((GMNativeExpressAdListener) listener).onRenderSuccess(-1, -2);
            }
            reportShow();
        });
    }

    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
        // The container and binder are unused. The show is reported once per call, not when the ad
        // comes into view as in the SDK.
        for (View v : clickViews) v.setOnClickListener(x -> click());
        for (View v : creativeViews) v.setOnClickListener(x -> click());
        ThreadHelper.post(this::reportShow);
    }

    private void reportShow() {
        if (!destroyed && listener != null) listener.onAdShow();
    }

    private void click() {
        if (!destroyed && listener != null) listener.onAdClick();
    }

    public void destroy() {
        destroyed = true;
    }
}
