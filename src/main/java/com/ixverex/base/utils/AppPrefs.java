/*
 * Gate for debug logging: log calls write to Logcat at debug level only while setEnabled(true) is
 * in force, and are dropped otherwise.
 */
package com.ixverex.base.utils;

import android.util.Log;

/** Debug log of the base module; off unless switched on (the debug screen does). */
public final class AppPrefs {
    private static boolean enabled;

    private AppPrefs() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void log(String message) {
        log("AppPrefs", message);
    }

    public static void log(String tag, Object message) {
        if (enabled) {
            // String.valueOf turns any object, including an exception or null, into text.
            Log.d(tag, String.valueOf(message));
        }
    }
}
