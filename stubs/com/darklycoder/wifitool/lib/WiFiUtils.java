// Stand-in for the Wi-Fi tool library (com.darklycoder.wifitool), which is not served: helpers over WifiManager.
package com.darklycoder.wifitool.lib;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.darklycoder.wifitool.lib.info.WiFiScanInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WiFiUtils {
    private WiFiUtils() {
    }

    public static boolean isWifiEnabled(WifiManager manager) {
        return manager != null && manager.isWifiEnabled();
    }

    /** SSID of the current connection without quotes, or null. */
    public static String connectedSsid(WifiManager manager) {
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        if (info == null) return null;
        String ssid = info.getSSID();
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) return null;
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) ssid = ssid.substring(1, ssid.length() - 1);
        return ssid;
    }

    /** The named networks of the last scan, one per SSID (strongest), the connected one first, then by signal. */
    public static List<WiFiScanInfo> scanResults(WifiManager manager) {
        List<WiFiScanInfo> list = new ArrayList<>();
        if (!isWifiEnabled(manager)) return list;
        List<ScanResult> results = manager.getScanResults();
        if (results == null) return list;
        Map<String, ScanResult> bySsid = new LinkedHashMap<>();
        for (ScanResult r : results) {
            if (TextUtils.isEmpty(r.SSID)) continue;
            ScanResult old = bySsid.get(r.SSID);
            if (old == null || old.level < r.level) bySsid.put(r.SSID, r);
        }
        String connected = connectedSsid(manager);
        for (ScanResult r : bySsid.values()) list.add(new WiFiScanInfo(r, r.SSID.equals(connected)));
        Collections.sort(list, (a, b) -> a.connectType != b.connectType
                ? b.connectType - a.connectType : b.scanResult.level - a.scanResult.level);
        return list;
    }
}
