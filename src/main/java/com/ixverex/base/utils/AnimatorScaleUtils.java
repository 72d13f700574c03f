/*
 * Reads the animator duration scale and, only when it is 0, calls setDurationScale reflectively to
 * set it to 1. Any other scale is left as it is, and a reflection failure is only logged.
 */
package com.ixverex.base.utils;

import android.animation.ValueAnimator;

/**
 * Progress animations drive timeouts (splash, linking): when the system animator scale is 0 (developer options),
 * they would end at once, so the scale is set back to 1 for this process.
 */
public final class AnimatorScaleUtils {
    private AnimatorScaleUtils() {
    }

    public static void resetAnimatorDurationScale() {
        if (ValueAnimator.getDurationScale() != 0f) {
            return;
        }
        try {
            ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 1f);
        } catch (ReflectiveOperationException e) {
            AppPrefs.log("AnimatorScaleUtils", e);
        }
    }
}
