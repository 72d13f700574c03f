// Stand-in for WifiUtils (com.thanosfisherman.wifiutils), which is not served: the members the app calls, over WifiManager.
package com.thanosfisherman.wifiutils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

public final class WifiUtils {
    private static boolean logEnabled;
    private final WifiManager wifiManager;

    private WifiUtils(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static WifiUtils withContext(Context context) {
        return new WifiUtils(context);
    }

    public static void enableLog(boolean enabled) {
        logEnabled = enabled;
    }

    /** True when the device is connected to the network with this SSID. */
    public boolean isWifiConnected(String ssid) {
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        boolean connected = info != null && ("\"" + ssid + "\"").equals(info.getSSID());
        if (logEnabled) Log.d("WifiUtils", "isWifiConnected " + ssid + " " + connected);
        return connected;
    }

    /** Cancels an automatic connection started through WifiUtils; the app starts none, so there is nothing to stop. */
    public void cancelAutoConnect() {
        if (logEnabled) Log.d("WifiUtils", "cancelAutoConnect");
    }
}
