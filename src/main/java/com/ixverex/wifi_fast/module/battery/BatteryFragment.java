/*
 * Shows a list of icon-and-title items from MemoryViewModel in a RecyclerView while a Lottie
 * animation plays, a 3-second TimePulse runs and a video ad loads in parallel. Detection ends when
 * the timer fires or the submit button is tapped; either path sets detectFinished and then shows
 * the video ad, or opens the result page when a scan is active or the ad failed to load. The ad
 * callbacks read the same flags, so whichever of the ad load and the end of detection comes last
 * decides when the ad appears. showResultPage is guarded so it navigates at most once and never
 * while an ad is on screen. onDestroyView stops the timer and releases the ad loaders.
 */
package com.ixverex.wifi_fast.module.battery;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activity.tracker.AdListener2;
import com.activity.tracker.AdRequestConfig;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.activity.tracker.AdUnitIds;
import com.activity.tracker.ThrottleTimer;
import kotlin.Unit;
import com.activity.tracker.ViewModelUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.ixverex.base.adapter.BaseRecycleViewAdapter;
import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.base.utils.TimePulse;
import com.ixverex.gromore.bean.ErrorInfo;
import com.ixverex.gromore.model.AdInfo;
import com.ixverex.gromore.model.AdLoader;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.base.BaseHolder;
import com.ixverex.wifi_fast.module.memory.MemoryViewModel;
import com.ixverex.wifi_fast.module.speed.SecondPageActivity;

import java.util.List;

public final class BatteryFragment extends Fragment {

    /**
     * Stands in for a Kotlin companion object, so callers create the fragment through
     * Companion.newInstance().
     */
    public static final BatteryFragmentFactory Companion = new BatteryFragmentFactory(null);
    /**
     * Assigned in onViewCreated before initData reads it; while it is null, initData does nothing.
     */
    private MemoryViewModel mMemoryViewModel;
    private AdLoader mMAdHolder;
    /**
     * Created by loadVideoAd and left null when that method returns early, in which case
     * showVideoAd does nothing.
     */
    private AdLoader mVideoHolder;

