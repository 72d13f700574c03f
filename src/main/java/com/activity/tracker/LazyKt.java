package com.activity.tracker;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy (kotlin.LazyKt). */
public final class LazyKt {
    private LazyKt() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }
}
