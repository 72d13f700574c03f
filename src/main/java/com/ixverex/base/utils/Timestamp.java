/*
 * Integer division truncates: 1999 ms becomes 1, and negative values round toward zero.
 */
package com.ixverex.base.utils;

/** Report timestamps: milliseconds to whole seconds. */
public final class Timestamp {
    private Timestamp() {
    }

    public static long formatTimestamp(long millis) {
        return millis / 1000L;
    }
}
