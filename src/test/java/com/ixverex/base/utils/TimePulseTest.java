package com.ixverex.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimePulseTest {
    @Test
    public void ticksOnMainThreadRepeatCountTimesThenFinishes() throws Exception {
        AtomicInteger ticks = new AtomicInteger();
        AtomicInteger ticksOffMain = new AtomicInteger();
        CountDownLatch finished = new CountDownLatch(1);
        TimePulse pulse = new TimePulse(0L, 30L, () -> {
            ticks.incrementAndGet();
            if (Looper.myLooper() != Looper.getMainLooper()) {
                ticksOffMain.incrementAndGet();
            }
            return Unit.INSTANCE;
        }, null, true, 3, () -> {
            finished.countDown();
            return Unit.INSTANCE;
        });
        pulse.start();
        long end = System.currentTimeMillis() + 5000L;
        while (finished.getCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            finished.await(10L, TimeUnit.MILLISECONDS);
        }
        assertTrue(finished.getCount() == 0);
        // the immediate tick comes first, then one per period until the third counted one
        assertEquals(4, ticks.get());
        assertEquals(0, ticksOffMain.get());
    }

    @Test
    public void stoppedPulseStartsAgain() throws Exception {
        CountDownLatch ticked = new CountDownLatch(1);
        TimePulse pulse = new TimePulse(0L, 10_000L, () -> {
            ticked.countDown();
            return Unit.INSTANCE;
        }, null, true, 0, null);
        pulse.start();
        pulse.stop();
        pulse.start();
        long end = System.currentTimeMillis() + 5000L;
        while (ticked.getCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            ticked.await(10L, TimeUnit.MILLISECONDS);
        }
        pulse.stop();
        assertEquals(0, ticked.getCount());
    }
}