    private boolean isFinish;
    /**
     * Set once the result page is opened and never reset, so every later call to showResultPage
     * returns at once.
     */
    private boolean isShowResult;
    private boolean isDirectlyShowResult;
    /**
     * Each item is a pair of icon and title; the list arrives from the memory LiveData observed in
     * initData.
     */
    private BaseRecycleViewAdapter<Pair<? extends Drawable, ? extends String>> mAdapter = new BaseRecycleViewAdapter<Pair<? extends Drawable, ? extends String>>() {
        @Override
        protected RecyclerView.ViewHolder createVHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(new byte[]{}, new byte[]{}));
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_memory, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return new BaseHolder(view);
        }

        @Override
        protected void showItemView(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List mList = getData();

            Pair cpuItem = null;
            if (mList != null) {
                cpuItem = (Pair) mList.get(position);
            }
            if (cpuItem == null) {
                return;
            }

            View itemView = holder.itemView;

            ImageView imageView = itemView == null ? null : (ImageView) itemView.findViewById(com.ixverex.wifi_fast.R.id.item_iv_icon);
            imageView.setImageDrawable((Drawable) cpuItem.getFirst());
            TextView textView = itemView == null ? null : (TextView) itemView.findViewById(com.ixverex.wifi_fast.R.id.item_tv_mid_title);
            textView.setText(((String) cpuItem.getSecond()).toString());
        }

        @Override
        public long getAdapterItemId(int position) {
            // The position itself serves as the item id.
            return (long) position;
        }
    };

    /**
     * True from onAdShowed until onAdClosed; showResultPage does nothing while it is set, so the
     * result opens only after the ad is closed.
     */
    private boolean showingAd;
    /**
     * Set by onAdFailed; when detection ends with it set, the result page is shown instead of the
     * ad.
     */
    private boolean loadFailed;
    /**
     * Set by the timeout or the submit tap. onAdLoaded and onAdFailed act only once it is true, so
     * an ad that loads early waits for the detection path to show it through showVideoAd.
     */
    private boolean detectFinished;
    /**
     * Kept so the submit tap and onDestroyView can stop the running timer.
     */
    private TimePulse detectTimer;

    /**
     * Cancels the Lottie animation and removes it from layout; does nothing when the fragment view
     * or the animation view is absent.
     */
    private final void hideAnim() {
        LottieAnimationView mLottieView = getView() == null ? null : (LottieAnimationView) getView().findViewById(com.ixverex.wifi_fast.R.id.lottie_view);
        if (mLottieView != null) {
            mLottieView.cancelAnimation();
        }

        if (mLottieView == null) {
            return;
        }
        mLottieView.setVisibility(View.GONE);
    }

    private final void initData() {
        // The observer is bound to the view lifecycle owner, so updates stop when the view is
        // destroyed.
        MemoryViewModel memoryViewModel = this.mMemoryViewModel;
        if (memoryViewModel != null) {
            LiveData liveData = memoryViewModel.getMemoryLiveData();
            if (liveData != null) {
                liveData.observe(getViewLifecycleOwner(), (Observer<List>) (list) -> {
                    Intrinsics.checkNotNullParameter(BatteryFragment.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A null or empty list is ignored, leaving the adapter's previous data in
                    // place.
                    boolean hasItems = (list == null || list.isEmpty()) ? false : true;
                    if (!hasItems) {
                        return;
                    }
                    BatteryFragment.this.mAdapter.setData(list);
                });
            }
        }
        MemoryViewModel memoryViewModel2 = this.mMemoryViewModel;
        if (memoryViewModel2 != null) {
            // Requested only after the observer is attached, so a result delivered by this call
            // reaches the adapter.
            memoryViewModel2.getMemoryData();
        }
    }

    private final void initView() {
        // Makes the animation visible, attaches the adapter to a vertical list, starts the
        // detection timer and wires the submit button.
        showAnim();

        RecyclerView recyclerView = getView() == null ? null : (RecyclerView) getView().findViewById(com.ixverex.wifi_fast.R.id.rv_battery);
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(mAdapter);
        }
        // Runs when the 3 s detection timer ends: show the video ad, or the result page if the ad failed to load.
        final class TimeoutCallback extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                new android.os.Handler(android.os.Looper.getMainLooper()).post(this::handleTimeout); // the timer ends on a worker thread
                return Unit.INSTANCE;
            }

            public final void handleTimeout() {
                BatteryFragment.this.detectFinished = true;
                // Uses the same choice as the submit button, so both ways of ending detection pick
                // between the ad and the result page alike.
                if (!ThrottleTimer.isScanActive() && !BatteryFragment.this.loadFailed) {
                    BatteryFragment.this.showVideoAd();
                } else {
                    BatteryFragment.this.showResultPage();
                }
            }

            TimeoutCallback() {
                super(0);
            }
        }
        // Started in initView, which runs before loadVideoAd in onViewCreated, so the countdown
        // and the ad request run at the same time.
        TimePulse timer = new TimePulse(0L, 3000L, null, null, false, 1, new TimeoutCallback(), 28, null);
        this.detectTimer = timer;
        timer.start();
        View view = getView() == null ? null : getView().findViewById(com.ixverex.wifi_fast.R.id.tv_submit);

        // Tapping submit ends detection early. It stops the timer so the timeout does not also
        // run, then makes the same ad-or-result choice. When a scan is active it opens the result
        // page without stopping the timer; a later timeout that reaches showResultPage then
        // returns because isShowResult is already set.
        view.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(BatteryFragment.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(timer, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (ThrottleTimer.isScanActive()) {
                this.showResultPage();
                return;
            }
            timer.stop();
            this.detectFinished = true;
            if (!loadFailed) {
                showVideoAd();
            } else {
                showResultPage();
            }
        });
    }

    /**
     * Returns early when a scan is active or the fragment has no activity. Otherwise it creates a
     * fresh loader and requests a video ad whose callbacks coordinate with detectFinished,
     * loadFailed and showingAd.
     */
    private final void loadVideoAd() {
        if (ThrottleTimer.isScanActive()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        mVideoHolder = new AdLoader();
        AdRequestConfig config = new AdRequestConfig();
        config.setAdType(6);
        final class AdCallback extends AdListener2 {
            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                super.onAdShowFailed(errorInfo);
                BatteryFragment.this.showResultPage();
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                // Set before tracking, so any showResultPage call made while the ad is up is held
                // off until onAdClosed.
                BatteryFragment.this.showingAd = true;
                AdTracker.trackEvent(StringDecoder.decode(new byte[]{-80, -2}, new byte[]{-127, -50}));
                AdLoader adLoader = BatteryFragment.this.mVideoHolder;

                AdInfo adInfo = null;
                adInfo = adLoader == null ? null : adLoader.getAdInfo();

                if (adInfo == null) {
                    return;
                }
                // Reports the impression with the ad's unit id, network platform id, rit id and
                // pre-ecpm; only the event name differs by isScanEnabled.
                if (ThrottleTimer.isScanEnabled()) {
                    AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{-19, 79}, new byte[]{-34, 124}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                } else {
                    AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{-117, -29}, new byte[]{-72, -43}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                }
                return;
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Before detection ends, a loaded ad is kept rather than shown; showVideoAd
                // displays it when the timer fires or submit is tapped.
                if (!BatteryFragment.this.detectFinished) {
                    return;
                }
                AdLoader adHolder = BatteryFragment.this.mVideoHolder;
                if (adHolder != null) {
                    // Uses the activity captured when the load was requested.
                    adHolder.show(activity);
                }
            }

            @Override
            public void onAdFailed(String msg) {
                super.onAdFailed(msg);
                // Recorded even before detection finishes, so the later timeout or submit tap
                // picks the result page.
                BatteryFragment.this.loadFailed = true;
                if (!BatteryFragment.this.detectFinished) {
                    return;
                }
                BatteryFragment.this.showResultPage();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Cleared before calling showResultPage; otherwise the guard there would block the
                // navigation.
                BatteryFragment.this.showingAd = false;
                BatteryFragment.this.showResultPage();
            }

            @Override
            public void onAdClicked() {
                // Reports the click with the same ad fields as the impression, but with true as
                // the first argument instead of false.
                super.onAdClicked();
                AdInfo mAdInfo;
                AdLoader adLoader = BatteryFragment.this.mVideoHolder;
                if (adLoader == null) {
                    mAdInfo = null;
                } else {
                    mAdInfo = adLoader.getAdInfo();
                }
                if (mAdInfo == null) {
                    return;
                }
                if (ThrottleTimer.isScanEnabled()) {
                    AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{93, 106}), mAdInfo.getAdUnitId(), mAdInfo.getAdNetworkPlatformId(), mAdInfo.getAdNetworkRitId(), mAdInfo.getPreEcpm(), null);
                } else {
                    AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{-76, 9}, new byte[]{-121, 63}), mAdInfo.getAdUnitId(), mAdInfo.getAdNetworkPlatformId(), mAdInfo.getAdNetworkRitId(), mAdInfo.getPreEcpm(), null);
                }
                return;
            }
        }
        AdLoader adHolder = this.mVideoHolder;
        if (adHolder != null) {
            adHolder.load(activity, AdUnitIds.videoAdId(2), config, new AdCallback());
        }
    }

    private final void showAnim() {
        // Returns when the fragment view or the animation view is absent; otherwise it only makes
        // the animation view visible.
        View v = getView() == null ? null : getView().findViewById(R.id.lottie_view);

        ImageView imageView = (LottieAnimationView)v;
        if (imageView == null) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Navigates through RouteNavigator, finishes the context when it is a SecondPageActivity, then
     * finishes the hosting activity unless it is already destroyed.
     */
    private final void showResultPage() {
        if (this.isShowResult) {
            return;
        }
        // While an ad is showing, nothing is recorded, so the later call from onAdClosed can still
        // navigate.
        if (!this.showingAd) {
            this.isShowResult = true;

            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            RouteNavigator.INSTANCE.navigateWithBundle(5, str, null);
            Object context = getContext();
            if (context instanceof SecondPageActivity) {
            } else {
                context = null;
            }

            if (context == null) {
            } else {
                ((SecondPageActivity)context).finish();
            }
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
                return;
            }
            if (activity.isDestroyed()) {
                return;
            }
            activity.finish();
        }
    }

    private final void showVideoAd() {
        // Does nothing when loadVideoAd never created a loader; the activity passed is whatever
        // the fragment is attached to at that moment.
        AdLoader adHolder = this.mVideoHolder;
        if (adHolder != null) {
            FragmentActivity fragmentActivity = this.getActivity();

            adHolder.show(fragmentActivity);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_battery, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer so the timeout cannot run against a destroyed view, then destroys both
        // ad loaders.
        this.hideAnim();
        if (this.detectTimer != null) {
            this.detectTimer.stop();
        }
        AdLoader adHolder = this.mVideoHolder;
        if (adHolder != null) {
            adHolder.destroy();
        }
        AdLoader adLoader = this.mMAdHolder;

        if (adLoader != null) {
            adLoader.destroy();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onViewCreated(view, bundle);
        // The view model must exist before initData runs. initView runs first so the adapter is
        // attached before any data arrives, and the ad load starts last, after the timer is
        // already running.
        this.mMemoryViewModel = ViewModelUtils.getViewModel(this, MemoryViewModel.class);
        this.initView();
        this.initData();
        this.loadVideoAd();
    }

    public void _$_clearFindViewByIdCache() {
    }

    public static final class BatteryFragmentFactory {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        public BatteryFragment newInstance() {
            Bundle args = new Bundle();
            BatteryFragment fragment = new BatteryFragment();
            fragment.setArguments(args);
            return fragment;
        }

        private BatteryFragmentFactory() {
        }

        /**
         * Kotlin-style synthetic constructor; the marker argument is ignored.
         */
        public BatteryFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
