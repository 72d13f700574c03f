package com.ixverex.gromore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.activity.tracker.AdListener2;
import com.activity.tracker.AdRequestConfig;
import com.activity.tracker.EventReporter;
import com.activity.tracker.ResultAdPage;
import com.ixverex.gromore.model.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    private Activity activity;
    private final AdLoader loader = new AdLoader();
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Records what the ad reports; shows it as soon as it is loaded, as the screens do. */
    private AdListener2 recorder(boolean showOnLoad) {
        return new AdListener2() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
                if (showOnLoad) loader.show(activity);
            }

            @Override
            public void onAdShowed() {
                events.add("showed");
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }

            @Override
            public void onAdFailed(String message) {
                events.add("failed");
            }
        };
    }

    private static AdRequestConfig request(int adType) {
        AdRequestConfig config = new AdRequestConfig();
        config.setAdType(adType);
        return config;
    }

    @Test
    public void fullScreenTypeLoadsShowsAndClosesAnInterstitial() {
        loader.load(activity, "slot-video", request(6), recorder(true));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("loaded", "showed", "closed"), events);
        assertEquals("slot-video", loader.getAdInfo().getAdUnitId());
    }

    @Test
    public void interstitialAskedToShowBeforeItLoadedShowsOnceWhenLoaded() {
        loader.load(activity, "slot-link", request(4), recorder(false));
        loader.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("loaded", "showed", "closed"), events);
    }

    @Test
    public void nativeAdIsDrawnIntoItsContainerReportsEcpmOnceAndItsCloseButtonRemovesIt() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdRequestConfig config = request(2);
        config.setContainer(container);
        config.setViewFactory((context, group, ad) -> new ResultAdPage(activity, group));
        EventReporter.setReportingEnabled(true);
        ShadowLog.clear();

        loader.load(activity, "slot-result", config, recorder(true));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, container.getChildCount());
        TextView desc = container.findViewById(R.id.tv_ad_desc);
        assertTrue(desc.getText().toString().contains("slot-result"));
        assertEquals("Open", ((Button) container.findViewById(R.id.btn_ad_creative)).getText().toString());
        long ecpmReports = ShadowLog.getLogsForTag("AdTracker").stream().filter(l -> l.msg.startsWith("ecpm")).count();
        assertEquals(1, ecpmReports);
        // the activity comes back on screen: the ad is drawn again in place of the old one
        loader.bindActivity(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        desc = container.findViewById(R.id.tv_ad_desc);

        desc.performClick();
        container.findViewById(R.id.view_ad_close).performClick();

        assertEquals(List.of("loaded", "showed", "showed", "clicked"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void destroyedLoaderReportsNothing() {
        loader.load(activity, "slot-video", request(6), recorder(true));
        loader.destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(events.isEmpty());
    }
}
