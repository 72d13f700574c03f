package com.shaded;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks and string joins (kotlin.jvm.internal.Intrinsics) under the names the code calls. */
public final class NullCheckUtils {
    private NullCheckUtils() {
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static String format(String text, Object value) {
        return Intrinsics.stringPlus(text, value);
    }
}
