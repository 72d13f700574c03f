/*
 * Runs a timed CPU-cooling screen. A Lottie animation plays while items from MemoryViewModel fill
 * a RecyclerView, a three-second TimePulse counts down, and a video ad loads at the same time.
 * When the countdown ends or the submit button is tapped, the ad is shown unless loading failed or
 * ThrottleTimer.isScanActive; otherwise the result page opens. The timer, the button and the ad
 * callbacks coordinate through the shared flags detectFinished, loadFailed and showingAd, and
 * showResultPage navigates and finishes the activity at most once.
 */
package com.ixverex.wifi_fast.module.cpucool;

import android.content.Context;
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
import com.activity.tracker.AdUnitIds;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.activity.tracker.ThrottleTimer;
import kotlin.Unit;
import com.activity.tracker.ViewModelUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.ixverex.base.adapter.BaseRecycleViewAdapter;
import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.base.utils.TimePulse;
import com.ixverex.gromore.bean.ErrorInfo;
import com.ixverex.gromore.model.AdLoader;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.base.BaseHolder;
import com.ixverex.wifi_fast.module.memory.MemoryViewModel;
import com.ixverex.wifi_fast.module.speed.SecondPageActivity;

import java.util.List;

/**
 * Created through Companion.newInstance; all setup happens in onViewCreated and all teardown in
 * onDestroyView.
 */
public final class CpuCoolFragment extends Fragment {

    /**
     * Set when the countdown ends or the submit button is tapped; onAdLoaded and onAdFailed read
     * it to decide whether to act at once or leave the next step to the countdown.
     */
    private boolean detectFinished;
    private boolean isDirectlyShowResult;
    private boolean isFinish;
    /**
     * One-shot guard for showResultPage. It is never reset, so later calls from the timer, the
     * button or the ad callbacks do nothing.
     */
    private boolean isShowResult;
    /**
     * Set by onAdFailed; once true, the countdown and the button go straight to the result page
     * instead of trying to show the ad.
     */
    private boolean loadFailed;
    private com.ixverex.gromore.model.AdLoader mMAdHolder;
    private MemoryViewModel mMemoryViewModel;
    private com.ixverex.gromore.model.AdLoader mVideoHolder;
    /**
     * True between onAdShowed and onAdClosed. While it is set, showResultPage returns without
     * navigating, so the result page cannot open over the playing ad.
     */
    private boolean showingAd;
    /**
     * Kept so onDestroyView can stop the countdown, which prevents its callback from navigating
     * after the view is gone.
     */
    private TimePulse detectTimer;


    public static final CompanionFactory Companion = new CompanionFactory(null);
    /**
     * Each row is a Pair whose first element is the icon drawable and whose second element is the
     * title text.
     */
    private BaseRecycleViewAdapter<Pair<? extends Drawable, ? extends String>> mAdapter =
        new BaseRecycleViewAdapter<Pair<? extends Drawable, ? extends String>>() {
            @Override
            protected RecyclerView.ViewHolder createVHolder(ViewGroup parent, int i) {
                Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Inflated with attachToRoot false because RecyclerView attaches item views
                // itself.
                View view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_memory, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return new BaseHolder(view);
            }

            @Override
            protected void showItemView(RecyclerView.ViewHolder holder, int i) {
                Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(new byte[]{}, new byte[]{}));
                List<Pair<? extends Drawable, ? extends String>> data = getData();
                // With no data set yet, the row is left unbound instead of throwing.
                Pair cpuItem = data == null ? null : (Pair) data.get(i);
                if (cpuItem == null) {
                    return;
                }
                View view = holder.itemView;
                (view == null ? null : (ImageView) view.findViewById(R.id.item_iv_icon)).setImageDrawable((Drawable)
                    cpuItem.getFirst());
                View view2 = holder.itemView;
                (view2 == null ? null : (TextView) view2.findViewById(R.id.item_tv_mid_title)).setText(((String) cpuItem.getSecond()).toString());
            }

