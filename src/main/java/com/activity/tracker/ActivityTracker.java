/*
 * Shows the splash ad screen when the app comes back from the background. It counts started
 * activities in one shared singleton that is registered with the Application. onActivityStopped
 * marks the app as backgrounded when the count falls to zero outside a configuration change. The
 * next onActivityStarted that lifts the count from zero then opens LaunchADActivity, unless a
 * splash screen is the one starting. initialize must run before any activity starts so that the
 * count begins at zero.
 */
package com.activity.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.ixverex.wifi_fast.module.launch.activity.LaunchADActivity;
import com.ixverex.wifi_fast.module.launch.activity.LaunchActivity;

/** Follows the app's activities; when the app comes back from the background it shows the hot-start splash. */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private int startedCount;
    private boolean inBackground;

    private ActivityTracker() {
    }

    public static void initialize(Application application) {
        INSTANCE.startedCount = 0;
        INSTANCE.inBackground = false;
        application.registerActivityLifecycleCallbacks(INSTANCE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment means only the start that lifts the count from 0 to 1 after a real
        // backgrounding goes on. On a cold start inBackground is false, so no splash is shown.
        if (startedCount++ > 0 || !inBackground) {
            return;
        }
        // The flag is cleared before the checks below, so one return from the background opens at
        // most one splash.
        inBackground = false;
        // ads decide the splash: none while ads are off, none over a splash
        if (!ThrottleTimer.isScanActive() && !(activity instanceof LaunchActivity) && !(activity instanceof LaunchADActivity)) {
            activity.startActivity(new Intent(activity, LaunchADActivity.class));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A rotation stops and restarts the activity, and isChangingConfigurations keeps that from
        // counting as leaving the app.
        if (--startedCount == 0 && !activity.isChangingConfigurations()) {
            inBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
