/*
 * Stores one TrackEvent in a singleton.
 */
package com.activity.tracker;

/** The launch event the application registers at start (the screen that opens the app and its labels). */
public final class CurrentAccount {
    public static final CurrentAccount INSTANCE = new CurrentAccount();
    private TrackEvent event;

    private CurrentAccount() {
    }

    public final void track(TrackEvent event) {
        // Only the latest event is kept; each call replaces the one before.
        this.event = event;
    }
}
