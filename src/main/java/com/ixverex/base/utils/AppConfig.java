/*
 * One process-wide static debug flag that reads false until setDebugMode sets it otherwise.
 */
package com.ixverex.base.utils;

/** Build-level switch of the base module: debug mode. */
public final class AppConfig {
    private static boolean debug;

    private AppConfig() {
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebugMode(boolean value) {
        debug = value;
    }
}
