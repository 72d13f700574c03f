/*
 * Exercises DiDiActivity, the pop-up that runs one action for a given type extra: a countdown or a
 * tap leads to an animation view and then a result view. open builds the activity with the type
 * and drains the main looper so first-frame work is done. The countdown ticks on its own threads
 * and posts to the main looper, so the first test alternates idling and real sleeps. ACTION_MILLIS
 * of looper time separates the animation from the result. AppVariant and the VIP flag are static
 * and carry between tests, which is why tearDown puts the variant back.
 */
package com.oppo.didios.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.activity.tracker.AppVariant;
import com.activity.tracker.StatusResolver;
import com.activity.tracker.ThrottleTimer;
import com.ixverex.wifi_fast.R;

import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiDiActivityTest {
    @After
    public void tearDown() {
        // The variant is static state; restoring WIFI keeps the BATTERY setting of the first test
        // from reaching others.
        AppVariant.setVariant(AppVariant.WIFI);
    }

    private static DiDiActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiDiActivity.class).putExtra(DiDiActivity.KEY_TYPE, type);
        DiDiActivity activity = Robolectric.buildActivity(DiDiActivity.class, intent).setup().get();
        // Drains work posted during create, start and resume before the test inspects views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int visibility(DiDiActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void countdownRunsTheActionThenShowsTheResultWithAds() throws InterruptedException {
        AppVariant.setVariant(AppVariant.BATTERY);
        // With the battery variant and no VIP, the ad container must be shown and already hold an
        // ad view.
        ThrottleTimer.setVip(false);
        DiDiActivity activity = open(StatusResolver.TYPE_BATTERY);
        assertEquals(View.VISIBLE, visibility(activity, R.id.fl_ad_container));
        assertTrue(((FrameLayout) activity.findViewById(R.id.fl_ad_container)).getChildCount() > 0);

        // The countdown ticks on its own threads; the main looper takes each tick
        Set<String> texts = new LinkedHashSet<>();
        // At most 300 passes of about 20 ms, roughly 6 s, ending early once the animation view
        // shows; the LinkedHashSet keeps each distinct button text once in the order seen.
        for (int i = 0; i < 300 && visibility(activity, R.id.didi_cl_anim) != View.VISIBLE; i++) {
            texts.add(((TextView) activity.findViewById(R.id.didi_tv_btn)).getText().toString());
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The seen texts are the failure message, so a miss shows which countdown labels actually
        // appeared.
        assertTrue(texts.toString(), texts.contains("2)") && texts.contains("1)"));
        assertEquals(View.VISIBLE, visibility(activity, R.id.didi_cl_anim));
        assertEquals(View.GONE, visibility(activity, R.id.didi_cl_normal));

        // Moving the looper clock by ACTION_MILLIS is what ends the animation and brings up the
        // result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DiDiActivity.ACTION_MILLIS));
        assertEquals(View.VISIBLE, visibility(activity, R.id.didi_cl_result));
        assertEquals(View.VISIBLE, visibility(activity, R.id.didi_result_view_icon));
        assertEquals(View.GONE, visibility(activity, R.id.didi_cl_anim));
        activity.findViewById(R.id.didi_result_view_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapRunsTheActionAtOnceWithoutAdsWhenOff() {
        // No variant or VIP is set here, and under those settings the ad container stays hidden.
        DiDiActivity activity = open(StatusResolver.TYPE_MEMORY);
        assertEquals(View.GONE, visibility(activity, R.id.fl_ad_container));
        // A tap skips the countdown: the animation view is visible straight after the click,
        // before any looper idle.
        activity.findViewById(R.id.didi_tv_btn).performClick();
        assertEquals(View.VISIBLE, visibility(activity, R.id.didi_cl_anim));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DiDiActivity.ACTION_MILLIS));
        assertEquals(View.VISIBLE, visibility(activity, R.id.didi_cl_result));
    }

    @Test
    public void closeButtonFinishesBeforeTheAction() {
        DiDiActivity activity = open(StatusResolver.TYPE_JUNK);
        // Closing from the first view finishes the activity before any action has run.
        activity.findViewById(R.id.didi_view_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
