// Stand-in for the Wi-Fi tool library (com.darklycoder.wifitool), which is not served: where a network list comes from.
package com.darklycoder.wifitool.lib;

public enum WiFiGetListType {
    TYPE_SCAN
}
