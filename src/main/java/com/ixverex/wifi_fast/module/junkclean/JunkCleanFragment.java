/*
 * Runs a junk-cleaning screen that shows a Lottie animation and a list of junk groups, then, after
 * a three-second timer or a tap on the submit button, tries to play a video ad before navigating
 * to a result page and finishing the host activity. onViewCreated wires the list, timer and button
 * (initView), then observes the view model and starts the junk scan (initData), then starts
 * loading the ad (loadVideoAd). The timer, the button and the ad callbacks share the flags
 * loadFailed, timeFinished and showingAd to decide whether the ad or the result page comes next,
 * so whichever of the timer and the ad load finishes last moves the screen on. The isShowResult
 * guard lets showResultPage run at most once.
 */
package com.ixverex.wifi_fast.module.junkclean;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activity.tracker.AdListener2;
import kotlin.jvm.functions.Function1;
import com.activity.tracker.ConfigEntry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.activity.tracker.AdUnitIds;
import com.activity.tracker.NavItem;
import com.activity.tracker.AdRequestConfig;
import com.activity.tracker.ThrottleTimer;
import kotlin.Unit;
import com.activity.tracker.ViewModelUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.base.utils.TimePulse;
import com.ixverex.gromore.bean.ErrorInfo;
import com.ixverex.gromore.model.AdInfo;
import com.ixverex.gromore.model.AdLoader;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.module.junkclean.adapter.JunkAdapter;
import com.ixverex.wifi_fast.module.junkclean.viewmodel.JunkCleanViewModel;
import com.ixverex.wifi_fast.module.speed.SecondPageActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class JunkCleanFragment extends Fragment  {
    /**
     * Set when the video ad fails to load; once set, the timer and the button skip the ad and go
     * to the result page.
     */
    private boolean loadFailed;
    /**
     * Set when the timer fires or the button is tapped; an ad that loads or fails after this point
     * acts at once instead of waiting for the timer.
     */
    private boolean timeFinished;
    /**
     * Created only in loadVideoAd, so it stays null when a scan is active or there is no activity,
     * and showVideoAd then does nothing.
     */
    private AdLoader mVideoHolder;
    private AdLoader mMAdHolder;

    private boolean isDirectlyShowResult;
    /**
     * Package-private because JunkLoadSuspendLambda reads it directly from the fragment.
     */
    JunkAdapter mAdapter;

    // 广告是否显示中
    private boolean showingAd;

    /**
     * Null until onViewCreated assigns it, which is why every use is null-checked.
     */
    private JunkCleanViewModel mJunkCleanViewModel;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds the fragment with an empty argument bundle.
         */
        public final JunkCleanFragment newInstance() {
            Bundle args = new Bundle();

            JunkCleanFragment fragment = new JunkCleanFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Ignores the marker and delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_junk_clean, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideAnim();
        if (detectTimer != null) {
            detectTimer.stop();
        }
        if (mVideoHolder != null) {
            mVideoHolder.destroy();
        }
        if (mMAdHolder != null) {
            mMAdHolder.destroy();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onViewCreated(view, savedInstanceState);
        mJunkCleanViewModel = ViewModelUtils.getViewModel(this, JunkCleanViewModel.class);
        // initView must run first because the observer and the scan callback in initData write
        // into mAdapter, which initView creates.
        initView();
        initData();
        loadVideoAd();
    }

    /**
     * Feeds the adapter from two sources: groups published through the view model's junkData, and
     * a refresh once the junk scan reports back.
     */
    private final void initData() {
        JunkCleanViewModel junkCleanViewModel = mJunkCleanViewModel;
        if (junkCleanViewModel != null) {
            LiveData<List<NavItem>> junkData = junkCleanViewModel.getJunkData();
            if (junkData != null) {
                junkData.observe(getViewLifecycleOwner(), (Observer<List<NavItem>>) list -> {
                    Intrinsics.checkNotNullParameter(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A null or empty list is ignored, so the adapter keeps whatever it already
                    // shows.
                    boolean z = list == null || list.isEmpty();

                    if (z) {
                        return;
                    }
                    if (mAdapter != null) {
                        Intrinsics.checkNotNullExpressionValue(list, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        mAdapter.setData(list);
                    }
                });
            }
        }

        JunkCleanViewModel junkCleanViewModel2 = mJunkCleanViewModel;
        if (junkCleanViewModel2 != null) {
            junkCleanViewModel2.getDefaultJunkGroupList();
        }

        // The scanned list itself is not passed on; the callback only launches
        // JunkLoadSuspendLambda on the main dispatcher in the fragment's lifecycle scope, which is
        // cancelled when the fragment is destroyed.
        JunkItemCache.instance.scanJunkList(new Function1() {
            public void onJunkListChanged(@NotNull final List<ConfigEntry> list) {
                Intrinsics.checkNotNullParameter(list, StringDecoder.decode(new byte[]{}, new byte[]{}));
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(JunkCleanFragment.this), Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new JunkLoadSuspendLambda(JunkCleanFragment.this, null));
            }

            // Adapts the untyped Function1 call to onJunkListChanged and returns Unit as the
            // interface requires.
            @Override
            public Object invoke(Object value) {
                this.onJunkListChanged((List<ConfigEntry>) value);

                return Unit.INSTANCE;
            }
        });
    }

    private final void reSetCheckSize() {
    }

    private final void loadVideoAd() {
        // When a scan is active no ad is loaded at all; the timer and the button read the same
        // flag and go straight to the result page.
        if (ThrottleTimer.isScanActive()) {
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity == null) return;

        mVideoHolder = new AdLoader();
        AdRequestConfig config = new AdRequestConfig();
        config.setAdType(6);
        AdLoader adHolder2 = mVideoHolder;
        if (adHolder2 != null) {
            adHolder2.load(activity, AdUnitIds.videoAdId(2), config, new AdListener2() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AdInfo adInfo = null;
                    if (mVideoHolder == null) adInfo = null;
                    else adInfo = mVideoHolder.getAdInfo();

                    // Without ad info the click is not tracked.
                    if (adInfo == null) return;

                    if (ThrottleTimer.isScanEnabled()) {
                        AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                    } else {
                        AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                    }
                }

                @Override
                public void onAdClosed() {
                    // showingAd must be cleared before calling showResultPage, which returns early
                    // while it is set.
                    super.onAdClosed();
                    showingAd = false;
                    showResultPage();
                }

                @Override
                public void onAdFailed(@Nullable String errInfo) {
                    super.onAdFailed(errInfo);
                    // If the timer has already finished, nothing else will move the screen on, so
                    // this callback does; otherwise onTimeUp or the button sees loadFailed later.
                    loadFailed = true;
                    if (timeFinished) {
                        showResultPage();
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // If the timer is still running nothing is shown yet; onTimeUp will call
                    // showVideoAd when it fires.
                    if (timeFinished) {
                        // 3秒倒计时结束，展示视频广告
                        showVideoAd();
                    }
                }

                @Override
                public void onAdShowFailed(@NotNull ErrorInfo info) {
                    super.onAdShowFailed(info);
                    // showingAd is still false here, so showResultPage goes ahead.
                    showResultPage();
                }

                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    // Blocks showResultPage from the timer or button while the ad is on screen,
                    // until onAdClosed clears it.
                    showingAd = true;
                    AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    AdInfo adInfo = null;
                    if (mVideoHolder == null) adInfo = null;
                    else adInfo = mVideoHolder.getAdInfo();

                    if (adInfo == null) return;

                    if (ThrottleTimer.isScanEnabled()) {
                        AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                    } else {
                        AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                    }
                }
            });
        }
    }

    /**
     * Creates the adapter with its toggle callback, lays out the list vertically, starts the timer
     * and wires the submit button.
     */
    private final void initView() {
        showAnim();
        mAdapter = new JunkAdapter(new Function2() {
            public Object invoke(Object item, Object checked) {
                this.onItemToggled((NavItem)item, (Boolean)checked);

                return Unit.INSTANCE;
            }

            public void onItemToggled(@NotNull NavItem navItem, boolean isChecked) {
                Intrinsics.checkNotNullParameter(navItem, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Pinned items toggle ignoring for a whole type, other items for a single file by
                // id; an unchecked item is ignored, hence the negated isChecked.
                if (navItem.isPinned()) {
                    JunkCleanViewModel jvm = mJunkCleanViewModel;
                    if (jvm != null) {
                        jvm.ignoreJunkType(navItem.getType(), !isChecked);
                    }
                    reSetCheckSize();
                } else {
                    JunkCleanViewModel jvm = mJunkCleanViewModel;
                    if (jvm != null) {
                        jvm.ignoreJunkFile(navItem.getId(), !isChecked);
                    }
                    reSetCheckSize();
                }
            }
        });
        View view = getView();
        final RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(R.id.rv_junk_clean));
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(mAdapter);
        }

        final TimePulse timer2 = new TimePulse(0L, 3000L, null, null, false, 1, new Function0() {
            public Object invoke() {
                // Posting to the main looper lets onTimeUp change fragment state and show the ad
                // on the UI thread.
                new android.os.Handler(android.os.Looper.getMainLooper()).post(this::onTimeUp); // the timer ends on a worker thread

                return Unit.INSTANCE;
            }

            public final void onTimeUp() {
                // 时间到
                timeFinished = true;
                // Example: no scan active and no load failure, so showVideoAd runs; if the ad is
                // already loaded it plays, otherwise onAdLoaded shows it once it arrives because
                // timeFinished is now true. A failed load or an active scan goes to the result
                // page instead.
                if (!ThrottleTimer.isScanActive() && !loadFailed) {
                    showVideoAd();
                } else {
                    showResultPage();
                }
            }
        }, 28, null);
        // Kept in a field so onDestroyView can stop it.
        this.detectTimer = timer2;
        timer2.start();

        View view3 = getView();
        TextView textView1 = (TextView) (view3 == null ? null : view3.findViewById(R.id.tv_submit));
        textView1.setOnClickListener((v) -> {
            Intrinsics.checkNotNullParameter(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(timer2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With a scan active no ad was loaded, so the tap goes straight to the result page.
            if (ThrottleTimer.isScanActive()) {
                showResultPage();
            } else {
                // Stopping the timer keeps onTimeUp from firing after the tap; the rest mirrors
                // onTimeUp.
                timer2.stop();
                timeFinished = true;
                if (!loadFailed) {
                    showVideoAd();
                } else {
                    showResultPage();
                }
            }
        });
    }

    private boolean isShowResult;
    private boolean isFinish;
    private TimePulse detectTimer;

    private final void showResultPage() {
        // Several paths call this (timer, button, ad closed, load failed, show failed), so the
        // flag makes navigation and finishing happen once.
        if (isShowResult) return;
        // While an ad is showing the call is dropped; onAdClosed clears the flag and calls again.
        if (showingAd)  return;
        isShowResult = true;
        RouteNavigator.INSTANCE.navigateWithBundle(4, StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        Context context = getContext();
        // Finishes the context if it is a SecondPageActivity, then separately finishes
        // getActivity() unless that activity is already destroyed.
        if (context instanceof SecondPageActivity) {
        } else {
            context = null;
        }
        SecondPageActivity activity = (SecondPageActivity) context;
        if (activity != null) {
            activity.finish();
        }
        Activity act = getActivity();
        if (act == null) return;
        if (act.isDestroyed()) {
            return;
        }
        act.finish();
    }

    /**
     * Called from initView during onViewCreated, when getView() already returns the inflated
     * layout.
     */
    private final void showAnim() {
        View view = getView();
        LottieAnimationView lottieAnimationView = (LottieAnimationView) (view == null ? null : view.findViewById(R.id.lottie_view));
        if (lottieAnimationView != null) {
            lottieAnimationView.setVisibility(View.VISIBLE);
        }
    }

    private final void hideAnim() {
        View view = getView();
        LottieAnimationView lottieAnimationView = (LottieAnimationView) (view == null ? null : view.findViewById(R.id.lottie_view));
        if (lottieAnimationView != null) {
            // Cancelling before hiding stops the animation from continuing to run while hidden.
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setVisibility(View.GONE);
        }
    }

    private final void showVideoAd() {
        if (mVideoHolder != null) {
            mVideoHolder.show(getActivity());
        }
    }

    public void _$_clearFindViewByIdCache() {
    }
}
