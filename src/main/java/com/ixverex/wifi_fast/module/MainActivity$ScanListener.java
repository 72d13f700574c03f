/*
 * Receives the outcome of a Wi-Fi scan that MainActivity starts: onResult gets a status code and
 * the list of found networks and walks the list one entry at a time, while onStart takes no
 * arguments. Neither callback keeps state or hands anything back.
 */
package com.ixverex.wifi_fast.module;

import com.darklycoder.wifitool.lib.ScanWiFiActionListener;
import com.darklycoder.wifitool.lib.info.WiFiScanInfo;
import com.ixverex.wifi_fast.StringDecoder;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

// The decoded strings and values below are computed but not used.
public final class MainActivity$ScanListener implements ScanWiFiActionListener {
    /**
     * Package-private, so only code in this package, such as MainActivity.scanWifi, can create a
     * listener.
     */
    MainActivity$ScanListener() {}

    @Override
    public void onResult(int code, List<WiFiScanInfo> list) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        // A null list is skipped, so only the code string is built for such a result.
        if (list != null) {
            for (WiFiScanInfo info : list) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String.valueOf(info);
            }
        }
    }

    @Override
    public void onStart() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
