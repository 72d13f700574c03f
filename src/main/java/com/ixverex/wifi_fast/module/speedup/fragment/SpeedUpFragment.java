/*
 * Runs a speed-up scan screen that plays an animation, steps through a list of detection items,
 * then leads to either an inline result panel or a separate result page. The arguments bundle
 * decides the mode: inside a tab the result is shown in place with a native ad below it; otherwise
 * a video ad is preloaded and played between the scan and the result page. Shared boolean flags
 * coordinate two asynchronous sources, the detection adapter finishing and the video ad loading,
 * so whichever comes second moves the flow on. If ThrottleTimer.isExpired is false for the 300000
 * ms window, the scan is skipped and the result is shown at once.
 */
package com.ixverex.wifi_fast.module.speedup.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activity.tracker.NativeAdWrapper;
import com.activity.tracker.AdListener2;
import com.activity.tracker.NativeAdView;
import com.activity.tracker.AdRequestConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import com.activity.tracker.AdUnitIds;
import kotlin.random.Random;
import com.activity.tracker.ResultAdPage;
import com.activity.tracker.ThrottleTimer;
import com.activity.tracker.ViewModelUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SpanUtils;
import com.ixverex.base.fragment.VisibilityFragment;
import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.gromore.bean.ErrorInfo;
import com.ixverex.gromore.model.AdInfo;
import com.ixverex.gromore.model.AdLoader;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.toolstatics.EventTracker;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.base.BaseNavicationBar;
import com.ixverex.wifi_fast.databinding.FragmentSpeedUpBinding;
import com.ixverex.wifi_fast.databinding.LayoutResultSpeedupBinding;
import com.ixverex.wifi_fast.module.result.view.ResultCircleView;
import com.ixverex.wifi_fast.module.safecheck.tools.DetectListAdapter;
import com.ixverex.wifi_fast.module.safecheck.tools.DetectItemSource;
import com.ixverex.wifi_fast.module.speed.SecondPageActivity;
import com.vivo.didils.R;
import kotlin.ranges.RangesKt;

public final class SpeedUpFragment extends VisibilityFragment<FragmentSpeedUpBinding> {
    /**
     * Arguments key that onViewCreated reads to decide mFromTab.
     */
    public static final String KEY_FROM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final FragmentFactory Companion = new FragmentFactory(null);
    /**
     * Set once the detection adapter reports completion; the video ad callbacks check it to decide
     * whether they may advance the flow.
     */
    private boolean detectFinished;
    /**
     * Set only when the tab-mode shortcut shows the inline result, so that showResultPage does
     * nothing afterwards.
     */
    private boolean isDirectlyShowResult;
    /**
     * Gate for showResultPage, which returns early until this is true; set by detection completion
     * or by the shortcut path in onViewCreated.
     */
    private boolean isFinish;
    /**
     * Set when the video ad fails to load, so later steps go straight to the result page instead
     * of trying to show the ad.
     */
    private boolean loadFailed;
    /**
     * Loader for the native ad placed in the inline result panel; created by loadAd and destroyed
     * in onDestroyView.
     */
    private AdLoader mAdHolder;
    private DetectListAdapter mAdapter;
    /**
     * Starts as true, so a fragment without arguments behaves as the in-tab variant.
     */
    private boolean mFromTab = true;
    /**
     * Loader for the video ad used outside tab mode; destroyed in both onDestroyView and
     * onDestroy.
     */
    private AdLoader mVideoHolder;
    private View vsResultSpeedup;

    /**
     * Width passed to the native ad request config.
     */
    private static final int AD_WIDTH = 331;

    /**
     * Builds fragment instances carrying the mode flag in their arguments.
     */
    public static final class FragmentFactory {
        private FragmentFactory() {
        }

