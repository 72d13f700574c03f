/*
 * Process-wide singleton holding the ad config and the splash activity class. init must run before
 * getInstance, which returns null until then, and getSplashActivity returns null until
 * setSplashActivity has run.
 */
package com.ixverex.gromore;

import com.activity.tracker.AdConfig;
import com.ixverex.wifi_fast.StringDecoder;

/** Process-wide ad settings: the splash (launcher) activity and the ad platforms' app ids. */
public final class AdInstanceHolder {
    public static final AdInstanceHolder INSTANCE = new AdInstanceHolder();

    private Class<?> splashActivity;
    private AdConfig config;

    private AdInstanceHolder() {
    }

    /** Start-up step: holds the app ids (hidden in the first commit). Runs once. */
    public void init() {
        // The null check makes repeated init calls keep the first AdConfig.
        if (config == null) {
            config = new AdConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdConfig getInstance() {
        return config;
    }

    public void setSplashActivity(Class<?> activity) {
        splashActivity = activity;
    }

    public Class<?> getSplashActivity() {
        return splashActivity;
    }
}
