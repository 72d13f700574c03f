package com.activity.tracker;

/** Marks the synthetic constructors that take a defaults mask (Kotlin's DefaultConstructorMarker); never made. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
