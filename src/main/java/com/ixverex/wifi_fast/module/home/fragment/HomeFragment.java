/*
 * Shows nearby Wi-Fi networks on the home screen and lets the user open details for the connected
 * one or join another. onVisibleFirst configures and starts WiFiModule, fetches HomeViewModel,
 * builds the list and tools grid, then calls scanWifi. Scan results land in wifiList, which
 * refreshUI and the cell click listener both read, so list positions must match the adapter's
 * data. A join goes to HomeViewModel.linkWiFi, either from a saved password or from the password
 * dialog. Each later link result fires a one-second delayed rescan through two coroutine lambdas.
 * EventBus location events and the refresh and open buttons also restart the scan and spin the
 * refresh icon.
 */
package com.ixverex.wifi_fast.module.home.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import com.activity.tracker.DialogItemClickListener;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import com.activity.tracker.LinkTipDialog;
import com.common.LocationEvent;
import com.common.LocationRequestEvent;
import com.ixverex.wifi_fast.module.home.adapter.OnCellClickListener;
import com.activity.tracker.PasswordInputDialog;
import com.common.PermissionUtils;
import com.darklycoder.wifitool.lib.ScanWiFiActionListener;
import com.darklycoder.wifitool.lib.WiFiConfig;
import com.darklycoder.wifitool.lib.WiFiConnectFailType;
import com.darklycoder.wifitool.lib.WiFiGetListType;
import com.darklycoder.wifitool.lib.WiFiListenerImpl;
import com.darklycoder.wifitool.lib.WiFiModule;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.activity.tracker.ThrottleTimer;
import kotlin.Triple;
import kotlin.Unit;
import com.activity.tracker.ViewModelUtils;
import com.darklycoder.wifitool.lib.WiFiConnectType;
import com.darklycoder.wifitool.lib.WiFiUtils;
import com.darklycoder.wifitool.lib.info.WiFiScanInfo;
import com.tencent.mmkv.MMKV;
import com.thanosfisherman.wifiutils.WifiUtils;
import com.ixverex.base.fragment.VisibilityFragment;
import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.base.view.textview.FakeBoldTextView;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.base.BaseHolder;
import com.ixverex.base.adapter.BaseRecycleViewAdapter;
import com.ixverex.wifi_fast.databinding.FragmentHomeBinding;
import com.ixverex.wifi_fast.module.home.adapter.WifiAdapter;
import com.ixverex.wifi_fast.module.home.viewmodel.HomeViewModel;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Setup happens once in onVisibleFirst, while onVisible rebuilds only the tip banner on each
 * showing; view lookups go through getView() null-checks because callbacks can arrive after the
 * view is gone.
 */
public final class HomeFragment extends VisibilityFragment<FragmentHomeBinding> {

    /**
     * Key for the scan listener added in scanWifi; onDestroyView removes the listener with this
     * same key.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds no state; it only mirrors the companion shape other code may reference.
     */
    public static final FragmentCompanion Companion = new FragmentCompanion(null);
    /**
     * Root returned by inflating the no-Wi-Fi ViewStub in initUI, or null if the stub was not
     * found; showEmptyLayout and hideEmptyLayout toggle it.
     */
    private View viewStub;
    /**
     * Looked up again on every showTipLayout call rather than cached once.
     */
    private View viewTipsLayout;
    /**
     * Set only at the very end of onVisibleFirst, after every setup step has run.
     */
    private boolean hasInit;
    private HomeViewModel mHomeViewModel;
    /**
     * Latest scan result, written by both scan callbacks before refreshUI runs; the cell click
     * listener indexes into it by adapter position.
     */
    private List<WiFiScanInfo> wifiList;
    /**
     * Built in the constructor to bind icon, title and route for each (icon, title, route type)
     * triple.
     */
    private BaseRecycleViewAdapter<Triple<Integer, String, Integer>> midAdapter;
    private Context mContext;
    private WifiAdapter mWifiAdapter;
    /**
     * Created lazily on the first startIncreasingAnim call and reused for every later spin.
     */
    private ObjectAnimator ringAnimator;

