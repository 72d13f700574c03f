/*
 * Static logging switch whose message methods only check the enabled flag and a null message and
 * then return, so no call produces output whether logging is enabled or not.
 */
package com.activity.tracker;

import com.ixverex.wifi_fast.StringDecoder;

/**
 * Lightweight logging facade.
 * Logging is disabled by default.
 */
public class Logger {

    static {
        // Decoded once at class load; the result is not used.
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private static boolean enabled = false;
    /**
     * Default tag passed by the one-argument debug and info overloads, set from
     * StringDecoder.decode when the class loads.
     */
    private static String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The flag is static, so changing it affects every caller.
     */
    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void debug(String message) {
        debug(tag, message);
    }

    public static void info(String message) {
        info(tag, message);
    }

    public static void info(String t, String message) {
        if (enabled && message == null) return;
    }

    public static void debug(String t, String message) {
        if (enabled && message == null) return;
    }

    public static void verifyMessage(String t, String message) {
        if (enabled && message == null) return;
    }
}
