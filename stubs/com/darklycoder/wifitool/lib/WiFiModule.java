// Stand-in for the Wi-Fi tool library (com.darklycoder.wifitool), which is not served:
// scanning, listeners and connecting, done through Android's WifiManager.
package com.darklycoder.wifitool.lib;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.darklycoder.wifitool.lib.info.WiFiScanInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WiFiModule {
    private static final long POLL_MS = 500L;
    private static WiFiModule instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, WiFiListenerImpl> listeners = new LinkedHashMap<>();
    private WiFiConfig config = new WiFiConfig.Builder().build();
    private WifiManager wifiManager;
    private Context context;

    public static synchronized WiFiModule getInstance() {
        if (instance == null) instance = new WiFiModule();
        return instance;
    }

    public void setConfig(WiFiConfig config) {
        this.config = config;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void addWiFiListener(String key, WiFiListenerImpl listener) {
        listeners.put(key, listener);
    }

    public void removeWiFiListener(String key) {
        listeners.remove(key);
    }

    /** Stops pending work and forgets the listeners. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    /** Asks for a scan and hands the networks to the action listener and to every registered listener. */
    public void startScan(ScanWiFiActionListener action) {
        if (wifiManager == null) init(com.blankj.utilcode.util.Utils.getApp());
        if (action != null) action.onStart();
        if (!WiFiUtils.isWifiEnabled(wifiManager)) {
            if (action != null) action.onResult(-1, new ArrayList<>());
            for (WiFiListenerImpl l : new ArrayList<>(listeners.values())) l.onNoWifi();
            return;
        }
        wifiManager.startScan();
        handler.post(() -> {
            // Android hands scan results only to apps holding the location permission
            List<WiFiScanInfo> list = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED ? WiFiUtils.scanResults(wifiManager) : new ArrayList<>();
            if (action != null) action.onResult(0, list);
            for (WiFiListenerImpl l : new ArrayList<>(listeners.values())) l.onResult(WiFiGetListType.TYPE_SCAN, list);
        });
    }

    /** Saves the network with its password, switches to it and waits up to the configured time out. */
    public void connectWiFi(String ssid, String bssid, WiFiCipherType cipherType, String password, ConnectWiFiActionListener action) {
        if (!WiFiUtils.isWifiEnabled(wifiManager)) {
            fail(action, WiFiConnectFailType.WIFI_DISABLED);
            return;
        }
        WifiConfiguration wc = new WifiConfiguration();
        wc.SSID = "\"" + ssid + "\"";
        if (cipherType == WiFiCipherType.WIFI_CIPHER_WPA) {
            wc.preSharedKey = "\"" + password + "\"";
        } else {
            wc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            if (cipherType == WiFiCipherType.WIFI_CIPHER_WEP) {
                wc.wepKeys[0] = "\"" + password + "\"";
                wc.wepTxKeyIndex = 0;
            }
        }
        int netId = wifiManager.addNetwork(wc);
        if (netId == -1) {
            fail(action, WiFiConnectFailType.ADD_NETWORK_FAILED);
            return;
        }
        wifiManager.disconnect();
        wifiManager.enableNetwork(netId, true);
        wifiManager.reconnect();
        long deadline = SystemClock.uptimeMillis() + config.timeOut;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ssid.equals(WiFiUtils.connectedSsid(wifiManager))) {
                    if (action != null) action.onSuccess();
                } else if (SystemClock.uptimeMillis() >= deadline) {
                    fail(action, WiFiConnectFailType.TIMEOUT);
                } else {
                    handler.postDelayed(this, POLL_MS);
                }
            }
        }, POLL_MS);
    }

    private void fail(ConnectWiFiActionListener action, WiFiConnectFailType type) {
        if (action != null) action.onFailure(type);
        for (WiFiListenerImpl l : new ArrayList<>(listeners.values())) l.onError(type.name(), type);
    }
}
