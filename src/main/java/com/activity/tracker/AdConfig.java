/*
 * Holds one ad platform app sid, fixed at construction and returned unchanged by the getter.
 */
package com.activity.tracker;

/** The ad platforms' app ids that AdInstanceHolder holds; the news SDK reads the app sid. */
public final class AdConfig {
    private final String appSid;

    public AdConfig(String appSid) {
        this.appSid = appSid;
    }

    public String getAppSid() {
        return appSid;
    }
}
