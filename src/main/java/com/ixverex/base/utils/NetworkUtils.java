/*
 * Three helpers: one names a scan result's security type, one formats an int IPv4 address, and one
 * reads the wlan0 hardware address.
 */
package com.ixverex.base.utils;

import java.net.NetworkInterface;
import java.util.Collections;

/** Wi-Fi details for the network detail page. */
public final class NetworkUtils {
    private static final String[] SECURITY_TYPES = {"WPA3", "WPA2", "WPA", "WEP"};
    private static final String OPEN = "OPEN";

    private NetworkUtils() {
    }

    /** The first known security type named in a scan result's capabilities, or open. */
    public static String getSecurityType(String capabilities) {
        if (capabilities != null) {
            // Order matters, because "WPA" is contained in "WPA2" and "WPA3": trying them first
            // makes capabilities like [WPA2-PSK-CCMP] yield WPA2, not WPA.
            for (String type : SECURITY_TYPES) {
                if (capabilities.contains(type)) {
                    return type;
                }
            }
        }
        return OPEN;
    }

    /** WifiInfo's int address (lowest byte first) as dotted text. */
    public static String formatIpAddress(int ip) {
        // Example: 0x0101A8C0 gives 192.168.1.1. Masking each byte keeps every part in 0 to 255,
        // even when the int is negative.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >>> 24) & 0xFF);
    }

    /** The Wi-Fi interface's hardware address, or the platform's placeholder when it can't be read. */
    public static String getMacAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0, in any case, is read; with no such interface, or
                // a null address, the fixed placeholder below is returned.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            AppPrefs.log("NetworkUtils", e);
        }
        return "02:00:00:00:00:00";
    }
}
