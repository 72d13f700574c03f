/*
 * In the battery variant, builds the tab activity, finds its BatteryHomeFragment and drives it
 * with battery broadcasts. The percent text, the progress and the charging view must follow each
 * broadcast, and power disconnected must hide the charging view. After a tap on the bar's last tab
 * hides this fragment, a new level must no longer change its text.
 */
package com.ixverex.wifi_fast.module.batteryhome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.activity.tracker.AppVariant;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.base.BaseTabActivity;
import com.ixverex.wifi_fast.databinding.FragmentBatteryHomeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatteryHomeFragmentTest {

    /**
     * Sends a battery-changed broadcast with the given level out of a scale of 100, marked
     * charging on AC power, then idles so main-looper receivers get it. For example, level 42 of
     * 100 is shown as "42%".
     */
    private static void charging(Context context, int level) {
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void batteryTabShowsBroadcastLevelAndChargingWhileVisible() {
        AppVariant.setVariant(AppVariant.BATTERY); // the variant whose first tab is the battery home
        BaseTabActivity activity = Robolectric.buildActivity(BaseTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // If no BatteryHomeFragment is attached, tab stays null and bindingOf receives null.
        BatteryHomeFragment tab = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BatteryHomeFragment) tab = (BatteryHomeFragment) f;
        }
        FragmentBatteryHomeBinding binding = BatteryHomeFragment.bindingOf(tab);

        charging(activity, 42);
        assertEquals("42%", binding.tvPercent.getText().toString());
        assertEquals(42, binding.batteryProgress1.getProgress());
        assertEquals(View.VISIBLE, binding.view2.getVisibility());
        charging(activity, 43);
        assertEquals("43%", binding.tvPercent.getText().toString());

        // This broadcast carries only the action, with no level extras, and it alone must turn
        // view2 GONE.
        activity.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.view2.getVisibility());

        // another tab hides the battery tab: it stops listening
        View bar = activity.findViewById(R.id.bottom_bar_activity_main);
        // The rightmost pixel lies in the bar's last tab, and y = 1 lies inside the bar.
        float x = bar.getWidth() - 1f;
        long t = SystemClock.uptimeMillis();
        // Both events use the current uptime as down time and event time, making a press of zero
        // length.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The text shown at the moment of hiding is kept. A 50% broadcast must leave it unchanged,
        // proving the hidden fragment no longer reacts to battery updates.
        String shown = binding.tvPercent.getText().toString();
        charging(activity, 50);
        assertEquals(shown, binding.tvPercent.getText().toString());
    }
}
