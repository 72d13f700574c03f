/*
 * Shows the current Wi-Fi connection as a vertical list of label and value rows. onCreate sets the
 * layout, then initBar styles the navigation and status bars, then initView builds the rows.
 * initView connects the RecyclerView to mAdapter, reads the connection info and scan results from
 * WifiManager, builds six label/value pairs and gives them to the adapter. The adapter shows each
 * pair's first value as the row title and its second as the row content.
 */
package com.ixverex.wifi_fast.module.netresult;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import com.gyf.immersionbar.ImmersionBar;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.darklycoder.wifitool.lib.WiFiConnectType;
import com.darklycoder.wifitool.lib.WiFiUtils;
import com.darklycoder.wifitool.lib.info.WiFiScanInfo;
import com.ixverex.base.utils.NetworkUtils;
import com.ixverex.base.view.ClassifyItemDecoration;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.base.BaseActivity;
import com.ixverex.wifi_fast.base.BaseHolder;
import com.ixverex.wifi_fast.base.BaseNavicationBar;
import com.ixverex.base.adapter.BaseRecycleViewAdapter;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Details of the currently connected network.
 */
@Route(path = "/main/activity/NetDetailActivity")
public final class NetDetailActivity extends BaseActivity {

    /**
     * The generated injector sets this from the launch Intent's extras; nothing in this class
     * reads it.
     */
    @Autowired(name = "KEY_PAGE_OBJECT")
    public Bundle mBundle;

    /**
     * Holds the label/value rows. initView sets them once at its end, and until then the list
     * shows nothing.
     */
    private BaseRecycleViewAdapter mAdapter = new BaseRecycleViewAdapter<Pair<String, String>>() {
        @Override
        protected RecyclerView.ViewHolder createVHolder(ViewGroup parent, int viewType) {
            // Throws at once when parent is null, before anything is inflated.
            Intrinsics.checkNotNull(parent, StringDecoder.decode(new byte[]{}, new byte[]{}));
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_net_detail, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return new BaseHolder(itemView);
        }

        @Override
        protected void showItemView(RecyclerView.ViewHolder vh, int position) {
            Intrinsics.checkNotNull(vh, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<Pair<String, String>> datas = (List<Pair<String, String>>) getData();
            // With no data set, data is null and String.valueOf writes the text "null" into both
            // views instead of failing.
            Pair<String, String> data = datas == null ? null : datas.get(position);
            (vh.itemView == null ? null : (TextView) vh.itemView.findViewById(R.id.item_tv_title)).setText(String.valueOf(data == null ? null : data.getFirst()));
            (vh.itemView == null ? null : (TextView) vh.itemView.findViewById(R.id.item_tv_content)).setText(String.valueOf(data == null ? null : data.getSecond()));
        }

        @Override
        public long getAdapterItemId(int position) {
            // Each item's id is its position, so ids change when rows move.
            return position;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initBar and initView, because both look up views in this layout.
        setContentView(R.layout.activity_net_detail);

        initBar();

        initView();

    }


    /**
     * Sets the bar title and makes the status bar transparent with light text. The ImmersionBar
     * settings only take effect when init() is called.
     */
    private void initBar() {
        BaseNavicationBar navBar = findViewById(R.id.nav_bar);
        navBar.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ImmersionBar config = ImmersionBar.with(this);
        config.statusBarDarkFont(false);
        config.transparentStatusBar();
        config.fitsSystemWindows(true);
        config.init();
    }

    private void initView() {

        /*    ########### RecyclerView ###########   */
        RecyclerView recyclerView = findViewById(R.id.rv_detail);
        // Without the RecyclerView, the rows are still built, but nothing shows them.
        if (recyclerView != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(mAdapter);
            recyclerView.addItemDecoration(new ClassifyItemDecoration());
        }

        // Uses the application context to fetch the Wi-Fi service, so the activity is not the
        // context that holds it.
        Object wifiService = getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiManager wifiManager = wifiService instanceof WifiManager ? (WifiManager) wifiService : null;
        // Returns early with no WifiManager, which leaves the list empty.
        if (wifiManager == null) return;

        // connected info
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        String name = wifiInfo != null ? wifiInfo.getSSID() : null;
        if (name != null) {

            // Case-sensitive replace that removes every occurrence of the decoded text from the
            // SSID.
            name = StringsKt.replace(name, StringDecoder.decode(new byte[]{}, new byte[]{}), "", false);
        }

        //get the connected ap's info (none when there is no scan result)
        String capabilities = "";
        // Keeps the capabilities of the last scan entry marked CONNECTED. If no entry matches, the
        // value stays "" when passed to getSecurityType.
        for (WiFiScanInfo info : WiFiUtils.scanResults(wifiManager)) {
            if (info.connectType == WiFiConnectType.CONNECTED.type) capabilities = info.scanResult.capabilities;
        }

        // ssid rssi (Received Signal Strength Indication) capabilities/safe_type linkSpeed ip mac
        Pair<String, String> itemSsid = new Pair(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(name));
        // RSSI and link speed are integers joined to a decoded suffix as text.
        Pair<String, String> itemRssi = new Pair(StringDecoder.decode(new byte[]{}, new byte[]{}), wifiInfo.getRssi() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        Pair<String, String> itemCapabilities = new Pair(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils.getSecurityType(capabilities));
        Pair<String, String> itemLinkSpeed = new Pair(StringDecoder.decode(new byte[]{}, new byte[]{}), wifiInfo.getLinkSpeed() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIpAddress returns an int, which formatIpAddress turns into display text.
        Pair<String, String> itemIp = new Pair(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils.formatIpAddress(wifiInfo.getIpAddress()));
        Pair<String, String> itemMac = new Pair(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils.getMacAddress());

        // The order of the adds sets the row order: SSID, signal, security, link speed, IP, MAC.
        List<Pair<String, String>> infos = new ArrayList<>();
        infos.add(itemSsid);
        infos.add(itemRssi);
        infos.add(itemCapabilities);
        infos.add(itemLinkSpeed);
        infos.add(itemIp);
        infos.add(itemMac);
        // Passes the six rows to the adapter in one setData call.
        if (mAdapter != null) mAdapter.setData(infos);
    }
}
