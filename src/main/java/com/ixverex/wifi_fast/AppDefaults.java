package com.ixverex.wifi_fast;

import com.activity.tracker.CounterStore;

/** Values this build starts with: it is the Wi-Fi variant (home tab). */
public final class AppDefaults {
    public static final Integer INITIAL_COUNT = CounterStore.tabVersion;

    private AppDefaults() {
    }
}
