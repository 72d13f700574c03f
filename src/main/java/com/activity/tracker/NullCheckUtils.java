package com.activity.tracker;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks and string joins (kotlin.jvm.internal.Intrinsics) under the names the code calls. */
public final class NullCheckUtils {
    private NullCheckUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean isSame(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParamNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkContext(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void logChain(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void log(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static String checkKey(String text, Object value) {
        return Intrinsics.stringPlus(text, value);
    }

    public static String concat(String text, Object value) {
        return Intrinsics.stringPlus(text, value);
    }

    public static String format(String text, Object value) {
        return Intrinsics.stringPlus(text, value);
    }

    public static String formatPair(String text, Object value) {
        return Intrinsics.stringPlus(text, value);
    }

    public static String resolveValue(String text, Object value) {
        return Intrinsics.stringPlus(text, value);
    }
}
