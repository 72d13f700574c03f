/*
 * Logs each statistics event under its own tag, formatted like EventTracker's lines.
 */
package com.ixverex.toolstatics;

import android.util.Log;

import com.activity.tracker.EventReporter;

import java.util.Arrays;

/** Statistics facade (heartbeat ticks): written to the log while reporting is switched on (EventReporter). */
public final class StatsReporter {
    private StatsReporter() {
    }

    public static void report(String eventName, Object... values) {
        if (EventReporter.isReportingEnabled()) {
            Log.i("StatsReporter", eventName + " " + Arrays.toString(values));
        }
    }
}
