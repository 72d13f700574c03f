/*
 * A panel that swaps between three layouts (normal, animation and result) by toggling the
 * visibility of binding groups. initView stores the host activity and the type string, then shows
 * the normal layout. The normal layout starts a TimePulse countdown. Its finish action, or a
 * button tap, sets toShowVideoAd, logs, and calls the activity's gotoInnerAction. showNormalLayout
 * and showResult each load a native ad into the container that matches isShowResult, destroying
 * any earlier loader first. mAdType and isShowResult feed every text, icon, ad place and ad size
 * lookup through StatusResolver, and the owner calls stop and release to halt the pulse and free
 * the loader and animation.
 */
package com.oppo.didios.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.activity.tracker.AdListener2;
import com.activity.tracker.AdRequestConfig;
import com.activity.tracker.CustomStyleAdView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.activity.tracker.ResultAdPage;
import com.activity.tracker.NativeAdView;
import com.activity.tracker.NativeAdWrapper;
import com.activity.tracker.StatusResolver;
import com.activity.tracker.ThrottleTimer;
import kotlin.Unit;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.oppo.didios.databinding.ViewDidiNewP2Binding;
import com.oppo.didios.ui.activity.DiDiActivity;
import com.oppo.didios.ui.base.DiDiBaseActivity;
import com.ixverex.base.utils.TimePulse;
import com.ixverex.gromore.model.AdInfo;
import com.ixverex.gromore.model.AdLoader;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.toolstatics.EventTracker;
import com.ixverex.wifi_fast.StringDecoder;
import kotlin.jvm.internal.Ref;

public final class DiDiView extends ConstraintLayout {
    /**
     * Current ad loader. Each loadAdView that gets past its throttle check destroys and replaces
     * it, and release destroys it.
     */
    private AdLoader mAdHolder;
    /**
     * Set only by showResult and never reset. It selects the result-mode text, icon, ad container,
     * width, ad place and ad view class.
     */
    private boolean isShowResult;
    /**
     * Host activity. It is null until initView, so each use checks for null.
     */
    DiDiActivity mDiActivity;
    /**
     * Countdown created in showNormalLayout and null before that.
     */
    TimePulse timePulse;
    /**
     * Type key for every StatusResolver lookup. It is empty until initView sets it.
     */
    String mAdType = "";
    ViewDidiNewP2Binding binding;
    /**
     * Set to true by both the button tap and the countdown finish, just before gotoInnerAction is
     * called.
     */
    boolean toShowVideoAd;

