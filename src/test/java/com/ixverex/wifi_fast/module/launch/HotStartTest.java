/*
 * Checks the hot-start path. A tab activity set up for the first time must not start
 * LaunchADActivity, but after a pause, stop, restart and resume it must. The started activity must
 * then finish by itself. AppServer.settle and AppServer.await let background work complete before
 * intents or state are read.
 */
package com.ixverex.wifi_fast.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.activity.tracker.ThrottleTimer;
import com.ixverex.wifi_fast.AppServer;
import com.ixverex.wifi_fast.base.BaseTabActivity;
import com.ixverex.wifi_fast.module.launch.activity.LaunchADActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HotStartTest {
    @Test
    public void comingBackFromBackgroundShowsSplashThatCloses() throws Exception {
        ThrottleTimer.setVip(false);
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<BaseTabActivity> tabs = Robolectric.buildActivity(BaseTabActivity.class).setup();
        AppServer.settle();
        // Drains every intent the cold start queued and fails if any targets LaunchADActivity, so
        // the intent read after the restart is the one the resume produced.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(new ComponentName(app, LaunchADActivity.class), started.getComponent());
        }

        // The full pause, stop, restart and resume sequence stands for leaving the app and coming
        // back to it.
        tabs.pause().stop();
        tabs.restart().resume();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchADActivity.class.getName(), splash.getComponent().getClassName());

        LaunchADActivity ad = Robolectric.buildActivity(LaunchADActivity.class, splash).setup().get();
        // The splash closes asynchronously rather than within setup, so the test polls isFinishing
        // before asserting it.
        AppServer.await(ad::isFinishing);
        assertTrue(ad.isFinishing());
    }
}
