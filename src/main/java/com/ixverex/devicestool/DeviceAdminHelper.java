/*
 * Shared singleton holding one private flag; no method here changes it, so getRequestPending
 * returns false.
 */
package com.ixverex.devicestool;

/** Whether a device-admin request is waiting for the user's answer (ReportUtils reports by it); none is made yet. */
public final class DeviceAdminHelper {
    public static final DeviceAdminHelper instance = new DeviceAdminHelper();
    private boolean requestPending;

    private DeviceAdminHelper() {
    }

    public final boolean getRequestPending() {
        return this.requestPending;
    }
}
