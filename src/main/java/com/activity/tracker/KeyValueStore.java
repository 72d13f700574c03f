/*
 * Writes booleans through the shared MmkvPreferences instance's putBoolean2.
 */
package com.activity.tracker;

import com.ixverex.base.utils.MmkvPreferences;

/** Flags kept in the app's default store. */
public final class KeyValueStore {
    private KeyValueStore() {
    }

    public static void putBoolean(String key, boolean value) {
        MmkvPreferences.getInstance().putBoolean2(key, value);
    }
}
