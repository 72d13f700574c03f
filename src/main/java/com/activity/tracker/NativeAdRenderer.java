/*
 * Fills a native ad layout, inflated from getLayoutId(), with one GroMore native ad and registers
 * its views with the ad SDK. The constructor inflates the layout and then calls initBinder.
 * bindData fills whichever views the subclass getters return and picks video or image mode. It
 * then wires the dislike dialog, runs the optional AdBinder, installs click and show listeners
 * that report eCPM, and last calls registerView with a GMViewBinder built from the collected view
 * ids. collectClickViews supplies the views the SDK treats as clickable.
 */
package com.activity.tracker;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.ixverex.gromore.model.AdInfo;
import com.ixverex.gromore.model.NativeExpressAdLoader;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.toolstatics.EventTracker;
import com.ixverex.wifi_fast.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the layout id and the view getters; a getter that returns null makes bindData
 * skip that slot and pass -1 for it to the view binder.
 */
public abstract class NativeAdRenderer implements NativeAdView {

    /**
     * Inflated without being attached, so the caller must add it to a parent; choosing a dislike
     * reason empties it of children.
     */
    protected ViewGroup rootView;
    private Activity activity;
    /**
     * Optional extra binding step that runs after the standard fields are filled; initBinder
     * installs a MainImageBinder when a main image view exists, and setAdBinder can replace it.
     */
    protected AdBinder adBinder;

    public NativeAdRenderer(Activity activity, ViewGroup parent) {
        this.activity = activity;
        // The parent only supplies layout params; getLayoutId runs during superclass construction,
        // before any subclass constructor body has assigned its fields.
        rootView = (ViewGroup) LayoutInflater.from(activity).inflate(getLayoutId(), parent, false);
        // Runs after inflation so that view getters which search rootView have a layout to search.
        initBinder();
    }

