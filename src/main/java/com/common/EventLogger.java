/*
 * Static pass-through that hands a tag and a message unchanged to EventTracker.logEvent; the
 * private constructor stops any instance being made.
 */
package com.common;

import com.ixverex.toolstatics.EventTracker;

/** Widget events, reported through the analytics facade. */
public final class EventLogger {
    private EventLogger() {
    }

    public static void report(String tag, String message) {
        EventTracker.logEvent(tag, message);
    }
}
