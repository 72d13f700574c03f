package com.activity.tracker;

import kotlin.text.StringsKt;

/** Kotlin's string functions (kotlin.text.StringsKt), called in their defaults form (mask, marker). */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static int indexOf(CharSequence text, String value, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.indexOf(text, value, startIndex, ignoreCase);
    }
}
