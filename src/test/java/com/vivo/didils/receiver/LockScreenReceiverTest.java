/*
 * Runs the lock screen and pop-up flow that LockScreenReceiver.register sets up, with config
 * served by AppServer and RxJava schedulers swapped so timed work is under test control. register
 * stores the config the server will answer with, clears the cached config, registers and blocks
 * until a fresh config is cached. broadcast sends a system action, drains the main looper and
 * returns whichever activity was started, or null. SCREEN_OFF chooses a lock screen by lock2.style
 * and USER_PRESENT chooses a pop-up type by rotation, bounded by the outside.day_limit counts.
 * touch delivers gestures so swipe-to-close can be checked.
 */
package com.vivo.didils.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.activity.tracker.AppVariant;
import com.activity.tracker.StatusResolver;
import com.oppo.didios.ui.activity.DiDiActivity;
import com.vivo.didils.R;
import com.vivo.didils.activity.DiDiLSActivity;
import com.vivo.didils.activity.DiDiLSNewsActivity;
import com.ixverex.wifi_fast.AppServer;
import com.vivo.didils.config.ConfigManager;
import com.vivo.didils.config.DiDiLSConfigManager;
import com.vivo.didils.fragment.BaiduNewsListFragment;
import com.vivo.didils.fragment.NewsListFragment2;
import com.vivo.didils.view.GradientShaderTextView;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockScreenReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Computation work, such as the float ad polling, runs only when the test calls triggerActions
     * or advanceTimeBy on this scheduler.
     */
    private final TestScheduler clock = new TestScheduler();

    private final AppServer server = new AppServer();

    @Before
    public void setUp() throws Exception {
        // Handlers are read each time a scheduler is requested, so they are installed before
        // register creates any subscription.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Trampoline runs io work inline on the calling thread, so fetches finish before the call
        // returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        // Puts back the default schedulers so later tests do not share this test's clock.
        RxJavaPlugins.reset();
        server.server.shutdown();
    }

    // registers as the app does, with the app's server answering this lock screen and pop-up config
    private void register(String config) throws Exception {
        server.lockConfig = config;
        DiDiLSConfigManager.saveDiDiConfig(null); // kept in memory from an earlier test
        LockScreenReceiver.register(app);
        // The config fetch finishes asynchronously; waiting for a non-null config keeps broadcasts
        // from racing it.
        AppServer.await(() -> DiDiLSConfigManager.getDiDiConfig() != null);
    }

    private static String config(int style, int electricity, int junk, int memory) {
        // For example config(1, 5, 5, 5) gives
        // {"lock2":{"style":1},"outside":{"day_limit":{"electricity":5,"junk":5,"memory":5}}}.
        return "{\"lock2\":{\"style\":" + style + "},\"outside\":{\"day_limit\":{\"electricity\":" + electricity
                + ",\"junk\":" + junk + ",\"memory\":" + memory + "}}}";
    }

    private Intent broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        // Null means the broadcast started no activity.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, y sits 5 px above the bottom edge, and meta state
        // is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() - 5, 0));
    }

    @Test
    public void screenOffShowsStyle1ThatClosesBySwipe() throws Exception {
        register(config(1, 5, 5, 5));
        Intent started = broadcast(Intent.ACTION_SCREEN_OFF);
        assertEquals(DiDiLSActivity.class.getName(), started.getComponent().getClassName());
        // Showing the lock screen records a show time, which the interval check later reads.
        assertTrue(ConfigManager.getKeyConfigLockScreenLastShowTime() > 0);

        DiDiLSActivity activity = Robolectric.buildActivity(DiDiLSActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) activity.findViewById(R.id.tv_date)).getText().length() > 0);
        assertTrue(((TextView) activity.findViewById(R.id.tv_time)).getText().length() > 0);
        assertTrue(((FrameLayout) activity.findViewById(R.id.carouse_view)).getChildCount() > 0);
        // A shader on the unlock text's paint is what draws its gradient.
        assertNotNull(((GradientShaderTextView) activity.findViewById(R.id.slide_to_unlock)).getPaint().getShader());

        // Touches go to the root of the content view, the layout that handles the swipe.
        View lockLayout = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        touch(lockLayout, MotionEvent.ACTION_DOWN, 10);
        touch(lockLayout, MotionEvent.ACTION_MOVE, 60);
        // The drag ends at 60 plus half the width, past the halfway point, which is enough to
        // close.
        touch(lockLayout, MotionEvent.ACTION_MOVE, 60 + lockLayout.getWidth() / 2f);
        touch(lockLayout, MotionEvent.ACTION_UP, 60 + lockLayout.getWidth() / 2f);
        // One second of looper time lets the closing run before the finish check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screenOffWithinIntervalShowsNothing() throws Exception {
        register(config(4, 5, 5, 5));
        // A last show one second ago falls inside the interval, so the next screen off is refused.
        ConfigManager.setKeyConfigLockScreenLastShowTime(System.currentTimeMillis() - 1000);
        assertNull(broadcast(Intent.ACTION_SCREEN_OFF));
    }

    @Test
    public void configStyle4ShowsNewsLockScreenWithChannelNewsAndPollsFloatAdUntilScreenOff() throws Exception {
        register(config(4, 5, 5, 5));
        Intent started = broadcast(Intent.ACTION_SCREEN_OFF);
        assertEquals(DiDiLSNewsActivity.class.getName(), started.getComponent().getClassName());

        DiDiLSNewsActivity activity = Robolectric.buildActivity(DiDiLSNewsActivity.class, started).setup().get();
        // Runs only the work due at the current scheduler time, letting the news fragments load
        // without moving the clock.
        clock.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(BaiduNewsListFragment.class.getName()));
        NewsListFragment2 channel = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsListFragment2) channel = (NewsListFragment2) fragment;
        }
        ViewGroup cpuView = (ViewGroup) ((FrameLayout) channel.getView().findViewById(R.id.fl_container)).getChildAt(0);
        // The channel fragment's news view holds 10 item views.
        assertEquals(10, cpuView.getChildCount());

        FrameLayout floatAd = activity.findViewById(R.id.mini_ad_container);
        assertEquals(View.VISIBLE, floatAd.getVisibility());
        View firstAd = floatAd.getChildAt(0);
        // Thirty seconds on the test clock swap the float ad for a new view.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        View secondAd = floatAd.getChildAt(0);
        assertNotSame(firstAd, secondAd);
        broadcast(Intent.ACTION_SCREEN_OFF);
        // After the screen goes off, another 30 s leaves the same ad in place, showing polling
        // stopped.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(secondAd, floatAd.getChildAt(0));

        View bar = activity.findViewById(R.id.ls_view_close);
        View handle = bar.findViewById(R.id.rl_slide);
        touch(handle, MotionEvent.ACTION_DOWN, 0);
        // Dragging the handle across the full width of the bar finishes the activity with no
        // looper idle needed.
        touch(handle, MotionEvent.ACTION_MOVE, bar.getWidth());
        touch(handle, MotionEvent.ACTION_UP, bar.getWidth());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void batteryVariantNewsLockScreenTopTextTakesItsThemeColours() throws Exception {
        // The battery variant changes the top text's colours on the news lock screen.
        AppVariant.setVariant(AppVariant.BATTERY);
        register(config(4, 5, 5, 5));
        Intent started = broadcast(Intent.ACTION_SCREEN_OFF);
        DiDiLSNewsActivity activity = Robolectric.buildActivity(DiDiLSNewsActivity.class, started).setup().get();
        TextView top = activity.findViewById(R.id.ls_tv_top);
        // The top text's background must be a ColorDrawable holding the theme colour.
        assertEquals(app.getColor(R.color.lock_top_theme_bg), ((ColorDrawable) top.getBackground()).getColor());
        assertEquals(app.getColor(R.color.lock_top_theme_text), top.getCurrentTextColor());
    }

    @Test
    public void userPresentShowsPopupTypesInTurn() throws Exception {
        register(config(1, 5, 5, 5));
        // Two unlocks in a row show different types: battery first, then junk.
        Intent first = broadcast(Intent.ACTION_USER_PRESENT);
        Intent second = broadcast(Intent.ACTION_USER_PRESENT);
        assertEquals(DiDiActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(StatusResolver.TYPE_BATTERY, first.getStringExtra(DiDiActivity.KEY_TYPE));
        assertEquals(StatusResolver.TYPE_JUNK, second.getStringExtra(DiDiActivity.KEY_TYPE));
    }

    @Test
    public void popupSkipsTypesAtTheirDayLimitAndShowsNothingWhenAllAre() throws Exception {
        register(config(1, 1, 2, 1));
        // Ten minutes plus one second ago, so the gap since each type's last showing has passed.
        long earlierToday = System.currentTimeMillis() - DiDiLSConfigManager.TIME_10_MINUTES - 1000;
        for (String type : StatusResolver.TYPES) {
            // Every type has already been shown once today.
            DiDiLSConfigManager.saveDiDiTypeCount(type, 1);
            DiDiLSConfigManager.saveDiDiTypeLastTime(type, earlierToday);
        }
        // Memory was last, so rotation would move on; battery and memory are at their limit of 1,
        // and junk, at 1 of 2, is the only type left.
        DiDiLSConfigManager.saveDiDiLastType(StatusResolver.TYPE_MEMORY);

        assertEquals(StatusResolver.TYPE_JUNK, broadcast(Intent.ACTION_USER_PRESENT).getStringExtra(DiDiActivity.KEY_TYPE));
        // Junk's last time is set back past the gap again, so only the day limits can block; after
        // its second showing junk is at its limit too and nothing starts.
        DiDiLSConfigManager.saveDiDiTypeLastTime(StatusResolver.TYPE_JUNK, earlierToday);
        assertNull(broadcast(Intent.ACTION_USER_PRESENT));
    }
}
