/*
 * Opens the tab activity and switches to the mine tab by touching the far right edge of the bottom
 * bar. It then clicks each row of MineFragment and checks which activity each click started.
 * Finally it taps the title: ten taps start nothing, and the eleventh opens TestDebugActivity.
 * Each assertOpens call consumes exactly one queued start, so a row that started more than one
 * activity would leave a stale intent for the next assertion.
 */
package com.ixverex.wifi_fast.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.base.BaseTabActivity;
import com.ixverex.wifi_fast.base.BaseWebViewActivity;
import com.ixverex.wifi_fast.module.account.UnRegisterActivity;
import com.ixverex.wifi_fast.module.debug.TestDebugActivity;
import com.ixverex.wifi_fast.module.mine.sub.aboutus.activity.AboutUsActivity;
import com.ixverex.wifi_fast.module.mine.fragment.MineFragment;
import com.ixverex.wifi_fast.module.mine.sub.feedback.FeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Clicks the row, runs the posted work, then reads the oldest queued start; an empty queue
     * makes getComponent throw.
     */
    private static void assertOpens(Application app, View row, Class<?> screen) {
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachRowOpensItsScreenAndTitleTapsOpenDebug() {
        Application app = RuntimeEnvironment.getApplication();
        BaseTabActivity activity = Robolectric.buildActivity(BaseTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View bar = activity.findViewById(R.id.bottom_bar_activity_main);
        // x is the last pixel column of the bar, so the touch lands on its rightmost item.
        float x = bar.getWidth() - 1f;
        long t = SystemClock.uptimeMillis();
        // A raw down and up pair at the same point and time is sent so the bar handles it as a
        // touch at that position, not as a click on the bar view as a whole.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what the tab screen started on its own
        }

        View mine = null;
        // mine stays null if no MineFragment is attached, and the first findViewById below then
        // throws a NullPointerException.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = f.getView();
        }
        assertOpens(app, mine.findViewById(R.id.rl_about_us), AboutUsActivity.class);
        assertOpens(app, mine.findViewById(R.id.rly_user_protocol), BaseWebViewActivity.class);
        assertOpens(app, mine.findViewById(R.id.rly_privacy_policy), BaseWebViewActivity.class);
        assertOpens(app, mine.findViewById(R.id.rl_cancel), UnRegisterActivity.class);
        assertOpens(app, mine.findViewById(R.id.rly_user_feedback), FeedBackActivity.class);

        View title = mine.findViewById(R.id.tv_title);
        for (int i = 0; i < 10; i++) {
            title.performClick();
        }
        // Ten taps must not start anything; the eleventh tap, made inside assertOpens, must open
        // the debug screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertOpens(app, title, TestDebugActivity.class);
    }
}
