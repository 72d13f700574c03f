/*
 * Checks the speed-up flow in two hosts: as a page opened by RouteNavigator, and as a fragment
 * placed directly in a plain activity as a tab. Choreographer frames are paused so the checklist
 * and pulse animations only advance when frames steps the main looper, which keeps the endless
 * pulse from stalling the run. As a page, the checklist ends by starting ResultPageActivity and
 * finishing itself; a later visit goes straight to the result. As a tab, the result is shown
 * inline and nothing is started.
 */
package com.ixverex.wifi_fast.module.speedup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.module.result.ResultPageActivity;
import com.ixverex.wifi_fast.module.speed.SecondPageActivity;
import com.ixverex.wifi_fast.module.speedup.fragment.SpeedUpFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpeedUpFragmentTest {
    // the result circle pulses until it is hidden: frames run only as the test moves the clock
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private static void frames(long ms) {
        // Steps in 16 ms slices, about one frame each, so frame-driven animations move; 10000 ms
        // gives 625 steps, t running 0, 16, ..., 9984.
        for (long t = 0; t < ms; t += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    private SecondPageActivity openPage() {
        // Page type 2 with route "speed-up"; the intent it starts is used to build the page.
        RouteNavigator.INSTANCE.navigateWithContext(null, 2, "speed-up");
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(SecondPageActivity.class, intent).setup().get();
    }

    @Test
    public void pageRunsChecklistThenOpensResultAndRepeatSkipsTheList() {
        SecondPageActivity page = openPage();
        RecyclerView list = page.findViewById(R.id.rv_speedup);
        // The checklist shows four rows before any frame has run.
        assertEquals(4, list.getAdapter().getItemCount());
        frames(10000);

        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultPageActivity.class.getName(), result.getComponent().getClassName());
        // The result page gets the same page type 2 given to the navigator.
        assertEquals(2, result.getIntExtra(RouteNavigator.KEY_PAGE_TYPE, -1));
        assertEquals(true, page.isFinishing());
        // The result page is set up before the second visit; the repeat check that follows depends
        // on this having happened.
        Robolectric.buildActivity(ResultPageActivity.class, result).setup();

        SecondPageActivity again = openPage();
        // No frames run between setup and this read, so the second visit starts the result and
        // finishes during setup, without going through the list.
        Intent direct = shadowOf(app).getNextStartedActivity();
        assertNotNull(direct);
        assertEquals(ResultPageActivity.class.getName(), direct.getComponent().getClassName());
        assertEquals(true, again.isFinishing());
    }

    @Test
    public void tabShowsResultInline() {
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // Passing true builds the tab form, added into a bare AppCompatActivity without any route.
        SpeedUpFragment tab = SpeedUpFragment.Companion.newInstance(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        frames(10000);

        // In the tab the checklist container is hidden and the result stub is shown in its place.
        assertEquals(View.GONE, tab.getView().findViewById(R.id.cl_container).getVisibility());
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.vs_result_speedup).getVisibility());
        // Null confirms the tab form never starts a result activity.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
