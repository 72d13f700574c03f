/*
 * Runs the charge-saving check twice: as a full page (SecondPageActivity type 8) and as an inline
 * fragment. Before each run, ThrottleTimer is seeded as if a speed-up ran one second earlier. Both
 * runs must record a new expiry time later than that speed-up and leave the snapshot time at the
 * speed-up's value.
 */
package com.ixverex.wifi_fast.module.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.activity.tracker.ThrottleTimer;
import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.module.result.ResultPageActivity;
import com.ixverex.wifi_fast.module.speed.SecondPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChargeSavingFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One second before the test instance was created. It serves both as the seeded interval value
     * and as the snapshot time expected afterwards.
     */
    private final long speedUp = System.currentTimeMillis() - 1000L;

    @Before
    public void aSpeedUpJustRan() {
        ShadowChoreographer.setPaused(true); // view animations advance with the clock, not on idle()
        // Expiry starts at zero, so any value above speedUp afterwards must have been written by
        // the check.
        ThrottleTimer.setExpiryTime(0L);
        ThrottleTimer.setIntervalMs(speedUp); // charge saving must still run its check
    }

    private static void frames(long ms) {
        for (long t = 0; t < ms; t += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    @Test
    public void pageRunsItsCheckAndEndsOnType8() {
        Robolectric.buildActivity(SecondPageActivity.class,
                new Intent(app, SecondPageActivity.class).putExtra(SecondPageActivity.KEY_TYPE, 8)).setup();
        // 10000 ms is 625 frames of 16 ms, the time allowed for the check to end and start the
        // result page.
        frames(10000);

        // The first started intent is taken as the result page. If any other intent were started
        // first, this read would pick it up instead.
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(8, result.getIntExtra(RouteNavigator.KEY_PAGE_TYPE, -1));
        // The timestamps are read only after the result page has been set up from the result
        // intent.
        Robolectric.buildActivity(ResultPageActivity.class, result).setup();
        assertTrue(ThrottleTimer.getExpiryTime() > speedUp);
        assertEquals(speedUp, ThrottleTimer.getSnapshotTime());
    }

    @Test
    public void tabShowsResultInlineAndRecordsItsOwnTimestamp() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChargeSavingFragment tab = ChargeSavingFragment.Companion.newInstance(true);
        // commitNow attaches the fragment into the host's content view at once, so the frames
        // below drive its check.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        frames(10000);

        // In the tab, the result appears inline in vs_result_speedup rather than on a separate
        // result page.
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.vs_result_speedup).getVisibility());
        assertTrue(ThrottleTimer.getExpiryTime() > speedUp);
        assertEquals(speedUp, ThrottleTimer.getSnapshotTime());
    }
}
