/*
 * Drives the Wi-Fi home tab against a shadow WifiManager that holds four scanned networks, a
 * connection to Home and a saved password for Cafe. The tests cover list order and row marks, the
 * detail screen for the connected row, the password dialog and saved passwords, the free-connect
 * tip, the wifi-off empty state, and location permission from denied to granted. Each test builds
 * a fresh tab activity through startHome. Rows are read through list, which measures and lays out
 * the RecyclerView by hand so that view holders exist.
 */
package com.ixverex.wifi_fast.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.activity.tracker.AppVariant;
import com.activity.tracker.LinkTipDialog;
import com.activity.tracker.PasswordInputDialog;
import com.activity.tracker.ThrottleTimer;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.base.BaseTabActivity;
import com.ixverex.wifi_fast.module.home.fragment.HomeFragment;
import com.ixverex.wifi_fast.module.netresult.NetDetailActivity;
import com.ixverex.wifi_fast.module.permission.PermissionHelperActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * The pair that tests grant up front, and that the permission request is answered with.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private Application app;
    private WifiManager wifi;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // The signals are Cafe -75, Home -60, Open -45 and Office -80. Open is the only network
        // without WPA2, and Office is the only one at 5 GHz (5180 MHz).
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Cafe", "00:11:22:33:44:02", "[WPA2-PSK-CCMP][ESS]", -75, 2412),
                ShadowScanResult.newInstance("Home", "00:11:22:33:44:01", "[WPA2-PSK-CCMP][ESS]", -60, 2437),
                ShadowScanResult.newInstance("Open", "00:11:22:33:44:03", "[ESS]", -45, 2462),
                ShadowScanResult.newInstance("Office", "00:11:22:33:44:04", "[WPA2-PSK-CCMP][ESS]", -80, 5180)));
        // The connection's BSSID matches Home's scan entry.
        connectTo("Home");
        // A stored password for Cafe is what marks its row with tvPwd and lets it connect without
        // the dialog.
        ThrottleTimer.storeToken("Cafe", "saved-pass");
        // The WIFI variant makes the home tab a HomeFragment.
        AppVariant.setVariant(AppVariant.WIFI);
    }

    /**
     * Only the SSID changes between calls. BSSID, RSSI -60 and link speed 144 always stay Home's
     * values.
     */
    private void connectTo(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID("00:11:22:33:44:01");
        shadowOf(info).setRssi(-60);
        shadowOf(info).setLinkSpeed(144);
        shadowOf(wifi).setConnectionInfo(info);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private HomeFragment startHome() {
        BaseTabActivity activity = Robolectric.buildActivity(BaseTabActivity.class).setup().get();
        // 100 ms runs the work posted while the tabs were set up, so the home fragment is attached
        // before the search.
        idle(100);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home tab");
    }

    /**
     * Pops started intents, discarding others, until one targets cls; returns null if none does.
     * Intents it discards are lost to later reads.
     */
    private Intent started(Class<?> cls) {
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            if (cls.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    private static RecyclerView list(HomeFragment home) {
        RecyclerView rv = home.getView().findViewById(R.id.recycle_view);
        // A fixed width of 1080 and a height of up to 4000 let the list lay out without a window.
        // Four rows fit, so every position gets a view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    private static View row(HomeFragment home, int position) {
        // findViewHolderForAdapterPosition returns null for a position that was not laid out,
        // which makes this throw.
        return list(home).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tvWifiName)).getText().toString();
    }

    @Test
    public void listShowsScannedNetworksConnectedFirstThenBySignalWithMarks() {
        shadowOf(app).grantPermissions(LOCATION);
        HomeFragment home = startHome();

        assertEquals(4, list(home).getAdapter().getItemCount());
        // Connected Home comes first. The rest follow by signal, strongest first: Open -45, Cafe
        // -75, Office -80.
        assertEquals(Arrays.asList("Home", "Open", "Cafe", "Office"),
                Arrays.asList(name(row(home, 0)), name(row(home, 1)), name(row(home, 2)), name(row(home, 3))));
        // Only the connected row shows tvDesc, and only Cafe, which has a saved password, shows
        // tvPwd.
        assertEquals(View.VISIBLE, row(home, 0).findViewById(R.id.tvDesc).getVisibility());
        assertEquals(View.GONE, row(home, 1).findViewById(R.id.tvDesc).getVisibility());
        assertEquals(View.VISIBLE, row(home, 2).findViewById(R.id.tvPwd).getVisibility());
        assertEquals(View.GONE, row(home, 3).findViewById(R.id.tvPwd).getVisibility());
        // open network: open icon; secured: lock icon (same signal bucket layout: 2131558444.. lock, 2131558448.. open)
        int openIcon = shadowOf(((android.widget.ImageView) row(home, 1).findViewById(R.id.imgWifi)).getDrawable()).getCreatedFromResId();
        int lockIcon = shadowOf(((android.widget.ImageView) row(home, 3).findViewById(R.id.imgWifi)).getDrawable()).getCreatedFromResId();
        assertTrue(openIcon >= 2131558448 && openIcon <= 2131558451);
        assertTrue(lockIcon >= 2131558444 && lockIcon <= 2131558447);
        assertEquals("Home", ((TextView) home.getView().findViewById(R.id.tv_wifi_name)).getText().toString());
    }

    @Test
    public void connectedRowOpensNetworkDetails() {
        shadowOf(app).grantPermissions(LOCATION);
        HomeFragment home = startHome();
        // Clears intents started during startup so the next pop is the one from the click.
        shadowOf(app).clearNextStartedActivities();

        row(home, 0).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NetDetailActivity.class.getName(), intent.getComponent().getClassName());

        NetDetailActivity detail = Robolectric.buildActivity(NetDetailActivity.class, intent).setup().get();
        RecyclerView rv = detail.findViewById(R.id.rv_detail);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            shown.append(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_tv_content)).getText()).append('|');
        }
        // Home, -60 and 144 are the SSID, RSSI and link speed set in connectTo.
        assertTrue(shown.toString(), shown.toString().contains("Home"));
        assertTrue(shown.toString(), shown.toString().contains("-60"));
        assertTrue(shown.toString(), shown.toString().contains("144"));
    }

    @Test
    public void networkDetailsOpenBeforeAnyScanResult() {
        // With no scan results at all, the detail list must still have six rows.
        shadowOf(wifi).setScanResults(java.util.Collections.emptyList());
        NetDetailActivity detail = Robolectric.buildActivity(NetDetailActivity.class).setup().get();
        assertEquals(6, ((RecyclerView) detail.findViewById(R.id.rv_detail)).getAdapter().getItemCount());
    }

    @Test
    public void securedRowAsksPasswordConnectsWithTypedOneAndRemembersIt() {
        shadowOf(app).grantPermissions(LOCATION);
        HomeFragment home = startHome();

        // Office has no saved password, so a click on its row must open the input dialog.
        row(home, 3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("typed-secret");
        dialog.findViewById(R.id.tv_confirm_btn).performClick();

        WifiConfiguration config = null;
        // Android stores SSIDs in quotes. If Office was never configured, config stays null and
        // the next line throws.
        for (WifiConfiguration c : wifi.getConfiguredNetworks()) if ("\"Office\"".equals(c.SSID)) config = c;
        assertEquals("\"typed-secret\"", config.preSharedKey);
        // At this point the typed password has not been stored for Office yet.
        assertEquals("", ThrottleTimer.deriveKey("Office"));

        connectTo("Office");
        // Only after the connection to Office is seen, within 2.5 s, is the typed password stored,
        // and Office moves to the top as the connected network.
        idle(2500);
        assertEquals("typed-secret", ThrottleTimer.deriveKey("Office"));
        assertEquals("Office", name(row(home, 0)));

        // a saved password connects without asking (Office, Open, Home, Cafe now)
        Dialog asked = ShadowDialog.getLatestDialog();
        // With Office first, Open -45 and Home -60 both outrank Cafe -75, so Cafe is last.
        assertEquals("Cafe", name(row(home, 3)));
        row(home, 3).performClick();
        // The comparison is by identity: the same latest dialog means the click opened no new one.
        assertTrue(asked == ShadowDialog.getLatestDialog());
        boolean savedUsed = false;
        // Passes if any configured network holds Cafe's saved password.
        for (WifiConfiguration c : wifi.getConfiguredNetworks()) savedUsed |= "\"saved-pass\"".equals(c.preSharedKey);
        assertTrue(savedUsed);
    }

    @Test
    public void freeConnectTipLeadsToPasswordDialog() {
        shadowOf(app).grantPermissions(LOCATION);
        HomeFragment home = startHome();

        // A click on the connect icon rather than the row opens the tip dialog; disagreeing leads
        // on to the password dialog.
        row(home, 3).findViewById(R.id.imgConnect).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof LinkTipDialog);
        tip.findViewById(R.id.view_link_disagree).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PasswordInputDialog);
    }

    @Test
    public void wifiOffShowsEmptyState() {
        shadowOf(app).grantPermissions(LOCATION);
        // Wi-Fi is turned off before the tab is built, so the first scan already sees it off.
        wifi.setWifiEnabled(false);
        HomeFragment home = startHome();

        assertEquals(View.GONE, home.getView().findViewById(R.id.recycle_view).getVisibility());
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.empty_scroll_view).getVisibility());
        assertEquals(View.GONE, home.getView().findViewById(R.id.tv_wifi_name).getVisibility());
    }

    @Test
    public void deniedLocationShowsAskAgainAndGrantingScans() {
        // No location grant here, so the list starts in its empty state.
        HomeFragment home = startHome();
        BaseTabActivity activity = (BaseTabActivity) home.getActivity();
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.empty_scroll_view).getVisibility());
        // After 600 ms a PermissionHelperActivity intent has been started. It is built from that
        // intent and must finish itself within the next 3100 ms.
        idle(600);
        PermissionHelperActivity banner = Robolectric.buildActivity(PermissionHelperActivity.class, started(PermissionHelperActivity.class)).setup().get();
        idle(3100);
        assertTrue(banner.isFinishing());

        home.getView().findViewById(R.id.tv_open).performClick();
        idle(100);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Granting in the shadow before delivering the result makes later permission checks agree
        // with the result codes.
        shadowOf(app).grantPermissions(LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle(100);

        // After the grant the list is shown again and holds all four scanned networks.
        assertEquals(View.VISIBLE, list(home).getVisibility());
        assertEquals(4, list(home).getAdapter().getItemCount());
    }
}
