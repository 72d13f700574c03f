package com.runtime;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks and string joins (kotlin.jvm.internal.Intrinsics) under the names the code calls. */
public final class NullCheckUtils {
    private NullCheckUtils() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static String checkNotNullValue(String text, Object value) {
        return Intrinsics.stringPlus(text, value);
    }

    public static String concat(String text, Object value) {
        return Intrinsics.stringPlus(text, value);
    }
}
