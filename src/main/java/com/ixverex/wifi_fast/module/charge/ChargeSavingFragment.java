/*
 * Runs a detection list or skips it, then ends in one of two results chosen by the boolean
 * argument read in onViewCreated. When that flag is true, the fragment stays in place, hides the
 * animation and shows the result panel, which then loads a native ad into its container. When it
 * is false, it loads a video ad up front and leaves through showResultPage once both detection and
 * the ad have settled. The flags detectFinished, isFinish and loadFailed are shared between the
 * adapter's finish callback and the video ad callbacks, so the later of the two moves the screen
 * on. A stored time from ThrottleTimer, checked against a 300000 ms window, decides whether
 * detection runs at all, and showResultSpeedUp stamps that time with the current clock.
 */
package com.ixverex.wifi_fast.module.charge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activity.tracker.AdListener2;
import com.activity.tracker.AdRequestConfig;
import com.activity.tracker.AdUnitIds;
import com.activity.tracker.BatteryHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import com.activity.tracker.ResultAdPage;
import com.activity.tracker.ThrottleTimer;
import com.activity.tracker.ViewModelUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.ixverex.base.fragment.VisibilityFragment;
import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.gromore.bean.ErrorInfo;
import com.ixverex.gromore.model.AdInfo;
import com.ixverex.gromore.model.AdLoader;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.toolstatics.EventTracker;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.base.BaseNavicationBar;
import com.ixverex.wifi_fast.databinding.FragmentSpeedUpBinding;
import com.ixverex.wifi_fast.databinding.LayoutResultSpeedupBinding;
import com.ixverex.wifi_fast.module.result.view.ResultCircleView;
import com.ixverex.wifi_fast.module.safecheck.tools.DetectItemSource;
import com.ixverex.wifi_fast.module.safecheck.tools.DetectListAdapter;
import com.ixverex.wifi_fast.module.speed.SecondPageActivity;
import kotlin.ranges.RangesKt;

public final class ChargeSavingFragment extends VisibilityFragment<FragmentSpeedUpBinding> {
    /**
     * Argument key for the boolean flag; onViewCreated falls back to true only when getArguments()
     * is null, while a Bundle lacking the key yields false.
     */
    public static final String KEY_FROM = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Static entry point for newInstance; the marker is passed as null and only selects the public
     * constructor.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Native ad loader, created by loadAd only on the in-place result path and released in
     * onDestroyView.
     */
    private AdLoader mAdHolder;
    private DetectListAdapter mAdapter;
    /**
     * Overwritten in onViewCreated; true selects the in-place result with navigation bar, false
     * the video-ad path that ends in showResultPage.
     */
    private boolean mFromTab = true;
    /**
     * Set only by the adapter's finish callback; the video ad callbacks check it so they act only
     * once detection has ended.
     */
    private boolean detectFinished;
    /**
     * Set when the video ad fails to load; it makes onDetectFinished and gotoNext skip the video
     * and go to the result page.
     */
    private boolean loadFailed;
    /**
     * Set when detection ends or is skipped; showResultPage does nothing while it is false, so an
     * early ad close or show failure cannot leave the screen before the list finishes.
     */
    private boolean isFinish;
    private AdLoader mVideoHolder;
    /**
     * Set on the skip path when the flag is true, and keeps showResultPage from navigating away
     * from the in-place result.
     */
    private boolean isDirectlyShowResult;
    /**
     * Result panel view found in showResultSpeedUp; it is not the binding of the same name read in
     * onInvisible.
     */
    private View vsResultSpeedup;

    @Override
    public void _$_clearFindViewByIdCache() {
    }

