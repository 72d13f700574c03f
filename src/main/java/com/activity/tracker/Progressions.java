package com.activity.tracker;

import kotlin.internal.ProgressionUtilKt;

/** Kotlin's progression helper (kotlin.internal.ProgressionUtilKt): the last value a stepped range reaches. */
public final class Progressions {
    private Progressions() {
    }

    public static int lastElement(int start, int end, int step) {
        return ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
