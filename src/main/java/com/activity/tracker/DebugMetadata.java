package com.activity.tracker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Where a coroutine class came from (class, file, lines, method); read by nothing at run time. */
@Target(ElementType.TYPE)
public @interface DebugMetadata {
    String c();

    String f();

    int[] l();

    String m();
}
