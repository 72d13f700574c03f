/*
 * Holds one static flag, which is false until setReportingEnabled turns it on.
 */
package com.activity.tracker;

/** Debug switch of the analytics facades: when on, each event is written to the log. */
public final class EventReporter {
    private static boolean reportingEnabled;

    private EventReporter() {
    }

    public static void setReportingEnabled(boolean enabled) {
        reportingEnabled = enabled;
    }

    public static boolean isReportingEnabled() {
        return reportingEnabled;
    }
}
