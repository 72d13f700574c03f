/*
 * Shows one of several result panels chosen by pageType, fills it from the route extras or from
 * random numbers, and shows a native ad below it. onCreate inflates the matching ViewStub and
 * stores a ThrottleTimer timestamp for the page type, then calls loadAd, whose listener reveals
 * the ad container once the ad is shown. The ThrottleTimer scan flags decide three things: the
 * extra tracking events, whether back is ignored for page types 2 and 3, and whether finish opens
 * BaseTabActivity or posts an interstitial ad event on EventBus.
 */
package com.ixverex.wifi_fast.module.result;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.activity.tracker.AdUnitIds;
import com.activity.tracker.ThrottleTimer;
import com.common.InterstitialAdEvent;
import com.activity.tracker.AppVariant;
import com.activity.tracker.ViewModelUtils;
import com.activity.tracker.AdRequestConfig;
import com.activity.tracker.ResultAdPage;
import com.activity.tracker.AdListener2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.ixverex.base.Event;
import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.base.view.textview.MediumTextView;
import com.ixverex.gromore.model.AdInfo;
import com.ixverex.gromore.model.AdLoader;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.toolstatics.EventTracker;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.base.BaseActivity;
import com.ixverex.wifi_fast.base.BaseNavicationBar;
import com.ixverex.wifi_fast.base.BaseTabActivity;

import kotlin.ranges.RangesKt;
import org.greenrobot.eventbus.EventBus;

/**
 * Result page for the speed test, detection, speed-up and other tool flows, with an optional ad.
 */
@Route(path = "/main/activity/ResultPageActivity")
public final class ResultPageActivity extends BaseActivity {

    /**
     * The injector overwrites this with getStringExtra, so it becomes null when the route carries
     * no title extra; initBar passes it to the navigation bar.
     */
    @Autowired(name = "KEY_PAGE_TITLE")
    public String titleName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays 0 when the extra is absent, because the injector passes the current value as the
     * default, so a missing type shows the speed test panel.
     */
    @Autowired(name = "KEY_PAGE_TYPE")
    public int pageType;
    /**
     * Holds the download, upload and delay strings read by showResultSpeedTest; may be null.
     */
    @Autowired(name = "KEY_PAGE_OBJECT")
    public Bundle pageSpeedTestData;

