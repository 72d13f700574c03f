/*
 * Checks the startup that runs after consent, against the local AppServer. Calling
 * ConsentStartup.start twice must still send each request once and subscribe one heartbeat, whose
 * ticks are counted on a test clock. A user-info request to a stopped server must reach the error
 * callback. The VIP answer decides whether ads are on and whether a launcher shortcut is added.
 * RxJava hooks installed by a test are removed in tearDown along with the server.
 */
package com.ixverex.wifi_fast.module.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import com.activity.tracker.ThrottleTimer;
import com.ixverex.wifi_fast.AppServer;
import com.ixverex.wifi_fast.module.launch.activity.LaunchActivity;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Observer;
import kotlin.Unit;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own server. The tests read
     * its served and paths and set its vip answer.
     */
    private final AppServer app = new AppServer();

    @Before
    public void setUp() throws Exception {
        app.start();
    }

    @After
    public void tearDown() throws Exception {
        // reset removes the scheduler handler and subscribe hook, so later tests get the real
        // computation scheduler again.
        RxJavaPlugins.reset();
        app.server.shutdown();
    }

    @Test
    public void startRunsEachStepOnceAndHeartbeatTicksAt5And30Minutes() throws Exception {
        AtomicInteger heartbeats = new AtomicInteger();
        AtomicInteger ticks = new AtomicInteger();
        // the heartbeat's timer on a test clock, and a count of what reaches the app's IntervalObserver
        TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler gets the test clock. The heartbeat's
        // interval then moves only when advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // The hook sees every Observable subscription. Only observers that are IntervalObservers
        // are counted and wrapped; all others are returned unchanged. The wrapper forwards all
        // four callbacks and counts each onNext.
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) -> {
            if (!(observer instanceof IntervalObserver)) return observer;
            heartbeats.incrementAndGet();
            return new Observer<Object>() {
                public void onSubscribe(Disposable d) { observer.onSubscribe(d); }
                public void onNext(Object tick) { ticks.incrementAndGet(); observer.onNext(tick); }
                public void onError(Throwable e) { observer.onError(e); }
                public void onComplete() { observer.onComplete(); }
            };
        });

        ConsentStartup.INSTANCE.start();
        ConsentStartup.INSTANCE.start();
        // Waits until both requests have reached the server and the heartbeat has subscribed.
        AppServer.await(() -> app.served("cnvip") && app.served("oeverify") && heartbeats.get() > 0);
        // Lets any remaining work from the second start call run before the counts are checked.
        AppServer.settle();
        assertEquals(1, heartbeats.get());
        // The path list has a duplicate exactly when its set is smaller, so equal sizes mean each
        // path was requested once.
        assertEquals(new HashSet<>(app.paths).size(), app.paths.size());

        // 299 s gives no tick. One more second reaches 300 s, the first tick. Adding 1500 s
        // reaches 1800 s, the second tick.
        pass(clock, 299);
        assertEquals(0, ticks.get());
        pass(clock, 1);
        assertEquals(1, ticks.get());
        pass(clock, 25 * 60);
        assertEquals(2, ticks.get());
    }

    // the heartbeat clock and the main looper move on together
    private static void pass(TestScheduler clock, long seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void userInfoRequestThatFailsReachesTheErrorCallback() throws Exception {
        // Stopping the server before the call makes the request fail.
        app.server.shutdown();
        AtomicInteger errors = new AtomicInteger();
        // The callbacks are Kotlin functions returning Unit, hence the explicit Unit.INSTANCE.
        new LaunchModel(RuntimeEnvironment.getApplication()).getUserInfo(info -> Unit.INSTANCE, error -> {
            errors.incrementAndGet();
            return Unit.INSTANCE;
        });
        AppServer.await(() -> errors.get() > 0);
        // The error callback must run exactly once for the single failed request.
        assertEquals(1, errors.get());
    }

    @Test
    public void vipAnswerFalseTurnsAdsOnAndAddsShortcut() throws Exception {
        // A false VIP answer must leave isScanActive false and add one dynamic shortcut that
        // points at LaunchActivity.
        app.vip = false;
        ConsentStartup.INSTANCE.start();
        AppServer.await(() -> !ThrottleTimer.isScanActive());
        assertFalse(ThrottleTimer.isScanActive());
        List<ShortcutInfo> shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(1, shortcuts.size());
        assertEquals(LaunchActivity.class.getName(), shortcuts.get(0).getIntent().getComponent().getClassName());
    }

    @Test
    public void vipAnswerTrueTurnsAdsOff() throws Exception {
        // ThrottleTimer state is static. Clearing VIP first means the true result must come from
        // this start call, not from an earlier test.
        ThrottleTimer.setVip(false);
        app.vip = true;
        ConsentStartup.INSTANCE.start();
        AppServer.await(ThrottleTimer::isScanActive);
        assertTrue(ThrottleTimer.isScanActive());
        assertTrue(RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts().isEmpty());
    }
}
