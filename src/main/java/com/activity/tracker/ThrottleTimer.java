/*
 * Keeps app-wide flags, times and strings in a shared key-value preference store behind one
 * singleton, with each getter and setter tied to a fixed key built when the class loads. Every
 * accessor fetches the store fresh through getPrefs, so instance and static methods read and write
 * the same entries. Unset booleans mostly read as true, unset times as 0 and unset strings as "".
 * A few methods build keys from the caller's key, and maybeRunCheck uses the clock to keep a
 * first-check time and a per-date start time.
 */
package com.activity.tracker;

import static com.ixverex.wifi_fast.StringDecoder.decode;

import com.ixverex.base.utils.DateFormatUtils;
import com.ixverex.base.utils.MmkvPreferences;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton with a private constructor; the static methods all go through INSTANCE, so there is
 * only one set of keys and one store behind every call.
 */
public final class ThrottleTimer {

    static {
        decode(new byte[]{}, new byte[]{});
        decode(new byte[]{}, new byte[]{});
    }

    /**
     * Used only by storeToken and deriveKey, which join it to the caller's key with an underscore,
     * keeping those string entries apart from the fixed keys below.
     */
    private static final String keyPrefix = decode(new byte[]{}, new byte[]{});

    static {
        decode(new byte[]{}, new byte[]{});
    }

    /**
     * Each key is a decoded part plus its own literal suffix, so no two fixed keys here can be
     * equal even if the decoded parts match.
     */
    private static final String startTimeKey = decode(new byte[]{}, new byte[]{}) + "startTimeKey";
    private static final String timestampKey = decode(new byte[]{}, new byte[]{}) + "timestampKey";
    private static final String lastCheckKey = decode(new byte[]{}, new byte[]{}) + "lastCheckKey";
    private static final String activeKey = decode(new byte[]{}, new byte[]{}) + "activeKey";
    private static final String scanEnabledKey = decode(new byte[]{}, new byte[]{}) + "scanEnabledKey";
    private static final String pausedKey = decode(new byte[]{}, new byte[]{}) + "pausedKey";
    private static final String muteKey = decode(new byte[]{}, new byte[]{}) + "muteKey";
    private static final String expiryTimeKey = decode(new byte[]{}, new byte[]{}) + "expiryTimeKey";
    private static final String intervalKey = decode(new byte[]{}, new byte[]{}) + "intervalKey";
    private static final String snapshotTimeKey = decode(new byte[]{}, new byte[]{}) + "snapshotTimeKey";
    private static final String retryTimeKey = decode(new byte[]{}, new byte[]{}) + "retryTimeKey";
    private static final String debugModeKey = decode(new byte[]{}, new byte[]{}) + "debugModeKey";
    private static final String verboseKey = decode(new byte[]{}, new byte[]{}) + "verboseKey";
    private static final String locationKey = decode(new byte[]{}, new byte[]{}) + "locationKey";
    private static final String roamingKey = decode(new byte[]{}, new byte[]{}) + "roamingKey";
    private static final String wakeLockKey = decode(new byte[]{}, new byte[]{}) + "wakeLockKey";
    private static final String tokenKey = decode(new byte[]{}, new byte[]{}) + "tokenKey";
    private static final String syncEnabledKey = decode(new byte[]{}, new byte[]{}) + "syncEnabledKey";
    private static final String cooldownKey = decode(new byte[]{}, new byte[]{}) + "cooldownKey";
    private static final String lastSyncKey = decode(new byte[]{}, new byte[]{}) + "lastSyncKey";
    public static final ThrottleTimer INSTANCE = new ThrottleTimer();

    private ThrottleTimer() {
    }

    /**
     * Private, and written only by maybeRunCheck, which sets it once when no value is stored yet.
     */
    private final void setLastCheck(long value) {
        getPrefs().putLong2(lastCheckKey, value);
    }

    /**
     * Looks the store up on every call instead of caching it; the Kotlin intrinsic throws if
     * getInstance returns null, so callers never get a null store.
     */
    private final MmkvPreferences getPrefs() {
        MmkvPreferences prefs = MmkvPreferences.getInstance();
        Intrinsics.checkNotNullExpressionValue(prefs, decode(new byte[]{}, new byte[]{}));
        return prefs;
    }