    /**
     * Kotlin default-argument constructor. When bit 2 of mask is set, attributeSet counts as
     * omitted and null is used. For example, mask 2 gives null and mask 0 keeps the given set.
     */
    public DiDiView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker constructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public DiDiView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // attachToRoot is true, so the inflated views become children of this ConstraintLayout.
        this.binding = ViewDidiNewP2Binding.inflate(LayoutInflater.from(context), this, true);
    }

    public DiDiView(Context context) {
        // Mask 2 makes attributeSet default to null.
        this(context, null, 2, null);
    }

    /**
     * Halts only the countdown and leaves ads alone. It does nothing if showNormalLayout never
     * ran.
     */
    public final void stop() {
        TimePulse timePulse = this.timePulse;
        if (timePulse != null) {
            timePulse.stop();
        }
    }

    /**
     * Frees the ad loader and cancels the looping Lottie animation, also removing its animator
     * listeners.
     */
    public final void release() {
        AdLoader adLoader = this.mAdHolder;
        if (adLoader != null) {
            adLoader.destroy();
        }
        LottieAnimationView lottieAnimationView = this.binding.didiLottieView;
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.removeAllAnimatorListeners();
        }
    }

    public final void showResult() {
        AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusResolver.getStatusLabel(this.mAdType), null, StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        // Must be set before the icon, title and loadAdView calls below, since all of them read it
        // to pick the result variants.
        this.isShowResult = true;
        this.binding.didiClResult.setVisibility(View.VISIBLE);
        this.binding.didiResultViewIcon.setVisibility(View.VISIBLE);
        this.binding.didiResultViewClose.setVisibility(View.VISIBLE);
        // The result close button logs its own event and then finishes the activity.
        this.binding.didiResultViewClose.setOnClickListener(v -> onResultCloseClick(this, v));
        this.binding.didiClNormal.setVisibility(View.GONE);
        this.binding.didiClAnim.setVisibility(View.GONE);
        this.binding.didiResultViewIcon.setBackgroundResource(StatusResolver.getStatusIcon(this.mAdType, this.isShowResult));
        this.binding.didiResultFlAdContainer.setVisibility(View.VISIBLE);
        this.binding.didiResultTvTitle.setText(StatusResolver.getTitle(this.mAdType, this.isShowResult));
        loadAdView();
    }

    /**
     * Shows only the animation group and hides both close buttons, so neither close handler can be
     * reached while it is visible.
     */
    public final void showVideoAnim() {
        this.binding.didiClAnim.setVisibility(View.VISIBLE);
        this.binding.didiClResult.setVisibility(View.GONE);
        this.binding.didiResultViewIcon.setVisibility(View.GONE);
        this.binding.didiResultViewClose.setVisibility(View.GONE);
        this.binding.didiClNormal.setVisibility(View.GONE);
        this.binding.didiViewClose.setVisibility(View.GONE);
        this.binding.didiTvAnimText.setText(StatusResolver.getAnimationText(this.mAdType, this.isShowResult));
        LottieAnimationView lottieAnimationView = this.binding.didiLottieView;
        if (lottieAnimationView != null) {
            lottieAnimationView.setAnimation(StatusResolver.getAnimation(this.mAdType));
            // With an infinite repeat count the animation runs until release cancels it.
            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            lottieAnimationView.playAnimation();
        }
        AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusResolver.getStatusLabel(this.mAdType), null, StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Builds the normal layout: content, title, icon and a close button, then starts a countdown
     * on the action button and loads the normal-layout ad.
     */
    private final void showNormalLayout() {
        AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusResolver.getStatusLabel(this.mAdType), null, StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        this.binding.didiClResult.setVisibility(View.GONE);
        this.binding.didiResultViewIcon.setVisibility(View.GONE);
        this.binding.didiResultViewClose.setVisibility(View.GONE);
        this.binding.didiClNormal.setVisibility(View.VISIBLE);
        this.binding.didiClAnim.setVisibility(View.GONE);
        this.binding.didiViewClose.setVisibility(View.VISIBLE);
        this.binding.didiViewClose.setOnClickListener(v -> onCloseClick(this, v));
        this.binding.didiTvContent.setText(StatusResolver.getContentText(this.mAdType, this.isShowResult));
        this.binding.didiTvTitle.setText(StatusResolver.getTitle(this.mAdType, this.isShowResult));
        this.binding.didiViewIcon.setBackgroundResource(StatusResolver.getStatusIcon(this.mAdType, this.isShowResult));
        final String label = StatusResolver.getButtonText(this.mAdType, this.isShowResult);
        // An IntRef lets the local tick class decrement a counter that persists between ticks. It
        // starts at 3, matching the 3 passed to the pulse.
        final Ref.IntRef countdownState = new Ref.IntRef();
        countdownState.element = 3;

        // Updates the button text with the remaining seconds on every tick
        final class CountdownTickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                updateButton();
                return Unit.INSTANCE;
            }

            /**
             * The post-decrement shows the current value and then lowers it. If the pulse ticks
             * three times, the suffix reads 3), 2), 1) and the counter ends at 0.
             */
            public final void updateButton() {
                DiDiView.this.binding.didiTvBtn.setText(label
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + countdownState.element-- + ")");
            }

            CountdownTickAction() {
                super(0);
            }
        }

        // Runs when the countdown ends, same as tapping the button
        final class TvClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                handleFinish();
                return Unit.INSTANCE;
            }

            /**
             * Follows the tap listener's path but neither disables the button nor restores its
             * label.
             */
            public final void handleFinish() {
                AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusResolver.getStatusLabel(DiDiView.this.mAdType), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                DiDiView.this.toShowVideoAd = true;
                DiDiView.this.track();
                DiDiBaseActivity diDiBaseActivity = DiDiView.this.mDiActivity;
                if (diDiBaseActivity != null) {
                    diDiBaseActivity.gotoInnerAction();
                }
            }

            TvClickAction() {
                super(0);
            }
        }

        // Stored in timePulse so that stop and the button listener can halt it. The pulse is
        // started before the click listener exists.
        TimePulse pulse = new TimePulse(0L, 1000L, new CountdownTickAction(), null, false, 3, new TvClickAction(), 24, null);
        pulse.start();
        this.timePulse = pulse;
        View view = this.binding.didiTvBtn;
        // Wires the button to the tap listener, which pairs with this countdown by stopping it on
        // a tap.
        view.setOnClickListener(new DiDiView$TvButtonClickListener(view, 1000L, this, label));
        // The normal-layout ad loads right away rather than waiting for the countdown to end.
        loadAdView();
    }

    /**
     * Logs one of two events depending on isShowResult, then finishes the host activity if one is
     * set.
     */
    private static final void onCloseClick(DiDiView view, View clicked) {
        if (view.isShowResult) {
            AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusResolver.getStatusLabel(view.mAdType), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        } else {
            AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusResolver.getStatusLabel(view.mAdType), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        }
        DiDiActivity diDiActivity = view.mDiActivity;
        if (diDiActivity != null) {
            diDiActivity.finish();
        }
    }

    private static final void onResultCloseClick(DiDiView view, View clicked) {
        AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusResolver.getStatusLabel(view.mAdType), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        DiDiActivity diDiActivity = view.mDiActivity;
        if (diDiActivity != null) {
            diDiActivity.finish();
        }
    }

    /**
     * Sets the type before showNormalLayout because every lookup it makes reads mAdType. The
     * activity must be set too, since ad loading and the click handlers use it.
     */
    public final void initView(DiDiActivity diDiActivity, String type) {
        this.mAdType = type;
        this.mDiActivity = diDiActivity;
        showNormalLayout();
    }

    private final void loadAdView() {
        // While ThrottleTimer reports an active scan, no request is made and any existing loader
        // is left as it is.
        if (ThrottleTimer.isScanActive()) {
            return;
        }
        if (this.mAdHolder != null) {
            // Destroys the previous loader before replacing it, so calling showResult after
            // showNormalLayout discards the normal ad's loader.
            this.mAdHolder.destroy();
        }
        this.mAdHolder = new AdLoader();
        AdRequestConfig adRequestConfig = new AdRequestConfig();
        adRequestConfig.setAdType(2);
        // The result layout requests width 302 and the normal layout 322.
        adRequestConfig.setWidth(this.isShowResult ? 302 : 322);
        adRequestConfig.setAdStyleType(2);
        // The container and the view factory below both follow isShowResult, so the ad lands in
        // the layout that is currently visible.
        adRequestConfig.setContainer(this.isShowResult ? this.binding.didiResultFlAdContainer : this.binding.flAdContainer);
        adRequestConfig.setViewFactory((context, group, wrapper) -> createAdView(this, context, group, wrapper));
        AdLoader adLoader = this.mAdHolder;
        if (adLoader != null) {
            DiDiActivity diDiActivity = this.mDiActivity;
            // The ad place comes from StatusResolver for the type, with a separate place used in
            // result mode.
            String strNormalizeStatus = this.isShowResult ? StatusResolver.getResultAdPlace(this.mAdType) : StatusResolver.getAdPlace(this.mAdType);
            adLoader.load(diDiActivity, strNormalizeStatus, adRequestConfig, new AdListener2() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Both containers are cleared, so an ad left in the other layout's container
                    // is removed when a new one loads.
                    DiDiView.this.binding.didiResultFlAdContainer.removeAllViews();
                    DiDiView.this.binding.flAdContainer.removeAllViews();
                    if (DiDiView.this.isShowResult) {
                        DiDiView.this.binding.didiResultFlAdContainer.setVisibility(View.VISIBLE);
                    } else {
                        DiDiView.this.binding.flAdContainer.setVisibility(View.VISIBLE);
                    }
                    // Reads the field when the callback runs, so it binds whichever loader is
                    // current at that moment.
                    AdLoader adLoader2 = DiDiView.this.mAdHolder;
                    if (adLoader2 != null) {
                        adLoader2.bindActivity(DiDiView.this.mDiActivity);
                    }
                }

                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (DiDiView.this.isShowResult) {
                        DiDiView.this.binding.didiResultFlAdContainer.setVisibility(View.VISIBLE);
                    } else {
                        DiDiView.this.binding.flAdContainer.setVisibility(View.VISIBLE);
                    }
                    AdLoader adLoader2 = DiDiView.this.mAdHolder;
                    // Without ad info, no impression event is logged.
                    AdInfo adInfo2 = adLoader2 != null ? adLoader2.getAdInfo() : null;
                    if (adInfo2 == null) {
                        return;
                    }
                    if (DiDiView.this.isShowResult) {
                        // Both branches pass false as the first argument, while the click handler
                        // passes true.
                        AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo2.getAdUnitId(), adInfo2.getAdNetworkPlatformId(), adInfo2.getAdNetworkRitId(), adInfo2.getPreEcpm(), null);
                    } else {
                        AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo2.getAdUnitId(), adInfo2.getAdNetworkPlatformId(), adInfo2.getAdNetworkRitId(), adInfo2.getPreEcpm(), null);
                    }
                }

                @Override
                public void onAdClicked() {
                    AdInfo adInfo;
                    super.onAdClicked();
                    // Logs a click event chosen by isShowResult. When ad info exists it then logs
                    // an ad event with true as the first flag, and both branches return early if
                    // the info is missing.
                    if (DiDiView.this.isShowResult) {
                        AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusResolver.getStatusLabel(DiDiView.this.mAdType), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        AdLoader adLoader2 = DiDiView.this.mAdHolder;
                        adInfo = adLoader2 != null ? adLoader2.getAdInfo() : null;
                        if (adInfo == null) {
                            return;
                        }
                        AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                        return;
                    }
                    AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusResolver.getStatusLabel(DiDiView.this.mAdType), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                    AdLoader adLoader3 = DiDiView.this.mAdHolder;
                    adInfo = adLoader3 != null ? adLoader3.getAdInfo() : null;
                    if (adInfo == null) {
                        return;
                    }
                    AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                }
            });
        }
    }

    /**
     * Supplies the ad view through the config's factory: ResultAdPage in result mode and
     * CustomStyleAdView otherwise, both built with the host activity and the parent group.
     */
    private static final NativeAdView createAdView(DiDiView view, Context context, ViewGroup group, NativeAdWrapper wrapper) {
        return view.isShowResult ? new ResultAdPage(view.mDiActivity, group) : new CustomStyleAdView(view.mDiActivity, group);
    }

    /**
     * The last argument joins a decoded prefix with a value chosen by comparing mAdType against
     * two decoded strings, falling back to a third value when neither matches.
     */
    final void track() {
        EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), Intrinsics.areEqual(this.mAdType, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Intrinsics.areEqual(this.mAdType, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public void _$_clearFindViewByIdCache() {
    }
}
