package com.vivo.didils.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** The lock screen's small text settings (such as the news SDK's user id), in the app's SharedPreferences. */
public final class SharedPreUtils {
    private static final SharedPreUtils INSTANCE = new SharedPreUtils();

    private SharedPreUtils() {
    }

    public static SharedPreUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("didils_prefs", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
