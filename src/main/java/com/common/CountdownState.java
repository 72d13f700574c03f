package com.common;

/** A mutable count of seconds a lambda can change (Kotlin's Ref.IntRef). */
public final class CountdownState {
    public int remainingSeconds;
}