    /**
     * Checks three ThrottleTimer keys in fixed priority, each with a 600000 ms (ten-minute)
     * window, and returns the first one that isExpired reports: snapshot time gives type 2, then
     * debugModeKey gives 1, then the cooldown value gives 0. For example, if the snapshot key is
     * not expired but debugModeKey is, type 1 is returned and the cooldown key is never checked.
     */
    private final Triple<Integer, String, String> getCurTipType() {
        if (ThrottleTimer.INSTANCE.isExpired(ThrottleTimer.getSnapshotTime(), 600000L)) {
            return new Triple<>(
                    2,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (ThrottleTimer.INSTANCE.isExpired(ThrottleTimer.debugModeKey(), 600000L)) {
            return new Triple<>(
                    1,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (ThrottleTimer.INSTANCE.isExpired(ThrottleTimer.getCooldownValue(), 600000L)) {
            return new Triple<>(
                    0,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Sentinel meaning no tip; showTipLayout hides the banner for -1, so its empty strings are
        // never displayed.
        return new Triple<>(-1, "", "");
    }

    /**
     * Inverse of showEmptyLayout: hides the no-Wi-Fi views and shows the network list. Each view
     * is null-checked because it may be missing from the current layout.
     */
    private final void hideEmptyLayout() {
        if (this.viewStub != null) {
            this.viewStub.setVisibility(View.GONE);
        }
        View root = getView();
        NestedScrollView emptyScrollView = (NestedScrollView) (root == null ? null : root.findViewById(R.id.empty_scroll_view));
        if (emptyScrollView != null) {
            emptyScrollView.setVisibility(View.GONE);
        }
        root = getView();
        RecyclerView recycleView = (RecyclerView) (root == null ? null : root.findViewById(R.id.recycle_view));
        if (recycleView != null) {
            recycleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires the two view-model streams to the view lifecycle and starts the first scan.
     */
    private final void initObserver() {
        LiveData<Boolean> linkLive = this.mHomeViewModel != null ? this.mHomeViewModel.getLinkLive() : null;
        if (linkLive != null) {
            // The emitted value is ignored; every link result schedules the same delayed rescan.
            // The coroutine runs in the fragment's lifecycle scope, so it can outlive the view
            // that the observer is bound to.
            linkLive.observe(getViewLifecycleOwner(), (b) -> {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new WifiScanSuspendLambda(this, null));
            });
        }
        // Starts a scan right away instead of waiting for a link result; onVisibleFirst has
        // already initialised WiFiModule by the time this runs.
        scanWifi();
        LiveData<List<Triple<Integer, String, Integer>>> middleItemLiveData = this.mHomeViewModel != null ? this.mHomeViewModel.getMiddleItemLiveData() : null;
        if (middleItemLiveData != null) {
            middleItemLiveData.observe(getViewLifecycleOwner(), (list) -> {
                // Null or empty emissions leave whatever grid was built before in place.
                if (list == null || list.isEmpty()) return;
                this.showMiddleLayout(list);
            });
        }
        // The observer is attached before the data is requested, so the result of this load is
        // delivered to it.
        if (this.mHomeViewModel != null) this.mHomeViewModel.getMiddleItemData();
    }

    /**
     * Runs once from onVisibleFirst. A ViewStub can be inflated only once, and after that it is no
     * longer in the hierarchy, so a second call would leave viewStub null.
     */
    private final void initUI() {
        View root = getView();
        ViewStub stub = (ViewStub) (root == null ? null : root.findViewById(R.id.view_no_wifi));
        this.viewStub = stub == null ? null : stub.inflate();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        WifiAdapter adapter = new WifiAdapter();

        // Position indexes wifiList, so this depends on refreshUI having handed that same list to
        // the adapter. Action 1 is a tap on the row and action 2 a tap on the free-Wi-Fi entry;
        // any other action value does nothing.
        adapter.setOnRecycleViewCellClickListener(new OnCellClickListener() {
            @Override
            public void onCellClick(View view, int position, int action) {
                List<WiFiScanInfo> list = HomeFragment.this.getWifiList();
                WiFiScanInfo item = list == null ? null : list.get(position);
                if (item == null) return;
                switch (action) {
                    case 1:
                        FragmentActivity activity = HomeFragment.this.getActivity();
                        if (activity != null) {
                            // A network counts as joined when its SSID matches the current
                            // connection; joined networks open the detail screen, and others go to
                            // the password flow.
                            if (WifiUtils.withContext(activity).isWifiConnected(item.scanResult.SSID)) {
                                ARouter.getInstance().build(RouteNavigator.PATH_NET_DETAIL).navigation();
                                AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        null);
                            } else {
                                HomeFragment.this.showDialog(item);
                            }
                        }
                        return;
                    case 2:
                        HomeFragment.this.showFreeWifiDialog(item);
                        return;
                }
            }
        });
        this.mWifiAdapter = adapter;
        root = getView();
        RecyclerView recycleView = (RecyclerView) (root == null ? null : root.findViewById(R.id.recycle_view));
        if (recycleView != null) {
            recycleView.setLayoutManager(manager);
            recycleView.setAdapter(this.mWifiAdapter);
        }
        root = getView();
        ImageView refreshImg = (ImageView) (root == null ? null : root.findViewById(R.id.img_refresh));
        // Manual refresh: logs the tap, spins the icon and starts a new scan that registers its
        // listener again.
        refreshImg.setOnClickListener((view) -> {
            AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    null);
            this.startIncreasingAnim();
            this.scanWifi();
        });
    }

    /**
     * Only ever switches to the empty layout when Wi-Fi is off; it never hides that layout when
     * Wi-Fi is on, which is left to refreshUI through hideEmptyLayout. It does nothing if mContext
     * is not set yet or the service is not a WifiManager.
     */
    private final void isWifiEnable() {
        Object service = this.mContext == null ? null : this.mContext.getSystemService(Context.WIFI_SERVICE);
        WifiManager wifiManager = service instanceof WifiManager ? (WifiManager) service : null;
        if (wifiManager == null)
            return;
        if (!WiFiUtils.isWifiEnabled(wifiManager)) {
            showEmptyLayout();
        }
    }

    /**
     * Called from the onNoWifi callback: hides the list, shows the empty layout and resets the
     * header to its no-connection icon, flag text and hidden name.
     */
    private final void noWifiUi() {
        View root = getView();
        RecyclerView recycleView = (RecyclerView) (root == null ? null : root.findViewById(R.id.recycle_view));
        if (recycleView != null) {
            recycleView.setVisibility(View.GONE);
        }

        showEmptyLayout();
        root = getView();
        ImageView signalImg = (ImageView) (root == null ? null : root.findViewById(R.id.img_wifi_signal_logo));
        if (signalImg != null) {
            signalImg.setImageResource(2131558452);
        }
        root = getView();
        ((TextView) (root == null ? null : root.findViewById(R.id.tv_connect_flag))).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        root = getView();
        ((TextView) (root == null ? null : root.findViewById(R.id.tv_wifi_name))).setVisibility(View.GONE);
    }

    /**
     * Does nothing while the fragment is not visible, but the caller has already stored the list
     * in wifiList, so the next refresh or click still sees it.
     */
    private final void refreshUI(List<WiFiScanInfo> list) {
        if (!isVisible()) return;
        isWifiEnable();
        // The empty check uses the field while the connected-network search below uses the
        // parameter; both callers store the list first and pass the same list, so the two agree.
        Collection<?> wifiInfos = this.wifiList;
        if (wifiInfos == null || wifiInfos.isEmpty()) {
            showEmptyLayout();
            return;
        }
        // The tip banner is re-evaluated on each successful refresh, because its type depends on
        // elapsed time.
        showTipLayout();
        hideEmptyLayout();
        if (this.mWifiAdapter != null) this.mWifiAdapter.setData(this.wifiList);

        if (list == null) return;
        // the first network that is currently connected
        WiFiScanInfo wiFiScanInfo = null;
        // Takes the first CONNECTED entry in scan order. For example, with [A idle, B connected, C
        // connected] the header shows B; if none is connected, the header keeps whatever it showed
        // before.
        for (WiFiScanInfo item : list) {
            if (item.connectType == WiFiConnectType.CONNECTED.type) {
                wiFiScanInfo = item;
                break;
            }
        }
        if (wiFiScanInfo == null)
            return;
        View root = getView();
        TextView tvWifiName = (TextView) (root == null ? null : root.findViewById(R.id.tv_wifi_name));
        if (tvWifiName != null) {
            tvWifiName.setVisibility(View.VISIBLE);
        }
        root = getView();
        tvWifiName = (TextView) (root == null ? null : root.findViewById(R.id.tv_wifi_name));
        if (tvWifiName != null) {
            tvWifiName.setText(wiFiScanInfo.scanResult.SSID);
        }
        root = getView();
        tvWifiName = (TextView) (root == null ? null : root.findViewById(R.id.tv_connect_flag));
        if (tvWifiName != null) {
            tvWifiName.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        root = getView();
        ImageView imgWifiSignalLogo = (ImageView) (root == null ? null : root.findViewById(R.id.img_wifi_signal_logo));
        if (imgWifiSignalLogo != null) {
            imgWifiSignalLogo.setImageResource(2131558442);
        }
        // Stores the connected SSID in the default MMKV instance each time the header is filled.
        MMKV.defaultMMKV()
                .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), wiFiScanInfo.scanResult.SSID);
    }

    /**
     * Registers the result listener under TAG, then starts a scan. Results can arrive through two
     * paths: the module listener, which applies only scan-type lists, and the startScan callback,
     * which applies every list. Both go through setWifiList and then refreshUI.
     */
    final void scanWifi() {
        WiFiModule.getInstance()
                .addWiFiListener(TAG, new WiFiListenerImpl() {
                    @Override
                    public void onError(String msg, WiFiConnectFailType error) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + " " + error;
                        Toast.makeText(HomeFragment.this.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                                + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResult(WiFiGetListType type, List<WiFiScanInfo> list) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(type).append(' ').append(list == null ? null : Integer.valueOf(list.size())).toString();
                        // Other list types reported to the listener are ignored here, so only
                        // fresh scans replace wifiList.
                        if (type == WiFiGetListType.TYPE_SCAN) {
                            HomeFragment.this.setWifiList(list);
                            HomeFragment.this.refreshUI(list);
                        }
                    }

                    @Override
                    public void onNoWifi() {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Toast.makeText(HomeFragment.this.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                        // No networks found: switches the screen to the empty state after the
                        // toast.
                        HomeFragment.this.noWifiUi();
                    }

                    @Override
                    public void onRetry(String msg, boolean isFinish) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + " " + isFinish;
                        Toast.makeText(HomeFragment.this.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                                + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                        // Each retry calls scanWifi again, which adds the listener under TAG and
                        // starts another scan; the module's isFinish flag does not stop this.
                        HomeFragment.this.scanWifi();
                    }
                });
        WiFiModule.getInstance()
                .startScan(new ScanWiFiActionListener() {
                    @Override
                    public void onStart() {}

                    @Override
                    public void onResult(int state, List<WiFiScanInfo> list) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(state).append(' ')
                                .append(list == null ? null : Integer.valueOf(list.size())).toString();
                        // The state code is not checked, so any result, including a null list,
                        // replaces wifiList; refreshUI then shows the empty layout for null or
                        // empty.
                        HomeFragment.this.setWifiList(list);
                        HomeFragment.this.refreshUI(list);
                    }
                });
    }

    /**
     * Has no members; the constructor that takes the marker only delegates to the private one.
     */
    public static final class FragmentCompanion {
        private FragmentCompanion() {
        }

        public FragmentCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Waits a second after a link result, then continues on the main dispatcher.
    @DebugMetadata(c = "com.ixverex.wifi_fast.module.home.fragment.HomeFragment$initObserver$1$1", f = "HomeFragment.kt", l = {142, 143}, m = "invokeSuspend")
    static final class WifiScanSuspendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private final HomeFragment fragment;
        // Resume point of the state machine: 0 before the delay, 1 after the delay, 2 after the
        // main-thread rescan.
        int label;

        WifiScanSuspendLambda(HomeFragment fragment, Continuation<?> completion) {
            super(2, (Continuation) completion);
            this.fragment = fragment;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Each resume first rethrows any failure carried in result; labels 0 and 1 both fall
            // through to the main-thread step once the delay has finished.
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    label = 1;
                    // Delays 1000 ms before rescanning; when the delay suspends, the marker is
                    // returned and the coroutine re-enters later with label 1.
                    if (DelayKt.delay(1000L, this) == suspended)
                        return suspended;
                    break;
                case 1:
                    ResultKt.throwOnFailure(result);
                    break;
                case 2:
                    ResultKt.throwOnFailure(result);
                    return Unit.INSTANCE;
                default:
                    // Reached only if the coroutine is resumed in a state it never set.
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
            ScanRefreshLambda refresh = new ScanRefreshLambda(fragment, null);
            // Set before the switch to Dispatchers.Main so that the resume after withContext
            // returns Unit instead of running the rescan a second time.
            label = 2;
            if (BuildersKt.withContext(dispatcher, refresh, this) == suspended)
                return suspended;
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Creates a fresh instance bound to the same fragment for each launch, so label starts
            // at 0 every time.
            return (Continuation<Unit>) (Continuation) new WifiScanSuspendLambda(fragment, completion);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            // Entry point used by launch: creates a fresh instance and runs its first step.
            return ((WifiScanSuspendLambda) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Rescans the networks once the link attempt has settled.
    static final class ScanRefreshLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private final HomeFragment fragment;

        ScanRefreshLambda(HomeFragment fragment, Continuation<?> completion) {
            super(2, (Continuation) completion);
            this.fragment = fragment;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Never suspends, so it has a single state: check the result, then rescan. Because
            // withContext runs it on the main dispatcher, scanWifi's UI work happens on the UI
            // thread.
            ResultKt.throwOnFailure(result);
            fragment.scanWifi();
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new ScanRefreshLambda(fragment, completion);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            return ((ScanRefreshLambda) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Builds a new three-column grid adapter every time the view model emits. Each triple is read
     * as icon resource, title and route type, and a tap passes the route type and title to
     * RouteNavigator.
     */
    private final void showMiddleLayout(List<Triple<Integer, String, Integer>> list) {
        BaseRecycleViewAdapter<Triple<Integer, String, Integer>> adapter = new BaseRecycleViewAdapter<Triple<Integer, String, Integer>>() {
            @Override
            protected RecyclerView.ViewHolder createVHolder(ViewGroup group, int viewType) {
                View view = LayoutInflater.from(group.getContext()).inflate(2131492947, group, false);
                return new BaseHolder(view);
            }

            @Override
            protected void showItemView(RecyclerView.ViewHolder holder, int position) {
                List<Triple<Integer, String, Integer>> data = getData();
                // A null data list gives a null item, and that row is left unbound.
                final Triple<Integer, String, Integer> item = data == null ? null : data.get(position);
                if (item == null) {
                    return;
                }
                ((TextView) holder.itemView.findViewById(R.id.item_tv_mid_title))
                        .setText(String.valueOf(item.getFirst().intValue()));
                ImageView iconView = (ImageView) holder.itemView.findViewById(2131296628);
                TextView titleView = (TextView) holder.itemView.findViewById(2131296632);
                // The item's first value is used as the drawable resource, and its second value
                // becomes the visible title.
                iconView.setImageResource(item.getFirst().intValue());
                titleView.setText(item.getSecond());
                holder.itemView.setOnClickListener(view -> RouteNavigator.INSTANCE.navigateWithContext(HomeFragment.this.getContext(),
                        item.getThird().intValue(), item.getSecond().toString()));
            }

            @Override
            public long getAdapterItemId(int position) {
                // Uses the position as the stable id, so ids follow order rather than item
                // identity.
                return position;
            }
        };
        View root = getView();
        RecyclerView recyclerView = (RecyclerView) (root == null ? null : root.findViewById(R.id.fbl_mid_list));
        recyclerView.setAdapter(adapter);
        // The layout manager is set after the adapter, and items are supplied afterwards by
        // setData.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        adapter.setData(list);
    }

    /**
     * Shows or hides the tip banner for the current getCurTipType result. The click listener
     * captures that result, so the banner must be rebuilt, as onVisible and refreshUI do, before a
     * newly expired key is reflected.
     */
    private final void showTipLayout() {
        View root = getView();
        this.viewTipsLayout = root == null ? null : root.findViewById(R.id.view_tip_layout);
        Triple<Integer, String, String> type = getCurTipType();

        if (type.getFirst().intValue() == -1) {
            if (this.viewTipsLayout != null) {
                this.viewTipsLayout.setVisibility(View.GONE);
            }
        } else {
            String title = type.getSecond();
            // Splits the trimmed title on a separator with no limit, so empty pieces can appear,
            // including at the end.
            List<String> parts = StringsKt.split(StringsKt.trim(title).toString(),
                    new String[]{StringDecoder.decode(new byte[]{}, new byte[]{})}, false, 0);

            // drop trailing empty parts
            List<String> keptParts = null;
            // Scans from the end for the last non-empty part and keeps everything up to it. For
            // example, ["x", "y", ""] gives "" at index 2, skipped, then "y" at index 1, so
            // nextIndex() is 1 and take(2) keeps ["x", "y"].
            if (!parts.isEmpty()) {
                ListIterator<String> iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (iterator.previous().length() != 0) {
                        keptParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            // An empty split, or one where every part is empty, ends with no kept parts.
            if (keptParts == null) {
                keptParts = CollectionsKt.emptyList();
            }
            // Fewer than two parts falls back to a fixed pair; with more than two, only the first
            // two are shown.
            String[] texts = keptParts.size() < 2 ? new String[]{StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})} : keptParts.toArray(new String[0]);
            root = getView();
            // The first part is drawn in the tip colour and the second in the highlight colour
            // after two spaces; create() applies the spans to tv_tips_title.
            SpanUtils spanUtils = SpanUtils.with((TextView) (root == null ? null : root.findViewById(R.id.tv_tips_title)));
            spanUtils.append(texts[0]);
            spanUtils.setForegroundColor(getResources().getColor(R.color.wifi_tip_text));
            spanUtils.append("  " + texts[1]);
            spanUtils.setForegroundColor(getResources().getColor(R.color.wifi_tip_highlight));
            spanUtils.create();
            root = getView();
            ((TextView) (root == null ? null : root.findViewById(R.id.tv_tips_btn))).setText(type.getThird());
            root = getView();
            ((View) (root == null ? null : root.findViewById(R.id.view_tip_layout))).setOnClickListener((view) -> {
                // Chooses the route text for tip types 0 and 1, and the same fallback text for any
                // other type.
                int tipType = type.getFirst().intValue();
                String text = tipType != 0
                        ? tipType != 1
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});

                RouteNavigator.INSTANCE.navigateWithContext(this.getContext(), type.getFirst().intValue(), text);

                String buttonText = type.getThird();
                // Picks the analytics label by comparing the button text with two known values,
                // with a third label as the default.
                String label = Objects.equals(buttonText, StringDecoder.decode(new byte[]{}, new byte[]{}))
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : (Objects.equals(buttonText, StringDecoder.decode(new byte[]{}, new byte[]{}))
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}));

                AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), label,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            });
            if (this.viewTipsLayout != null) {
                this.viewTipsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * If the animator already exists, it is restarted and no new one is built. On the first call,
     * a one-second 0 to 360 degree linear spin of the refresh icon is created; repeat count 2
     * means three turns, about 3000 ms in total.
     */
    private final void startIncreasingAnim() {
        if (this.ringAnimator != null) {
            this.ringAnimator.start();
        }
        if (this.ringAnimator != null)
            return;
        View root = getView();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(root == null ? null : root.findViewById(R.id.img_refresh),
                View.ROTATION, new float[]{0.0F, 360.0F})
                .setDuration(1000L);
        objectAnimator.setRepeatCount(2);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            // After the final turn, the result row ll_safe_result is revealed; it is never hidden
            // again in this class.
            @Override
            public void onAnimationEnd(Animator animation) {
                View view = HomeFragment.this.getView();
                LinearLayout linearLayout = (LinearLayout) (view == null ? null : view.findViewById(R.id.ll_safe_result));
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
        this.ringAnimator = objectAnimator;
        this.ringAnimator.start();
    }

    public final List<WiFiScanInfo> getWifiList() {
        return this.wifiList;
    }

    public final void setWifiList(List<WiFiScanInfo> list) {
        this.wifiList = list;
    }

    /**
     * Delivered on the main thread. Any LocationEvent, whatever it contains, restarts the spin and
     * the scan; it answers the LocationRequestEvent posted from onVisibleFirst or the open button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void locationEventBack(LocationEvent event) {
        startIncreasingAnim();
        scanWifi();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // isWifiEnable and showEmptyLayout need this context and do nothing until it is set here.
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime rather than the view's, so events can arrive
        // while no view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Drops the scan listener, tears down WiFiModule and cancels any pending auto-connect when the
     * view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        WiFiModule.getInstance().removeWiFiListener(TAG);
        WiFiModule.getInstance().destroy();
        Context context = getContext();
        if (context != null) {
            WifiUtils.withContext(context).cancelAutoConnect();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Rebuilds the tip banner each time the fragment is shown, since expired throttle keys can
        // change its type while it is off screen.
        showTipLayout();
    }

    /**
     * The order matters: WiFiModule is configured with a 20000 ms timeout and initialised before
     * initObserver calls scanWifi. The view model is fetched before initUI and initObserver read
     * it, and initUI inflates the stub before isWifiEnable may show the empty layout.
     */
    @Override
    public void onVisibleFirst() {
        super.onVisibleFirst();
        WiFiConfig.Builder builder = new WiFiConfig.Builder();
        builder.setTimeOut(20000L);
        WiFiConfig config = builder.build();

        WiFiModule wifiTool = WiFiModule.getInstance();
        wifiTool.setConfig(config);
        wifiTool.init(getContext());
        // Asks for location permission; the answer comes back as a LocationEvent, which triggers a
        // rescan.
        EventBus.getDefault().post(new LocationRequestEvent());
        WifiUtils.enableLog(true);
        this.mHomeViewModel = ViewModelUtils.getViewModel(this, HomeViewModel.class);
        initUI();
        initObserver();
        handleClick();
        startIncreasingAnim();
        isWifiEnable();
        this.hasInit = true;
    }

    @Override
    protected FragmentHomeBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false, so the base fragment decides where the root view is attached.
        return FragmentHomeBinding.inflate(inflater, parent, false);
    }

    /**
     * Needs mContext, because the open button checks the location permission with it; without it,
     * the list stays as it is.
     */
    private final void showEmptyLayout() {
        Context context = this.mContext;
        if (context == null)
            return;
        View root = getView();
        RecyclerView recycleView = (RecyclerView) (root == null ? null : root.findViewById(R.id.recycle_view));
        if (recycleView != null) {
            recycleView.setVisibility(View.GONE);
        }
        root = getView();
        ((FakeBoldTextView) (root == null ? null : root.findViewById(R.id.tv_open))).setOnClickListener((view) -> {
            AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (PermissionUtils.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                this.startIncreasingAnim();
                this.scanWifi();
            } else {
                EventBus.getDefault().post(new LocationRequestEvent());
            }
        });
        if (this.viewStub != null) {
            this.viewStub.setVisibility(View.VISIBLE);
        }
        root = getView();
        NestedScrollView emptyScrollView = (NestedScrollView) (root == null ? null : root.findViewById(R.id.empty_scroll_view));
        if (emptyScrollView != null) {
            emptyScrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Logs the tap before checking the activity, so the event is recorded even when no dialog can
     * be shown.
     */
    private final void showFreeWifiDialog(WiFiScanInfo info) {
        AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        String wifiName = info.scanResult.SSID;
        LinkTipDialog linkTipDialog = new LinkTipDialog(activity, wifiName);
        // Adapts the dialog's Boolean result to Kotlin's Function1; only true continues to the
        // password flow, and false does nothing.
        final class LinkConfirmCallback extends Lambda implements Function1 {
            LinkConfirmCallback() {
                super(1);
            }

            public final void onLinkConfirmed(boolean it) {
                if (it) {
                    showDialog(info);
                }
            }

            @Override
            public Object invoke(Object value) {
                onLinkConfirmed((Boolean) value);
                return Unit.INSTANCE;
            }
        }
        linkTipDialog.setResultCallback(new LinkConfirmCallback());
        linkTipDialog.show();
    }

    /**
     * A saved non-empty password for this SSID links straight away with no dialog; the
     * destroyed-activity check applies only to the dialog path.
     */
    private final void showDialog(WiFiScanInfo info) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        String wifiName = info.scanResult.SSID;
        String password = ThrottleTimer.getSavedPassword(wifiName);
        if (password != null && password.length() != 0) {
            if (this.mHomeViewModel != null) {
                this.mHomeViewModel.linkWiFi(info.scanResult.SSID, info.scanResult.BSSID, info.getCipherType(), password);
            }
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog(activity, wifiName);
        passwordInputDialog.setDialogItemClickListener(new DialogItemClickListener() {
            @Override
            public void onItemClick(View view, String typedPassword, int type) {
                // Only type 1 links using the typed password; any other button type closes without
                // connecting. The link result arrives on linkLive and triggers the delayed rescan.
                if (type == 1) {
                    HomeViewModel model = HomeFragment.this.mHomeViewModel;
                    if (model != null) {
                        model.linkWiFi(info.scanResult.SSID, info.scanResult.BSSID, info.getCipherType(),
                                typedPassword);
                    }
                }
            }
        });

        passwordInputDialog.show();
    }

    /**
     * Has no body; onVisibleFirst calls it as one of the setup steps.
     */
    private final void handleClick() {}

    @Override
    public void _$_clearFindViewByIdCache() {
    }

    /**
     * Builds midAdapter up front. Each row shows the triple's icon and title, and a tap routes
     * with its route type and title.
     */
    public HomeFragment() {
        this.midAdapter = new BaseRecycleViewAdapter<Triple<Integer, String, Integer>>() {
            @Override
            protected RecyclerView.ViewHolder createVHolder(ViewGroup group, int viewType) {
                View view = LayoutInflater.from(group.getContext()).inflate(2131492947, group, false);
                return new BaseHolder(view);
            }

            @Override
            protected void showItemView(RecyclerView.ViewHolder holder, int position) {
                List<Triple<Integer, String, Integer>> data = getData();
                // A null data list gives a null item, and that row is left unbound.
                final Triple<Integer, String, Integer> item = data == null ? null : data.get(position);
                if (item == null) {
                    return;
                }
                ((ImageView) holder.itemView.findViewById(R.id.item_iv_icon))
                        .setImageResource(item.getFirst().intValue());
                ((TextView) holder.itemView.findViewById(R.id.item_tv_mid_title))
                        .setText(item.getSecond().toString());
                holder.itemView.setOnClickListener(view -> RouteNavigator.INSTANCE.navigateWithContext(HomeFragment.this.getContext(),
                        item.getThird().intValue(), item.getSecond().toString()));
            }

            @Override
            public long getAdapterItemId(int position) {
                return position;
            }
        };
    }
}
