package com.common;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** Kotlin's IntRange.random (kotlin.ranges.RangesKt). */
public final class RandomUtils {
    private RandomUtils() {
    }

    public static int nextInt(IntRange range, Random random) {
        return RangesKt.random(range, random);
    }

    public static int nextInRange(IntRange range, Random random) {
        return RangesKt.random(range, random);
    }
}
