/*
 * Stores the variant number for the whole process in one static field.
 */
package com.activity.tracker;

/**
 * The app variant number set at start (AppDefaults.INITIAL_COUNT). The tab bar shows the Wi-Fi home tab for
 * {@link #WIFI}; {@link #BATTERY} is the variant with its own colours and texts (its first tab is the battery home).
 */
public final class AppVariant {
    public static final int WIFI = 1;
    public static final int BATTERY = 2;
    /**
     * Boxed, so getVariant returns null until setVariant runs; a caller that unboxes it before
     * then throws NullPointerException.
     */
    private static Integer variant;

    private AppVariant() {
    }

    public static void setVariant(int value) {
        variant = value;
    }

    public static Integer getVariant() {
        return variant;
    }
}
