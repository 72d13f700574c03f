/*
 * Shows one of three panels inside a ConstraintLayout, switching between them by visibility: a
 * normal panel with a countdown button, a looping Lottie animation, and a result panel. Each state
 * also loads a native ad into the container for that state. initView must run first, because it
 * stores the type key and host activity that every later text lookup, event and ad request reads.
 * The normal panel starts a countdown that, when it finishes or its button is tapped, logs events
 * and calls the activity's gotoInnerAction. showResult sets isShowResult, which changes the
 * container, width, ad place and view class used by loadAdView. release and stop free the ad
 * loader, the animation and the countdown.
 */
package com.oppo.didios.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.activity.tracker.AdRequestConfig;
import com.activity.tracker.CustomStyleAdView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.activity.tracker.ResultAdPage;
import com.activity.tracker.StatusResolver;
import com.activity.tracker.ThrottleTimer;
import kotlin.Unit;
import com.activity.tracker.AdListener2;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.oppo.didios.databinding.ViewDidiNewP1Binding;
import com.oppo.didios.ui.activity.DiDiActivity;
import com.oppo.didios.ui.base.DiDiBaseActivity;
import com.ixverex.base.utils.TimePulse;
import com.ixverex.gromore.model.AdInfo;
import com.ixverex.gromore.model.AdLoader;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.toolstatics.EventTracker;
import com.ixverex.wifi_fast.StringDecoder;
import kotlin.jvm.internal.Ref;

public final class DiDiViewProduct1 extends ConstraintLayout {

    /**
     * Only the latest loader is kept: loadAdView destroys the previous one before replacing it.
     * release destroys it but leaves the reference set.
     */
    private AdLoader mAdHolder;
    /**
     * Package-visible so the debounce click listener can stop the countdown too.
     */
    TimePulse timePulse;
    /**
     * False until showResult runs. loadAdView, the ad callbacks and every StatusResolver text
     * lookup branch on it.
     */
    private boolean isShowResult;
    ViewDidiNewP1Binding binding;
    /**
     * Empty until initView stores the caller's type key. Every StatusResolver lookup and the
     * suffix choice in track() depend on it.
     */
    String mAdType = "";
    /**
     * Set to true on both paths that start the inner action: the button click and the countdown
     * finishing.
     */
    boolean toShowVideoAd;
    /**
     * Null until initView. Every use is null-checked, so calls before initView skip the activity
     * steps instead of failing.
     */
    DiDiActivity mDiActivity;

    public DiDiViewProduct1(Context context) {
        this(context, null);
    }

    public DiDiViewProduct1(Context context, AttributeSet attr) {
        super(context, attr);
        // Passing this with attach set to true adds the inflated layout as a child of this view,
        // so the binding's views are already on screen.
        binding = ViewDidiNewP1Binding.inflate(LayoutInflater.from(context), this, true);
    }