    /**
     * Reads 0 until maybeRunCheck stores a start time.
     */
    public final long getStartTime() {
        return getPrefs().getLong2(startTimeKey, 0L);
    }

    private final void storeStartTime(long value) {
        getPrefs().putLong2(startTimeKey, value);
    }

    private final void reset() {
    }

    /** True when no timestamp is stored yet or more than {@code interval} ms have passed since it. */
    public final boolean isExpired(long timestamp, long interval) {
        // Example: timestamp 1000 and interval 500 give true at 1600 (600 > 500) but false at
        // exactly 1500, because the test is strict; a timestamp of 0 is expired whatever the
        // interval, which matches the 0 default of readTimestamp and readStoredTime.
        return timestamp == 0 || System.currentTimeMillis() - timestamp > interval;
    }

    public final long getLastCheck() {
        return getPrefs().getLong2(lastCheckKey, 0L);
    }

    /**
     * Defaults to true when never set; isLastSyncSet and isReportEnabled only delegate here, so
     * all three read this one flag and setScanEnabled changes them all.
     */
    public static final boolean isScanEnabled() {
        return INSTANCE.getPrefs().getBooleanOrDefault(scanEnabledKey, true);
    }

    public final boolean isLastSyncSet() {
        return isScanEnabled();
    }

    public static final boolean isReportEnabled() {
        return isScanEnabled();
    }

    public final void setScanEnabled(boolean value) {
        getPrefs().putBoolean2(scanEnabledKey, value);
    }

    /**
     * Defaults to true when never written by setLocationFlag.
     */
    public final boolean isLocationSet() {
        return getPrefs().getBooleanOrDefault(locationKey, true);
    }

    public final void setLocationFlag(boolean value) {
        getPrefs().putBoolean2(locationKey, value);
    }

    /**
     * Defaults to true when never written by setRoaming.
     */
    public final boolean isRoaming() {
        return getPrefs().getBooleanOrDefault(roamingKey, true);
    }

    public final void setRoaming(boolean value) {
        getPrefs().putBoolean2(roamingKey, value);
    }

    public static final void setSyncEnabled(boolean value) {
        ThrottleTimer throttleTimer = INSTANCE;
        throttleTimer.getPrefs().putBoolean2(syncEnabledKey, value);
    }

    /**
     * Unlike most flags here, this one defaults to false, so sync stays off until
     * setSyncEnabled(true) is called.
     */
    public static final boolean isSyncEnabled() {
        ThrottleTimer throttleTimer = INSTANCE;
        return throttleTimer.getPrefs().getBooleanOrDefault(syncEnabledKey, false);
    }

    public static final void setPausedState(boolean value) {
        ThrottleTimer throttleTimer = INSTANCE;
        throttleTimer.getPrefs().putBoolean2(pausedKey, value);
    }

    /**
     * Defaults to true; classResolver reads the same flag, and setVip and setActiveFlag both write
     * it.
     */
    public static final boolean isScanActive() {
        ThrottleTimer throttleTimer = INSTANCE;
        return throttleTimer.getPrefs().getBooleanOrDefault(activeKey, true);
    }

    public static final boolean classResolver() {
        return isScanActive();
    }

    public static final void setVip(boolean value) {
        setActiveFlag(value);
    }

    public static final void setActiveFlag(boolean value) {
        ThrottleTimer throttleTimer = INSTANCE;
        throttleTimer.getPrefs().putBoolean2(activeKey, value);
    }

    /**
     * Defaults to true when setPausedState has never been called.
     */
    public static final boolean isPausedFlag() {
        ThrottleTimer throttleTimer = INSTANCE;
        return throttleTimer.getPrefs().getBooleanOrDefault(pausedKey, true);
    }

    public static final void setVerbose(boolean value) {
        ThrottleTimer throttleTimer = INSTANCE;
        throttleTimer.getPrefs().putBoolean2(verboseKey, value);
    }

    /**
     * Defaults to true when setVerbose has never been called.
     */
    public static final boolean isVerbose() {
        ThrottleTimer throttleTimer = INSTANCE;
        return throttleTimer.getPrefs().getBooleanOrDefault(verboseKey, true);
    }

