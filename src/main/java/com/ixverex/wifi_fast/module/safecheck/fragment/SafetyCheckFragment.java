/*
 * Runs the Wi-Fi check screen. It fills a list with randomly built detection items, shows the
 * stored Wi-Fi name and starts loading a video ad in parallel. When the adapter reports that
 * detection is done, the fragment either shows the loaded ad or goes straight to the result page.
 * Closing the ad or failing to show it also leads to the result page. The boolean fields decide
 * the outcome whichever of detection or ad loading finishes first.
 */
package com.ixverex.wifi_fast.module.safecheck.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activity.tracker.AdListener2;
import com.activity.tracker.AdRequestConfig;
import com.activity.tracker.AdUnitIds;
import com.activity.tracker.ThrottleTimer;
import com.blankj.utilcode.util.SizeUtils;
import com.tencent.mmkv.MMKV;
import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.gromore.bean.ErrorInfo;
import com.ixverex.gromore.model.AdInfo;
import com.ixverex.gromore.model.AdLoader;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.module.safecheck.tools.DetectListAdapter;
import com.ixverex.wifi_fast.module.safecheck.tools.RandomDetectSource;
import com.ixverex.wifi_fast.module.speed.SecondPageActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SafetyCheckFragment extends Fragment
        implements DetectListAdapter.DetectListener {
    public static final Companion Companion = new Companion(null);

    /**
     * Set only by onDetectFinished. The ad callbacks read it so that an ad that loads or fails
     * early waits for detection instead of acting at once.
     */
    private boolean detectFinished;
    /**
     * Set when the ad fails to load, so that onDetectFinished goes straight to the result page
     * instead of trying to show the ad.
     */
    private boolean loadFailed;
    private ObjectAnimator ringAnimator;
    private DetectListAdapter mDetectAdapter;
    private AdLoader mMAdHolder;
    /**
     * Gates showResultPage. It stays false until onDetectFinished runs, so ad close or
     * show-failure events that arrive earlier do not navigate.
     */
    private boolean isFinish;

    private String mCurWiFiName;

    private void initView() {
        this.mDetectAdapter = new DetectListAdapter(getActivity(), false, this);
        RecyclerView rvDetectList = getView().findViewById(R.id.rv_detect_list);
        rvDetectList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDetectList.setAdapter(this.mDetectAdapter);
        rvDetectList.setNestedScrollingEnabled(false);
        // Adds 4dp above and below every item, so neighbouring items end up 8dp apart.
        rvDetectList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect,
                    View view, RecyclerView recyclerView, RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(rect, StringDecoder.decode(new byte[0], new byte[0]));
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[0], new byte[0]));
                Intrinsics.checkNotNullParameter(recyclerView, StringDecoder.decode(new byte[0], new byte[0]));
                Intrinsics.checkNotNullParameter(state, StringDecoder.decode(new byte[0], new byte[0]));
                rect.top = SizeUtils.dp2px(4.0f);
                rect.bottom = SizeUtils.dp2px(4.0f);
            }
        });

        DetectListAdapter detectListAdapter = this.mDetectAdapter;
        Intrinsics.checkNotNull(detectListAdapter);
        // Fills the list with items from RandomDetectSource. The adapter later reports progress
        // back through callBack and onDetectFinished.
        detectListAdapter.setData(RandomDetectSource.buildRandomItems());
        refreshWifiInfo();
    }

    private void loadVideoAd() {
        FragmentActivity activity;
        // Returns without creating a loader when a scan is active or the fragment is detached.
        // mMAdHolder then stays null, which makes showVideoAd and both destroy calls do nothing.
        if (ThrottleTimer.isScanActive() || (activity = getActivity()) == null) return;

        this.mMAdHolder = new AdLoader();
        AdRequestConfig config = new AdRequestConfig();
        config.setAdType(6);
        AdLoader mMAdHolder1 = this.mMAdHolder;
        if (mMAdHolder1 != null) {
            mMAdHolder1.load(activity,
                    AdUnitIds.videoAdId(1),
                    config, new AdListener2() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Reads the loader's ad info at click time. Nothing is tracked if no info is
                    // available.
                    AdLoader adLoader = mMAdHolder;
                    AdInfo adInfo = null;
                    if (adLoader != null) adInfo = adLoader.getAdInfo();
                    if (adInfo == null) return;
                    // The first argument is true here and false in onAdShowed, so the same call
                    // records either a click or an impression.
                    AdTracker.trackAdEvent(true,
                            StringDecoder.decode(new byte[0], new byte[0]),
                            adInfo.getAdUnitId(),
                            adInfo.getAdNetworkPlatformId(),
                            adInfo.getAdNetworkRitId(),
                            adInfo.getPreEcpm(),
                            null);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    showResultPage();
                }

                @Override
                public void onAdFailed(String str) {
                    super.onAdFailed(str);
                    // If detection has already finished, it leads straight to the result page.
                    // Otherwise the recorded failure is handled later by onDetectFinished.
                    loadFailed = true;
                    if (detectFinished) showResultPage();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The ad shows only after detection is done. If it loads earlier, it waits
                    // until onDetectFinished calls showVideoAd.
                    if (detectFinished) showVideoAd();
                }

                @Override
                public void onAdShowFailed(ErrorInfo errorInfo) {
                    super.onAdShowFailed(errorInfo);
                    showResultPage();
                }

                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    AdLoader adLoader = mMAdHolder;
                    AdInfo adInfo = null;
                    if (adLoader != null) adInfo = adLoader.getAdInfo();
                    if (adInfo == null) return;
                    AdTracker.trackAdEvent(false,
                            StringDecoder.decode(new byte[0], new byte[0]),
                            adInfo.getAdUnitId(),
                            adInfo.getAdNetworkPlatformId(),
                            adInfo.getAdNetworkRitId(),
                            adInfo.getPreEcpm(),
                            null);
                }
            });
        }
    }

    /**
     * Reads the Wi-Fi name from the default MMKV store. A null value leaves the label as it was.
     * It is called from initView and from onResume, so the label picks up a name stored while the
     * screen was in the background.
     */
    private void refreshWifiInfo() {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        this.mCurWiFiName = defaultMMKV.decodeString(StringDecoder.decode(new byte[0], new byte[0]));
        if (this.mCurWiFiName != null) {
            TextView tvWifiName = getView().findViewById(R.id.tv_wifi_name);
            tvWifiName.setText(this.mCurWiFiName);
        }
    }

    private void showResultPage() {
        // Navigates with route 1 and then finishes the host activity, but only once detection has
        // finished.
        if (isFinish) {
            RouteNavigator.INSTANCE.navigateWithBundle(1,
                    StringDecoder.decode(new byte[0], new byte[0]), null);

            Activity activity = getActivity();
            if (activity != null) activity.finish();
        }
    }

    private void showVideoAd() {
        AdLoader adLoader = this.mMAdHolder;
        // Does nothing when no loader was created.
        if (adLoader != null) adLoader.show(getActivity());
    }

    @Override
    public void callBack(boolean isPass) {
        // Only a passing result changes the colours: the root and top area get the pass colour and
        // the detect card gets the card colour. A failing result leaves the layout as inflated.
        if (isPass) {
            getView().findViewById(R.id.rl_root)
                    .setBackgroundColor(getResources().getColor(R.color.wifi_safe_pass));
            getView().findViewById(R.id.bg_top)
                    .setBackgroundColor(getResources().getColor(R.color.wifi_safe_pass));
            getView().findViewById(R.id.rl_wifi_detect)
                    .setBackgroundColor(getResources().getColor(R.color.wifi_safe_card));
            // Also tints the host's action bar to match, but only when the host is a
            // SecondPageActivity.
            if (getActivity() instanceof SecondPageActivity) {
                SecondPageActivity activity = null;
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity instanceof SecondPageActivity) {
                    activity = (SecondPageActivity) fragmentActivity;
                }
                if (activity != null)
                    activity.changeActionBar(getResources().getColor(R.color.wifi_safe_pass));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
            ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(new byte[0], new byte[0]));
        // fragment layout resource
        return layoutInflater.inflate(2131492941, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdLoader adLoader = this.mMAdHolder;
        if (adLoader != null) adLoader.destroy();
        DetectListAdapter detectListAdapter = this.mDetectAdapter;
        if (detectListAdapter != null) detectListAdapter.destroy();
    }

    @Override
    public void onDestroyView() {
        // Releases the ad when the view goes away. onDestroy calls destroy again and also releases
        // the adapter.
        super.onDestroyView();
        AdLoader adLoader = this.mMAdHolder;
        if (adLoader != null) adLoader.destroy();
    }

    @Override
    public void onDetectFinished() {
        // Both flags are set before branching, so the gate inside showResultPage passes on every
        // path below.
        isFinish = true;
        detectFinished = true;
        // While a scan is active, the ad is skipped entirely, matching the early return in
        // loadVideoAd.
        if (ThrottleTimer.isScanActive()) {
            showResultPage();
        } else if (!loadFailed) {
            showVideoAd();
        } else {
            showResultPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshWifiInfo();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[0], new byte[0]));
        super.onViewCreated(view, savedInstanceState);
        initView();
        loadVideoAd();
    }

    /**
     * Left empty, so calling it has no effect.
     */
    public void _$_clearFindViewByIdCache() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Attaches an empty argument Bundle, so the fragment reads no arguments.
         */
        public SafetyCheckFragment newInstance() {
            Bundle args = new Bundle();
            SafetyCheckFragment fragment = new SafetyCheckFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Takes a marker parameter that is ignored and delegates to the private constructor. The
         * static Companion field is built with it.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