    private void loadAdView() {
        // While ThrottleTimer reports an active scan, nothing is loaded and any existing loader is
        // left untouched.
        if (!ThrottleTimer.isScanActive()) {
            if (mAdHolder != null) {
                mAdHolder.destroy();
            }
            mAdHolder = new AdLoader();

            AdRequestConfig config = new AdRequestConfig();
            config.setAdStyleType(2);
            // The result panel gets a 302-wide ad and the normal panel a 322-wide one.
            config.setWidth(isShowResult ? 302 : 322);
            config.setAdType(2);
            config.setContainer(isShowResult ? binding.didiResultFlAdContainer : binding.flAdContainer);
            // The factory reads isShowResult when the SDK builds the ad view, not when the config
            // is made. That only differs if showResult runs during a load.
            config.setViewFactory((context, flAd, primary) -> {
                if (isShowResult) {
                    return new ResultAdPage(mDiActivity, flAd);
                } else {
                    return new CustomStyleAdView(mDiActivity, flAd);
                }
            });

            AdLoader adLoader = mAdHolder;
            if (adLoader != null) {
                // Normal and result modes request different ad places for the same type key.
                adLoader.load(mDiActivity, isShowResult ? StatusResolver.getResultAdPlace(mAdType) : StatusResolver.getAdPlace(mAdType), config, new AdListener2() {

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Both containers are cleared so a stale ad from the other mode cannot
                        // stay visible. Then only the current mode's container is shown.
                        binding.didiResultFlAdContainer.removeAllViews();
                        binding.flAdContainer.removeAllViews();
                        if (isShowResult) {
                            binding.didiResultFlAdContainer.setVisibility(View.VISIBLE);
                        } else {
                            binding.flAdContainer.setVisibility(View.VISIBLE);
                        }
                        AdLoader adHolder = mAdHolder;
                        if (adHolder != null) {
                            // show is called from the loaded callback, so display always follows a
                            // completed load of the current loader.
                            adHolder.show(mDiActivity);
                        }
                    }

                    @Override
                    public void onAdShowed() {
                        super.onAdShowed();
                        if (isShowResult) {
                            binding.didiResultFlAdContainer.setVisibility(View.VISIBLE);
                        } else {
                            binding.flAdContainer.setVisibility(View.VISIBLE);
                        }
                        // With no AdInfo the impression is not reported. The container stays
                        // visible anyway.
                        AdInfo adInfo = mAdHolder != null ? mAdHolder.getAdInfo() : null;

                        if (adInfo == null) {
                            return;
                        }

                        if (isShowResult) {
                            // Impressions pass false as the first argument; onAdClicked passes
                            // true for the same ad details.
                            AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(),
                                    adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                        } else {
                            AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(),
                                    adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        // A click always records the general event first. The per-ad event with
                        // the true flag follows only when the loader has AdInfo.
                        if (isShowResult) {
                            AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusResolver.getStatusLabel(mAdType),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                            AdLoader adHolder = mAdHolder;
                            AdInfo adInfo = adHolder != null ? adHolder.getAdInfo() : null;
                            if (adInfo == null) {
                                return;
                            }
                            AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(),
                                    adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                        } else {
                            AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusResolver.getStatusLabel(mAdType),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                            AdLoader adHolder = mAdHolder;
                            AdInfo adInfo = adHolder != null ? adHolder.getAdInfo() : null;
                            if (adInfo == null) {
                                return;
                            }
                            AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(),
                                    adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                        }
                    }
                });
            }
        }
    }

