/*
 * Shows a list of icon and label rows from MemoryViewModel under a Lottie animation, runs a
 * countdown, and then moves on to a result screen, showing a video ad first when one is available.
 * onViewCreated gets the view model, sets up the views and countdown, starts observing the data
 * and begins loading the ad, so the countdown and the ad load run at the same time. Whichever
 * finishes second drives the next step: the countdown callback, the submit button and the ad
 * listener each call showVideoAd or showResultPage. Shared flags decide which path is taken, and
 * onDestroyView stops the timer and destroys both ad loaders.
 */
package com.ixverex.wifi_fast.module.memory;

import android.app.Activity;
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
import com.ixverex.toolstatics.EventTracker;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.base.BaseHolder;
import com.ixverex.wifi_fast.module.speed.SecondPageActivity;

import java.util.List;

public final class MemoryFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    private AdLoader mMAdHolder;
    private AdLoader mVideoHolder;
    /**
     * Set when the countdown ends or the submit button is pressed. The ad listener checks it so
     * that a load or failure arriving before this point is only recorded and is not acted on yet.
     */
    private boolean detectFinished;
    /**
     * Set by onAdFailed. Once it is true, finishing the countdown or pressing submit goes straight
     * to the result page instead of showing the ad.
     */
    private boolean loadFailed;
    /**
     * True between onAdShowed and onAdClosed. showResultPage returns early while it is set, so
     * navigation waits until the ad closes.
     */
    private boolean showingAd;
    /**
     * Makes showResultPage navigate at most once, even though the countdown, the button and
     * several ad callbacks can each call it.
     */
    private boolean isShowResult;
    private boolean isDirectlyShowResult;
    private boolean isFinish;
    /**
     * Kept so onDestroyView can stop the countdown if the view goes away first.
     */
    private TimePulse detectTimer;

    private MemoryViewModel mMemoryViewModel;
    /**
     * Binds each Pair to an item_layout_memory row: the Drawable goes to the icon and the String
     * to the middle title.
     */
    private BaseRecycleViewAdapter<Pair<Drawable, String>> mAdapter = new BaseRecycleViewAdapter<Pair<Drawable, String>>() {

        @Override
        protected RecyclerView.ViewHolder createVHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(new byte[]{}, new byte[]{}));
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_memory, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return new BaseHolder(inflate);
        }

        @Override
        protected void showItemView(RecyclerView.ViewHolder viewHolder, int position) {
            Intrinsics.checkNotNullParameter(viewHolder, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<Pair<Drawable, String>> data = getData();
            // A null data list gives a null item, and binding then returns without touching the
            // row.
            Pair<Drawable, String> layoutBean = (data == null) ? null : data.get(position);
            if (layoutBean == null){
                return;
            }
            ((ImageView) viewHolder.itemView.findViewById(R.id.item_iv_icon)).setImageDrawable(layoutBean.getFirst());
            ((TextView) viewHolder.itemView.findViewById(R.id.item_tv_mid_title)).setText(layoutBean.getSecond().toString());
        }

        @Override
        public long getAdapterItemId(int position) {
            // Uses the position as the item id, so ids follow list order rather than item
            // identity.
            return position;
        }
    };

    public MemoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return inflater.inflate(R.layout.fragment_memory, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the animation, stops the countdown and releases both ad loaders along with the
        // view. The null checks cover a view destroyed before the timer or loaders were created.
        hideAnim();
        if (detectTimer != null) {
            detectTimer.stop();
        }
        if (mVideoHolder != null){
            mVideoHolder.destroy();
        }
        if (mMAdHolder != null){
            mMAdHolder.destroy();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onViewCreated(view, savedInstanceState);

        // The view model must be assigned before initData, which reads it. The countdown is
        // started in initView before loadVideoAd requests the ad, so either one can finish first.
        mMemoryViewModel = ViewModelUtils.getViewModel(this, MemoryViewModel.class);
        initView();
        initData();
        loadVideoAd();
    }

    private void initView() {
        if (ThrottleTimer.isScanEnabled()){
            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        showAnim();
        View rootView = getView();
        RecyclerView recyclerView = rootView == null ? null : (RecyclerView) rootView.findViewById(R.id.rv_memory);
        if (recyclerView != null)
        {
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(mAdapter);
        }

        // Runs when the detection countdown ends.
        final class DetectCallback extends Lambda implements Function0 {
            DetectCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                new android.os.Handler(android.os.Looper.getMainLooper()).post(this::onDetectDone); // the timer ends on a worker thread
                return Unit.INSTANCE;
            }

            /**
             * Runs on the main thread when the countdown ends. If isScanActive is false and the ad
             * has not failed, it calls showVideoAd. If the ad is still loading at that point,
             * onAdLoaded sees detectFinished and shows it then. Otherwise it goes straight to the
             * result page.
             */
            public final void onDetectDone() {
                detectFinished = true;
                if (!ThrottleTimer.isScanActive() && !loadFailed){
                    showVideoAd();
                }else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(message);
                    showResultPage();
                }
            }
        }
        // The countdown calls DetectCallback when it ends. It is stored in detectTimer for
        // teardown and captured by the click listener so the button can stop it early.
        TimePulse fakeCountdown = new TimePulse(0L, 3000L, null, null, false, 1, new DetectCallback(), 28, null);
        this.detectTimer = fakeCountdown;
        fakeCountdown.start();
        View view = getView();
        // The cast and the listener call below require fragment_memory to contain a tv_submit
        // TextView and getView() to be non-null at this point.
        View submitView = view == null ? null : view.findViewById(R.id.tv_submit);
        ((TextView) submitView).setOnClickListener(v -> {
            // When isScanActive is true, loadVideoAd returns without requesting an ad, so the
            // button navigates directly.
            if (ThrottleTimer.isScanActive()){
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(message);
                showResultPage();
                return;
            }
            // Stops the countdown so the button press takes the place of its ending, then sets
            // detectFinished the same way DetectCallback does.
            fakeCountdown.stop();
            detectFinished = true;
            if (!loadFailed){
                showVideoAd();
            }else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(message);
                showResultPage();
            }
        });
    }

    private void initData() {
        MemoryViewModel mMemoryViewModel = this.mMemoryViewModel;
        // The observer is tied to the view lifecycle. Null or empty lists are ignored, which
        // leaves the previously shown rows on screen.
        LiveData memoryLiveData = mMemoryViewModel != null ? mMemoryViewModel.getMemoryLiveData() : null;
        if (memoryLiveData != null) {
            Observer<List<Pair<Drawable, String>>> observer = new Observer<List<Pair<Drawable, String>>>() {
                @Override
                public void onChanged(List<Pair<Drawable, String>> list) {
                    if (list == null || list.isEmpty()){
                        return;
                    }
                    mAdapter.setData(list);
                }
            };
            memoryLiveData.observe(getViewLifecycleOwner(), observer);
        }

        MemoryViewModel viewModel2 = this.mMemoryViewModel;
        if (viewModel2 != null) {
            // Its return value is unused; the rows arrive through memoryLiveData and the observer
            // registered above.
            viewModel2.getMemoryData();
        }
    }

    private void showAnim() {
        // Returns null when no view exists, so both animation helpers do nothing in that case.
        LottieAnimationView lottieView = getView() == null ? null : (LottieAnimationView)getView().findViewById(R.id.lottie_view);
        if (lottieView != null){
            lottieView.setVisibility(View.VISIBLE);
        }
    }

    private void hideAnim() {
        LottieAnimationView lottieView = getView() == null ? null : (LottieAnimationView)getView().findViewById(R.id.lottie_view);
        if (lottieView != null){
            lottieView.cancelAnimation();
            lottieView.setVisibility(View.GONE);
        }
    }

    private void loadVideoAd() {
        // With isScanActive true, no loader is created and mVideoHolder stays null, so later
        // showVideoAd calls do nothing.
        if (ThrottleTimer.isScanActive()){
            return;
        }
        if (ThrottleTimer.isScanEnabled()){
            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        FragmentActivity activity = getActivity();
        // Without an activity no ad is requested. The flow then relies on the countdown or the
        // button to reach the result page.
        if (activity == null)
        {
            return;
        }
        this.mVideoHolder = new AdLoader();
        AdRequestConfig config = new AdRequestConfig();
        config.setAdType(6);
        AdLoader mVideoHolder = this.mVideoHolder;
        if (mVideoHolder != null) {
            mVideoHolder.load(activity, AdUnitIds.videoAdId(2), config, new AdListener2(){
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (ThrottleTimer.isScanEnabled()){
                        EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // If the countdown already finished, the ad is shown as soon as it arrives.
                    // Otherwise DetectCallback or the button shows it later.
                    if (detectFinished){
                        showVideoAd();
                    }
                }

                @Override
                public void onAdFailed(String error) {
                    super.onAdFailed(error);
                    if (ThrottleTimer.isScanEnabled()){
                        EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Recorded so a later countdown end or button press skips the ad. If the
                    // countdown has already ended, no other path will navigate, so this callback
                    // does it.
                    loadFailed = true;
                    if (detectFinished) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(message);
                        showResultPage();
                    }
                }

                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    // Set first so that any showResultPage call made while the ad is on screen
                    // returns early.
                    showingAd = true;
                    AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader adLoader = MemoryFragment.this.mVideoHolder;
                    AdInfo adInfo = adLoader != null ? adLoader.getAdInfo() : null;
                    // Reporting needs the loader's AdInfo. When it is missing, only the event
                    // above is logged.
                    if (adInfo == null) return;
                    if (ThrottleTimer.isScanEnabled()){
                        AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                    }else {
                        AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AdLoader adLoader = MemoryFragment.this.mVideoHolder;
                    AdInfo adInfo = adLoader != null ? adLoader.getAdInfo() : null;
                    if (adInfo == null) return;
                    if (ThrottleTimer.isScanEnabled()){
                        // The leading true marks this as a click report; the show callback passes
                        // false.
                        AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                    }else {
                        AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                    }
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Cleared before navigating, because showResultPage returns early while
                    // showingAd is true.
                    showingAd = false;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(message);
                    showResultPage();
                }

                @Override
                public void onAdShowFailed(ErrorInfo errorInfo) {
                    super.onAdShowFailed(errorInfo);
                    // Navigates directly to the result page. The call only proceeds if showingAd
                    // is false and no result page was opened yet.
                    showResultPage();
                }
            });
        }
    }

    private void showVideoAd() {
        // When loading was skipped or the activity was missing, mVideoHolder is null and nothing
        // is shown.
        AdLoader adLoader = mVideoHolder;
        if (adLoader != null) {
            adLoader.show(getActivity());
        }
    }

    private void showResultPage() {

        // Returns with no side effects if the page was already opened or an ad is visible. The
        // flag is set before navigating, so repeated calls from other callbacks stop here.
        if (isShowResult) return;
        if (showingAd) return;
        isShowResult = true;
        if (ThrottleTimer.isScanEnabled()){
            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Navigates with route 3 and a null bundle, then finishes the host twice over: first as a
        // SecondPageActivity if the context is one, then through getActivity unless that activity
        // is already destroyed.
        RouteNavigator.INSTANCE.navigateWithBundle(
            3, StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        Context context = getContext();
        SecondPageActivity secondPageActivity = context instanceof SecondPageActivity ? (SecondPageActivity) context : null;
        if (secondPageActivity != null) {
            secondPageActivity.finish();
        }
        Activity activity = this.getActivity();
        if (activity == null)
        {
            return;
        }
        if (!activity.isDestroyed())
        {
            activity.finish();
        }
    }

    public static final class Companion
    {
        private Companion() {
        }

        public final MemoryFragment newInstance() {
            // Builds the fragment with an empty arguments bundle; nothing in this class reads
            // arguments.
            Bundle args = new Bundle();
            MemoryFragment fragment = new MemoryFragment();
            fragment.setArguments(args);
            return fragment;

        }

        /**
         * Delegates to the private constructor and ignores the marker; the static Companion field
         * is created through this constructor with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
