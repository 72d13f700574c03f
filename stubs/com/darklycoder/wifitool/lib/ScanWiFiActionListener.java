// Stand-in for the Wi-Fi tool library (com.darklycoder.wifitool), which is not served: callback of one WiFiModule.startScan.
package com.darklycoder.wifitool.lib;

import com.darklycoder.wifitool.lib.info.WiFiScanInfo;

import java.util.List;

public interface ScanWiFiActionListener {
    void onStart();

    /** state: 0 when the list was read, -1 when Wi-Fi is off (list empty). */
    void onResult(int state, List<WiFiScanInfo> list);
}
