/*
 * Covers the launch activity's first-run and splash flows against a local AppServer that each test
 * starts and shuts down. Consent dialogs are driven through ShadowDialog. Remote configuration is
 * toggled through the server's switchOn field and checked by which paths the server served. Splash
 * hand-over is forced by changing shared static flags and ad unit ids, each restored in a finally
 * block so later tests see the defaults. Every hand-over test asserts that LaunchActivity is
 * finishing and that its next start is BaseTabActivity.
 */
package com.ixverex.wifi_fast.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import java.time.Duration;

import com.activity.tracker.KeyConstants;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.activity.tracker.PrivacyAgreementDialog;
import com.activity.tracker.PrivacyDialog2;
import com.activity.tracker.ThrottleTimer;
import com.ixverex.wifi_fast.AppServer;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.base.BaseTabActivity;
import com.ixverex.wifi_fast.module.launch.activity.LaunchActivity;
import com.ixverex.wifi_fast.module.main.activity.AliasMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    /**
     * JUnit creates a new test object for every test method, so each test gets its own server
     * instance.
     */
    private final AppServer app = new AppServer();

    @Before
    public void setUp() throws Exception {
        app.start();
    }

    @After
    public void tearDown() throws Exception {
        // Shutting down in @After releases the server even when the test body throws.
        app.server.shutdown();
    }

    /**
     * Returns the class name of the oldest start queued on this activity's shadow; if nothing was
     * started, getComponent is called on null and throws a NullPointerException.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void consentIsAskedOnFirstRunOnly() throws Exception {
        LaunchActivity first = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PrivacyAgreementDialog);
        consent.findViewById(R.id.agree).performClick();
        // Agreeing closes the launch screen asynchronously, so the test waits on isFinishing
        // before reading the started intent.
        AppServer.await(first::isFinishing);
        assertEquals(BaseTabActivity.class.getName(), next(first));

        // Counts the dialogs shown so far; a second launch that shows no dialog leaves this count
        // unchanged, which is how "first run only" is checked.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void disagreeThenAgreeInSecondDialogGoesOn() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.disagree).performClick();
        // The second dialog appears only after queued work runs, so the main looper must be idled
        // before getLatestDialog can return it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second instanceof PrivacyDialog2);
        second.findViewById(R.id.agree).performClick();
        AppServer.await(launch::isFinishing);
        assertTrue(ThrottleTimer.isDebugMode());
        assertEquals(BaseTabActivity.class.getName(), next(launch));
    }

    @Test
    public void remoteSwitchOnStartsSdksAndOffDoesNot() throws Exception {
        ThrottleTimer.setMuted(true);
        app.switchOn = false;
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // A request for the config file shows the launch reached the remote check. settle then
        // lets follow-up requests finish, so a missing cnvip request means it was never made.
        AppServer.await(() -> app.served("ooaq.json"));
        AppServer.settle();
        assertFalse(app.served("cnvip"));

        // The same server now reports the switch on, and a fresh launch must request cnvip.
        app.switchOn = true;
        Robolectric.buildActivity(LaunchActivity.class).setup();
        AppServer.await(() -> app.served("cnvip"));
        assertTrue(app.served("cnvip"));
    }

    @Test
    public void splashHandsOverWhenAdFails() throws Exception {
        ThrottleTimer.setMuted(true);
        ThrottleTimer.setVip(false);
        // Both ids are static and shared across tests, so their values are saved here and put back
        // in finally.
        String firstId = KeyConstants.FIRST_SPLASH_AD_ID;
        String laterId = KeyConstants.SPLASH_AD_ID;
        KeyConstants.FIRST_SPLASH_AD_ID = KeyConstants.SPLASH_AD_ID = "";  // no ad unit: the ad SDK fails the load
        try {
            LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            // Unlike the timeout case, no clock advance is made: a plain idle must be enough to
            // reach the hand-over.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(launch.isFinishing());
            assertEquals(BaseTabActivity.class.getName(), next(launch));
        } finally {
            KeyConstants.FIRST_SPLASH_AD_ID = firstId;
            KeyConstants.SPLASH_AD_ID = laterId;
        }
    }

    @Test
    public void splashHandsOverAtOnceWhenAdFailsToShow() {
        ThrottleTimer.setMuted(true);
        ThrottleTimer.setVip(false);
        // A static flag on GMInterstitialAd makes the show fail; it is cleared in finally so other
        // tests get normal ads.
        GMInterstitialAd.showFails = true;
        ShadowChoreographer.setPaused(true); // the progress timer advances with the clock, not on idle()
        try {
            // the ad loads, its show fails: no waiting for the 15 s progress timer
            LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            // One second is far below the 15 s timer, so finishing here shows the hand-over did
            // not wait for it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(launch.isFinishing());
            assertEquals(BaseTabActivity.class.getName(), next(launch));
        } finally {
            GMInterstitialAd.showFails = false;
        }
    }

    @Test
    public void splashHandsOverWhenAdTimesOut() {
        ThrottleTimer.setMuted(true);
        ThrottleTimer.setVip(false);
        GMInterstitialAd.silent = true;
        try {
            // the ad never answers: the splash's progress timer runs out and hands over
            LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            // Sixteen seconds runs one second past the 15 s progress timer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            assertTrue(launch.isFinishing());
            assertEquals(BaseTabActivity.class.getName(), next(launch));
        } finally {
            GMInterstitialAd.silent = false;
        }
    }

    @Test
    public void aliasOpensLauncher() {
        // Setup alone must start LaunchActivity and leave the alias finishing.
        AliasMainActivity alias = Robolectric.buildActivity(AliasMainActivity.class).setup().get();
        assertEquals(LaunchActivity.class.getName(), next(alias));
        assertTrue(alias.isFinishing());
    }
}
