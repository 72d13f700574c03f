/*
 * Reads the app.variant system property once, when the class loads; an absent or non-numeric value
 * yields AppVariant.WIFI.
 */
package com.ixverex.wifi_fast;

import com.activity.tracker.AppVariant;

/** Values this build starts with: the variant (-Dapp.variant), by default the Wi-Fi variant (home tab). */
public final class AppDefaults {
    public static final Integer INITIAL_COUNT = Integer.getInteger("app.variant", AppVariant.WIFI);

    private AppDefaults() {
    }
}
