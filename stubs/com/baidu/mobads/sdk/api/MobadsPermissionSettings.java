package com.baidu.mobads.sdk.api;

/* Stand-in for the Baidu news/ads SDK (not served): only the members the app calls; no network. */
public final class MobadsPermissionSettings {
    private static boolean readDeviceId;
    private static boolean appList;

    private MobadsPermissionSettings() {
    }

    /**
     * These flags are only stored here; nothing in this code reads them.
     */
    public static void setPermissionReadDeviceID(boolean allowed) {
        readDeviceId = allowed;
    }

    public static void setPermissionAppList(boolean allowed) {
        appList = allowed;
    }
}
