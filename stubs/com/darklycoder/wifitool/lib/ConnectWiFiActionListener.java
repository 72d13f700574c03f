// Stand-in for the Wi-Fi tool library (com.darklycoder.wifitool), which is not served: callback of one WiFiModule.connectWiFi.
package com.darklycoder.wifitool.lib;

public interface ConnectWiFiActionListener {
    void onSuccess();

    void onFailure(WiFiConnectFailType type);
}
