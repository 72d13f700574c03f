/*
 * Checks the tab host in BaseTabActivity. A tap in the middle of the bottom bar must show the
 * speed-up fragment and hide the first one. Back must take two presses to finish the activity,
 * with the first press only showing a toast.
 */
package com.ixverex.wifi_fast.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.module.speedup.fragment.SpeedUpFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseTabActivityTest {
    /**
     * Returns the first fragment of the given class in the activity's fragment manager, or null. A
     * null makes the caller fail with a NullPointerException rather than with an assertion
     * message.
     */
    private static Fragment tab(BaseTabActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        return null;
    }

    @Test
    public void tapOnBarSwitchesTab() {
        BaseTabActivity activity = Robolectric.buildActivity(BaseTabActivity.class).setup().get();
        // Runs what setup posted to the main looper before the bar and the fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        BaseBottomBar bar = activity.findViewById(R.id.bottom_bar_activity_main);
        Fragment first = activity.getSupportFragmentManager().findFragmentById(R.id.frame_activity_main);
        assertTrue(first.isVisible());

        float x = bar.getWidth() / 2f;  // the middle of three tabs: speed-up
        // The bar receives a real DOWN then UP at one point, not a direct listener call. Its own
        // hit testing has to pick the tab from x.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
        // Runs the tab switch's fragment transaction now, so the visibility checks below see the
        // switch.
        activity.getSupportFragmentManager().executePendingTransactions();

        assertTrue(tab(activity, SpeedUpFragment.class).isVisible());
        assertTrue(first.isHidden());
    }

    @Test
    public void backOnceStaysAndTwiceQuits() {
        BaseTabActivity activity = Robolectric.buildActivity(BaseTabActivity.class).setup().get();
        // No time passes between the two presses. The first must leave the activity running and
        // show a toast; the second must finish it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
