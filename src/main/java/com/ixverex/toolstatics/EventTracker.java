/*
 * One static logger with no state; it is checked against EventReporter at every call.
 */
package com.ixverex.toolstatics;

import android.util.Log;

import com.activity.tracker.EventReporter;

import java.util.Arrays;

/**
 * The app's event analytics facade. The analytics SDK is not part of the build: an event is an event name
 * with its values, written to the log while reporting is switched on (EventReporter).
 */
public final class EventTracker {
    private EventTracker() {
    }

    public static void logEvent(String eventName, Object... values) {
        if (EventReporter.isReportingEnabled()) {
            // An event with no values logs its name followed by "[]".
            Log.i("EventTracker", eventName + " " + Arrays.toString(values));
        }
    }
}
