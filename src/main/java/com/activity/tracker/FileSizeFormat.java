/*
 * Formats a byte count with Locale.US, so the decimal mark is always a dot.
 */
package com.activity.tracker;

import java.util.Locale;

/** File sizes for people: bytes up to 1023 B, then KB, MB, GB (1024 each) with one decimal. */
public final class FileSizeFormat {
    private static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    private FileSizeFormat() {
    }

    public static String formatSize(long bytes) {
        if (bytes < 1024L) {
            // Negative counts print as "0B".
            return Math.max(bytes, 0L) + "B";
        }
        double value = bytes;
        int unit = -1;
        // a value that would round up to 1024.0 goes on to the next unit
        while (value >= 1023.95d && unit < UNITS.length - 1) {
            value /= 1024d;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, UNITS[unit]);
    }
}
