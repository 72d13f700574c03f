/*
 * Clicks each demo button on MainActivity and checks its effect. bt1 requests both location
 * permissions and is answered with a mixed result. bt2 only has to run without throwing. bt4 shows
 * a toast, bt5 opens BaseWebViewActivity and bt6 opens BaseTabActivity.
 */
package com.ixverex.wifi_fast.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.base.BaseTabActivity;
import com.ixverex.wifi_fast.base.BaseWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void demoButtonsAskPermissionsToastAndOpenScreens() {
        MainActivity demo = Robolectric.buildActivity(MainActivity.class).setup().get();

        demo.findViewById(R.id.bt1).performClick();
        // The shadow records the request the click made. Its request code is handed back below so
        // the activity can match the answer to its own request.
        ShadowActivity.PermissionsRequest request = shadowOf(demo).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(request.requestedPermissions));
        // Results line up by index with requestedPermissions: fine location is granted and coarse
        // is denied.
        demo.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        demo.findViewById(R.id.bt2).performClick();
        // Runs whatever bt2 posted, so an exception from that work surfaces in this test.
        shadowOf(Looper.getMainLooper()).idle();

        demo.findViewById(R.id.bt4).performClick();
        assertNotNull(ShadowToast.getLatestToast());

        demo.findViewById(R.id.bt5).performClick();
        // Intents pop oldest first, so this reads the one bt5 started. The next call reads the one
        // bt6 started.
        Intent web = shadowOf(demo).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());

        demo.findViewById(R.id.bt6).performClick();
        assertEquals(BaseTabActivity.class.getName(), shadowOf(demo).getNextStartedActivity().getComponent().getClassName());
    }
}
