package com.activity.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThrottleTimerTest {

    @Test
    public void adsStayOffUntilTheVipAnswerClearsTheFlag() {
        assertTrue(ThrottleTimer.isScanActive());
        // the first-launch flag that LaunchAdView clears is kept apart from the VIP flag
        ThrottleTimer.INSTANCE.setScanEnabled(false);
        assertTrue(ThrottleTimer.isScanActive());
        assertFalse(ThrottleTimer.INSTANCE.isLastSyncSet());
        ThrottleTimer.setVip(false);
        assertFalse(ThrottleTimer.isScanActive());
        assertFalse(ThrottleTimer.classResolver());
    }

    @Test
    public void eachTimestampGuardsItsOwnWindow() {
        long now = System.currentTimeMillis();
        assertTrue(ThrottleTimer.INSTANCE.isExpired(0L, 600000L));
        assertTrue(ThrottleTimer.INSTANCE.isExpired(now - 600001L, 600000L));
        ThrottleTimer.setIntervalMs(now);
        assertFalse(ThrottleTimer.INSTANCE.isExpired(ThrottleTimer.getSnapshotTime(), 600000L));
        // HomeFragment's second window is another timestamp and is still open
        assertTrue(ThrottleTimer.INSTANCE.isExpired(ThrottleTimer.debugModeKey(), 600000L));
    }

    @Test
    public void dailyCheckKeepsTheFirstCheckTime() throws Exception {
        ThrottleTimer.maybeRunCheck();
        long first = ThrottleTimer.INSTANCE.getLastCheck();
        assertNotEquals(0L, first);
        assertNotEquals(0L, ThrottleTimer.INSTANCE.getStartTime());
        Thread.sleep(5);
        ThrottleTimer.maybeRunCheck();
        assertEquals(first, ThrottleTimer.INSTANCE.getLastCheck());
    }

    @Test
    public void savedPasswordIsReadBackPerNetwork() {
        ThrottleTimer.storeToken("net-a", "secret");
        assertEquals("secret", ThrottleTimer.getSavedPassword("net-a"));
        assertEquals("", ThrottleTimer.deriveKey("net-b"));
    }
}
