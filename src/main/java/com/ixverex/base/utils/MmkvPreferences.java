/*
 * Singleton facade over MMKV. init must run with a context before any get or put, and every
 * accessor opens the default store again through defaultMMKV on each call. openMmkv returns a
 * separate store by name instead.
 */
package com.ixverex.base.utils;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/** The app's key-value store over MMKV: the default store, or a named one. */
public final class MmkvPreferences {
    private static final MmkvPreferences INSTANCE = new MmkvPreferences();

    private MmkvPreferences() {
    }

    public static MmkvPreferences getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        MMKV.initialize(context);
    }

    public MMKV openMmkv(String name) {
        return MMKV.mmkvWithID(name);
    }

    private MMKV store() {
        return MMKV.defaultMMKV();
    }

    /**
     * Each getter returns the given default when the key is absent from the default store.
     */
    public long getLong2(String key, long defaultValue) {
        return store().decodeLong(key, defaultValue);
    }

    public void putLong2(String key, long value) {
        store().encode(key, value);
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return store().decodeBool(key, defaultValue);
    }

    public void putBoolean2(String key, boolean value) {
        store().encode(key, value);
    }

    public String getString2(String key, String defaultValue) {
        return store().decodeString(key, defaultValue);
    }

    /**
     * Puts and gets share one default store, so a key written as one type should be read back as
     * the same type.
     */
    public void putString2(String key, String value) {
        store().encode(key, value);
    }
}
