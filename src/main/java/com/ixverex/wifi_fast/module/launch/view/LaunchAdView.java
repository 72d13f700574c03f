/*
 * Shows a splash ad inside this full-screen layout and decides when to move on to whatever the
 * host wants next. requestAd starts a load through AdLoader and, on the first request, a
 * progress-bar animation that also acts as the ad time-out. The ad listener and the animation's
 * end both write adState. The host signals that it is ready for the ad through showAdIfReady or
 * finishAd, which either set finished so later callbacks act at once, or show a loaded ad right
 * away. Closing, failures, the time-out and showAdIfReady with nothing to show all end in
 * handOver, which runs the action from setPendingAction at most once.
 */
package com.ixverex.wifi_fast.module.launch.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.tracker.AdListener2;
import com.activity.tracker.AdRequestConfig;
import kotlin.jvm.functions.Function0;
import com.activity.tracker.KeyConstants;
import com.activity.tracker.ThrottleTimer;
import kotlin.Unit;
import com.ixverex.base.utils.AnimatorScaleUtils;
import com.ixverex.gromore.bean.ErrorInfo;
import com.ixverex.gromore.model.AdInfo;
import com.ixverex.gromore.model.AdLoader;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.module.launch.activity.LaunchActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchAdView extends RelativeLayout {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Full progress duration of 15000 ms, used as the ad time-out unless the launch intent passes
     * isFromOutPage2.
     */
    private final long adTimeoutMillis;
    /**
     * Set by the first handOver. It limits pendingAction to one run and makes onAdLoaded ignore an
     * ad that loads late.
     */
    private boolean handedOver;
    /**
     * requestAd replaces this with a new AdLoader on each call; handOver destroys the current one
     * but leaves the reference in place.
     */
    private AdLoader adController;
    // -1 idle, 0 requesting, 1 loaded, 2 shown, 3 failed or timed out, 4 show failed, 6 closed
    private volatile int adState;
    /**
     * True once the host is ready to leave the splash, through showAdIfReady while requesting or
     * through finishAd. After that, load results act at once: a loaded ad is shown, and a failure
     * or time-out hands over.
     */
    private boolean finished;
    /**
     * Null until the first requestAd from the idle state, and set back to null by
     * hideProgressViews.
     */
    private ObjectAnimator progressAnimator;
    /**
     * Holds the result of inflate with attachToRoot true, which is this view itself, so lookups
     * through it search this view's children.
     */
    private View contentView;
    /**
     * 5000 ms progress length used when the launch intent passes isFromOutPage2.
     */
    private final long shortTimeoutMillis;
    /**
     * Run once by handOver and then dropped. If it is set after handOver has already run, it is
     * never invoked.
     */
    private Function0<Unit> pendingAction;

    public LaunchAdView(Context context, AttributeSet attrs) {
        // Layout-inflation entry point. Mask 4 tells the defaults constructor to replace only the
        // style argument with 0 and keep attrs.
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void setPendingAction(Function0<Unit> function0) {
        this.pendingAction = function0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflateLayout();
    }

    /**
     * Ends the splash: it cancels and hides the progress UI and runs pendingAction only on the
     * first call. It destroys the current AdLoader on every call, repeated ones included.
     */
    private final void handOver() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        hideProgressViews();
        if (!this.handedOver) {
            this.handedOver = true;
            Function0<Unit> function0 = this.pendingAction;
            if (function0 != null) {
                function0.invoke();
            }
            this.pendingAction = null;
        }
        AdLoader adLoader = this.adController;
        if (adLoader != null) {
            adLoader.destroy();
        }
    }

    /**
     * Animates the bar's progress from 0 to 100 over the time-out, so a full bar marks the
     * deadline. If the animation ends with no ad loaded or shown, it records a time-out (state 3)
     * and hands over when the host is already waiting.
     */
    private final void startProgressAnimation() {
        View view = this.contentView;
        ProgressBar progressBar = view == null ? null : (ProgressBar) view.findViewById(R.id.progressBar);
        if (progressBar == null) {
            return;
        }
        // The context must be an Activity, because its launch intent picks the duration. A null
        // context throws here, and any other type fails the cast below.
        Context context = getContext();
        if (context == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Intent intent = ((Activity) context).getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Example: an intent that isFromOutPage2 accepts gives a 5000 ms bar; any other intent
        // gives a 15000 ms bar.
        long durationMillis = LaunchActivity.Companion.isFromOutPage2(intent) ? this.shortTimeoutMillis : this.adTimeoutMillis;
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 100);
        animator.setDuration(durationMillis);
        // The decelerating bar moves fast at first and slows near the end, but it still ends at
        // exactly durationMillis.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, StringDecoder.decode(new byte[]{}, new byte[]{}));
                super.onAnimationEnd(animator);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(LaunchAdView.this.adState));
                // States 1 and 2 mean an ad is ready or on screen, so the bar's end does not cut
                // it off. onAnimationEnd also fires after cancel(), and these checks apply then
                // too.
                if (LaunchAdView.this.adState == 2) {
                    return;
                }
                if (LaunchAdView.this.adState == 1) {
                    return;
                }
                // Any other state, including still requesting (0), becomes a time-out. If the host
                // has not yet called showAdIfReady, its next call sees state 3 and hands over.
                LaunchAdView.this.adState = 3;
                if (LaunchAdView.this.finished) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LaunchAdView.this.handOver();
                }
            }
        });
        this.progressAnimator = animator;
        AnimatorScaleUtils.resetAnimatorDurationScale();
        ObjectAnimator objectAnimator = this.progressAnimator;
        if (objectAnimator != null) {
            objectAnimator.start();
        }
    }

    private final void inflateLayout() {
        // Being clickable makes this view consume touches on the splash instead of passing them to
        // views behind it.
        setClickable(true);
        this.contentView = LayoutInflater.from(getContext()).inflate(2131493234, this, true);
    }

    /**
     * Acts only while an animator exists, so a call before the bar started, or a second call,
     * changes nothing. It cancels the bar and hides both the bar and the tip text.
     */
    private final void hideProgressViews() {
        TextView textView;
        ObjectAnimator objectAnimator = this.progressAnimator;
        if (objectAnimator != null) {
            if (objectAnimator != null) {
                objectAnimator.cancel();
            }
            this.progressAnimator = null;
            View view = this.contentView;
            ProgressBar progressBar = view == null ? null : (ProgressBar) view.findViewById(R.id.progressBar);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            View view2 = this.contentView;
            textView = view2 != null ? (TextView) view2.findViewById(R.id.tv_tips) : null;
            if (textView == null) {
                return;
            }
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first call from the idle state starts the progress bar; later calls, such as the
     * one finishAd makes, do not start a new bar. Every call builds a fresh AdLoader and request.
     */
    public final void requestAd() {
        FrameLayout frameLayout;
        int i = this.adState;
        String adKey = null;
        if (i == -1) {
            this.adState = 0;
            startProgressAnimation();
        }
        this.adController = new AdLoader();
        AdRequestConfig adRequestConfig = new AdRequestConfig();
        View containerView = findViewById(R.id.ad_container);
        if (containerView == null) {
            frameLayout = null;
        } else {
            frameLayout = (FrameLayout) containerView;
        }
        adRequestConfig.setContainer(frameLayout);
        adRequestConfig.setAdType(6);
        if (ThrottleTimer.INSTANCE.isLastSyncSet()) {
            ThrottleTimer.INSTANCE.setScanEnabled(false);
            adKey = KeyConstants.FIRST_SPLASH_AD_ID;
        } else {
            adKey = KeyConstants.SPLASH_AD_ID;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), adKey);
        AdLoader adLoader = this.adController;
        if (adLoader != null) {
            Context context = getContext();
            Activity activity = context instanceof Activity ? (Activity) context : null;
            // The callbacks drive adState. Only onAdClosed hands over unconditionally; load and
            // show failures hand over only if finished is already set.
            adLoader.load(activity, adKey, adRequestConfig, new AdListener2() {
                @Override
                public void onAdClicked() {
                    // Reports the click with the ad's unit, network and eCPM details when the
                    // loader has ad info. With no info, nothing is tracked.
                    AdInfo adInfo;
                    super.onAdClicked();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AdLoader adLoader2 = LaunchAdView.this.adController;
                    if (adLoader2 == null) {
                        adInfo = null;
                    } else {
                        adInfo = adLoader2.getAdInfo();
                    }
                    if (adInfo == null) {
                        return;
                    }
                    AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Closing the ad is the normal end of a shown splash ad, so it hands over
                    // whatever finished holds.
                    LaunchAdView.this.adState = 6;
                    LaunchAdView.this.handOver();
                }

                @Override
                public void onAdShowed() {
                    AdInfo adInfo;
                    super.onAdShowed();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // State 2 keeps the bar's end from treating the shown ad as a time-out.
                    LaunchAdView.this.adState = 2;
                    String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    AdTracker.trackEvent(eventName);
                    AdLoader adLoader2 = LaunchAdView.this.adController;
                    if (adLoader2 == null) {
                        adInfo = null;
                    } else {
                        adInfo = adLoader2.getAdInfo();
                    }
                    if (adInfo == null) {
                        return;
                    }
                    // Same report as for a click, but with false as the first argument.
                    AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                }

                @Override
                public void onSkippedVideo() {
                    super.onSkippedVideo();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                @Override
                public void onAdLoaded() {
                    Activity activity;
                    super.onAdLoaded();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // the splash already handed over (time-out): a late ad is not shown over the next screen
                    if (LaunchAdView.this.handedOver) {
                        return;
                    }
                    // State 1 makes the bar's end leave the ad alone and lets showAdIfReady show
                    // it.
                    LaunchAdView.this.adState = 1;
                    Context context2 = LaunchAdView.this.getContext();
                    if (context2 instanceof Activity) {
                        activity = (Activity) context2;
                    } else {
                        activity = null;
                    }
                    // The loader is bound only when the host is a LaunchActivity; the same binding
                    // is done on show failure and on load failure.
                    if (activity instanceof LaunchActivity) {
                        AdLoader adLoader2 = LaunchAdView.this.adController;
                        if (adLoader2 != null) {
                            adLoader2.bindActivity(activity);
                        }
                    }
                    // If the host is already waiting, the ad is shown as soon as it loads,
                    // provided ad_container is still found.
                    if (LaunchAdView.this.finished && LaunchAdView.this.findViewById(R.id.ad_container) != null) {
                        AdLoader adLoader3 = LaunchAdView.this.adController;
                        if (adLoader3 != null) {
                            Context context3 = LaunchAdView.this.getContext();
                            adLoader3.show(context3 instanceof Activity ? (Activity) context3 : null);
                        }
                    }
                }

                @Override
                public void onAdShowFailed(ErrorInfo errorInfo) {
                    Activity activity;
                    super.onAdShowFailed(errorInfo);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    Intrinsics.stringPlus(message, errorInfo == null ? null : errorInfo.getMessage());
                    // State 4 is neither 1 nor 2, so if the bar has not ended yet, its end turns
                    // this into 3. A later showAdIfReady then hands over.
                    LaunchAdView.this.adState = 4;
                    Context context2 = LaunchAdView.this.getContext();
                    if (context2 instanceof Activity) {
                        activity = (Activity) context2;
                    } else {
                        activity = null;
                    }
                    if (activity instanceof LaunchActivity) {
                        AdLoader adLoader2 = LaunchAdView.this.adController;
                        if (adLoader2 != null) {
                            adLoader2.bindActivity(activity);
                        }
                    }
                    if (LaunchAdView.this.finished) {
                        LaunchAdView.this.handOver();
                    }
                }

                @Override
                public void onAdFailed(String code) {
                    Activity activity;
                    super.onAdFailed(code);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.valueOf(LaunchAdView.this.finished));
                    // Without finished set, the failure is only recorded; the next showAdIfReady
                    // hands over because state 3 is neither 0 nor 1.
                    LaunchAdView.this.adState = 3;
                    Context context2 = LaunchAdView.this.getContext();
                    if (context2 instanceof Activity) {
                        activity = (Activity) context2;
                    } else {
                        activity = null;
                    }
                    if (activity instanceof LaunchActivity) {
                        AdLoader adLoader2 = LaunchAdView.this.adController;
                        if (adLoader2 != null) {
                            adLoader2.bindActivity(activity);
                        }
                    }
                    if (LaunchAdView.this.finished) {
                        LaunchAdView.this.handOver();
                    }
                }
            });
        }
    }

    /**
     * Called when the host is ready to leave the splash. While ThrottleTimer reports an active
     * scan, it hands over without looking at the ad. Otherwise state 0 only sets finished so a
     * later callback acts, and state 1 shows the ad. Idle, shown, failed, show-failed and closed
     * states hand over.
     */
    public final void showAdIfReady() {
        if (ThrottleTimer.isScanActive()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            handOver();
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(this.adState));
        int i = this.adState;
        if (i == 0) {
            this.finished = true;
            return;
        }
        if (i == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLoader adLoader = this.adController;
            if (adLoader != null) {
                Context context = getContext();
                // Showing here neither sets finished nor hands over; onAdClosed hands over later.
                adLoader.show(context instanceof Activity ? (Activity) context : null);
                return;
            }
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        handOver();
    }

    /**
     * Marks the host as ready before requesting, so the first result acts at once: a load shows
     * the ad and a failure hands over. From the idle state it also starts the bar.
     */
    public final void finishAd() {
        this.finished = true;
        requestAd();
    }

    public LaunchAdView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker constructorMarker) {
        // Bit 2 of the mask replaces attributeSet with null and bit 4 replaces the style with 0.
        // For example, (ctx, attrs, 0, 4) becomes (ctx, attrs, 0).
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public LaunchAdView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.adTimeoutMillis = 15000L;
        this.shortTimeoutMillis = 5000L;
        // adState starts at -1 so that the first requestAd starts the progress bar.
        this.adState = -1;
    }
}
