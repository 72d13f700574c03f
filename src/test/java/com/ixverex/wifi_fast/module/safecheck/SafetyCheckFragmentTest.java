/*
 * Holds two Robolectric checks of the safety-check flow. The first drives DetectListAdapter
 * directly in a one-pixel-high list so that only the first row is bound. It then grows the list
 * and checks that the finish callback fires exactly once, even though the later rows were bound
 * late. The second sets up a connected Wi-Fi network with location permission and opens the check
 * from the home tool grid. It lets the check run to its result page, presses check-again, and
 * checks that the SSID survives the round trip. Both tests move the paused clock through idle in
 * 16 ms steps.
 */
package com.ixverex.wifi_fast.module.safecheck;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activity.tracker.AppVariant;
import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.base.BaseTabActivity;
import com.ixverex.wifi_fast.module.result.ResultPageActivity;
import com.ixverex.wifi_fast.module.safecheck.tools.DetectItem;
import com.ixverex.wifi_fast.module.safecheck.tools.DetectListAdapter;
import com.ixverex.wifi_fast.module.speed.SecondPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SafetyCheckFragmentTest {
    /**
     * Every test reads started activities through this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Moves the clock in frame-sized 16 ms steps so frames and posted tasks run in order;
     * idle(2000) makes 125 steps, for t = 0, 16, up to 1984.
     */
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    @Test
    public void checkListGoesOnWithARowThatIsBoundOnlyAfterTheRowBeforeItEnded() {
        ShadowChoreographer.setPaused(true);
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        AtomicInteger finished = new AtomicInteger();
        // Counts onDetectFinished calls; callBack results are ignored.
        DetectListAdapter adapter = new DetectListAdapter(activity, false, new DetectListAdapter.DetectListener() {
            public void onDetectFinished() {
                finished.incrementAndGet();
            }

            public void callBack(boolean isPass) {
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.setData(Arrays.asList(new DetectItem("a", 0, true), new DetectItem("b", 0, true), new DetectItem("c", 0, true)));
        // room for one row: the first runs while the others are not bound yet
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1));
        activity.setContentView(root);
        // Two seconds pass with only the first row bound.
        idle(2000);

        // Growing the list to 4000 pixels binds the rows that had no room, and four more seconds
        // let them run.
        list.getLayoutParams().height = 4000;
        list.requestLayout();
        idle(4000);
        // Exactly one call means the list reports once in total, not once per row, and does not
        // stall on the rows that were bound late.
        assertEquals(1, finished.get());
    }

    @Test
    public void homeGridOpensCheckWithSavedSsidEndingOnResultWhoseCheckAgainReopensIt() {
        // Permissions, a scan result and the connection info all carry the SSID "Home", which the
        // check page must show.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("Home", "00:11:22:33:44:01", "[WPA2-PSK-CCMP][ESS]", -60, 2437)));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(wifi).setConnectionInfo(info);
        // Set before the tab activity is built, so setup already sees it.
        AppVariant.setVariant(AppVariant.WIFI);
        BaseTabActivity tabs = Robolectric.buildActivity(BaseTabActivity.class).setup().get();
        idle(100);
        // Drains the starts made by the tab screen itself, so the next read is the one caused by
        // the grid tap.
        while (shadowOf(app).getNextStartedActivity() != null) { }

        // the result circle pulses until it is hidden: from here frames run only as the test moves the clock
        ShadowChoreographer.setPaused(true);
        // the tool grid's second tile is the safety check
        RecyclerView grid = tabs.findViewById(R.id.fbl_mid_list);
        // AT_MOST lets the grid choose its own height up to 4000 pixels; layout then uses that
        // measured height so its tiles get holders.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent check = shadowOf(app).getNextStartedActivity();
        // Type 1 is the page type that the result page later carries and that check-again reopens.
        assertEquals(1, check.getIntExtra(SecondPageActivity.KEY_TYPE, -1));

        SecondPageActivity page = Robolectric.buildActivity(SecondPageActivity.class, check).setup().get();
        assertEquals("Home", ((TextView) page.findViewById(R.id.tv_wifi_name)).getText().toString());
        // Fifteen seconds of frames must be enough for the check to finish and open its result.
        idle(15000);

        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultPageActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra(RouteNavigator.KEY_PAGE_TYPE, -1));
        ResultPageActivity resultPage = Robolectric.buildActivity(ResultPageActivity.class, result).setup().get();

        resultPage.findViewById(R.id.tv_again).performClick();
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(SecondPageActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra(SecondPageActivity.KEY_TYPE, -1));
        // Check-again both starts a new type 1 check and finishes the result page.
        assertEquals(true, resultPage.isFinishing());
        // the result page's timestamp does not overwrite the saved SSID
        SecondPageActivity checkAgain = Robolectric.buildActivity(SecondPageActivity.class, again).setup().get();
        assertEquals("Home", ((TextView) checkAgain.findViewById(R.id.tv_wifi_name)).getText().toString());
    }
}
