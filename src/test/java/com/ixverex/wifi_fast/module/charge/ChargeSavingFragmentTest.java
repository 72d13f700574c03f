package com.ixverex.wifi_fast.module.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.activity.tracker.ThrottleTimer;
import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.wifi_fast.module.speed.SecondPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChargeSavingFragmentTest {

    @Test
    public void chargeSavingRunsAfterASpeedUpAndRecordsItsOwnTimestamp() {
        Application app = RuntimeEnvironment.getApplication();
        long speedUp = System.currentTimeMillis() - 1000L;
        ThrottleTimer.setIntervalMs(speedUp); // a speed-up just ran: charge saving must still check

        Robolectric.buildActivity(SecondPageActivity.class,
                new Intent(app, SecondPageActivity.class).putExtra(SecondPageActivity.KEY_TYPE, 8)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0L, ThrottleTimer.getExpiryTime());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(8, result.getIntExtra(RouteNavigator.KEY_PAGE_TYPE, -1));
        Robolectric.buildActivity(com.ixverex.wifi_fast.module.result.ResultPageActivity.class, result).setup();
        assertTrue(ThrottleTimer.getExpiryTime() > 0L);
        assertEquals(speedUp, ThrottleTimer.getSnapshotTime());
    }
}
