/*
 * Pairs an ad object with the listener of the request that loaded it, so later events reach the
 * screen that asked for the ad.
 */
package com.activity.tracker;

import java.util.List;

/** A loaded ad of type T with the listener of the request that loaded it. */
public class LoadedAd<T> {
    protected final T data;
    /**
     * Not set by the constructor, so it stays null until a subclass fills it.
     */
    protected List<String> items;
    private final AdListener callback;

    public LoadedAd(T data, AdListener callback) {
        this.data = data;
        this.callback = callback;
    }

    public AdListener getCallback() {
        return callback;
    }
}
