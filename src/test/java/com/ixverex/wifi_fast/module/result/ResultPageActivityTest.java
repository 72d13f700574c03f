/*
 * Opens ResultPageActivity through RouteNavigator.navigateWithBundle, captures the intent it
 * queued and builds the activity from that intent, so each check covers both the routing and the
 * page. The first test walks types 0 to 6 and 8. For each it checks which view the type shows and
 * that the matching ThrottleTimer timestamp is no earlier than the time taken when the test began.
 * The second test clears the VIP flag and checks that a native ad fills the ad slot and that its
 * close view removes it.
 */
package com.ixverex.wifi_fast.module.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;

import com.activity.tracker.ThrottleTimer;
import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.wifi_fast.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ResultPageActivityTest {
    // the result circle pulses until it is hidden: frames run only as the test moves the clock
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }


    /**
     * bundle may be null, as most calls show. The method fails unless navigation queued a start
     * for ResultPageActivity.
     */
    private static ResultPageActivity open(int type, Bundle bundle) {
        RouteNavigator.INSTANCE.navigateWithBundle(type, "title " + type, bundle);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResultPageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ResultPageActivity.class, intent).setup().get();
    }

    /**
     * Returns false both for a missing view and for one that is INVISIBLE or GONE.
     */
    private static boolean shown(ResultPageActivity page, int id) {
        View v = page.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    @Test
    public void eachTypeShowsItsResultViewAndRecordsItsTime() {
        // Taken before any page opens, so every timestamp checked below must be at or after it.
        long before = System.currentTimeMillis();
        Bundle speeds = new Bundle();
        speeds.putString(RouteNavigator.KEY_DOWNLOAD, "1.5MB/s");
        speeds.putString(RouteNavigator.KEY_UPLOAD, "300KB/s");
        speeds.putString(RouteNavigator.KEY_DELAY, "12");
        ResultPageActivity page = open(0, speeds);
        assertEquals(0, page.pageType);
        assertEquals("1.5MB/s", ((TextView) page.findViewById(R.id.tv_download_desc)).getText().toString());
        assertEquals("300KB/s", ((TextView) page.findViewById(R.id.tv_upload_desc)).getText().toString());
        assertEquals("12", ((TextView) page.findViewById(R.id.tv_delay_desc)).getText().toString());
        // Type 0 copies the three bundle strings into their text views and updates the value read
        // by getCooldownValue.
        assertTrue(ThrottleTimer.getCooldownValue() >= before);

        assertTrue(shown(open(1, null), R.id.tv_again));
        // Type 1 shows the again button and updates the value read by getSnapshotTimeValue.
        assertTrue(ThrottleTimer.getSnapshotTimeValue() >= before);

        assertTrue(shown(open(2, null), R.id.tv_speed_data));
        assertTrue(ThrottleTimer.getSnapshotTime() >= before);

        // Types 3 to 6 share the common result view, and each keeps its own pageType.
        for (int type : new int[]{3, 4, 5, 6}) {
            ResultPageActivity common = open(type, null);
            assertEquals(type, common.pageType);
            assertTrue(shown(common, R.id.tv_result_common_result));
        }

        // Type 8 hides the speed description and updates the value read by getExpiryTime.
        ResultPageActivity charge = open(8, null);
        assertEquals(View.GONE, charge.findViewById(R.id.tv_speed_desc).getVisibility());
        assertTrue(ThrottleTimer.getExpiryTime() >= before);
    }

    @Test
    public void withAdsOnShowsNativeAdThatCloses() {
        ThrottleTimer.setVip(false);
        ResultPageActivity page = open(3, null);
        // With frames paused, the ad appears only once the clock moves; one second is enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FrameLayout slot = page.findViewById(R.id.fl_ad_container);
        assertEquals(View.VISIBLE, slot.getVisibility());
        TextView desc = slot.findViewById(R.id.tv_ad_desc);
        assertTrue(desc.getText().toString().contains("stand-in"));
        slot.findViewById(R.id.view_ad_close).performClick();
        // After the close click the ad views are gone from the slot, so the lookup returns null.
        assertEquals(null, slot.findViewById(R.id.tv_ad_desc));
    }
}
