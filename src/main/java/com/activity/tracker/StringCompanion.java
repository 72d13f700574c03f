package com.activity.tracker;

/** Kotlin's String companion (kotlin.jvm.internal.StringCompanionObject), the receiver of String.format. */
public final class StringCompanion {
    public static final StringCompanion INSTANCE = new StringCompanion();

    private StringCompanion() {
    }
}