    /**
     * Picks a suffix by comparing mAdType with two known keys, falling back to a default. It then
     * logs one event whose last value is a fixed prefix joined with that suffix. areEqual is
     * null-safe, so an unmatched or empty type takes the default branch.
     */
    void track() {
        String suffix;
        if (Intrinsics.areEqual(mAdType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (Intrinsics.areEqual(mAdType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), suffix));
    }

    public void _$_clearFindViewByIdCache() {
    }

    /**
     * Kotlin's checkNotNullParameter throws on a null argument, so both arguments must be
     * non-null. The type and activity are stored before showNormalLayout, whose texts, events and
     * ad request read them.
     */
    public void initView(DiDiActivity diDiActivity, String type_name) {
        Intrinsics.checkNotNullParameter(diDiActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(type_name, StringDecoder.decode(new byte[]{}, new byte[]{}));
        mAdType = type_name;
        mDiActivity = diDiActivity;
        showNormalLayout();
    }

    /**
     * Frees the ad loader and the Lottie animation and its listeners. The countdown is not touched
     * here; stop() handles that.
     */
    public void release() {
        AdLoader adLoader = mAdHolder;
        if (adLoader != null) {
            adLoader.destroy();
        }
        LottieAnimationView lottieView = binding.didiLottieView;
        if (lottieView != null) {
            lottieView.cancelAnimation();
            lottieView.removeAllAnimatorListeners();
        }
    }

    /**
     * Switches to the result panel. isShowResult is set before the title lookup and loadAdView
     * because both branch on it. Its close button logs an event and finishes the host activity.
     */
    public void showResult() {
        AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusResolver.getStatusLabel(mAdType), null, StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        isShowResult = true;
        binding.didiClResult.setVisibility(View.VISIBLE);
        binding.didiResultViewClose.setVisibility(View.VISIBLE);
        binding.didiResultViewClose.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(DiDiViewProduct1.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusResolver.getStatusLabel(mAdType),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            DiDiActivity diDiActivity = mDiActivity;
            if (diDiActivity != null) {
                diDiActivity.finish();
            }
        });
        binding.didiClNormal.setVisibility(View.GONE);
        binding.didiClAnim.setVisibility(View.GONE);
        binding.didiResultFlAdContainer.setVisibility(View.VISIBLE);
        // isShowResult is already true here, so the result-mode title is requested.
        binding.didiResultTvTitle.setText(StatusResolver.getTitle(mAdType, isShowResult));
        loadAdView();
    }

    /**
     * Shows only the animation panel and hides both close buttons, so the user cannot leave by the
     * panel's own controls. The animation repeats indefinitely until release cancels it, and no ad
     * is loaded in this state.
     */
    public void showVideoAnim() {
        binding.didiClAnim.setVisibility(View.VISIBLE);
        binding.didiClResult.setVisibility(View.GONE);
        binding.didiResultViewClose.setVisibility(View.GONE);
        binding.didiClNormal.setVisibility(View.GONE);
        binding.didiViewClose.setVisibility(View.GONE);
        binding.didiTvAnimText.setText(StatusResolver.getAnimationText(mAdType, isShowResult));
        LottieAnimationView lottieView = binding.didiLottieView;
        if (lottieView != null) {
            lottieView.setAnimation(StatusResolver.getAnimation(mAdType));
            lottieView.setRepeatCount(LottieDrawable.INFINITE);
            lottieView.playAnimation();
        }
        AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusResolver.getStatusLabel(mAdType), null, StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Shows the normal panel with its close button, sets its texts, starts the button countdown
     * and loads the normal-mode ad. The close handler logs a different event depending on whether
     * showResult has already run, then finishes the activity.
     */
    private void showNormalLayout() {
        AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusResolver.getStatusLabel(mAdType), null, StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        binding.didiClResult.setVisibility(View.GONE);
        binding.didiResultViewClose.setVisibility(View.GONE);
        binding.didiClNormal.setVisibility(View.VISIBLE);
        binding.didiClAnim.setVisibility(View.GONE);
        binding.didiViewClose.setVisibility(View.VISIBLE);
        binding.didiViewClose.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(DiDiViewProduct1.this, StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (isShowResult) {
                AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusResolver.getStatusLabel(mAdType),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            } else {
                AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusResolver.getStatusLabel(mAdType),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            }

            DiDiActivity activity = mDiActivity;
            if (activity != null) {
                activity.finish();
            }
        });
        // isShowResult is false here unless showResult ran earlier, which selects the normal-mode
        // texts.
        binding.didiTvContent.setText(StatusResolver.getContentText(mAdType, isShowResult));
        binding.didiTvTitle.setText(StatusResolver.getTitle(mAdType, isShowResult));
        String title = StatusResolver.getButtonText(mAdType, isShowResult);
        // Countdown shown on the button; when it runs out the inner action starts by itself
        Ref.IntRef counter = new Ref.IntRef();
        // The tick uses post-decrement, so successive ticks show 3, 2 and then 1, each as title,
        // separator, number and ")". The counter is left at 0 afterwards.
        counter.element = 3;

        // Kotlin no-argument function object the pulse calls on each tick. It captures title and
        // counter from this call.
        final class TickCallback extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                updateButton();
                return Unit.INSTANCE;
            }

            public final void updateButton() {
                ViewDidiNewP1Binding b = binding;
                b.didiTvBtn.setText(title + StringDecoder.decode(new byte[]{}, new byte[]{}) + (counter.element--) + ")");
            }

            TickCallback() {
                super(0);
            }
        }

        // Called by the pulse when the countdown ends. It runs the same event, flag, track() and
        // gotoInnerAction steps as the button click, but does not relabel or disable the button.
        final class FinishCallback extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                handleFinish();
                return Unit.INSTANCE;
            }

            private void handleFinish() {
                AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusResolver.getStatusLabel(mAdType),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                toShowVideoAd = true;
                track();
                DiDiBaseActivity activity = mDiActivity;
                if (activity != null) {
                    activity.gotoInnerAction();
                }
            }

            FinishCallback() {
                super(0);
            }
        }

        // The pulse is kept in timePulse so that stop() and the button's click listener can halt
        // it later.
        TimePulse pulse = new TimePulse(0L, 1000L,
                new TickCallback(),
                null, false, 3,
                new FinishCallback(), 24, null);
        pulse.start();
        this.timePulse = pulse;

        // The listener receives the plain title so it can write back the label without the
        // countdown suffix, and uses a 1000 ms debounce.
        binding.didiTvBtn.setOnClickListener(new DiDiViewProduct1$DebounceClickListener(binding.didiTvBtn, 1000L, this, title));
        loadAdView();
    }

    /**
     * Halts only the countdown. The ad loader and animation are freed by release. Before
     * showNormalLayout has run, timePulse is null and this does nothing.
     */
    public void stop() {
        TimePulse pulse = timePulse;
        if (pulse != null) {
            pulse.stop();
        }
    }
}
