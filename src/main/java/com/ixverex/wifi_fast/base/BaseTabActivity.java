/*
 * Runs the app's main tabbed screen. On creation it registers with EventBus, logs a launch event,
 * sets up the status bar, builds a three-tab bottom bar, checks location permission and starts an
 * interstitial ad load. The ad goes through an AdLoader kept in mMAdHolder. Its listener logs each
 * stage and shows the ad as soon as it loads, and each new intent calls loadAd again. Main-thread
 * EventBus subscribers drive the location permission flow and log interstitial messages, while
 * onDestroy unregisters from EventBus and destroys the current loader.
 */
package com.ixverex.wifi_fast.base;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import com.activity.tracker.AdListener2;
import com.activity.tracker.AdRequestConfig;
import com.activity.tracker.HandlerUtils;
import com.activity.tracker.AppVariant;
import com.common.InterstitialAdEvent;
import com.common.LocationEvent;
import com.common.LocationHelper;
import com.activity.tracker.LocationPermissionCallback;
import com.common.LocationRequestEvent;
import com.activity.tracker.AdUnitIds;
import com.common.PermissionUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.activity.tracker.ThrottleTimer;
import com.blankj.utilcode.util.ToastUtils;
import com.ixverex.base.utils.AppPrefs;
import com.ixverex.gromore.bean.ErrorInfo;
import com.ixverex.gromore.model.AdInfo;
import com.ixverex.gromore.model.AdLoader;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.toolstatics.EventTracker;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.module.batteryhome.BatteryHomeFragment;
import com.ixverex.wifi_fast.module.home.fragment.HomeFragment;
import com.ixverex.wifi_fast.module.mine.fragment.MineFragment;
import com.ixverex.wifi_fast.module.permission.PermissionHelperActivity;
import com.ixverex.wifi_fast.module.speedup.fragment.SpeedUpFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class BaseTabActivity extends BaseActivity {

    /**
     * Wall-clock time in ms of the last back press that showed the exit toast; 0 means no such
     * press yet, which onBackPressed relies on.
     */
    private long mLastBackPressTime;
    /**
     * Current ad loader. It stays null until a loadAd call passes its guards, and each later load
     * destroys and replaces it. The listener callbacks and showInteractionAd read this field at
     * call time, so they always see whichever loader is current.
     */
    private AdLoader mMAdHolder;
    /**
     * Window in ms for a double press. For example, presses at t=1000 and t=2400 differ by 1400,
     * which is at most 1500, so the second press exits.
     */
    private final int QUIT_CLICK_DURATION = 1500;

    /**
     * The only early return is when PermissionUtils reports fine location as both held and
     * permanently denied; then it just tracks an event. Every other combination posts
     * LocationEvent.
     */
    private final void applyLocationPermission() {
        if (PermissionUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (PermissionUtils.isPermanentlyDenied(Manifest.permission.ACCESS_FINE_LOCATION)) {
                AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        doAfterLocation();
    }

    /**
     * Called from the startup check and from the permission callbacks below, so subscribers get
     * the same event either way.
     */
    private final void doAfterLocation() {
        EventBus.getDefault().post(new LocationEvent());
    }

    /**
     * Both branches give the bar the same container, text size, padding, icon size, colors and
     * per-tab resource ids; only the fragment class of the first tab differs. In each branch all
     * addTab calls come before loadTabs. The selection listener is attached afterwards to the same
     * view for either branch.
     */
    private final void initBottomBar() {
        int tabVersion = AppVariant.WIFI;
        Integer storedTabVersion = AppVariant.getVariant();
        // Home tab only when the stored tab version matches; otherwise the battery home tab
        if (storedTabVersion != null && tabVersion == storedTabVersion.intValue()) {
            BaseBottomBar baseBottomBar = (BaseBottomBar) findViewById(R.id.bottom_bar_activity_main);
            baseBottomBar.setContainerId(R.id.frame_activity_main);
            baseBottomBar.setTextSize(12);
            baseBottomBar.setBottomPadding(22);
            baseBottomBar.setIconSize(22);
            baseBottomBar.setColors(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            baseBottomBar.addTab(HomeFragment.class, StringDecoder.decode(new byte[]{}, new byte[]{}), 2131558405, 2131558406);
            baseBottomBar.addTab(SpeedUpFragment.class, StringDecoder.decode(new byte[]{}, new byte[]{}), 2131558401, 2131558402);
            baseBottomBar.addTab(MineFragment.class, StringDecoder.decode(new byte[]{}, new byte[]{}), 2131558409, 2131558410);
            baseBottomBar.loadTabs();
        } else {
            BaseBottomBar baseBottomBar2 = (BaseBottomBar) findViewById(R.id.bottom_bar_activity_main);
            baseBottomBar2.setContainerId(R.id.frame_activity_main);
            baseBottomBar2.setTextSize(12);
            baseBottomBar2.setBottomPadding(22);
            baseBottomBar2.setIconSize(22);
            baseBottomBar2.setColors(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            baseBottomBar2.addTab(BatteryHomeFragment.class, StringDecoder.decode(new byte[]{}, new byte[]{}), 2131558405, 2131558406);
            baseBottomBar2.addTab(SpeedUpFragment.class, StringDecoder.decode(new byte[]{}, new byte[]{}), 2131558401, 2131558402);
            baseBottomBar2.addTab(MineFragment.class, StringDecoder.decode(new byte[]{}, new byte[]{}), 2131558409, 2131558410);
            baseBottomBar2.loadTabs();
        }
        ((BaseBottomBar) findViewById(R.id.bottom_bar_activity_main)).setOnTabSelectedListener(BaseTabActivity$TabSelectListener.INSTANCE);
    }

    /**
     * transparentBar makes the system bars transparent, statusBarDarkFont(false) keeps light text,
     * and fitsSystemWindows keeps content out from under the bars. init applies these settings, so
     * it must stay last.
     */
    private final void initStatusBar() {
        ImmersionBar with = ImmersionBar.with(this);
        with.transparentBar();
        with.statusBarDarkFont(false);
        with.fitsSystemWindows(true);
        with.init();
    }

    /**
     * Does nothing while ThrottleTimer reports a scan active, or once the activity is destroyed.
     * Otherwise it logs a request event and destroys any previous loader so only one is live. It
     * then loads the given unit id with ad type 6 at 600x600. Each callback below picks a
     * two-argument or three-argument log call depending on ThrottleTimer.isScanEnabled().
     */
    private final void loadAd(String str) {
        if (ThrottleTimer.isScanActive()) {
            return;
        }
        if (!isDestroyed()) {
            if (ThrottleTimer.isScanEnabled()) {
                EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (this.mMAdHolder != null) {
                this.mMAdHolder.destroy();
            }
            this.mMAdHolder = new AdLoader();
            AdRequestConfig adRequestConfig = new AdRequestConfig();
            adRequestConfig.setAdType(6);
            adRequestConfig.setWidth(600);
            adRequestConfig.setHeight(600);
            AdLoader adLoader = this.mMAdHolder;
            if (adLoader != null) {
                adLoader.load(this, str, adRequestConfig, new AdListener2() {
                    @Override
                    public void onAdClicked() {
                        // Reports the click with true as the first argument and the ad unit,
                        // network and eCPM data from the current loader. Both branches return
                        // silently when no loader or AdInfo is available.
                        super.onAdClicked();
                        if (ThrottleTimer.isScanEnabled()) {
                            AdLoader adLoader = BaseTabActivity.this.mMAdHolder;
                            AdInfo adInfo = null;
                            if (adLoader != null) {
                                adInfo = adLoader.getAdInfo();
                            }
                            if (adInfo == null) {
                                return;
                            }
                            AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                        } else {
                            AdLoader adLoader2 = BaseTabActivity.this.mMAdHolder;
                            AdInfo adInfo2 = null;
                            if (adLoader2 != null) {
                                adInfo2 = adLoader2.getAdInfo();
                            }
                            if (adInfo2 == null) {
                                return;
                            }
                            AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo2.getAdUnitId(), adInfo2.getAdNetworkPlatformId(), adInfo2.getAdNetworkRitId(), adInfo2.getPreEcpm(), null);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailed(String str) {
                        // Only logs the failure; no retry is scheduled, so a new attempt needs
                        // another loadAd call.
                        super.onAdFailed(str);
                        if (ThrottleTimer.isScanEnabled()) {
                            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        // Showing starts here, so the ad appears as soon as it finishes loading,
                        // without any user action.
                        super.onAdLoaded();
                        if (ThrottleTimer.isScanEnabled()) {
                            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        BaseTabActivity.this.showInteractionAd();
                    }

                    @Override
                    public void onAdShowFailed(ErrorInfo errorInfo) {
                        super.onAdShowFailed(errorInfo);
                        if (ThrottleTimer.isScanEnabled()) {
                            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShowed() {
                        // In the scan-enabled branch it also turns off ThrottleTimer's verbose
                        // flag and writes an AppPrefs log. Both branches then report the
                        // impression with false as the first argument, using the same AdInfo
                        // fields that onAdClicked sends with true.
                        super.onAdShowed();
                        if (ThrottleTimer.isScanEnabled()) {
                            ThrottleTimer.setVerbose(false);
                            AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AdLoader adLoader = BaseTabActivity.this.mMAdHolder;
                            AdInfo adInfo = null;
                            if (adLoader != null) {
                                adInfo = adLoader.getAdInfo();
                            }
                            if (adInfo == null) {
                                return;
                            }
                            AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                        } else {
                            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AdLoader adLoader2 = BaseTabActivity.this.mMAdHolder;
                            AdInfo adInfo2 = null;
                            if (adLoader2 != null) {
                                adInfo2 = adLoader2.getAdInfo();
                            }
                            if (adInfo2 == null) {
                                return;
                            }
                            AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo2.getAdUnitId(), adInfo2.getAdNetworkPlatformId(), adInfo2.getAdNetworkRitId(), adInfo2.getPreEcpm(), null);
                        }
                    }
                });
            }
        }
    }

    private final void showInteractionAd() {
        // Does nothing if loadAd returned before creating a loader.
        AdLoader adLoader = this.mMAdHolder;
        if (adLoader != null) {
            adLoader.show(this);
        }
    }

    /**
     * Runs on the main thread. It sets up a LocationHelper for fine and coarse location with a
     * callback, then after 500 ms opens PermissionHelperActivity with two decoded strings. The
     * callback posts LocationEvent through doAfterLocation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void applyLocationEvent(LocationRequestEvent locationEvent) {
        LocationHelper locationHelper = LocationHelper.with(this);
        locationHelper.setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationHelper.setCallback(new LocationPermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean z) {
                BaseTabActivity.this.doAfterLocation();
                PermissionUtils.logPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onDenied(List<String> list, boolean z) {
                // Goes on only when the boolean flag is true; otherwise a denial has no further
                // effect here.
                if (z) {
                    BaseTabActivity.this.doAfterLocation();
                    PermissionUtils.logPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        HandlerUtils.postDelayed(() -> {
            Intrinsics.checkNotNullParameter(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PermissionHelperActivity.Companion.start(this, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }, 500L);
    }

    /**
     * Empty, so calling it has no effect.
     */
    @Override 
    public void _$_clearFindViewByIdCache() {
    }

    /**
     * Ignores a null event, a null message and an empty message. Otherwise it logs the message
     * appended to a decoded prefix.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void loadInterstitialAdEvent(InterstitialAdEvent interstitialAdEvent) {
        String message = interstitialAdEvent == null ? null : interstitialAdEvent.getMessage();
        if (message == null) {
            return;
        }
        if (!(message.length() == 0)) {
            AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), message));
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within QUIT_CLICK_DURATION leaves the activity
        if (this.mLastBackPressTime != 0 && System.currentTimeMillis() - this.mLastBackPressTime <= this.QUIT_CLICK_DURATION) {
            super.onBackPressed();
            return;
        }
        // Each press that does not exit restarts the window, so presses 2 s apart keep showing the
        // toast and never exit.
        this.mLastBackPressTime = System.currentTimeMillis();
        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // setContentView must come before initBottomBar's findViewById calls. Registering with
        // EventBus before applyLocationPermission lets this activity receive what that step posts.
        super.onCreate(bundle);
        setContentView(R.layout.base_tab_main_activity);
        EventBus.getDefault().register(this);
        // Picks one of two decoded labels by whether a scan is active, then sends it with this
        // activity's lifecycle scope in the launch tracking event.
        String str = ThrottleTimer.isScanActive() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        byte[] bytes = new byte[]{};
        byte[] key = new byte[]{};
        AdTracker.trackEvent(StringDecoder.decode(bytes, key), str, null, null, LifecycleOwnerKt.getLifecycleScope(this));
        initStatusBar();
        initBottomBar();
        applyLocationPermission();
        loadAd(AdUnitIds.interstitialAdId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops main-thread events from reaching a destroyed activity. Destroying
        // the loader releases the last ad created by loadAd.
        EventBus.getDefault().unregister(this);
        AdLoader adLoader = this.mMAdHolder;
        if (adLoader != null) {
            adLoader.destroy();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent to this activity starts a fresh interstitial load, subject to the same scan
        // and destroyed-state guards in loadAd.
        super.onNewIntent(intent);
        loadAd(AdUnitIds.interstitialAdId());
    }
}
