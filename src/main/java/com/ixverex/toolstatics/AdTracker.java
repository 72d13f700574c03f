/*
 * Three static entry points format one log line each under the tag AdTracker. Each checks
 * EventReporter.isReportingEnabled on every call, so switching reporting changes the very next
 * event. No state is kept.
 */
package com.ixverex.toolstatics;

import android.util.Log;

import com.activity.tracker.EventReporter;

import java.util.Arrays;

/**
 * The app's ad analytics facade: ad shows and clicks with the shown ad's info, screen events, eCPM of each
 * shown ad. Written to the log while reporting is switched on (EventReporter).
 */
public final class AdTracker {
    private static final String TAG = "AdTracker";

    private AdTracker() {
    }

    public static void trackAdEvent(boolean click, String eventName, String adUnitId, String platformId,
                                    String ritId, String ecpm, String extra) {
        if (EventReporter.isReportingEnabled()) {
            // Example: trackAdEvent(true, "open", "u1", "p", "r", "1.5", "x") logs "click open u1
            // p r 1.5 x"; a null argument prints as "null".
            Log.i(TAG, (click ? "click " : "show ") + eventName + " " + adUnitId + " " + platformId + " " + ritId
                    + " " + ecpm + " " + extra);
        }
    }

    public static void trackEvent(String eventName, Object... values) {
        if (EventReporter.isReportingEnabled()) {
            // Arrays.toString prints the values as "[a, b]", or "[]" when none are given.
            Log.i(TAG, eventName + " " + Arrays.toString(values));
        }
    }

    public static void trackEcpm(String ecpm) {
        if (EventReporter.isReportingEnabled()) {
            Log.i(TAG, "ecpm " + ecpm);
        }
    }
}
