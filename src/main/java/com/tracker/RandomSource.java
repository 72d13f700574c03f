package com.tracker;

import kotlin.random.Random;

/** Kotlin's default random source (kotlin.random.Random.Default). */
public final class RandomSource {
    public static final Random DEFAULT = Random.Default;

    private RandomSource() {
    }
}
