/*
 * Holds one shared, stateless instance, and the private constructor keeps INSTANCE the only one.
 */
package com.common;

/** Launch helper the widget takes hold of before it opens the launcher class. */
public final class LaunchHelper {
    public static final LaunchHelper INSTANCE = new LaunchHelper();

    private LaunchHelper() {
    }
}
