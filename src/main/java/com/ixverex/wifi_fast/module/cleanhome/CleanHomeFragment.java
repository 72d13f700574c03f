/*
 * Drives a cleaning home screen by building a grid of menu tiles from one LiveData, showing
 * junk-scan state from another, loading a native ad into a container and writing the battery
 * percentage into one tile. onVisibleFirst sets the visibility flag, obtains the view model, then
 * runs initView, loadAd and the receiver registration in that order. Later onVisible calls repeat
 * loadAd and initView only once that flag is set. A stored timestamp decides whether initView
 * starts a new junk scan or shows the finished state. onDestroyView releases the ad loader and
 * unregisters the receiver.
 */
package com.ixverex.wifi_fast.module.cleanhome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.activity.tracker.AdUnitIds;
import kotlin.Unit;
import com.activity.tracker.MenuItem;
import com.activity.tracker.ThrottleTimer;
import com.activity.tracker.ViewModelUtils;
import com.activity.tracker.AdRequestConfig;
import com.activity.tracker.ResultAdPage;
import com.activity.tracker.AdListener2;
import kotlin.Triple;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.ixverex.base.fragment.VisibilityFragment;
import com.ixverex.base.utils.AppPrefs;
import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.gromore.model.AdInfo;
import com.ixverex.gromore.model.AdLoader;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.databinding.FragmentCleanHomeBinding;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.module.cleanhome.viewmodel.CleanHomeViewModel;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CleanHomeFragment extends VisibilityFragment<FragmentCleanHomeBinding> {
    /**
     * Registered in initBrocastReceiver, and unregistered and cleared in onDestroyView.
     */
    private BroadcastReceiver mBatteyReceiver;
    /**
     * Stays null until onVisibleFirst obtains it, so the null checks in initView skip all
     * observation before then.
     */
    private CleanHomeViewModel mCleanHomeViewModel;
    /**
     * Holds the current ad loader. loadAd destroys the old one before replacing it, and the ad
     * callbacks read this field, so they always act on whichever loader is current.
     */
    private AdLoader mAdHolder;
    /**
     * Set true in onVisibleFirst and not reset in this class; it gates the work done in onVisible.
     */
    private boolean isVisibleFirst;
    /**
     * Summary text of the tile whose item type is 5, captured in showMiddleLayout so the battery
     * receiver can write the percentage into it. It stays null until such a tile is built, and if
     * several items have type 5 the last one wins.
     */
    private TextView mTextDesc;

    /**
     * Rebuilds the tile grid in list order, giving each tile a fixed 160x52 dp size, and uses the
     * running index for margins and for the visibility of the tile's "view" child. For example,
     * with four items, indexes 0 and 1 get a 12 dp top margin and 2 and 3 a bottom margin, while
     * the "view" child is shown on 0 and 2 and hidden on 1 and 3.
     */
    private void showMiddleLayout(List<MenuItem> items) {
        ((FlexboxLayout)getView().findViewById(R.id.fbl_mid_list)).removeAllViews();
        int index = 0;
        for (final MenuItem item : items) {
            // Inflated with attachToRoot false, so the layout params below replace the inflated
            // ones before addView.
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.item_clean_list, ((FlexboxLayout)getView().findViewById(R.id.fbl_mid_list)), false);
            // Only indexes 0 and 1 take a top margin; every later index, including 4 and beyond,
            // takes a bottom margin.
            if(index < 2){
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewModelUtils.dipToPxInt(160),ViewModelUtils.dipToPxInt(52));
                layoutParams.topMargin = ViewModelUtils.dipToPxInt(12);
                layout.setLayoutParams(layoutParams);
            }else{
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewModelUtils.dipToPxInt(160),ViewModelUtils.dipToPxInt(52));
                layoutParams.bottomMargin = ViewModelUtils.dipToPxInt(12);
                layout.setLayoutParams(layoutParams);
            }
            // Only indexes 1 and 3 hide the child; every other index shows it.
            if(index == 1 || index == 3){
                layout.findViewById(R.id.view).setVisibility(View.GONE);
            }else{
                layout.findViewById(R.id.view).setVisibility(View.VISIBLE);
            }

            if(item.getType() == 5){
                mTextDesc = layout.findViewById(R.id.tv_item_desc);

            }
            TextView desc= layout.findViewById(R.id.tv_item_desc);
            desc.setText(item.getSummary());
            if(item.isEnabled()){
                desc.setTextColor(getResources().getColor(R.color.device_state_done, null));
            }else{
                desc.setTextColor(getResources().getColor(R.color.device_state_todo, null));
            }

            ImageView image = (ImageView)layout.findViewById(R.id.iv_Icon);
            TextView title = (TextView)layout.findViewById(R.id.tv_title);

            image.setImageResource(item.getIcon());
            title.setText(item.getLabel());
            // Each listener captures its own item, so a tap routes by that tile's type and label.
            layout.setOnClickListener(view -> {
                RouteNavigator.INSTANCE.navigateWithContext(getContext(), item.getType(), item.getLabel().toString());
            });
            ((FlexboxLayout)getView().findViewById(R.id.fbl_mid_list)).addView(layout);
            index ++;
        }

    }

    /**
     * Returns without registering when the fragment has no context. ACTION_BATTERY_CHANGED is
     * sticky, so the latest battery state reaches the receiver soon after registration.
     */
    private void initBrocastReceiver() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        mBatteyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;
                // Percentage uses integer division. For example, level 45 and scale 50 gives 4500
                // / 50 = 90. A missing level reads as 0 and a missing scale as 100.
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                int percentage = (level * 100) / scale;
                // If no type-5 tile exists yet, the update is dropped rather than stored.
                if (mTextDesc != null) {
                    mTextDesc.setText((StringDecoder.decode(new byte[]{}, new byte[]{}) + percentage) + "%");
                }
            }
        };
        context.registerReceiver(mBatteyReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private void initView() {
        LiveData<List<MenuItem>> mutableLiveData;
        // A null or empty list is ignored, so the tiles from the last non-empty emission stay on
        // screen.
        if (mCleanHomeViewModel != null && (mutableLiveData = mCleanHomeViewModel.getMiddleItemLiveData()) != null) {
            mutableLiveData.observe(getViewLifecycleOwner(), list -> {
                Intrinsics.checkNotNullParameter(CleanHomeFragment.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if ((list == null || list.isEmpty()) ? true : false) {
                    return;
                }
                Intrinsics.checkNotNullExpressionValue(list, StringDecoder.decode(new byte[]{}, new byte[]{}));
                showMiddleLayout(list);
            });
        }
        if (mCleanHomeViewModel != null) {
            // Loading is triggered after the observer is attached, so its result reaches
            // showMiddleLayout.
            mCleanHomeViewModel.getMiddleItemData();
        }
        CleanHomeViewModel cleanHomeViewModel = mCleanHomeViewModel;
        if (cleanHomeViewModel != null) {
            LiveData<Triple<Integer, String, String>> cleanLiveData = cleanHomeViewModel.getCleanLiveData();
            if (cleanLiveData != null) {
                // Removing earlier observers first matters because onVisible calls initView again.
                // Without it, each call would stack another clean-state observer on the same
                // lifecycle owner.
                cleanLiveData.removeObservers(getViewLifecycleOwner());
                cleanLiveData.observe(getViewLifecycleOwner(), triple -> {
                    Intrinsics.checkNotNullParameter(CleanHomeFragment.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Intrinsics.checkNotNullExpressionValue(triple, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    CleanHomeFragment.this.refreshCleanUI(triple);
                });
            }
        }
        // For example, a stored time 240000 ms before now fails the check and shows the finished
        // state, while 300000 ms or more starts a scan.
        long now = System.currentTimeMillis();
        long last = ThrottleTimer.readTimestamp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // At least five minutes since the stored timestamp: scan again
        if ((((now - last) >= 300000) ? 1 : 0) != 0) {
            ((LottieAnimationView)getView().findViewById(R.id.lottie_view)).setAnimation(CleanHomeViewModel.LOTTIE_PLACEHOLDER);
            if (mCleanHomeViewModel != null) {
                // The scan result goes straight to refreshCleanUI through this callback, in
                // addition to any value arriving through the clean-state LiveData. The callback
                // returns Unit to satisfy the Kotlin function type.
                mCleanHomeViewModel.getJunkData(triple -> {
                    Intrinsics.checkNotNullParameter(triple, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    CleanHomeFragment.this.refreshCleanUI(triple);
                    return Unit.INSTANCE;
                });
            }
            ((TextView)getView().findViewById(R.id.tv_goto_clean)).setOnClickListener(v -> {
                Intrinsics.checkNotNullParameter(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The click listener is attached only in the scan branch and routes with type 4.
                // Whether a tap does anything depends on refreshCleanUI, since only state 3 makes
                // the button clickable.
                RouteNavigator.INSTANCE.navigateWithContext(getContext(), 4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        } else {
            ((LottieAnimationView)getView().findViewById(R.id.lottie_view)).setAnimation(CleanHomeViewModel.LOTTIE_PLACEHOLDER);
            ((TextView)getView().findViewById(R.id.tv_clean_title)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((TextView)getView().findViewById(R.id.tv_clean_title)).setTextColor(getResources().getColor(R.color.device_state_done, null));
            ((TextView)getView().findViewById(R.id.tv_clean_desc)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((TextView)getView().findViewById(R.id.tv_goto_clean)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((TextView)getView().findViewById(R.id.tv_goto_clean)).setClickable(false);
        }
        ((LottieAnimationView)getView().findViewById(R.id.lottie_view)).playAnimation();
    }

    /**
     * Returns early while ThrottleTimer reports a scan as active. Otherwise it builds a 331-wide
     * request with ad type 2 and style type 2, targeted at the ad container. When the ad loads,
     * the container is cleared and the ad is shown. When it is shown, the container becomes
     * visible and an impression is tracked, and each click is tracked too.
     */
    private void loadAd() {
        if (ThrottleTimer.isScanActive()) {
            return;
        }
        // Destroying the previous loader first keeps repeated onVisible calls from leaving an old
        // loader alive.
        if (this.mAdHolder != null) {
            this.mAdHolder.destroy();
        }
        this.mAdHolder = new AdLoader();
        AdRequestConfig adRequestConfig = new AdRequestConfig();
        adRequestConfig.setWidth(331);
        adRequestConfig.setAdType(2);
        adRequestConfig.setAdStyleType(2);
        adRequestConfig.setContainer((ViewGroup)getView().findViewById(R.id.fl_ad_container));
        // The factory ignores the context it is given and builds the ad page on the hosting
        // activity.
        adRequestConfig.setViewFactory((context, viewGroup, adInfo) -> {
            Intrinsics.checkNotNullParameter(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return new ResultAdPage(getActivity(), viewGroup);
        });
        AdLoader adLoader = this.mAdHolder;
        if (adLoader != null) {
            // Unit id 2 matches the ad type set above.
            adLoader.load(getActivity(), AdUnitIds.nativeAdId(2), adRequestConfig, new AdListener2(){
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    View view = CleanHomeFragment.this.getView();
                    // The fragment view may be gone by the time the callback runs. Clearing is
                    // then skipped, but show is still called.
                    FrameLayout adContainer = (FrameLayout) (view == null ? null : view.findViewById(R.id.fl_ad_container));
                    if (adContainer != null) {
                        adContainer.removeAllViews();
                    }
                    AdLoader adLoader = CleanHomeFragment.this.mAdHolder;
                    if (adLoader != null) {
                        adLoader.show(getActivity());
                    }
                }

                @Override
                public void onAdShowed() {
                    super.onAdShowed();
              
                    ((FrameLayout)getView().findViewById(R.id.fl_ad_container)).setVisibility(View.VISIBLE);
                    // Without ad info the container is still made visible, but nothing is tracked.
                    AdInfo adInfo = CleanHomeFragment.this.mAdHolder == null ? null : CleanHomeFragment.this.mAdHolder.getAdInfo();
                    if (adInfo == null) {
                        
                        return;
                    }
                    if(ThrottleTimer.isScanEnabled()){
                        // The first argument is false here and true in onAdClicked, separating
                        // impression events from click events.
                        AdTracker.trackAdEvent(false,StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                    }else{
                        AdTracker.trackAdEvent(false,StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);                    
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AdLoader adLoader = CleanHomeFragment.this.mAdHolder;
                    AdInfo adInfo = adLoader == null ? null : adLoader.getAdInfo();
                    if (adInfo == null) {
                        return;
                    }
                   if(ThrottleTimer.isScanEnabled()){
                                AdTracker.trackAdEvent(true,StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                    }else{
                        AdTracker.trackAdEvent(true,StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);                    
                    }
                    
                }
            });
        }
    }

    private void refreshCleanUI(Triple<Integer, String, String> value) {
        Integer clean_state = value == null ? null : value.getFirst();
        AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), value.getFirst()));
        switch (clean_state){
            case 1: {
                ((TextView)getView().findViewById(R.id.tv_clean_title)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + (value == null ? null : value.getSecond()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((TextView)getView().findViewById(R.id.tv_clean_title)).setTextColor(getResources().getColor(R.color.device_state_todo, null));
                ((TextView)getView().findViewById(R.id.tv_clean_desc)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + (value == null ? null : value.getThird()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((TextView)getView().findViewById(R.id.tv_goto_clean)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((TextView)getView().findViewById(R.id.tv_goto_clean)).setClickable(false);
                // break and the return in case 2 both end the method, since nothing follows the
                // switch.
                break;
            }
            case 2: {
                ((LottieAnimationView)getView().findViewById(R.id.lottie_view)).setAnimation(CleanHomeViewModel.LOTTIE_PLACEHOLDER);
                ((TextView)getView().findViewById(R.id.tv_clean_title)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((TextView)getView().findViewById(R.id.tv_clean_title)).setTextColor(getResources().getColor(R.color.device_state_done, null));
                ((TextView)getView().findViewById(R.id.tv_clean_desc)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((TextView)getView().findViewById(R.id.tv_goto_clean)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((TextView)getView().findViewById(R.id.tv_goto_clean)).setClickable(false);
                return;
            }
            // Only this state enables the button, so only here can the listener set in initView
            // run.
            case 3: {
                ((TextView)getView().findViewById(R.id.tv_clean_title)).setText(Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), value == null ? null : value.getSecond()));
                ((TextView)getView().findViewById(R.id.tv_clean_title)).setTextColor(getResources().getColor(R.color.device_state_todo, null));
                ((TextView)getView().findViewById(R.id.tv_clean_desc)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((TextView)getView().findViewById(R.id.tv_goto_clean)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((TextView)getView().findViewById(R.id.tv_goto_clean)).setClickable(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.mAdHolder != null) {
            this.mAdHolder.destroy();
        }
        this.mAdHolder = null;
        Context context = getContext();
        if (context != null && this.mBatteyReceiver != null) {
            context.unregisterReceiver(this.mBatteyReceiver);
            this.mBatteyReceiver = null;
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Until onVisibleFirst has set the flag, only the log runs here.
        if (!isVisibleFirst) return;
        // Here the ad loads before initView, the reverse of the order used in onVisibleFirst.
        loadAd();

        initView();
    }

    @Override
    public void onVisibleFirst() {
        super.onVisibleFirst();
        AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        isVisibleFirst = true;
        // The view model must be assigned before initView, whose observers and scan call all
        // depend on it.
        mCleanHomeViewModel = ViewModelUtils.getViewModel(this, CleanHomeViewModel.class);
        this.initView();
        this.loadAd();
        this.initBrocastReceiver();
    }

    @Override
    protected FragmentCleanHomeBinding getBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(new byte[]{}, new byte[]{}));
        FragmentCleanHomeBinding inflate = FragmentCleanHomeBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return inflate;
    }

}
