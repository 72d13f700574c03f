// Stand-in for the Wi-Fi tool library (com.darklycoder.wifitool), which is not served: one scanned network.
package com.darklycoder.wifitool.lib.info;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.darklycoder.wifitool.lib.WiFiCipherType;
import com.darklycoder.wifitool.lib.WiFiConnectType;

public final class WiFiScanInfo {
    public final ScanResult scanResult;
    /** WiFiConnectType.type */
    public int connectType;
    /** Signal level 1 (weak) .. 4 (strong). */
    public final int level;

    public WiFiScanInfo(ScanResult scanResult, boolean connected) {
        this.scanResult = scanResult;
        this.connectType = (connected ? WiFiConnectType.CONNECTED : WiFiConnectType.DISCONNECTED).type;
        this.level = WifiManager.calculateSignalLevel(scanResult.level, 4) + 1;
    }

    public WiFiCipherType getCipherType() {
        return WiFiCipherType.of(scanResult.capabilities);
    }

    @Override
    public String toString() {
        return scanResult.SSID + " " + level + " " + connectType;
    }
}
