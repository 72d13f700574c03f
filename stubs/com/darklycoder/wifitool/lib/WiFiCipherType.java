// Stand-in for the Wi-Fi tool library (com.darklycoder.wifitool), which is not served: security of a network.
package com.darklycoder.wifitool.lib;

public enum WiFiCipherType {
    WIFI_CIPHER_NO_PASS, WIFI_CIPHER_WEP, WIFI_CIPHER_WPA;

    /** Reads the security from a scan result's capabilities. */
    public static WiFiCipherType of(String capabilities) {
        String caps = capabilities == null ? "" : capabilities;
        if (caps.contains("WEP")) return WIFI_CIPHER_WEP;
        if (caps.contains("PSK") || caps.contains("EAP") || caps.contains("SAE")) return WIFI_CIPHER_WPA;
        return WIFI_CIPHER_NO_PASS;
    }
}
