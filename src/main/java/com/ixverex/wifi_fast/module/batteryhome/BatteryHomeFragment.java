/*
 * Battery screen that shows the charge level, an estimated remaining time, a grid of shortcut
 * entries and one native ad. When the screen becomes visible it registers a charge receiver and a
 * BatteryMonitor listener whose callbacks launch the power-state tasks on the main dispatcher, and
 * it reloads the ad and refreshes the saving panels. When the screen becomes hidden the receiver
 * is unregistered, and when the view is destroyed the ad loader is released. The grid is filled
 * from CleanHomeViewModel LiveData that is observed on the first visible pass.
 */
package com.ixverex.wifi_fast.module.batteryhome;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activity.tracker.AdListener2;
import com.activity.tracker.AdRequestConfig;
import com.activity.tracker.BatteryHelper;
import com.activity.tracker.BatteryMonitor;
import com.activity.tracker.AdUnitIds;
import com.activity.tracker.ResultAdPage;
import com.activity.tracker.ThrottleTimer;
import kotlin.Triple;
import com.activity.tracker.ViewModelUtils;
import com.ixverex.base.fragment.VisibilityFragment;
import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.gromore.model.AdInfo;
import com.ixverex.gromore.model.AdLoader;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.base.BaseHolder;
import com.ixverex.base.adapter.BaseRecycleViewAdapter;
import com.ixverex.wifi_fast.databinding.FragmentBatteryHomeBinding;
import com.ixverex.wifi_fast.module.batteryhome.receiver.ChargeReceiver;
import com.ixverex.wifi_fast.module.cleanhome.viewmodel.CleanHomeViewModel;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class BatteryHomeFragment extends VisibilityFragment<FragmentBatteryHomeBinding> {

    /**
     * Current ad loader, replaced on each load and set to null when the view is destroyed; the ad
     * callbacks read it at call time.
     */
    private AdLoader mAdHolder;
    /**
     * Set on the first visible pass; until then initObserve has nothing to observe.
     */
    private CleanHomeViewModel mCleanHomeViewModel;

    /**
     * Gives the power-state coroutine tasks access to the protected binding.
     */
    public static FragmentBatteryHomeBinding bindingOf(BatteryHomeFragment fragment) {
        return fragment.getBinding();
    }

    /**
     * Registers the observer before asking the view model to load, and ties it to the view
     * lifecycle so it stops with the view.
     */
    private void initObserve() {
        CleanHomeViewModel viewModel = mCleanHomeViewModel;
        if (viewModel != null) {
            LiveData<List<Triple<Integer, String, Integer>>> middleItemLiveData2 = viewModel.getMiddleItemLiveData2();
            if (middleItemLiveData2 != null) {
                middleItemLiveData2.observe(getViewLifecycleOwner(), new Observer<List<Triple<Integer, String, Integer>>>() {
                    final BatteryHomeFragment fragment;

                    {
                        fragment = BatteryHomeFragment.this;
                    }

                    @Override
                    public void onChanged(List<Triple<Integer, String, Integer>> list) {
                        // A null or empty list leaves the current grid in place rather than
                        // clearing it.
                        if ((list == null || list.isEmpty()) ? true : false) {
                            return;
                        }
                        fragment.showMiddleLayout(list);
                    }
                });
            }
        }
        CleanHomeViewModel mCleanHomeViewModel2 = mCleanHomeViewModel;
        if (mCleanHomeViewModel2 != null) {
            // Triggers the load whose result reaches the observer above.
            mCleanHomeViewModel2.getMiddleItemData2();
        }
    }

    /**
     * Runs on every visible pass and on the first one. Each BatteryMonitor callback starts one
     * task on the fragment's lifecycleScope, which cancels pending tasks once the fragment is
     * destroyed.
     */
    private void initReceiver() {
        ChargeReceiver.register(getContext());
        BatteryMonitor batteryMonitor = BatteryMonitor.getInstance();
        // The three callbacks differ only in the task they start: disconnect, level change with a
        // charging flag, and connect.
        batteryMonitor.setOnBatteryChangeListener(new BatteryMonitor.OnBatteryChangeListener() {
            @Override
            public void onDisconnectPower(int level) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(BatteryHomeFragment.this), Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DisconnectPowerTask(BatteryHomeFragment.this, level, null));
            }

            @Override
            public void onChange(int level, boolean charging) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(BatteryHomeFragment.this), Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new BatteryChangeTask(charging, BatteryHomeFragment.this, level, null));
            }

            @Override
            public void onConnectPower(int level) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(BatteryHomeFragment.this), Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ConnectPowerTask(BatteryHomeFragment.this, level, null));
            }
        });
    }

    /**
     * Skipped entirely while ThrottleTimer reports a scan as active.
     */
    private void loadAd() {
        if (ThrottleTimer.isScanActive()) {
            return;
        }
        // Releases the previous loader so repeated visible passes do not keep earlier ads alive.
        if (mAdHolder != null) {
            mAdHolder.destroy();
        }
        mAdHolder = new AdLoader();
        AdRequestConfig adRequestConfig = new AdRequestConfig();
        adRequestConfig.setWidth(331);
        adRequestConfig.setAdType(2);
        adRequestConfig.setAdStyleType(2);
        adRequestConfig.setContainer(getBinding().flAdContainer);
        // Each ad is rendered inside a ResultAdPage built for the container group the loader
        // supplies.
        adRequestConfig.setViewFactory((context, group, params) -> new ResultAdPage(getActivity(), group));

        AdLoader adHolder = mAdHolder;
        if (adHolder != null) {
            adHolder.load(getActivity(), AdUnitIds.nativeAdId(2), adRequestConfig, new AdListener2() {
                @Override
                public void onAdClicked() {
                    AdInfo adInfo;
                    super.onAdClicked();
                    // Returns early if the view was destroyed in the meantime and the loader
                    // cleared, or if no ad info is available.
                    AdLoader adHolder2 = mAdHolder;
                    if (adHolder2 == null) {
                        adInfo = null;
                    } else {
                        adInfo = adHolder2.getAdInfo();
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
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Clears any earlier ad views before the new one is shown into the same
                    // container.
                    FrameLayout frameLayout = getBinding().flAdContainer;
                    if (frameLayout != null) {
                        frameLayout.removeAllViews();
                    }
                    AdLoader adHolder2 = mAdHolder;
                    if (adHolder2 == null) {
                        return;
                    }
                    adHolder2.show(getActivity());
                }

                @Override
                public void onAdShowed() {
                    AdInfo adInfo;
                    super.onAdShowed();
                    // The container becomes visible only once an ad is actually shown.
                    getBinding().flAdContainer.setVisibility(View.VISIBLE);
                    AdLoader adHolder2 = mAdHolder;
                    if (adHolder2 == null) {
                        adInfo = null;
                    } else {
                        adInfo = adHolder2.getAdInfo();
                    }
                    if (adInfo == null) {
                        return;
                    }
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
     * Picks one of two panels and a matching top color based on whether at least 300000 ms (five
     * minutes) have passed since ThrottleTimer's expiry time. For example, an expiry 2 minutes ago
     * gives 120000, which selects the after-saving panel and the done color.
     */
    private void refreshChargeUI() {
        if ((System.currentTimeMillis() - ThrottleTimer.getExpiryTime()) >= 300000) {
            getBinding().topView.setBackgroundColor(getResources().getColor(R.color.device_state_todo, null));
            getBinding().llBeforeSaving.setVisibility(View.VISIBLE);
            getBinding().llAfterSaving.setVisibility(View.GONE);
        } else {
            getBinding().topView.setBackgroundColor(getResources().getColor(R.color.device_state_done, null));
            getBinding().llBeforeSaving.setVisibility(View.GONE);
            getBinding().llAfterSaving.setVisibility(View.VISIBLE);
        }
        // Both panels carry their own time label, so the estimate is written to each.
        getBinding().tvSaveTime.setText(BatteryHelper.estimateRemainingTime(getContext()));
        getBinding().tvSaveTime2.setText(BatteryHelper.estimateRemainingTime(getContext()));
    }

    /**
     * Builds a new adapter for every non-empty list. Each item is a Triple of an int used as an
     * icon resource id, a title and a route id.
     */
    private void showMiddleLayout(List<Triple<Integer, String, Integer>> list) {
        BaseRecycleViewAdapter middleAdapter = new BaseRecycleViewAdapter<Triple<? extends Integer, ? extends String, ? extends Integer>>() {
            @Override
            protected RecyclerView.ViewHolder createVHolder(ViewGroup viewGroup, int viewType) {
                // Inflates without attaching; the RecyclerView attaches the row itself.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_middle_v2, viewGroup, false);
                return new BaseHolder(inflate);
            }

            @Override
            protected void showItemView(RecyclerView.ViewHolder viewHolder, int position) {
                // A missing data list or a null entry leaves the row unbound.
                Triple item;
                List data = getData();
                if (data == null) {
                    item = null;
                } else {
                    item = (Triple) data.get(position);
                }
                if (item == null) {
                    return;
                }

                ((TextView) viewHolder.itemView.findViewById(R.id.item_tv_mid_title)).setText(String.valueOf(((Number) item.getFirst()).intValue()));

                ImageView icon = (ImageView) viewHolder.itemView.findViewById(R.id.icon);
                TextView title = (TextView) viewHolder.itemView.findViewById(R.id.title);

                icon.setImageResource(((Number) item.getFirst()).intValue());
                title.setText((CharSequence) item.getSecond());

                Triple clickedItem = item;
                // Captures this row's item so a click routes with its own route id and title.
                viewHolder.itemView.setOnClickListener(view -> {
                    RouteNavigator.INSTANCE.navigateWithContext(BatteryHomeFragment.this.getContext(), ((Number) clickedItem.getThird()).intValue(), ((String) clickedItem.getSecond()).toString());
                });
            }

            @Override
            public long getAdapterItemId(int position) {
                // Item ids equal positions, so ids change when the list order changes.
                return position;
            }
        };
        View view = getView();
        RecyclerView midList = (RecyclerView) (view == null ? null : view.findViewById(R.id.fbl_mid_list));
        midList.setAdapter(middleAdapter);
        // Three columns; MiddleItemDecoration gives the first row bottom spacing and later rows
        // top spacing.
        midList.setLayoutManager(new GridLayoutManager(midList.getContext(), 3));
        midList.addItemDecoration(new MiddleItemDecoration());
        // Data is set after the adapter is attached, so the grid fills on the first layout.
        middleAdapter.setData(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the loader with the view so the ad does not outlive the container it draws
        // into.
        AdLoader adHolder = mAdHolder;
        if (adHolder != null) {
            adHolder.destroy();
        }
        mAdHolder = null;
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Pairs with the registration done in initReceiver on each visible pass.
        ChargeReceiver.unregister(getContext());
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Order matters little, but refreshChargeUI needs the binding, which exists while visible.
        initReceiver();
        loadAd();
        refreshChargeUI();
    }

    @Override
    public void onVisibleFirst() {
        super.onVisibleFirst();
        initReceiver();
        // The view model must exist before initObserve, which reads this field.
        mCleanHomeViewModel = ViewModelUtils.getViewModel(this, CleanHomeViewModel.class);
        initObserve();
        getBinding().tvGotoSaving.setOnClickListener(new View.OnClickListener() {
            final BatteryHomeFragment fragment;

            {
                fragment = BatteryHomeFragment.this;
            }

            @Override
            public void onClick(View view) {
                // Opens the saving screen through the fixed route id 8 with a decoded label.
                RouteNavigator.INSTANCE.navigateWithContext(fragment.getContext(), 8, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    protected FragmentBatteryHomeBinding getBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates without attaching; the base fragment places the root view itself.
        return FragmentBatteryHomeBinding.inflate(layoutInflater, viewGroup, false);
    }
}
