/*
 * Runs the speed test page end to end under Robolectric against a local MockWebServer whose URL is
 * written into the static BackoffPoller.server before each test. openSpeedTest goes through
 * RouteNavigator, builds SecondPageActivity from the intent it started and taps the start button.
 * The measurement then runs off the main thread while waitForStart advances the main looper and
 * watches for the result page. The order of enqueued responses matters: the first answers the
 * download GET and the second answers the upload that follows it.
 */
package com.ixverex.wifi_fast.module.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.activity.tracker.BackoffPoller;
import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.module.result.ResultPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestFragmentTest {
    /**
     * A fresh server per test instance, started in setUp and shut down in tearDown, so queued
     * responses and request counts never carry between tests.
     */
    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The poller's address is static, so every test must overwrite it with its own server's
        // URL, which has a new port each run.
        BackoffPoller.server = server.url("/speed").toString();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private SecondPageActivity openSpeedTest() {
        // Route "speed" with page type 0 starts SecondPageActivity on the application; the started
        // intent is read back so the page is built with whatever extras the navigator put on it.
        RouteNavigator.INSTANCE.navigateWithContext(null, 0, "speed");
        Intent intent = shadowOf(app).getNextStartedActivity();
        SecondPageActivity page = Robolectric.buildActivity(SecondPageActivity.class, intent).setup().get();
        page.findViewById(R.id.tv_start_speed).performClick();
        return page;
    }

    /** Lets the test thread work while the main looper runs, until an activity starts or time is up. */
    private Intent waitForStart(long ms) throws InterruptedException {
        // Each pass moves the main looper clock forward 50 ms and then sleeps 20 ms of real time
        // for the worker threads, so the wait is bounded by wall time and returns null once the
        // deadline passes.
        for (long t = System.currentTimeMillis() + ms; System.currentTimeMillis() < t; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void measuresAgainstServerAndOpensResultWithTheSpeeds() throws Exception {
        // The download answer is 256 * 1024 = 262144 zero bytes.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[256 * 1024])));
        // An empty 200 answers the upload that follows the download.
        server.enqueue(new MockResponse().setResponseCode(200));
        SecondPageActivity page = openSpeedTest();

        Intent result = waitForStart(10000);
        assertNotNull(result);
        assertEquals(ResultPageActivity.class.getName(), result.getComponent().getClassName());
        // The page type 0 given to navigateWithContext is passed on to the result page.
        assertEquals(0, result.getIntExtra(RouteNavigator.KEY_PAGE_TYPE, -1));
        Bundle speeds = result.getBundleExtra(RouteNavigator.KEY_PAGE_OBJECT);
        assertTrue(speeds.getString(RouteNavigator.KEY_DELAY).length() > 0);
        assertTrue(speeds.getString(RouteNavigator.KEY_DOWNLOAD).length() > 0);
        assertTrue(speeds.getString(RouteNavigator.KEY_UPLOAD).length() > 0);
        // The delay shown on the finished page must be the same string handed to the result page.
        assertEquals(speeds.getString(RouteNavigator.KEY_DELAY), ((TextView) page.findViewById(R.id.tv_delay_desc)).getText().toString());
        assertEquals(2, server.getRequestCount());
        // Requests come back in the order they arrived: the download first, then the upload.
        assertEquals("GET", server.takeRequest().getMethod());
        // The upload body is 262144 bytes, the same count the download response carried.
        assertEquals(256 * 1024, server.takeRequest().getBodySize());
        assertTrue(page.isFinishing());
    }

    @Test
    public void leavingDuringTheTestStopsItAndOpensNoResult() throws Exception {
        // The 1 s header delay keeps the download in flight, so the page is destroyed
        // mid-measurement.
        server.enqueue(new MockResponse().setHeadersDelay(1, TimeUnit.SECONDS).setBody(new Buffer().write(new byte[1024])));
        server.enqueue(new MockResponse().setResponseCode(200));
        RouteNavigator.INSTANCE.navigateWithContext(null, 0, "speed");
        ActivityController<SecondPageActivity> page =
                Robolectric.buildActivity(SecondPageActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        page.get().findViewById(R.id.tv_start_speed).performClick();
        page.pause().stop().destroy();

        // Four seconds with nothing started shows that tearing down the page also stopped the
        // pending measurement from opening a result.
        assertNull(waitForStart(4000));
    }

    @Test
    public void failingServerShowsFailureAndNoResult() throws Exception {
        // Only a 500 is queued, so the very first request fails.
        server.enqueue(new MockResponse().setResponseCode(500));
        openSpeedTest();

        assertNull(waitForStart(2000));
        assertNotNull(ShadowToast.getLatestToast());
    }
}