    /**
     * Reads the flag that setDebugFlag writes, defaulting to false; it does not read the flag
     * behind setActiveFlag.
     */
    public static final boolean isActiveFlag() {
        ThrottleTimer throttleTimer = INSTANCE;
        return throttleTimer.getPrefs().getBooleanOrDefault(debugModeKey, false);
    }

    public static final void setRetryTime(long value) {
        ThrottleTimer throttleTimer = INSTANCE;
        throttleTimer.getPrefs().putLong2(retryTimeKey, value);
    }

    public static final void setExpiryTime(long value) {
        ThrottleTimer throttleTimer = INSTANCE;
        throttleTimer.getPrefs().putLong2(expiryTimeKey, value);
    }

    /**
     * Returns 0 when setExpiryTime has never been called.
     */
    public static final long getExpiryTime() {
        ThrottleTimer throttleTimer = INSTANCE;
        return throttleTimer.getPrefs().getLong2(expiryTimeKey, 0L);
    }

    public static final void setIntervalMs(long value) {
        ThrottleTimer throttleTimer = INSTANCE;
        throttleTimer.getPrefs().putLong2(intervalKey, value);
    }

    public static final void setSnapshotTime(long value) {
        ThrottleTimer throttleTimer = INSTANCE;
        throttleTimer.getPrefs().putLong2(snapshotTimeKey, value);
    }

    public static final long getSnapshotTime() {
        ThrottleTimer throttleTimer = INSTANCE;
        return throttleTimer.getPrefs().getLong2(intervalKey, 0L);
    }

    public static final void setDebugFlag(boolean value) {
        ThrottleTimer throttleTimer = INSTANCE;
        throttleTimer.getPrefs().putBoolean2(debugModeKey, value);
    }

    /**
     * Returns what setSnapshotTime stored, or 0; debugModeKey() below returns this same value.
     */
    public static final long getSnapshotTimeValue() {
        ThrottleTimer throttleTimer = INSTANCE;
        return throttleTimer.getPrefs().getLong2(snapshotTimeKey, 0L);
    }

    public static final void setMuted(boolean value) {
        ThrottleTimer throttleTimer = INSTANCE;
        throttleTimer.getPrefs().putBoolean2(muteKey, value);
    }

    /**
     * The entry key is the caller's key followed by the timestampKey suffix, so for a key "a" it
     * is "a" plus that suffix; it therefore never shares an entry with the plain key "a" that
     * logMessage writes. A null key throws before anything is stored.
     */
    public static final void recordTimestamp(String key, long timestamp) {
        Intrinsics.checkNotNull(key, decode(new byte[]{}, new byte[]{}));
        ThrottleTimer throttleTimer = INSTANCE;
        MmkvPreferences prefs = throttleTimer.getPrefs();
        prefs.putLong2(Intrinsics.stringPlus(key, timestampKey), timestamp);
    }

    /**
     * Builds the same suffixed key as recordTimestamp and returns 0 when nothing is stored, which
     * isExpired treats as expired.
     */
    public static final long readTimestamp(String key) {
        Intrinsics.checkNotNull(key, decode(new byte[]{}, new byte[]{}));
        ThrottleTimer throttleTimer = INSTANCE;
        MmkvPreferences prefs = throttleTimer.getPrefs();
        return prefs.getLong2(Intrinsics.stringPlus(key, timestampKey), 0L);
    }

    public static final void setCooldown(long value) {
        ThrottleTimer throttleTimer = INSTANCE;
        throttleTimer.getPrefs().putLong2(lastSyncKey, value);
    }

    public static final long getCooldownMs() {
        ThrottleTimer throttleTimer = INSTANCE;
        return throttleTimer.getPrefs().getLong2(cooldownKey, 0L);
    }

    public static final void setWakeLockHeld(boolean value) {
        ThrottleTimer throttleTimer = INSTANCE;
        throttleTimer.getPrefs().putBoolean2(wakeLockKey, value);
    }

    public static final boolean isWakeLockHeld() {
        ThrottleTimer throttleTimer = INSTANCE;
        return throttleTimer.getPrefs().getBooleanOrDefault(wakeLockKey, true);
    }

