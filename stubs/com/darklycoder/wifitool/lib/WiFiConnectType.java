// Stand-in for the Wi-Fi tool library (com.darklycoder.wifitool), which is not served: connection state of a scanned network.
package com.darklycoder.wifitool.lib;

public enum WiFiConnectType {
    DISCONNECTED(0), CONNECTED(1);

    public final int type;

    WiFiConnectType(int type) {
        this.type = type;
    }
}