    /**
     * Called only when the flag is true; getView() is null before the view exists or after it is
     * destroyed, hence the null guard before the lookup.
     */
    private void initBar() {
        View root = getView();
        BaseNavicationBar navigationBar = (BaseNavicationBar) (root == null ? null : root.findViewById(R.id.nav_bar));
        if (navigationBar != null) {
            navigationBar.setVisibility(View.VISIBLE);
            navigationBar.hideBackBtn();
            navigationBar.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showAnim() {
        View root = getView();
        LottieAnimationView lottieView = (LottieAnimationView) (root == null ? null : root.findViewById(R.id.lottie_view));
        if (lottieView != null) {
            lottieView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops playback as well as hiding the view; it runs only on the in-place path once detection
     * ends.
     */
    private void hideAnim() {
        View root = getView();
        LottieAnimationView lottieView = (LottieAnimationView) (root == null ? null : root.findViewById(R.id.lottie_view));
        if (lottieView != null) {
            lottieView.cancelAnimation();
            lottieView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the detection pass. The adapter drives the items and reports back through
     * onDetectFinished, which picks the next step from mFromTab, ThrottleTimer.isScanActive() and
     * loadFailed.
     */
    private void initView() {
        AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getBinding().tvSavingTime.setText(BatteryHelper.estimateRemainingTime(getContext()));
        mAdapter = new DetectListAdapter(getActivity(), true, new DetectListAdapter.DetectListener() {
            @Override
            public void callBack(boolean toBottom) {
            }

            @Override
            public void onDetectFinished() {
                // Both flags are set first so the showResultPage gate and the video ad callbacks
                // see detection as done.
                isFinish = true;
                detectFinished = true;
                // When isScanActive() is true, loadVideoAd returned early and no video loader
                // exists, so the non-tab case navigates directly. Example: flag false and scan
                // active leads to showResultPage with no ad.
                if (ThrottleTimer.isScanActive()) {
                    if (!mFromTab) {
                        showResultPage();
                    } else {
                        hideAnim();
                        showResultSpeedUp();
                    }
                } else {
                    if (!mFromTab) {
                        // If the video ad has not failed it is shown here; if it is still loading,
                        // its onAdLoaded also calls showVideoAd because detectFinished is now
                        // true.
                        if (!loadFailed) {
                            showVideoAd();
                        } else {
                            showResultPage();
                        }
                    } else {
                        hideAnim();
                        showResultSpeedUp();
                    }
                }
            }
        });
        RecyclerView mRv = getBinding().rvSpeedup;
        if (mRv != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mRv.getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mRv.setLayoutManager(layoutManager);
            mRv.setAdapter(mAdapter);
            mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Adds 4 dp above and below every row, so two adjacent rows sit 8 dp apart.
                    outRect.top = ViewModelUtils.dipToPxInt(4);
                    outRect.bottom = ViewModelUtils.dipToPxInt(4);
                }
            });
        }
        if (mAdapter != null) {
            // Seeds the list; detection starts from these items and ends in onDetectFinished.
            mAdapter.setData(DetectItemSource.buildFirstItems());
        }
    }

    /**
     * Loads a native ad into fl_ad_container and shows it as soon as it arrives. It returns
     * without loading when isScanActive() is true, so mAdHolder stays null and onDestroyView skips
     * it.
     */
    private void loadAd() {
        if (ThrottleTimer.isScanActive()) {
            return;
        }
        mAdHolder = new AdLoader();
        AdRequestConfig config = new AdRequestConfig();
        config.setWidth(331);
        config.setAdType(2);
        config.setAdStyleType(2);
        View root = getView();
        config.setContainer((ViewGroup) (root == null ? null : root.findViewById(R.id.fl_ad_container)));
        // Each ad is rendered into a ResultAdPage built for the given container.
        config.setViewFactory((context, container, callback) ->
                new ResultAdPage(getActivity(), container));
        mAdHolder.load(getActivity(), AdUnitIds.nativeAdId(2), config, new AdListener2() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (mAdHolder != null) {
                    // Shown at once on load; nothing on this path waits for detection or user
                    // action.
                    mAdHolder.show(getActivity());
                }
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                // The container is made visible only when the ad actually shows, so a failed load
                // leaves it as laid out.
                View root = getView();
                ((FrameLayout) (root == null ? null : root.findViewById(R.id.fl_ad_container))).setVisibility(View.VISIBLE);
                // Impression tracking needs the loader's AdInfo; with none, nothing is recorded,
                // and the isScanEnabled() branch picks the event name reported.
                AdInfo adInfo = mAdHolder == null ? null : mAdHolder.getAdInfo();
                if (adInfo == null) {
                    return;
                }
                if (ThrottleTimer.isScanEnabled()) {
                    AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.getAdUnitId(),
                            adInfo.getAdNetworkPlatformId(),
                            adInfo.getAdNetworkRitId(),
                            adInfo.getPreEcpm(), null);
                } else {
                    AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.getAdUnitId(),
                            adInfo.getAdNetworkPlatformId(),
                            adInfo.getAdNetworkRitId(),
                            adInfo.getPreEcpm(), null);
                }
            }


            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AdInfo adInfo = mAdHolder == null ? null : mAdHolder.getAdInfo();
                if (adInfo == null) {
                    return;
                }
                // Click tracking follows the impression path but passes true as the first
                // argument.
                if (ThrottleTimer.isScanEnabled()) {
                    AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.getAdUnitId(),
                            adInfo.getAdNetworkPlatformId(),
                            adInfo.getAdNetworkRitId(),
                            adInfo.getPreEcpm(), null);
                } else {
                    AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.getAdUnitId(),
                            adInfo.getAdNetworkPlatformId(),
                            adInfo.getAdNetworkRitId(),
                            adInfo.getPreEcpm(), null);
                }
            }
        });
    }

    /**
     * Called only from onViewCreated when the flag is false, before detection starts, so the ad
     * can load while the list runs. It is skipped when isScanActive() is true or no activity is
     * attached, leaving mVideoHolder null; showVideoAd and the destroy hooks then do nothing.
     */
    private void loadVideoAd() {
        if (ThrottleTimer.isScanActive()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        mVideoHolder = new AdLoader();
        if (ThrottleTimer.isScanEnabled()) {
            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdRequestConfig config = new AdRequestConfig();
        config.setAdType(6);
        mVideoHolder.load(activity, AdUnitIds.videoAdId(2), config, new AdListener2() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing the video leads on to the result page; the isFinish gate there holds it
                // back if detection has not ended.
                showResultPage();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (ThrottleTimer.isScanEnabled()) {
                    EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // While detection is still running nothing is shown; onDetectFinished calls
                // showVideoAd later instead.
                if (detectFinished) {
                    showVideoAd();
                }
            }

            @Override
            public void onAdFailed(String msg) {
                super.onAdFailed(msg);
                // Recorded so that onDetectFinished, if it runs later, routes straight to the
                // result page.
                loadFailed = true;
                if (ThrottleTimer.isScanEnabled()) {
                    EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // When detection already ended, this failure is the last event and the screen
                // leaves now.
                if (detectFinished) {
                    showResultPage();
                }
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                super.onAdShowFailed(errorInfo);
                // A video that loaded but could not be shown still ends the flow at the result
                // page.
                showResultPage();
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdInfo adInfo = mVideoHolder == null ? null : mVideoHolder.getAdInfo();
                if (adInfo == null) {
                    return;
                }
                if (ThrottleTimer.isScanEnabled()) {
                    AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.getAdUnitId(),
                            adInfo.getAdNetworkPlatformId(),
                            adInfo.getAdNetworkRitId(),
                            adInfo.getPreEcpm(), null);
                    // An extra event is logged beside the impression only on the isScanEnabled()
                    // path.
                    EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.getAdUnitId(),
                            adInfo.getAdNetworkPlatformId(),
                            adInfo.getAdNetworkRitId(),
                            adInfo.getPreEcpm(), null);
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AdInfo adInfo = mVideoHolder == null ? null : mVideoHolder.getAdInfo();
                if (adInfo == null) {
                    return;
                }
                if (ThrottleTimer.isScanEnabled()) {
                    AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}),

                            adInfo.getAdUnitId(),
                            adInfo.getAdNetworkPlatformId(),
                            adInfo.getAdNetworkRitId(),
                            adInfo.getPreEcpm(), null);
                } else {
                    AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}),

                            adInfo.getAdUnitId(),
                            adInfo.getAdNetworkPlatformId(),
                            adInfo.getAdNetworkRitId(),
                            adInfo.getPreEcpm(), null);
                }
            }
        });
    }

    /**
     * Leaves this screen by routing through RouteNavigator with code 8 and finishing the host.
     * Calls come from the adapter, the skip path and several video callbacks; the guard drops them
     * until detection has ended or been skipped, and for good once isDirectlyShowResult is set.
     */
    private void showResultPage() {
        if (isDirectlyShowResult || !isFinish) {
            return;
        }
        if (ThrottleTimer.isScanEnabled()) {
            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        RouteNavigator.INSTANCE.navigateWithBundle(8, StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        Context context = getContext();
        // Finishes the context when it is a SecondPageActivity, then the fragment's activity
        // unless it is already destroyed; with no activity attached the method stops after
        // navigating.
        if (context instanceof SecondPageActivity) {
            ((SecondPageActivity) context).finish();
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * Public hook that advances to the video ad from outside; it acts only after detection has
     * ended and while the video load has not failed. Example: detectFinished true and loadFailed
     * false calls showVideoAd; loadFailed true does nothing, since that case goes to the result
     * page elsewhere.
     */
    public final void gotoNext() {
        if (detectFinished && !loadFailed) {
            showVideoAd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is released only here; the native loader is released in onDestroyView, and
        // the video loader in both.
        if (mAdapter != null) {
            mAdapter.destroy();
        }
        if (mVideoHolder != null) {
            mVideoHolder.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mVideoHolder != null) {
            mVideoHolder.destroy();
        }
        if (mAdHolder != null) {
            mAdHolder.destroy();
        }
    }

    private void showVideoAd() {
        // No-op when loadVideoAd skipped creating the loader.
        if (mVideoHolder != null) {
            mVideoHolder.show(getActivity());
        }
    }

    @Override
    public void onInvisible() {
        // Stops the result circle's animations when the fragment becomes invisible; each step of
        // the binding chain returns early when null.
        super.onInvisible();
        FragmentSpeedUpBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        LayoutResultSpeedupBinding vsResultSpeedup = binding.vsResultSpeedup;
        if (vsResultSpeedup == null) {
            return;
        }
        ResultCircleView viewResultCommonBg = vsResultSpeedup.viewResultCommonBg;
        if (viewResultCommonBg == null) {
            return;
        }
        viewResultCommonBg.cancelAnimations();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        mFromTab = arguments == null ? true : arguments.getBoolean(KEY_FROM);
        if (mFromTab) {
            initBar();
        }
        // Shown on both paths; only the in-place path hides it, after detection ends.
        showAnim();
        if (!mFromTab) {
            // The video ad starts loading before detection so it can be ready when the list ends.
            loadVideoAd();
        }

        if (ThrottleTimer.isScanEnabled()) {
            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 300000 ms = 5 min
        boolean fiveMin = ThrottleTimer.INSTANCE.isExpired(ThrottleTimer.getExpiryTime(), 300000L);
        // When the check passes, detection runs; otherwise the list is skipped and isFinish is set
        // directly so showResultPage will act. Example: flag true and the check failing gives the
        // in-place result with isDirectlyShowResult set; flag false goes straight to
        // showResultPage.
        if (fiveMin) {
            initView();
        } else {
            isFinish = true;
            if (mFromTab) {
                isDirectlyShowResult = true;
                showResultSpeedUp();
            } else {
                showResultPage();
            }
        }
    }

    /**
     * Swaps the detection layout for the result panel, fills its text, stamps the time and starts
     * the native ad.
     */
    private void showResultSpeedUp() {
        View root = getView();
        ConstraintLayout mCl = (ConstraintLayout) (root == null ? null : root.findViewById(R.id.cl_container));
        if (mCl != null) {
            mCl.setVisibility(View.GONE);
        }
        View resultRoot = getView();
        vsResultSpeedup = resultRoot == null ? null : resultRoot.findViewById(R.id.vs_result_speedup);
        if (vsResultSpeedup != null) {
            vsResultSpeedup.setVisibility(View.VISIBLE);
        }
        // Read before the stamp below, so it reflects the previous run rather than this one.
        boolean fiveMin = ThrottleTimer.INSTANCE.isExpired(ThrottleTimer.getExpiryTime(), 300000L);
        View speedRoot = getView();
        TextView tvSpeedData = (TextView) (speedRoot == null ? null : speedRoot.findViewById(R.id.tv_speed_data));
        if (fiveMin) {
            // Example: the white label is followed by a space and a random whole number from 10 to
            // 20 inclusive with a percent sign, such as " 14%", in the done color at 21 dp.
            SpanUtils.with(tvSpeedData).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setForegroundColor(ColorUtils.getColor(com.vivo.didils.R.color.white))
                    .setFontSize(ViewModelUtils.dipToPxInt(15))
                    .append(" " + RangesKt.random(new IntRange(10, 20), Random.Default) + "%")
                    .setForegroundColor(ColorUtils.getColor(R.color.device_state_done)).setFontSize(ViewModelUtils.dipToPxInt(21)).create();
        } else {
            // When the check does not pass, only a single label is shown, in the done color at 15
            // dp.
            SpanUtils.with(tvSpeedData)
                    .append(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .setForegroundColor(ColorUtils.getColor(R.color.device_state_done))
                    .setFontSize(ViewModelUtils.dipToPxInt(15))
                    .create();
        }

        // This stamp is the value the next getExpiryTime check compares against the 300000 ms
        // window, both here and in onViewCreated.
        ThrottleTimer.setExpiryTime(System.currentTimeMillis());
        // Native ad loading is tied to the result panel; the video path never reaches it.
        loadAd();
    }

    @Override
    protected FragmentSpeedUpBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment's view is added to the container by the
        // fragment machinery, not here.
        return FragmentSpeedUpBinding.inflate(inflater, container,
                false);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker constructor) {
            this();

        }

        /**
         * Stores fromTab as a boolean argument for onViewCreated to read; a fragment built without
         * this method has no arguments and behaves as if fromTab were true.
         */
        public final ChargeSavingFragment newInstance(boolean fromTab) {
            Bundle args = new Bundle();
            ChargeSavingFragment fragment = new ChargeSavingFragment();
            args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), fromTab);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
