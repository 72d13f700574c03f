/*
 * An immutable value built once per failed request, with every field final and set only by the
 * constructor.
 */
package com.activity.tracker;

/** A failed request handed to the error callbacks: code and message. */
public final class AdEvent {
    private final int code;
    private final String message;
    private final boolean handled;
    private final int extra;

    public AdEvent(int code, String message, boolean handled, int extra) {
        this.code = code;
        this.message = message;
        this.handled = handled;
        this.extra = extra;
    }
}
