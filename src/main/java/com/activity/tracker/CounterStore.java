package com.activity.tracker;

/**
 * The app variant number set at start (AppDefaults.INITIAL_COUNT). The tab bar shows the Wi-Fi home tab for
 * {@link #tabVersion}; {@link #threshold} is the variant with its own colours and texts.
 */
public final class CounterStore {
    public static final int tabVersion = 1;
    public static final int threshold = 2;
    private static Integer count;

    private CounterStore() {
    }

    public static void setCount(int value) {
        count = value;
    }

    public static Integer getCount() {
        return count;
    }
}
