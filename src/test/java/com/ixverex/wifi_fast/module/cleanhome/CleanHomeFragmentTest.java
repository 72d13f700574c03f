/*
 * Opens SecondPageActivity as type 7 and checks its menu. Its four items must open
 * SecondPageActivity with types 3, 5, 6 and 2, in that order. The second item's description must
 * end with the broadcast battery level, and the clean header must open type 4.
 */
package com.ixverex.wifi_fast.module.cleanhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.module.speed.SecondPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CleanHomeFragmentTest {

    @Test
    public void menuOpensItsToolsShowsBatteryAndJunkHeaderOpensCleaning() {
        ShadowChoreographer.setPaused(true); // view animations advance with the clock, not on idle()
        Application app = RuntimeEnvironment.getApplication();
        SecondPageActivity activity = Robolectric.buildActivity(SecondPageActivity.class,
                new Intent(app, SecondPageActivity.class).putExtra(SecondPageActivity.KEY_TYPE, 7)).setup().get();
        // One second of clock lets the page's opening work and animations run before the menu is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ViewGroup menu = activity.findViewById(R.id.fbl_mid_list);
        int[] types = {3, 5, 6, 2};
        // Matching counts keep the item indexes paired with the expected types.
        assertEquals(types.length, menu.getChildCount());
        for (int i = 0; i < types.length; i++) {
            menu.getChildAt(i).performClick();
            // Each click's intent is popped right after the click, so every read sees only that
            // item's intent.
            Intent tool = shadowOf(app).getNextStartedActivity();
            assertEquals(SecondPageActivity.class.getName(), tool.getComponent().getClassName());
            assertEquals(types[i], tool.getIntExtra(SecondPageActivity.KEY_TYPE, -1));
        }

        // Level 42 of a scale of 100 has to show up as a text ending in "42%".
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(Looper.getMainLooper()).idle();
        // Child 1 is the item that opens type 5; its description carries the battery level.
        TextView batteryDesc = menu.getChildAt(1).findViewById(R.id.tv_item_desc);
        assertTrue(batteryDesc.getText().toString().endsWith("42%"));

        TextView gotoClean = activity.findViewById(R.id.tv_goto_clean);
        // This is checked on its own because performClick runs the click listener whether or not
        // the view is clickable.
        assertTrue(gotoClean.isClickable());
        gotoClean.performClick();
        assertEquals(4, shadowOf(app).getNextStartedActivity().getIntExtra(SecondPageActivity.KEY_TYPE, -1));
    }
}