    /**
     * Each holds the ViewStub found for its panel, not the inflated layout; vsResultSpeedup is
     * also set by showResultChargeSaving.
     */
    private View vsResultSpeedup;
    private View vsResultCommon;
    private View vsResultDetect;
    private View vsResultSpeedtest;
    /**
     * Native ad loader created in loadAd; stays null when loadAd returns early, so the listener
     * and onDestroy check it before use.
     */
    private AdLoader mAdHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_page);
        initBar();
        BarUtils.setStatusBarLightMode(this, false);

        // Types 0 to 6 and 8 each record a decoded ThrottleTimer key with the current time before
        // inflating their panel, and 3 to 6 share the common panel. Type 7 or any other value
        // falls to default, which shows the speed test without recording a timestamp.
        switch (pageType) {
            case 0:
                ThrottleTimer.recordTimestamp(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                showResultSpeedTest();
                break;
            case 1:
                ThrottleTimer.recordTimestamp(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                showResultDetect();
                break;
            case 2:
                ThrottleTimer.recordTimestamp(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                showResultSpeedUp();
                break;
            case 3:
                ThrottleTimer.recordTimestamp(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                showResultCommon();
                break;
            case 4:
                ThrottleTimer.recordTimestamp(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                showResultCommon();
                break;
            case 5:
                ThrottleTimer.recordTimestamp(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                showResultCommon();
                break;
            case 6:
                ThrottleTimer.recordTimestamp(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                showResultCommon();
                break;
            case 8:
                ThrottleTimer.recordTimestamp(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                showResultChargeSaving();
                break;
            default:
                showResultSpeedTest();
                break;
        }
        // Extra tracking for types 2 and 3, and only when scanning is enabled; finish and
        // onBackPressed test the same condition.
        if (ThrottleTimer.isScanEnabled() && (pageType == 2 || pageType == 3)) {
            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Runs last, after setContentView, because loadAd looks up fl_ad_container in the content
        // view.
        loadAd();

    }

    /**
     * Sets the navigation bar title from titleName and makes the status bar transparent with light
     * text; init applies the settings collected on barConfig.
     */
    private void initBar() {

        ((BaseNavicationBar) findViewById(R.id.nav_bar)).setTitle(titleName);
        ImmersionBar barConfig = ImmersionBar.with(this);

        barConfig.transparentStatusBar();
        barConfig.statusBarDarkFont(false);
        barConfig.fitsSystemWindows(true);
        barConfig.init();
    }

    private void loadAd() {
        // No ad is requested while a scan is active, which leaves mAdHolder null.
        if (ThrottleTimer.isScanActive()) return;
        mAdHolder = new AdLoader();
        AdRequestConfig config = new AdRequestConfig();
        config.setWidth(331);
        config.setAdStyleType(2);
        config.setAdType(2);
        config.setContainer(findViewById(R.id.fl_ad_container));
        final ResultPageActivity context = this;
        // The factory uses only the container argument and builds a ResultAdPage tied to this
        // activity to render the ad.
        config.setViewFactory((act, container, slot) -> {
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return new ResultAdPage(context, container);
        });
        if (mAdHolder != null) {
            mAdHolder.load(this, AdUnitIds.nativeAdId(pageType), config, new AdListener2() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (mAdHolder != null) {
                        mAdHolder.show(ResultPageActivity.this);
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AdInfo info = mAdHolder == null ? null : mAdHolder.getAdInfo();
                    if (info == null) return;
                    // trailing mask and null select the defaults of the tracking call
                    if (ThrottleTimer.isScanEnabled()) {
                        AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAdUnitId(), info.getAdNetworkPlatformId(), info.getAdNetworkRitId(), info.getPreEcpm(), null);
                    } else {
                        AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAdUnitId(), info.getAdNetworkPlatformId(), info.getAdNetworkRitId(), info.getPreEcpm(), null);
                    }
                }

                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    ((FrameLayout) findViewById(R.id.fl_ad_container)).setVisibility(View.VISIBLE);
                    AdInfo info = mAdHolder == null ? null : mAdHolder.getAdInfo();
                    if (info == null) return;
                    if (ThrottleTimer.isScanEnabled()) {
                        AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAdUnitId(), info.getAdNetworkPlatformId(), info.getAdNetworkRitId(), info.getPreEcpm(), null);
                    } else {
                        AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAdUnitId(), info.getAdNetworkPlatformId(), info.getAdNetworkRitId(), info.getPreEcpm(), null);
                    }
                }
            });
        }
    }

    /**
     * Used for page types 3 to 6; fills three text views with decoded labels and a random figure
     * picked per type.
     */
    private void showResultCommon() {
        Integer theme = AppVariant.getVariant();
        // A null variant is treated like any non-battery variant and gets a white background.
        if(theme == null || theme != AppVariant.BATTERY){
            ((ConstraintLayout) findViewById(R.id.cl_root)).setBackgroundColor(Color.WHITE);
        }else{
            ((ConstraintLayout) findViewById(R.id.cl_root)).setBackgroundColor(getResources().getColor(R.color.wifi_result_theme_bg));
        }

        ((ConstraintLayout) findViewById(R.id.cl_root)).setBackground(new ColorDrawable(getResources().getColor(R.color.wifi_result_bg)));
        // A ViewStub inflates only once; when it is not found, both inflation and the visibility
        // step are skipped.
        ViewStub viewStub = findViewById(R.id.vs_result_common);
        if (viewStub != null) {
            viewStub.inflate();
        }
        vsResultCommon = viewStub;
        if (vsResultCommon != null) {
            vsResultCommon.setVisibility(View.VISIBLE);
        }

        String resSub = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resMain = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resNum = StringDecoder.decode(new byte[]{}, new byte[]{});

        // Type 4 picks from 25 to 120 inclusive, say 64, followed by a decoded suffix. Types 3, 6
        // and default give a signed percentage from 10 to 30 such as "+17%". Type 5 uses 10 to 30
        // with a decoded suffix.
        switch (pageType) {
            default:
                resSub = StringDecoder.decode(new byte[]{}, new byte[]{});
                resMain = StringDecoder.decode(new byte[]{}, new byte[]{});
                resNum = "+" + RangesKt.random(new IntRange(10, 30), Random.Default) + "%";
                break;
            case 5:
                resSub = StringDecoder.decode(new byte[]{}, new byte[]{});
                resMain = StringDecoder.decode(new byte[]{}, new byte[]{});
                resNum = RangesKt.random(new IntRange(10, 30), Random.Default) + StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                resSub = StringDecoder.decode(new byte[]{}, new byte[]{});
                resMain = StringDecoder.decode(new byte[]{}, new byte[]{});
                resNum = RangesKt.random(new IntRange(25, 120), Random.Default) + StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                resSub = StringDecoder.decode(new byte[]{}, new byte[]{});
                resMain = StringDecoder.decode(new byte[]{}, new byte[]{});
                resNum = "+" + RangesKt.random(new IntRange(10, 30), Random.Default) + "%";
                break;
            case 3:
                resSub = StringDecoder.decode(new byte[]{}, new byte[]{});
                resMain = StringDecoder.decode(new byte[]{}, new byte[]{});
                resNum = "+" + RangesKt.random(new IntRange(10, 30), Random.Default) + "%";
                break;
        }

        ((TextView) findViewById(R.id.tv_result_common_result_desc)).setText(resSub);
        ((TextView) findViewById(R.id.tv_result_common)).setText(resMain);
        ((TextView) findViewById(R.id.tv_result_common_result)).setText(resNum);
        ((TextView) findViewById(R.id.tv_result_common_result)).setTextColor(ColorUtils.getColor(R.color.wifi_result_highlight));

    }

    /**
     * Shows the detect panel and stores the current time as the ThrottleTimer snapshot, the time
     * that showResultSpeedUp later tests for expiry.
     */
    private void showResultDetect() {
        ViewStub viewStub = findViewById(R.id.vs_result_detect);
        if (viewStub != null) {
            viewStub.inflate();
        }
        vsResultDetect = viewStub;
        if (vsResultDetect != null) {
            vsResultDetect.setVisibility(View.VISIBLE);
        }
        ThrottleTimer.setSnapshotTime(System.currentTimeMillis());
        TextView tvAgain = findViewById(R.id.tv_again);
        if (tvAgain != null) {
            final ResultPageActivity cont = this;
            // The retry button asks RouteNavigator to navigate with this activity, 1 and a decoded
            // string, then finishes this page, which also runs the side effects in finish.
            tvAgain.setOnClickListener((v) -> {
                Intrinsics.checkNotNullExpressionValue(cont, StringDecoder.decode(new byte[]{}, new byte[]{}));

                RouteNavigator.INSTANCE.navigateWithContext(cont, 1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                cont.finish();
            });
        }
    }

    /**
     * Used for type 0 and unknown types; records the retry time before reading the bundle, so it
     * is stored even when no data was passed.
     */
    private void showResultSpeedTest() {
        ViewStub viewStub = findViewById(R.id.vs_result_speedtest);
        if (viewStub != null) {
            viewStub.inflate();
        }
        vsResultSpeedtest = viewStub;
        if (vsResultSpeedtest != null) {
            vsResultSpeedtest.setVisibility(View.VISIBLE);
        }
        ThrottleTimer.setRetryTime(System.currentTimeMillis());
        Bundle bd = pageSpeedTestData;
        // Without the bundle, the three value views and tv_num keep their layout text. With it, a
        // value whose key is missing is set as null, and tv_num gets a random number from 61 to 86
        // inclusive, for example "73%".
        if (bd == null) return;
        ((MediumTextView) findViewById(R.id.tv_download_desc)).setText(bd.getString(RouteNavigator.KEY_DOWNLOAD));
        ((MediumTextView) findViewById(R.id.tv_upload_desc)).setText(bd.getString(RouteNavigator.KEY_UPLOAD));
        ((MediumTextView) findViewById(R.id.tv_delay_desc)).setText(bd.getString(RouteNavigator.KEY_DELAY));
        ((TextView) findViewById(R.id.tv_num)).setText(RangesKt.random(new IntRange(61, 86), Random.Default) + "%");
    }

    /**
     * Type 2 panel: its text depends on whether the detect snapshot has expired, and afterwards
     * the interval time is stamped with now.
     */
    private void showResultSpeedUp() {
        ViewStub viewStub = findViewById(R.id.vs_result_speedup);
        if (viewStub != null) {
            viewStub.inflate();
        }
        vsResultSpeedup = viewStub;
        if (vsResultSpeedup != null) {
            vsResultSpeedup.setVisibility(View.VISIBLE);
        }

        // 300000 ms: five minutes since the last speed-up
        if (ThrottleTimer.INSTANCE.isExpired(ThrottleTimer.getSnapshotTime(), 300000L)) {
            // Each setForegroundColor and setFontSize call styles the span appended just before
            // it. So the decoded label is white at dipToPxInt(15), and the random 10 to 20 figure,
            // for example "14%", is highlighted at dipToPxInt(21); create writes the result into
            // tv_speed_data.
            SpanUtils spanBuild = SpanUtils.with(findViewById(R.id.tv_speed_data));
            spanBuild.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            spanBuild.setForegroundColor(ColorUtils.getColor(com.vivo.didils.R.color.white));
            spanBuild.setFontSize(ViewModelUtils.dipToPxInt(15));
            spanBuild.append(RangesKt.random(new IntRange(10, 20), Random.Default) + "%");
            spanBuild.setForegroundColor(ColorUtils.getColor(R.color.wifi_result_highlight));
            spanBuild.setFontSize(ViewModelUtils.dipToPxInt(21));
            spanBuild.create();
        } else {
            // Before expiry, only the decoded label is shown, in the result text colour, with no
            // percentage.
            SpanUtils spanBuild = SpanUtils.with(findViewById(R.id.tv_speed_data));
            spanBuild.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            spanBuild.setForegroundColor(ColorUtils.getColor(R.color.wifi_result_text));
            spanBuild.setFontSize(ViewModelUtils.dipToPxInt(15));
            spanBuild.create();
        }

        ThrottleTimer.setIntervalMs(System.currentTimeMillis());
    }


    /**
     * Type 8 reuses the speed-up stub, replaces its figure with a decoded text, hides the
     * description line and records the expiry time.
     */
    private void showResultChargeSaving() {
        ViewStub viewStub = findViewById(R.id.vs_result_speedup);
        if (viewStub != null) {
            viewStub.inflate();
        }
        vsResultSpeedup = viewStub;
        if (vsResultSpeedup != null) {
            vsResultSpeedup.setVisibility(View.VISIBLE);
        }

        ((TextView) findViewById(R.id.tv_speed_data)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((TextView) findViewById(R.id.tv_speed_desc)).setVisibility(View.GONE);
        ThrottleTimer.setExpiryTime(System.currentTimeMillis());
    }

    /**
     * The activity is finished first. For types 2 and 3 with scanning enabled, it then logs an
     * event, opens BaseTabActivity and tracks an event. With scanning disabled, it posts an
     * InterstitialAdEvent carrying the interstitial ad id to the default EventBus.
     */
    @Override
    public void finish() {
        super.finish();
        if (ThrottleTimer.isScanEnabled() && (pageType == 2 || pageType == 3)) {
            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            startActivity(new Intent(this, BaseTabActivity.class));

            AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (!ThrottleTimer.isScanEnabled()) {
            Event<String> newEvent = new InterstitialAdEvent();
            newEvent.setMessage(AdUnitIds.interstitialAdId());
            EventBus.getDefault().post(newEvent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored for types 2 and 3 while scanning is enabled, so those pages stay open on
        // back; otherwise the default back handling runs.
        if (ThrottleTimer.isScanEnabled() &&
                (pageType == 2 || pageType == 3)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad loader if loadAd created one.
        if (mAdHolder != null) mAdHolder.destroy();
    }
}
