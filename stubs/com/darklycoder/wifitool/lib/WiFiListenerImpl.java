// Stand-in for the Wi-Fi tool library (com.darklycoder.wifitool), which is not served:
// listener registered with WiFiModule.addWiFiListener; every method does nothing unless overridden.
package com.darklycoder.wifitool.lib;

import com.darklycoder.wifitool.lib.info.WiFiScanInfo;

import java.util.List;

public class WiFiListenerImpl {
    /** A connection attempt failed. */
    public void onError(String msg, WiFiConnectFailType type) {
    }

    /** A new network list. */
    public void onResult(WiFiGetListType type, List<WiFiScanInfo> list) {
    }

    /** Wi-Fi is switched off. */
    public void onNoWifi() {
    }

    /** Not reported by this stand-in (the library reports retries of a scan here). */
    public void onRetry(String msg, boolean isFinish) {
    }
}
