/*
 * Static helpers with no state.
 */
package com.activity.tracker;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** dp to pixels, and taking a view out of its parent. */
public final class DpUtils {
    private DpUtils() {
    }

    /** Pixels for a dp size; negative sizes are layout constants (MATCH_PARENT, WRAP_CONTENT) and pass as they are. */
    public static int dp(float dp) {
        if (dp < 0f) {
            return (int) dp;
        }
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 gives 5 px. The density comes from the system display metrics.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static void removeFromParent(View view) {
        // A null view, or a view not inside a ViewGroup, is left as it is.
        ViewParent parent = view == null ? null : view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
