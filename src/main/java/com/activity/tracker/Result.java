/*
 * A static holder with a private constructor.
 */
package com.activity.tracker;

/** Kotlin's Result (kotlin.Result) as Java sees it: a result is its value, or its failure from ResultKt.createFailure. */
public final class Result {
    public static final Companion Companion = new Companion();

    private Result() {
    }

    public static Object wrap(Object value) {
        // Returns the value itself, unchanged.
        return value;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
