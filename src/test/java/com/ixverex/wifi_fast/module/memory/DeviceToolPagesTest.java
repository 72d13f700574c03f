/*
 * Before every test, installs seven packages in the shadow package manager. Each tool test then
 * opens the second-page activity with type 3, 5 or 6, checks that the given list fills, presses
 * submit, and checks the result intent's class and page type. One more test destroys the CPU
 * cooler page early and drains every started intent to show that no result page was opened.
 */
package com.ixverex.wifi_fast.module.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.module.result.ResultPageActivity;
import com.ixverex.wifi_fast.module.speed.SecondPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.RuntimeEnvironment;

/** Battery optimize, CPU cooler and memory boost: each lists installed apps and ends on its result page. */
@RunWith(RobolectricTestRunner.class)
public class DeviceToolPagesTest {
    /**
     * Set in installApps, which JUnit runs before each test, so runTool and the tests always see
     * it initialised.
     */
    private Application app;

    @Before
    public void installApps() {
        ShadowChoreographer.setPaused(true); // view animations advance with the clock, not on idle()
        app = RuntimeEnvironment.getApplication();
        // runTool's expected count of 6 rows depends on these 7 installs, so the two numbers must
        // change together.
        for (int i = 0; i < 7; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "org.example.app" + i;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            // nonLocalizedLabel gives each package a label without needing string resources.
            info.applicationInfo.nonLocalizedLabel = "App " + i;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    /**
     * listId must be the RecyclerView on the page that this type opens. type is also compared
     * against the page type carried by the result intent.
     */
    private void runTool(int type, int listId) {
        Intent page = new Intent(app, SecondPageActivity.class).putExtra(SecondPageActivity.KEY_TYPE, type);
        SecondPageActivity activity = Robolectric.buildActivity(SecondPageActivity.class, page).setup().get();
        // A single idle, rather than a clock advance, must be enough for the list to fill.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(listId);
        assertEquals(6, list.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_submit).performClick();
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultPageActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(type, result.getIntExtra(RouteNavigator.KEY_PAGE_TYPE, -1));
    }

    @Test
    public void leavingTheCpuCoolerBeforeItsCountdownEndsOpensNoResult() throws Exception {
        Robolectric.buildActivity(SecondPageActivity.class,
                new Intent(app, SecondPageActivity.class).putExtra(SecondPageActivity.KEY_TYPE, 6)).setup().pause().stop().destroy();
        // Waits a real 3.5 s, then idles once so anything the countdown posted after the page was
        // destroyed gets to run.
        Thread.sleep(3500); // the countdown runs on the real clock
        shadowOf(Looper.getMainLooper()).idle();
        // Every queued start is drained, and none of them may be the result page.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(ResultPageActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void batteryOptimizeListsAppsAndEndsOnType5() {
        runTool(5, R.id.rv_battery);
    }

    @Test
    public void cpuCoolerListsAppsAndEndsOnType6() {
        runTool(6, R.id.rv_cpu_cooler);
    }

    @Test
    public void memoryBoostListsAppsAndEndsOnType3() {
        runTool(3, R.id.rv_memory);
    }
}
