/*
 * Static helpers that ask the PackageManager, the ActivityManager or the platform process API.
 * When a package is unknown they fall back to a fixed value instead of throwing: an empty name,
 * version -1, or this app's package name as the process name.
 */
package com.ixverex.base.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/** Package and process facts read from the platform. */
public final class AppUtils {
    private AppUtils() {
    }

    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            return String.valueOf(pm.getApplicationInfo(packageName, 0).loadLabel(pm));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static long getVersionCode(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // From API 28 the long version code also carries the major part; older devices only
            // have the int field.
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1L;
        }
    }

    public static String getProcessName(Context context) {
        // Application.getProcessName exists from API 28 on; older devices, or a null or empty
        // answer, fall through to the running-process scan.
        String name = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        if (name != null && !name.isEmpty()) {
            return name;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // This process is matched by pid; if no entry matches, or the list is unavailable,
                // the package name is returned.
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    /** Installed apps that the user installed (no system apps), this app left out. */
    public static List<String> getPackageNames(Context context) {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            // Skips entries without application info, any app flagged as a system app, and this
            // app itself; updated system apps still carry the system flag, so they are also left
            // out.
            if (app != null && (app.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && !info.packageName.equals(context.getPackageName())) {
                names.add(info.packageName);
            }
        }
        return names;
    }
}
