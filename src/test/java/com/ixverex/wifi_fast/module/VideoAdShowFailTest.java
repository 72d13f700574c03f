/*
 * For every tool page type, opens SecondPageActivity with ads on and interstitial showing forced
 * to fail. It advances the main looper in frame-sized steps, presses submit where a page waits for
 * it, and checks that a ResultPageActivity intent carrying the same type was started. showFails is
 * a static flag, so the @Before sets it and the @After clears it.
 */
package com.ixverex.wifi_fast.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.activity.tracker.ThrottleTimer;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.module.result.ResultPageActivity;
import com.ixverex.wifi_fast.module.speed.SecondPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** With ads on, a tool page whose video ad loads but can't be shown still ends on its result page. */
@RunWith(RobolectricTestRunner.class)
public class VideoAdShowFailTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void adsOnShowsFail() {
        ShadowChoreographer.setPaused(true); // view animations advance with the clock, not on idle()
        // setVip(false) is the ads-on state; StartUpTest shows a false VIP answer leaving
        // isScanActive false.
        ThrottleTimer.setVip(false);
        GMInterstitialAd.showFails = true;
    }

    @After
    public void showsWork() {
        // showFails is static and stays set unless it is cleared here.
        GMInterstitialAd.showFails = false;
    }

    /**
     * Steps the main looper 16 ms at a time. With the choreographer paused, animations advance
     * only with the clock, so each small step runs one frame. For example, 1000 ms gives steps at
     * t = 0, 16, …, 992: 63 steps, 1008 ms in all.
     */
    private static void frames(long ms) {
        for (long t = 0; t < ms; t += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /**
     * Pops started intents from the application and discards any that are not the result page. It
     * returns the first result page found, or null. Popped intents are gone, so each call only
     * sees what started since the previous call.
     */
    private Intent nextResult() {
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (ResultPageActivity.class.getName().equals(started.getComponent().getClassName())) return started;
        }
        return null;
    }

    @Test
    public void eachToolPageOpensItsResultWhenTheVideoAdFailsToShow() {
        // safety check, speed-up and charge saving end their checks on their own; the device tools on their button
        for (int type : new int[]{1, 2, 8, 3, 4, 5, 6}) {
            SecondPageActivity page = Robolectric.buildActivity(SecondPageActivity.class,
                    new Intent(app, SecondPageActivity.class).putExtra(SecondPageActivity.KEY_TYPE, type)).setup().get();
            frames(1000);
            // Types 3 through 6 inclusive get the submit click; 1, 2 and 8 are left to finish
            // without it.
            if (type >= 3 && type <= 6) {
                page.findViewById(R.id.tv_submit).performClick();
            }
            // 12000 ms is 750 frames, the time allowed for the check and the failed show to reach
            // the result page.
            frames(12000);
            Intent result = nextResult();
            assertNotNull("type " + type, result);
            // The default of -1 makes a missing KEY_PAGE_TYPE extra fail the comparison.
            assertEquals(type, result.getIntExtra(RouteNavigator.KEY_PAGE_TYPE, -1));
        }
    }
}
