/*
 * Keeps lock-screen settings in the shared MmkvPreferences store, reached through static getters
 * and setters on one singleton. Each getter reads one key and falls back to a fixed default; the
 * matching setter writes that same key, so a stored value is what later reads return. Keys are
 * built once in the static initializer, before INSTANCE exists. Nothing is cached here, so every
 * call fetches the preferences instance again.
 */
package com.vivo.didils.config;

import com.ixverex.base.utils.MmkvPreferences;
import com.ixverex.wifi_fast.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigManager {

   private static final String KEY_CONFIG_LOCKSCREEN_INTERVAL_TIME;
   private static final String KEY_CONFIG_LOCKSCREEN_NEWINFO_ISOPEN;
   private static final String KEY_CONFIG_LOCKSCREEN_NEWINFO_SAFE_INTERVAL;
   private static final String KEY_LOCKSCREEN_OPEN_OR_NOT;
   private static final String KEY_LOCK_SCREEN_LAST_SHOW_TIMES;
   public static final ConfigManager INSTANCE;

   private ConfigManager() {
   }

   public static final long getKeyConfigLockNewsInfoIntervalTimeMillsSafe() {
      // Until a value is stored this returns 60000 ms, which is one minute.
      return INSTANCE.getProxy().getLong2(KEY_CONFIG_LOCKSCREEN_NEWINFO_SAFE_INTERVAL, 60000L);
   }

   public static void getKeyConfigLockNewsInfoIntervalTimeMillsSafe$annotations() {
   }

   public static final boolean getKeyConfigLockNewsInfoisOpen() {
      // The news-info flag defaults to off, while the general lock-screen flag below defaults to
      // on.
      return INSTANCE.getProxy().getBooleanOrDefault(KEY_CONFIG_LOCKSCREEN_NEWINFO_ISOPEN, false);
   }

   public static void getKeyConfigLockNewsInfoisOpen$annotations() {
   }

   public static final long getKeyConfigLockScreenIntervalTimeMills() {
      return INSTANCE.getProxy().getLong2(KEY_CONFIG_LOCKSCREEN_INTERVAL_TIME, 60000L);
   }

   public static void getKeyConfigLockScreenIntervalTimeMills$annotations() {
   }

   public static final long getKeyConfigLockScreenLastShowTime() {
      // Returns 0 until a show time has been stored.
      return INSTANCE.getProxy().getLong2(KEY_LOCK_SCREEN_LAST_SHOW_TIMES, 0L);
   }

   public static void getKeyConfigLockScreenLastShowTime$annotations() {
   }

   public static final boolean getLockScreenOpenOrNot() {
      return INSTANCE.getProxy().getBooleanOrDefault(KEY_LOCKSCREEN_OPEN_OR_NOT, true);
   }

   public static void getLockScreenOpenOrNot$annotations() {
   }

   private final MmkvPreferences getProxy() {
      MmkvPreferences proxy = MmkvPreferences.getInstance();
      // If getInstance returns null, this throws a Kotlin null-check exception instead of handing
      // null to the accessors.
      Intrinsics.checkNotNullExpressionValue(proxy, StringDecoder.decode(new byte[]{}, new byte[]{}));
      return proxy;
   }

   public static final void setKeyConfigLockNewsInfoIntervalTimeMillsSafe(long time) {
      // The setters do not check their values, so zero or negative intervals are stored as given.
      INSTANCE.getProxy().putLong2(KEY_CONFIG_LOCKSCREEN_NEWINFO_SAFE_INTERVAL, time);
   }

   public static final void setKeyConfigLockNewsInfoisOpen(boolean open) {
      INSTANCE.getProxy().putBoolean2(KEY_CONFIG_LOCKSCREEN_NEWINFO_ISOPEN, open);
   }

   public static final void setKeyConfigLockScreenIntervalTimeMills(long time) {
      INSTANCE.getProxy().putLong2(KEY_CONFIG_LOCKSCREEN_INTERVAL_TIME, time);
   }

   public static final void setKeyConfigLockScreenLastShowTime(long time) {
      INSTANCE.getProxy().putLong2(KEY_LOCK_SCREEN_LAST_SHOW_TIMES, time);
   }

   public static final void setLockScreenOpenOrNot(boolean open) {
      INSTANCE.getProxy().putBoolean2(KEY_LOCKSCREEN_OPEN_OR_NOT, open);
   }

   static {
      // Each key joins a decoded prefix to a readable suffix. Changing either part makes values
      // saved under the old key unreachable.
      KEY_CONFIG_LOCKSCREEN_INTERVAL_TIME = StringDecoder.decode(new byte[]{}, new byte[]{}) + "KEY_CONFIG_LOCKSCREEN_INTERVAL_TIME";
      KEY_LOCK_SCREEN_LAST_SHOW_TIMES = StringDecoder.decode(new byte[]{}, new byte[]{}) + "KEY_LOCK_SCREEN_LAST_SHOW_TIMES";
      KEY_LOCKSCREEN_OPEN_OR_NOT = StringDecoder.decode(new byte[]{}, new byte[]{}) + "KEY_LOCKSCREEN_OPEN_OR_NOT";
      KEY_CONFIG_LOCKSCREEN_NEWINFO_ISOPEN = StringDecoder.decode(new byte[]{}, new byte[]{}) + "KEY_CONFIG_LOCKSCREEN_NEWINFO_ISOPEN";
      KEY_CONFIG_LOCKSCREEN_NEWINFO_SAFE_INTERVAL = StringDecoder.decode(new byte[]{}, new byte[]{}) + "KEY_CONFIG_LOCKSCREEN_NEWINFO_SAFE_INTERVAL";
      // INSTANCE is assigned last, after every key field is set.
      INSTANCE = new ConfigManager();
   }
}
