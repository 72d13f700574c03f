// Stand-in for the Wi-Fi tool library (com.darklycoder.wifitool), which is not served: module settings.
package com.darklycoder.wifitool.lib;

public final class WiFiConfig {
    /** How long a connection attempt may take, in ms. */
    public final long timeOut;

    private WiFiConfig(long timeOut) {
        this.timeOut = timeOut;
    }

    public static final class Builder {
        private long timeOut = 20000L;

        public Builder setTimeOut(long timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public WiFiConfig build() {
            return new WiFiConfig(timeOut);
        }
    }
}
