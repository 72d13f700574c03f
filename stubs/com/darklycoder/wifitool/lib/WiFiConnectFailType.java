// Stand-in for the Wi-Fi tool library (com.darklycoder.wifitool), which is not served: why a connection failed.
package com.darklycoder.wifitool.lib;

public enum WiFiConnectFailType {
    WIFI_DISABLED, ADD_NETWORK_FAILED, TIMEOUT
}
