package com.activity.tracker;

/** A mutable count a lambda can change (Kotlin's Ref.IntRef). */
public final class Counter {
    public int remaining;
}
