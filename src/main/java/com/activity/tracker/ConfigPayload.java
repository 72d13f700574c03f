/*
 * Has only a private constructor, and its one method does nothing.
 */
package com.activity.tracker;

/** A payload that is always null (Kotlin's Nothing?); never made. */
public final class ConfigPayload {
    private ConfigPayload() {
    }

    public void process() {
    }
}