            @Override
            public long getAdapterItemId(int i) {
                // The position is used as the id, so row 2 always has id 2 whatever item it shows.
                return (long) i;
            }
        };

    /**
     * Factory for new fragments. The constructor that takes a marker ignores it and delegates to
     * the private one.
     */
    public static final class CompanionFactory {
        private CompanionFactory() {
        }

        public CompanionFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }


        public final CpuCoolFragment newInstance() {
            Bundle bundle = new Bundle();
            CpuCoolFragment cpuCoolFragment = new CpuCoolFragment();
            // The arguments Bundle is empty, so the fragment reads nothing from it.
            cpuCoolFragment.setArguments(bundle);
            return cpuCoolFragment;
        }
    }

    /**
     * Cancels the animation as well as hiding it; called from onDestroyView.
     */
    private final void hideAnim() {
        View view = getView();
        LottieAnimationView lottieAnimationView = (LottieAnimationView) (view == null ? null : view.findViewById(R.id.lottie_view));
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setVisibility(View.GONE);
        }
    }

    /**
     * Observes with the view lifecycle owner, so updates stop when the view is destroyed and a
     * recreated view registers a fresh observer. Both the observation and the fetch are skipped if
     * the view model is null.
     */
    private final void initData() {
        LiveData memoryLiveData;
        MemoryViewModel memoryViewModel = this.mMemoryViewModel;
        if (memoryViewModel != null && (memoryLiveData = memoryViewModel.getMemoryLiveData()) != null) {
            memoryLiveData.observe(getViewLifecycleOwner(),
                (Observer<List>) list -> onMemoryDataChanged(CpuCoolFragment.this, list));
        }
        MemoryViewModel memoryViewModel2 = this.mMemoryViewModel;
        if (memoryViewModel2 != null) {
            memoryViewModel2.getMemoryData();
        }
    }

    private static final void onMemoryDataChanged(CpuCoolFragment cpuCoolFragment, List list) {
        Intrinsics.checkNotNullParameter(cpuCoolFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Null or empty results are ignored, so the adapter keeps whatever list it already showed.
        if (list == null || list.isEmpty()) {
            return;
        }
        cpuCoolFragment.mAdapter.setData(list);
    }

    /**
     * Called from onViewCreated after the view exists, since every lookup here goes through
     * getView().
     */
    private final void initView() {
        showAnim();
        View view = getView();
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(R.id.rv_cpu_cooler));
        if (recyclerView != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(this.mAdapter);
        }
        // Callback handed to the timer. owner is the fragment, so runDetect writes the fragment's
        // flags directly.
        class DetectCallback extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                new android.os.Handler(android.os.Looper.getMainLooper()).post(this::runDetect); // the timer ends on a worker thread
                return Unit.INSTANCE;
            }

            Object owner;


            DetectCallback(Object parent, int arity) {
                super(arity);
                owner = parent;
            }


            /**
             * Marks detection finished, then shows the ad unless ThrottleTimer.isScanActive (which
             * also stops loadVideoAd from loading) or loading already failed. If the ad loaded at
             * 1 s, the end of the countdown at 3 s shows it. If loading failed at 1 s, the result
             * page opens. If the ad is still loading, show is called now, and onAdLoaded calls it
             * again later because detectFinished is set.
             */
            public final void runDetect() {
                ((CpuCoolFragment)owner).detectFinished = true;
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(tag);
                if (!ThrottleTimer.isScanActive() && !((CpuCoolFragment)owner).loadFailed) {
                    ((CpuCoolFragment)owner).showVideoAd();
                } else {
                    ((CpuCoolFragment)owner).showResultPage();
                }
            }
        }

        // Runs the 3 second detection, then shows the video ad or the result page
        final TimePulse timer = new TimePulse(0L, 3000L, null, null, false, 1, new DetectCallback(this, 0), 28, null);
        this.detectTimer = timer;
        timer.start();
        // The lambda captures timer so that a tap can stop the countdown before it fires.
        View view3 = getView();
        ((TextView) (view3 == null ? null : view3.findViewById(R.id.tv_submit))).setOnClickListener(view5 -> onSubmitClicked(CpuCoolFragment.this, timer, view5));
    }

    /**
     * A tap ends detection early. When ThrottleTimer.isScanActive, the timer is not stopped; its
     * later callback reaches showResultPage, which returns because isShowResult is already set.
     */
    private static final void onSubmitClicked(CpuCoolFragment cpuCoolFragment, TimePulse timer, View view) {
        Intrinsics.checkNotNullParameter(cpuCoolFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(timer, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (ThrottleTimer.isScanActive()) {
            cpuCoolFragment.showResultPage();
            return;
        }
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        System.out.println(tag);
        // Stopping first keeps the countdown from firing runDetect and calling showVideoAd a
        // second time.
        timer.stop();
        cpuCoolFragment.detectFinished = true;
        if (!cpuCoolFragment.loadFailed) {
            cpuCoolFragment.showVideoAd();
        } else {
            cpuCoolFragment.showResultPage();
        }
    }

    /**
     * Loading starts in onViewCreated alongside the countdown, so the ad can arrive during it.
     * Loading is skipped when ThrottleTimer.isScanActive or when the fragment has no activity.
     */
    private final void loadVideoAd() {
        if (ThrottleTimer.isScanActive()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        this.mVideoHolder = new AdLoader();
        AdRequestConfig adRequestConfig = new AdRequestConfig();
        adRequestConfig.setAdType(6);
        com.ixverex.gromore.model.AdLoader adLoader = this.mVideoHolder;
        if (adLoader != null) {
            // Reconciles load results with the countdown. Results that arrive before
            // detectFinished only record state; results that arrive after it act at once.
            adLoader.load(activity, AdUnitIds.videoAdId(2), adRequestConfig, new AdListener2() {

                @Override
                public void onAdShowed() {
                    com.ixverex.gromore.model.AdInfo adInfo;
                    super.onAdShowed();
                    // Set first so that any showResultPage call made while the ad is on screen is
                    // ignored.
                    CpuCoolFragment.this.showingAd = true;
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(tag);
                    AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    com.ixverex.gromore.model.AdLoader adLoader2 = CpuCoolFragment.this.mVideoHolder;
                    if (adLoader2 == null) {
                        adInfo = null;
                    } else {
                        adInfo = adLoader2.getAdInfo();
                    }
                    // Reporting needs the ad info; without it, only the show event above is
                    // recorded.
                    if (adInfo == null) {
                        return;
                    }
                    if (ThrottleTimer.isScanEnabled()) {
                        AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                    } else {
                        AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                    }
                }

                @Override
                public void onAdShowFailed(ErrorInfo errorInfo) {
                    super.onAdShowFailed(errorInfo);
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(tag);
                    // The result page opens even though the ad never played.
                    CpuCoolFragment.this.showResultPage();
                }

                @Override
                public void onAdClicked() {
                    com.ixverex.gromore.model.AdInfo adInfo;
                    super.onAdClicked();
                    com.ixverex.gromore.model.AdLoader adLoader2 = CpuCoolFragment.this.mVideoHolder;
                    if (adLoader2 == null) {
                        adInfo = null;
                    } else {
                        adInfo = adLoader2.getAdInfo();
                    }
                    if (adInfo == null) {
                        return;
                    }
                    if (ThrottleTimer.isScanEnabled()) {
                        AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                    } else {
                        AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                    }
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Cleared before the call, otherwise showResultPage would see showingAd and
                    // return.
                    CpuCoolFragment.this.showingAd = false;
                    CpuCoolFragment.this.showResultPage();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(tag);
                    // If the countdown is still running, nothing happens here; runDetect or the
                    // button shows the ad later.
                    if (CpuCoolFragment.this.detectFinished) {
                        CpuCoolFragment.this.showVideoAd();
                    }
                }

                @Override
                public void onAdFailed(String reason) {
                    super.onAdFailed(reason);
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(tag);
                    // If the countdown is still running, recording the failure is enough, because
                    // runDetect or the button will then go straight to the result page.
                    CpuCoolFragment.this.loadFailed = true;
                    if (CpuCoolFragment.this.detectFinished) {
                        CpuCoolFragment.this.showResultPage();
                    }
                }
            });
        }
    }

    private final void showAnim() {
        View view = getView();
        LottieAnimationView lottieAnimationView = (LottieAnimationView) (view == null ? null : view.findViewById(R.id.lottie_view));
        if (lottieAnimationView != null) {
            lottieAnimationView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns early once the page has been shown or while an ad is playing. Otherwise it sets the
     * guard, navigates, finishes the hosting SecondPageActivity, and then finishes the fragment's
     * activity if it is not yet destroyed.
     */
    private final void showResultPage() {
        if (this.isShowResult) {
            return;
        }
        if (this.showingAd) {
            return;
        }
        this.isShowResult = true;
        RouteNavigator.INSTANCE.navigateWithBundle(
            6, StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        Context context = getContext();
        SecondPageActivity secondPageActivity = context instanceof SecondPageActivity ? (SecondPageActivity) context : null;
        if (secondPageActivity != null) {
            secondPageActivity.finish();
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * Does nothing when loadVideoAd skipped creating a loader.
     */
    private final void showVideoAd() {
        com.ixverex.gromore.model.AdLoader adLoader = this.mVideoHolder;
        if (adLoader != null) {
            adLoader.show(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return inflater.inflate(R.layout.fragment_cpu_cooler, viewGroup, false);
    }

    /**
     * Stops the countdown so it cannot fire after the view is gone, and destroys both ad loaders.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideAnim();
        if (this.detectTimer != null) {
            this.detectTimer.stop();
        }
        com.ixverex.gromore.model.AdLoader adLoader = this.mVideoHolder;
        if (adLoader != null) {
            adLoader.destroy();
        }
        com.ixverex.gromore.model.AdLoader adLoader2 = this.mMAdHolder;
        if (adLoader2 != null) {
            adLoader2.destroy();
        }
    }

    /**
     * The order matters: initData needs the view model fetched here, and initView needs the view
     * passed in here.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onViewCreated(view, bundle);
        this.mMemoryViewModel = ViewModelUtils.getViewModel(this, MemoryViewModel.class);
        initView();
        initData();
        loadVideoAd();
    }

    /**
     * Has no body; calling it has no effect.
     */
    public void _$_clearFindViewByIdCache() {
    }

}
