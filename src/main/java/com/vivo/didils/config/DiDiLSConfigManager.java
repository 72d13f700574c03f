/*
 * Tracks state for lock-screen types: a config bean held only in memory, plus persisted values in
 * a named MMKV file opened through MmkvPreferences. Per-type count and last-time entries use keys
 * formed from the type string, a decoded middle part and a fixed suffix. The two suffixes differ,
 * so one type's count and time never share a key. isDirty compares a stored time with a timeout,
 * and the minute constants supply ready-made timeouts.
 */
package com.vivo.didils.config;

import com.tencent.mmkv.MMKV;
import com.ixverex.base.utils.MmkvPreferences;
import com.ixverex.wifi_fast.StringDecoder;
import com.vivo.didils.bean.DiDiConfigBean;
import kotlin.jvm.internal.Intrinsics;

public final class DiDiLSConfigManager {

    /**
     * 10 * 60 * 1000 = 600000 ms.
     */
    public static final long TIME_10_MINUTES = 600000;
    public static final long TIME_5_MINUTES = 300000;

    private static final String DIDI_CONFIG_NAME;

    public static final String TYPE_NORMAL_LS;
    public static final String TYPE_NEWS_LS;
    /**
     * This field is not persisted, so it is null until saveDiDiConfig runs in the current process.
     */
    private static DiDiConfigBean mDiDiConfig;

    private static final String KEY_DIDI_LAST_TYPE;

    public static final DiDiLSConfigManager INSTANCE = new DiDiLSConfigManager();

    private DiDiLSConfigManager() {
    }

    public static final DiDiConfigBean getDiDiConfig() {
        return mDiDiConfig;
    }

    public static final String getDiDiLastType() {
        // Returns an empty string until a type has been saved.
        return INSTANCE.getProxy().getString(KEY_DIDI_LAST_TYPE, "");
    }

    public static final int getDiDiTypeCount(String type) {
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Returns 0 for a type whose count was never saved.
            return INSTANCE.getProxy().getInt(type + StringDecoder.decode(new byte[]{}, new byte[]{}) + "typeCountKey", 0);
    }

    public static final long getDiDiTypeLastTime(String type) {
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return INSTANCE.getProxy().getLong(type + StringDecoder.decode(new byte[]{}, new byte[]{}) + "typeLastTimeKey", 0L);
    }

    private final MMKV getProxy() {
        // The named file is opened on every call rather than kept in a field.
        MMKV mmkv = MmkvPreferences.getInstance().openMmkv(DIDI_CONFIG_NAME);
        Intrinsics.checkNotNullExpressionValue(mmkv, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mmkv;
    }

    public static final void saveDiDiConfig(DiDiConfigBean bean) {
        mDiDiConfig = bean;
    }

    public static final void saveDiDiLastType(String type) {
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(new byte[]{}, new byte[]{}));
            INSTANCE.getProxy().putString(KEY_DIDI_LAST_TYPE, type);
    }

    public static final void saveDiDiTypeCount(String type, int count) {
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(new byte[]{}, new byte[]{}));
            INSTANCE.getProxy().putInt(type + StringDecoder.decode(new byte[]{}, new byte[]{}) + "typeCountKey", count);
    }

    public static final void saveDiDiTypeLastTime(String type, long time) {
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(new byte[]{}, new byte[]{}));
            INSTANCE.getProxy().putLong(type + StringDecoder.decode(new byte[]{}, new byte[]{}) + "typeLastTimeKey", time);
    }

    public final boolean isDirty(long lastTime, long timeout) {
        // A zero time always counts as dirty. For example, with lastTime = now - 400000, a
        // 5-minute timeout gives 400000 > 300000, so it is dirty; a 10-minute timeout gives 400000
        // > 600000 false, so it is not. A difference exactly equal to the timeout is not dirty.
        return lastTime == 0 || (System.currentTimeMillis() - lastTime > timeout);
    }

    static {
        DIDI_CONFIG_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        TYPE_NORMAL_LS = StringDecoder.decode(new byte[]{}, new byte[]{}) + "TYPE_NORMAL_LS";
        TYPE_NEWS_LS = StringDecoder.decode(new byte[]{}, new byte[]{}) + "TYPE_NEWS_LS";
        KEY_DIDI_LAST_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
