package com.common;

import kotlin.text.StringsKt;

/** Kotlin's String.replace (kotlin.text.StringsKt), called in its defaults form (mask, marker). */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static String encrypt(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
