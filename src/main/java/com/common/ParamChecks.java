package com.common;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks and string joins (kotlin.jvm.internal.Intrinsics) under the names the code calls. */
public final class ParamChecks {
    private ParamChecks() {
    }

    public static void checkParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static String buildKey(String text, Object value) {
        return Intrinsics.stringPlus(text, value);
    }
}