    /**
     * Stores the current time under the caller's key exactly as given, with no suffix;
     * readStoredTime reads that same key back.
     */
    public static final void logMessage(String key) {
        Intrinsics.checkNotNull(key, decode(new byte[]{}, new byte[]{}));
        ThrottleTimer throttleTimer = INSTANCE;
        MmkvPreferences prefs = throttleTimer.getPrefs();
        prefs.putLong2(key, System.currentTimeMillis());
    }

    /**
     * Writes to the single fixed token entry, replacing any earlier token; a null token throws
     * before the write.
     */
    public static final void logText(String token) {
        Intrinsics.checkNotNull(token, decode(new byte[]{}, new byte[]{}));
        ThrottleTimer throttleTimer = INSTANCE;
        MmkvPreferences prefs = throttleTimer.getPrefs();
        prefs.putString2(tokenKey, token);
    }

    /**
     * Returns "" when no token has been stored, so callers get an empty string, not null.
     */
    public static final String readToken() {
        ThrottleTimer throttleTimer = INSTANCE;
        String value = throttleTimer.getPrefs().getString2(tokenKey, "");
        Intrinsics.checkNotNullExpressionValue(value, decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Reads the key as given, so it matches logMessage entries, not recordTimestamp ones; it
     * returns 0 when the key is unset.
     */
    public static final long readStoredTime(String key) {
        Intrinsics.checkNotNull(key, decode(new byte[]{}, new byte[]{}));
        ThrottleTimer throttleTimer = INSTANCE;
        MmkvPreferences prefs = throttleTimer.getPrefs();
        return prefs.getLong2(key, 0L);
    }

    /**
     * The entry key is keyPrefix, an underscore and the caller's key; deriveKey and
     * getSavedPassword rebuild the same key to read it back.
     */
    public static final void storeToken(String key, String value) {
        ThrottleTimer throttleTimer = INSTANCE;
        MmkvPreferences prefs = throttleTimer.getPrefs();
        prefs.putString2(keyPrefix + '_' + key, value);
    }

    /**
     * Returns "" when storeToken has never written this key.
     */
    public static final String deriveKey(String key) {
        Intrinsics.checkNotNull(key, decode(new byte[]{}, new byte[]{}));
        ThrottleTimer throttleTimer = INSTANCE;
        MmkvPreferences prefs = throttleTimer.getPrefs();
        String value = prefs.getString2(keyPrefix + '_' + key, "");
        Intrinsics.checkNotNullExpressionValue(value, decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Only delegates to deriveKey, so it reads the same prefixed entry.
     */
    public static final String getSavedPassword(String key) {
        return deriveKey(key);
    }

    public static final long debugModeKey() {
        return getSnapshotTimeValue();
    }

    public static final long getVerboseTime() {
        ThrottleTimer throttleTimer = INSTANCE;
        return throttleTimer.getPrefs().getLong2(lastSyncKey, 0L);
    }

    public static final void setVerboseTime(long value) {
        ThrottleTimer throttleTimer = INSTANCE;
        throttleTimer.getPrefs().putLong2(cooldownKey, value);
    }

    public static final boolean isDebugMode() {
        ThrottleTimer throttleTimer = INSTANCE;
        return throttleTimer.getPrefs().getBooleanOrDefault(muteKey, false);
    }

    public static final long getCooldownValue() {
        ThrottleTimer throttleTimer = INSTANCE;
        return throttleTimer.getPrefs().getLong2(retryTimeKey, 0L);
    }

    /** Stores the first check time once and restarts the daily window when the date has changed. */
    public static final void maybeRunCheck() {
        // The clock is read once so that both steps below compare and store the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        ThrottleTimer throttleTimer = INSTANCE;
        // 0 means no check was ever recorded; later calls leave the first stored value alone, so
        // the last-check entry keeps the time of the first call.
        if (throttleTimer.getLastCheck() == 0) {
            throttleTimer.setLastCheck(currentTimeMillis);
        }
        // When the stored start time falls on a different date than now, it is moved to now, so
        // the start time becomes the first call of the new date and stays put for later calls on
        // that date.
        if (!DateFormatUtils.INSTANCE.isSameDate(throttleTimer.getStartTime(), currentTimeMillis)) {
            throttleTimer.storeStartTime(currentTimeMillis);
            throttleTimer.reset();
        }
    }
}
