/*
 * Keeps app settings in one named MMKV store and holds one config bean in memory. Every read or
 * write reopens the store through MmkvPreferences by the fixed store name, so no store handle is
 * kept in a field. String and no-argument long values use fixed keys, while the int and long calls
 * that take a key append a fixed suffix to it. The bean lives only in a static field, so it is not
 * persisted.
 */
package com.activity.tracker;

import com.oppo.didios.bean.DiDiConfigBean;
import com.tencent.mmkv.MMKV;
import com.ixverex.base.utils.MmkvPreferences;
import com.ixverex.wifi_fast.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigStore {
    private static final String mmkvName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String stringKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + "stringKey";
    private static final String longKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + "longKey";

    public static final ConfigStore INSTANCE = new ConfigStore();
    /**
     * Only setConfig assigns this, so getConfig returns null until setConfig has been called.
     */
    private static DiDiConfigBean config;

    private ConfigStore() {
    }

    private final MMKV getStore() {
        MMKV openMmkv = MmkvPreferences.getInstance().openMmkv(mmkvName);
        // Throws if openMmkv returned null, so callers never receive a null store.
        Intrinsics.checkNotNullExpressionValue(openMmkv, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return openMmkv;
    }

    public static final void putLongValue(String key, long value) {
        Intrinsics.checkNotNull(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The same suffix is added here and in putIntValue and getIntValue. A long written here is
        // not seen by getLongValue, which reads the fixed long key instead.
        INSTANCE.getStore().putLong(Intrinsics.stringPlus(key, StringDecoder.decode(new byte[]{}, new byte[]{})), value);
    }

    public static final void putStringValue(String value) {
        Intrinsics.checkNotNull(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        INSTANCE.getStore().putString(stringKey, value);
    }

    public static final DiDiConfigBean getConfig() {
        return config;
    }

    public static final String getStringValue() {
        // Returns the empty string when no value has been stored.
        return INSTANCE.getStore().getString(stringKey, "");
    }

    public static final void putIntValue(String key, int value) {
        Intrinsics.checkNotNull(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        INSTANCE.getStore().putInt(Intrinsics.stringPlus(key, StringDecoder.decode(new byte[]{}, new byte[]{})), value);
    }

    public static final int getIntValue(String key) {
        Intrinsics.checkNotNull(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns 0 when the suffixed key holds no value.
        return INSTANCE.getStore().getInt(Intrinsics.stringPlus(key, StringDecoder.decode(new byte[]{}, new byte[]{})), 0);
    }

    public static final void setConfig(DiDiConfigBean bean) {
        Intrinsics.checkNotNull(bean, StringDecoder.decode(new byte[]{}, new byte[]{}));
        config = bean;
    }

    public final long getLongValue() {
        return getStore().getLong(longKey, 0L);
    }

    public final void setLongValue(long value) {
        getStore().putLong(longKey, value);
    }
}
