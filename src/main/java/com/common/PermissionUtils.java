/*
 * Checks runtime permissions against a given context or the app context. It also keeps a "denied
 * for good" flag for each permission in a private SharedPreferences file keyed by the permission
 * name; LocationHelper writes that flag and isPermanentlyDenied reads it.
 */
package com.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/** Runtime-permission checks used by the tab activity and the home tab. */
public final class PermissionUtils {
    private static final String PREFS_NAME = "permission_utils";

    private PermissionUtils() {
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermission(String permission) {
        return isGranted(Utils.getApp(), permission);
    }

    /** True when the user denied the permission with "don't ask again" (recorded by LocationHelper). */
    public static boolean isPermanentlyDenied(String permission) {
        // The stored flag counts only while the permission is still missing, so a permission
        // granted later in settings reads false even if its flag stayed true.
        return !hasPermission(permission) && prefs().getBoolean(permission, false);
    }

    static void setPermanentlyDenied(String permission, boolean denied) {
        prefs().edit().putBoolean(permission, denied).apply();
    }

    public static void logPermission(String message) {
        Log.i(PREFS_NAME, message);
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