        public FragmentFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * When bit 0 of the mask is set, the passed flag is replaced by false; for example, mask 1
         * yields a non-tab fragment. The trailing object is not used.
         */
        public static SpeedUpFragment newInstance$default(FragmentFactory fragmentFactory, boolean z, int i, Object obj) {
            if ((i & 1) != 0) {
                z = false;
            }
            return fragmentFactory.newInstance(z);
        }

        /**
         * Puts fromTab into a new arguments bundle; onViewCreated reads it back.
         */
        public final SpeedUpFragment newInstance(boolean fromTab) {
            Bundle bundle = new Bundle();
            SpeedUpFragment speedUpFragment = new SpeedUpFragment();
            bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), fromTab);
            speedUpFragment.setArguments(bundle);
            return speedUpFragment;
        }
    }

    /**
     * Only changes visibility; the lookup goes through getView, so nothing happens when the view
     * is gone.
     */
    private final void showAnim() {
        View view = getView();
        LottieAnimationView lottieAnimationView2 = view == null ? null : (LottieAnimationView) view.findViewById(R.id.lottie_view);
        if (lottieAnimationView2 != null) {
            lottieAnimationView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancels the Lottie animation before hiding it, so it does not keep running while invisible.
     */
    private final void hideAnim() {
        View view = getView();
        LottieAnimationView lottieAnimationView2 = view == null ? null : (LottieAnimationView) view.findViewById(R.id.lottie_view);
        if (lottieAnimationView2 != null) {
            lottieAnimationView2.cancelAnimation();
            lottieAnimationView2.setVisibility(View.GONE);
        }
    }

    /**
     * Used only in tab mode: shows the navigation bar without a back button and sets its title.
     */
    private final void initBar() {
        View view = getView();
        BaseNavicationBar baseNavicationBar2 = view == null ? null : (BaseNavicationBar) view.findViewById(R.id.nav_bar);
        if (baseNavicationBar2 != null) {
            baseNavicationBar2.setVisibility(View.VISIBLE);
            baseNavicationBar2.hideBackBtn();
            baseNavicationBar2.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the scan by wiring a DetectListAdapter into the RecyclerView and giving it the item
     * list. Any earlier adapter is destroyed first, so a repeat call does not leave it behind.
     */
    private final void initView() {
        AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.mAdapter != null) {
            this.mAdapter.destroy();
        }
        this.mAdapter = new DetectListAdapter(getActivity(), true, new DetectListAdapter.DetectListener() {
            @Override
            public void onDetectFinished() {
                SpeedUpFragment.this.isFinish = true;
                SpeedUpFragment.this.detectFinished = true;
                if (ThrottleTimer.isScanActive()) {
                    if (SpeedUpFragment.this.mFromTab) {
                        SpeedUpFragment.this.hideAnim();
                        SpeedUpFragment.this.showResultSpeedUp();
                        return;
                    } else {
                        SpeedUpFragment.this.showResultPage();
                        return;
                    }
                }
                if (SpeedUpFragment.this.mFromTab) {
                    SpeedUpFragment.this.hideAnim();
                    SpeedUpFragment.this.showResultSpeedUp();
                } else if (!SpeedUpFragment.this.loadFailed) {
                    SpeedUpFragment.this.showVideoAd();
                } else {
                    SpeedUpFragment.this.showResultPage();
                }
            }

            @Override
            public void callBack(boolean isSafe) {
            }
        });
        View view = getView();
        RecyclerView recyclerView2 = view == null ? null : (RecyclerView) view.findViewById(R.id.rv_speedup);
        if (recyclerView2 != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView2.getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView2.setLayoutManager(layoutManager);
            recyclerView2.setAdapter(this.mAdapter);
            // Adds 4 dp above and below each item, so two neighbouring rows end up 8 dp apart.
            recyclerView2.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view2, RecyclerView parent, RecyclerView.State state) {
                    Intrinsics.checkNotNullParameter(outRect, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Intrinsics.checkNotNullParameter(view2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Intrinsics.checkNotNullParameter(state, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    outRect.top = ViewModelUtils.dipToPxInt(4);
                    outRect.bottom = ViewModelUtils.dipToPxInt(4);
                }
            });
        }
        DetectListAdapter detectListAdapter = this.mAdapter;
        if (detectListAdapter != null) {
            // Giving the adapter its data is the last step; from here the adapter drives the scan
            // and later calls onDetectFinished.
            detectListAdapter.setData(DetectItemSource.buildSecondItems());
        }
    }

    /**
     * Requests a native ad into fl_ad_container and shows it as soon as it loads. It does nothing
     * while ThrottleTimer.isScanActive is true. The container is found through getView, so it is
     * null if the view is gone.
     */
    private final void loadAd() {
        if (ThrottleTimer.isScanActive()) {
            return;
        }
        this.mAdHolder = new AdLoader();
        AdRequestConfig adRequestConfig = new AdRequestConfig();
        adRequestConfig.setWidth(AD_WIDTH);
        adRequestConfig.setAdType(2);
        adRequestConfig.setAdStyleType(2);
        View view = getView();
        adRequestConfig.setContainer((ViewGroup) (view == null ? null : view.findViewById(R.id.fl_ad_container)));
        SpeedUpFragment fragment = this;
        // The factory ignores the context and entry it receives and builds a ResultAdPage from the
        // fragment's activity and the supplied container.
        adRequestConfig.setViewFactory((context, group, entry) -> createAdView(fragment, context, group, entry));
        AdLoader adLoader = this.mAdHolder;
        if (adLoader == null) {
            return;
        }
        adLoader.load(getActivity(), AdUnitIds.nativeAdId(2), adRequestConfig, new AdListener2() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdLoader mAdHolder = SpeedUpFragment.this.mAdHolder;
                if (mAdHolder != null) {
                    mAdHolder.show(SpeedUpFragment.this.getActivity());
                }
            }

            @Override
            public void onAdShowed() {
                AdInfo adInfo;
                super.onAdShowed();
                View view2 = SpeedUpFragment.this.getView();
                ((FrameLayout) (view2 == null ? null : view2.findViewById(R.id.fl_ad_container))).setVisibility(View.VISIBLE);
                AdLoader mAdHolder = SpeedUpFragment.this.mAdHolder;
                if (mAdHolder == null) {
                    adInfo = null;
                } else {
                    adInfo = mAdHolder.getAdInfo();
                }
                if (adInfo == null) {
                    return;
                }
                // Both branches send the same ad details; only the event name differs depending on
                // whether reporting is enabled.
                if (ThrottleTimer.isReportEnabled()) {
                    AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                } else {
                    AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                }
            }

            @Override
            public void onAdClicked() {
                AdInfo adInfo;
                super.onAdClicked();
                AdLoader mAdHolder = SpeedUpFragment.this.mAdHolder;
                if (mAdHolder == null) {
                    adInfo = null;
                } else {
                    adInfo = mAdHolder.getAdInfo();
                }
                if (adInfo == null) {
                    return;
                }
                if (ThrottleTimer.isReportEnabled()) {
                    AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                } else {
                    AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                }
            }
        });
    }

    /**
     * Static helper behind the view factory lambda; only the fragment is null-checked, because
     * only the fragment is used.
     */
    private static final NativeAdView createAdView(SpeedUpFragment fragment, Context context, ViewGroup container, NativeAdWrapper entry) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return new ResultAdPage(fragment.getActivity(), container);
    }

    /**
     * Preloads the video ad only when no scan is active and the fragment is attached to an
     * activity. The ad is not shown here: it is shown either in onAdLoaded or by onDetectFinished,
     * whichever runs second.
     */
    private final void loadVideoAd() {
        FragmentActivity activity;
        if (ThrottleTimer.isScanActive() || (activity = getActivity()) == null) {
            return;
        }
        this.mVideoHolder = new AdLoader();
        if (ThrottleTimer.isReportEnabled()) {
            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdRequestConfig adRequestConfig = new AdRequestConfig();
        adRequestConfig.setAdType(6);
        AdLoader adLoader = this.mVideoHolder;
        if (adLoader == null) {
            return;
        }
        adLoader.load(activity, AdUnitIds.videoAdId(2), adRequestConfig, new AdListener2() {
            @Override
            public void onAdFailed(String message) {
                super.onAdFailed(message);
                SpeedUpFragment.this.loadFailed = true;
                if (ThrottleTimer.isReportEnabled()) {
                    EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (SpeedUpFragment.this.detectFinished) {
                    SpeedUpFragment.this.showResultPage();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (ThrottleTimer.isReportEnabled()) {
                    EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (SpeedUpFragment.this.detectFinished) {
                    SpeedUpFragment.this.showVideoAd();
                }
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoader adLoader2 = SpeedUpFragment.this.mVideoHolder;
                AdInfo adInfo = adLoader2 == null ? null : adLoader2.getAdInfo();
                if (adInfo == null) {
                    return;
                }
                if (ThrottleTimer.isReportEnabled()) {
                    AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                    EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                }
            }

            @Override
            public void onAdShowFailed(ErrorInfo error) {
                super.onAdShowFailed(error);
                SpeedUpFragment.this.showResultPage();
            }

            @Override
            public void onAdClicked() {
                AdInfo adInfo;
                super.onAdClicked();
                AdLoader adLoader2 = SpeedUpFragment.this.mVideoHolder;
                if (adLoader2 == null) {
                    adInfo = null;
                } else {
                    adInfo = adLoader2.getAdInfo();
                }
                if (adInfo == null) {
                    return;
                }
                if (ThrottleTimer.isReportEnabled()) {
                    AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                } else {
                    AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                SpeedUpFragment.this.showResultPage();
            }
        });
    }

    /**
     * Shows whatever the video loader holds; a null loader (no activity, or an active scan) makes
     * this a no-op.
     */
    private final void showVideoAd() {
        AdLoader adLoader = this.mVideoHolder;
        if (adLoader == null) {
            return;
        }
        adLoader.show(getActivity());
    }

    /**
     * Navigates to route 2 and finishes the hosting activity. It runs only after completion and
     * never after the tab-mode inline result was shown. Several callbacks can call it, for example
     * ad closed and show failed.
     */
    private final void showResultPage() {
        Context context = null;
        if (isDirectlyShowResult) {
            return;
        }
        if (!this.isFinish) {
            return;
        }
        if (ThrottleTimer.isReportEnabled()) {
            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        RouteNavigator.INSTANCE.navigateWithBundle(2, StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        // The SecondPageActivity check narrows getContext to that type and finishes it if it
        // matches.
        Context context2 = getContext();
        if (context2 instanceof SecondPageActivity) {
            context = context2;
        }
        SecondPageActivity secondPageActivity = (SecondPageActivity) context;
        if (secondPageActivity != null) {
            secondPageActivity.finish();
        }
        // Finishes the activity again through getActivity, skipping an already destroyed one.
        Activity activity2 = getActivity();
        if (activity2 == null || activity2.isDestroyed()) {
            return;
        }
        activity2.finish();
    }

    /**
     * Lets outside code trigger the video ad, but only once detection has finished and the ad has
     * not failed to load.
     */
    public final void gotoNext() {
        if (this.detectFinished && !this.loadFailed) {
            showVideoAd();
        }
    }

    /**
     * Swaps the scan layout for the result panel, writes the styled result text, records the
     * current time and loads the native ad for the panel.
     */
    private final void showResultSpeedUp() {
        View view = getView();
        ConstraintLayout constraintLayout = view == null ? null : (ConstraintLayout) view.findViewById(R.id.cl_container);
        if (constraintLayout != null) {
            constraintLayout.setVisibility(View.GONE);
        }
        View view2 = getView();
        this.vsResultSpeedup = view2 == null ? null : view2.findViewById(R.id.vs_result_speedup);
        View view3 = this.vsResultSpeedup;
        if (view3 != null) {
            view3.setVisibility(View.VISIBLE);
        }
        // When the window has expired, the text gets a second span: a space, a random whole number
        // from 10 to 20 inclusive, and "%", for example " 14%", in the highlight colour at 21 dp.
        // Otherwise only the first span is written, in the plain result colour.
        if (ThrottleTimer.INSTANCE.isExpired(ThrottleTimer.getSnapshotTime(), 300000L)) {
            View view4 = getView();
            SpanUtils spanUtils = SpanUtils.with(view4 == null ? null : (TextView) view4.findViewById(R.id.tv_speed_data));
            spanUtils.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            spanUtils.setForegroundColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.white));
            spanUtils.setFontSize(ViewModelUtils.dipToPxInt(15));
            spanUtils.append(" " + RangesKt.random(new IntRange(10, 20), Random.Default) + "%");
            spanUtils.setForegroundColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.wifi_result_highlight));
            spanUtils.setFontSize(ViewModelUtils.dipToPxInt(21));
            spanUtils.create();
        } else {
            View view5 = getView();
            SpanUtils spanUtils2 = SpanUtils.with(view5 == null ? null : (TextView) view5.findViewById(R.id.tv_speed_data));
            spanUtils2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            spanUtils2.setForegroundColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.wifi_result_text));
            spanUtils2.setFontSize(ViewModelUtils.dipToPxInt(15));
            spanUtils2.create();
        }
        // Stores the current millisecond time through ThrottleTimer.setIntervalMs.
        ThrottleTimer.setIntervalMs(System.currentTimeMillis());
        // loadAd returns at once if a scan is active, so the panel may appear without an ad.
        loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DetectListAdapter detectListAdapter = this.mAdapter;
        if (detectListAdapter != null) {
            detectListAdapter.destroy();
        }
        AdLoader adLoader = this.mVideoHolder;
        if (adLoader == null) {
            return;
        }
        adLoader.destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AdLoader adLoader = this.mVideoHolder;
        if (adLoader != null) {
            adLoader.destroy();
        }
        AdLoader adLoader2 = this.mAdHolder;
        if (adLoader2 == null) {
            return;
        }
        adLoader2.destroy();
    }

    @Override
    public void onInvisible() {
        ResultCircleView resultCircleView;
        super.onInvisible();
        FragmentSpeedUpBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        LayoutResultSpeedupBinding layoutResultSpeedupBinding = binding.vsResultSpeedup;
        if (layoutResultSpeedupBinding == null || (resultCircleView = layoutResultSpeedupBinding.viewResultCommonBg) == null) {
            return;
        }
        resultCircleView.cancelAnimations();
    }

    @Override
    public void onViewCreated(View itemView, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(itemView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onViewCreated(itemView, savedInstanceState);
        Bundle arguments = getArguments();
        this.mFromTab = arguments == null ? true : arguments.getBoolean(KEY_FROM);
        if (this.mFromTab) {
            initBar();
        }
        showAnim();
        // Loading starts before the scan begins, so the ad has the whole scan time to arrive.
        if (!this.mFromTab) {
            loadVideoAd();
        }
        if (ThrottleTimer.isReportEnabled()) {
            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (ThrottleTimer.INSTANCE.isExpired(ThrottleTimer.getSnapshotTime(), 300000L)) {
            initView();
            return;
        }
        // The shortcut marks the work as finished without a scan. Tab mode also sets
        // isDirectlyShowResult, so a later showResultPage call cannot leave the tab.
        this.isFinish = true;
        if (this.mFromTab) {
            this.isDirectlyShowResult = true;
            showResultSpeedUp();
        } else {
            showResultPage();
        }
    }

    @Override
    protected FragmentSpeedUpBinding getBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(new byte[]{}, new byte[]{}));
        FragmentSpeedUpBinding binding = FragmentSpeedUpBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return binding;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
    }
}
