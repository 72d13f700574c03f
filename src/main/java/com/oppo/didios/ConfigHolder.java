package com.oppo.didios;

/** Holds the classes the app registers at start-up (the launcher class opened by the widget). */
public final class ConfigHolder {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    private AdSlotConfig config;

    private ConfigHolder() {
    }

    public final AdSlotConfig getConfig() {
        return config;
    }

    public final void setConfig(AdSlotConfig config) {
        this.config = config;
    }
}