    @Override
    public <T extends ViewGroup> T getRootView() {
        // Unchecked cast: the caller picks T, and a wrong choice fails with ClassCastException at
        // the call site, not here.
        return (T) rootView;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    protected void setAdBinder(AdBinder adBinder) {
        this.adBinder = adBinder;
    }

    @Override
    public void bindData(NativeAdWrapper ad) {
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null ad leaves every view untouched and registers nothing.
        if (ad != null) {
            // -1 marks a slot with no view; these ids feed the GMViewBinder at the end of the
            // method.
            int titleViewId = -1;
            int descriptionTextViewId = -1;
            int callToActionViewId = -1;
            int sourceViewId = -1;
            int iconViewId = -1;
            TextView textView = getTitleView();
            if (textView != null) {
                titleViewId = textView.getId();
                textView.setText(ad.getTitle());
            }

            TextView actionView = getActionTextView();
            if (actionView != null) {
                // This id is provisional: if getCallToActionView returns a button, the button's id
                // replaces it before registration.
                callToActionViewId = actionView.getId();
                actionView.setText(ad.getActionText());
            }

            TextView descriptionView = getDescriptionView();
            if (descriptionView != null) {
                // With no title view, the description view's id serves as both the title id and
                // the description id; for example, a description id of 7 gives titleId 7 and
                // descriptionTextId 7.
                if (titleViewId == -1) {
                    titleViewId = descriptionView.getId();
                }
                descriptionTextViewId = descriptionView.getId();
                descriptionView.setText(ad.getDescription());
            }

            TextView mSourceView = getSourceView();
            if (mSourceView != null) {
                sourceViewId = mSourceView.getId();
                mSourceView.setText(ad.getSource());
            }


            // getNativeAd() is called without a null check here and in every later step, so the
            // wrapper must hold a native ad.
            int mImageMode = ad.getNativeAd().getAdImageMode();
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{})+ mImageMode);
            // 5: video ad
            if (mImageMode == 5) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // In video mode the media frame is shown and the main image is hidden; the video
                // listener below only logs.
                FrameLayout videoPlayerFrameLayout = getMediaView();
                if (videoPlayerFrameLayout != null) {
                    videoPlayerFrameLayout.setVisibility(View.VISIBLE);
                    //视频的相关回调
                    ad.getNativeAd().setVideoListener(new GMVideoListener() {
                        @Override
                        public void onVideoStart() {
                            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPause() {
                            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoResume() {
                            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoCompleted() {
                            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoError(AdError adError) {
                            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                ImageView mImgView = getMainImageView();
                if (mImgView != null) {
                    mImgView.setVisibility(View.GONE);
                }
            } else {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // In image mode only the first image URL is used; if the list is null or empty, or
                // that URL is empty, the image view keeps whatever visibility it already had.
                ImageView mImgView = getMainImageView();
                if (mImgView != null) {
                    String imageUrl = null;
                    List<String> imageUrls = ad.getImageUrls();
                    if (null != imageUrls && imageUrls.size() > 0) {
                        imageUrl = imageUrls.get(0);
                    }
                    if (!StringUtils.isEmpty(imageUrl)) {
                        ImageLoader.loadImage(activity, mImgView, imageUrl);
                        mImgView.setVisibility(View.VISIBLE);
                    }
                }
                FrameLayout videoPlayerFrameLayout = getMediaView();
                if (videoPlayerFrameLayout != null) {
                    videoPlayerFrameLayout.setVisibility(View.GONE);
                }
            }

            ImageView mIconView = getIconImageView();
            if (mIconView != null) {
                // When the icon URL is empty, the first image URL stands in for it; with neither,
                // a null URL skips loading.
                iconViewId = mIconView.getId();
                String iconUrl = ad.getIconUrl();
                if (TextUtils.isEmpty(iconUrl)) {
                    List<String> imageUrls = ad.getImageUrls();
                    if (null != imageUrls && imageUrls.size() > 0) {
                        iconUrl = imageUrls.get(0);
                    }
                }
                if (null != iconUrl) {
                    ImageLoader.loadImage(activity, mIconView, iconUrl);
                }
            }

            ImageView mDislikeView = getDislikeView();
            if (mDislikeView != null) {
                // Hidden first so that ads without dislike support never show a stale button from
                // an earlier bind.
                mDislikeView.setVisibility(View.GONE);
                boolean mHasDislike = ad.getNativeAd().hasDislike();
                if (mHasDislike) {
                    mDislikeView.setVisibility(View.VISIBLE);
                    // The dialog is obtained once per bindData call; every click re-sets its
                    // callback after showing it.
                    final GMAdDislike GMAdDislike = ad.getNativeAd().getDislikeDialog(activity);
                    mDislikeView.setVisibility(View.VISIBLE);
                    mDislikeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GMAdDislike.showDislikeDialog();
                            GMAdDislike.setDislikeCallback(new TTDislikeCallback() {
                                @Override
                                public void onShow() {

                                }

                                @Override
                                public void onSelected(int position, String value) {
                                    // Selecting a reason removes the ad's child views but leaves
                                    // rootView itself in its parent.
                                    rootView.removeAllViews();
                                }

                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onRefuse() {

                                }
                            });
                        }
                    });
                }
            }

            Button button = getCallToActionView();
            if (button != null) {
                // Overrides any id taken from the action text view, so callToActionId names the
                // button whenever one exists.
                callToActionViewId = button.getId();
                // The button is shown only when the ad has non-empty action text.
                button.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(ad.getActionText())) {
                    button.setText(ad.getActionText());
                    button.setVisibility(View.VISIBLE);
                }
            }
            // 绑定数据 主动创建的view
            if (adBinder != null) {
                // Runs after the standard views are filled, so a binder can override what was set
                // above.
                adBinder.bind(activity, ad);
            }
            // Both callbacks read getShowEcpm(); when it returns null, the event reporting is
            // skipped but the wrapper callback still fires.
            ad.getNativeAd().setNativeAdListener(new GMNativeAdListener() {

                @Override
                public void onAdClick() {
                    // Click path: log, report an event with the slot id and preEcpm, then forward
                    // to the wrapper's callback if one is set.
                    Logger.info(ad.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    GMAdEcpmInfo showAdInfo = ad.getNativeAd().getShowEcpm();
                    if (showAdInfo != null) {
                        EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                ad.getSlotId(), null, showAdInfo.getPreEcpm());
                    }
                    if (ad.getCallback() != null) {
                        ad.getCallback().onAdClicked();
                    }
                }

                @Override
                public void onAdShow() {
                    Logger.info(ad.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    GMAdEcpmInfo showAdInfo = ad.getNativeAd().getShowEcpm();
                    if (showAdInfo != null) {
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getSlotId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + showAdInfo.getAdNetworkPlatformId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + showAdInfo.getAdNetworkRitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                showAdInfo.getPreEcpm());

                        // Show path: record slot id, network platform id, network placement id and
                        // preEcpm in an AdInfo.
                        AdInfo adInfo = new AdInfo();


                        adInfo.setAdUnitId(ad.getSlotId());
                        // The numeric platform id becomes a String by concatenation with an empty
                        // string.
                        adInfo.setAdNetworkPlatformId("" + showAdInfo.getAdNetworkPlatformId());
                        adInfo.setAdNetworkRitId(showAdInfo.getAdNetworkRitId());
                        adInfo.setPreEcpm(showAdInfo.getPreEcpm());


                        // Stored statically, so each show replaces the AdInfo cached by the
                        // previous one.
                        NativeExpressAdLoader.setCachedAdInfo(adInfo);
                        // 上报广告收益到事件分析
                        EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                ad.getSlotId(), null, showAdInfo.getPreEcpm());

                        // 上报广告收益到广告分析
                        AdTracker.trackEcpm(showAdInfo.getPreEcpm());
                    }
                    if (ad != null && ad.getCallback() != null) {
                        ad.getCallback().onAdShowed();
                    }
                }
            });
            // 绑定广告和活动
            ViewGroup adContainer = getAdContainer();
            // Every non-null view from the getters becomes clickable, including the dislike view;
            // the media view is not included.
            List<View> mClickViews = collectClickViews();
            ViewGroup rootView = getRootView();
            List<View> mCreativeViews = new ArrayList<>();
            // Only the root view is passed as a creative view.
            mCreativeViews.add(rootView);
            //配置创建view绑定对象
            GMViewBinder viewBinder = new GMViewBinder.Builder(getLayoutId())
                    .titleId(titleViewId)
                    .descriptionTextId(descriptionTextViewId)
                    .mainImageId(getMainImageView() != null ? getMainImageView().getId() : -1)
                    .iconImageId(iconViewId)
                    .mediaViewIdId(getMediaView() != null ? getMediaView().getId() : -1)
                    .callToActionId(callToActionViewId)
                    .sourceId(sourceViewId)
                    .logoLayoutId(getLogoView() != null ? getLogoView().getId() : -1).build();
            // Called last so the SDK receives the listener and the final ids; the getters for main
            // image, media and logo are called again while building the binder.
            ad.getNativeAd().registerView(activity, adContainer, mClickViews, mCreativeViews, viewBinder);

        }
    }

    /**
     * Overridable, but it runs from the constructor, so an override sees the subclass in a partly
     * built state.
     */
    protected void initBinder() {
        ImageView imageView = getMainImageView();
        if (imageView != null) {
            setAdBinder(new MainImageBinder(imageView));
        }
    }

    /**
     * Keeps null slots out of the list handed to registerView.
     */
    protected void addIfNotNull(List<View> list, View view) {
        if (view != null) {
            list.add(view);
        }
    }

    /**
     * Fixed order: title, action text, description, source, main image, icon, dislike,
     * call-to-action and logo; a view returned by two getters appears twice.
     */
    protected List<View> collectClickViews() {
        ArrayList<View> list = new ArrayList<>();
        addIfNotNull(list, getTitleView());
        addIfNotNull(list, getActionTextView());
        addIfNotNull(list, getDescriptionView());
        addIfNotNull(list, getSourceView());
        addIfNotNull(list, getMainImageView());
        addIfNotNull(list, getIconImageView());
        addIfNotNull(list, getDislikeView());
        addIfNotNull(list, getCallToActionView());
        addIfNotNull(list, getLogoView());
        return list;
    }
}
