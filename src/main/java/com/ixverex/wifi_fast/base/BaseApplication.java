/*
 * Sets up the application at startup in a fixed order. attachBaseContext stores the context, fills
 * the tracker constants and opens MMKV storage before onCreate runs. onCreate then turns the debug
 * flags off, records the application, installs a hook and runs the main-process setup. That setup
 * links LaunchActivity to the ad and launcher configs and starts OAID event logging, the AES key,
 * routing and activity tracking. Other processes only get crash reporting, and each process
 * outside the main one gets its own WebView data directory suffix.
 */
package com.ixverex.wifi_fast.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.activity.tracker.AppVariant;
import com.activity.tracker.CurrentAccount;
import com.activity.tracker.ActivityTracker;
import com.activity.tracker.TrackEvent;
import com.activity.tracker.ThrottleTimer;
import com.activity.tracker.KeyConstants;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.ixverex.base.utils.AesCrypto;
import com.ixverex.base.utils.AppUtils;
import com.ixverex.base.utils.DeviceInfo;
import com.ixverex.base.utils.AppContext;
import com.ixverex.base.utils.AppPrefs;
import com.ixverex.base.utils.MmkvPreferences;
import com.ixverex.base.utils.AppConfig;
import com.ixverex.gromore.AdInstanceHolder;
import com.oppo.didios.AdSlotConfig;
import com.oppo.didios.ConfigHolder;
import com.ixverex.toolstatics.EventTracker;
import com.ixverex.wifi_fast.AppDefaults;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.module.app.ConsentStartup;
import com.ixverex.wifi_fast.module.launch.activity.LaunchActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 应用入口封装
 */
public final class BaseApplication extends Application {

    /**
     * Debug logging and stack traces are on only when AppConfig reports debug. ARouter reads these
     * options at init, so they must be set before the init call.
     */
    private void initArouter() {
        if (AppConfig.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
            ARouter.printStackTrace();
        }
        ARouter.init(this);
    }

    /**
     * Runs from attachBaseContext, so the launch event and every KeyConstants field are set before
     * onCreate or any later setup reads them.
     */
    private void initConstants() {
        TrackEvent.Builder builder = new TrackEvent.Builder();
        builder.setEventClass(LaunchActivity.class);
        builder.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        TrackEvent event = builder.build();
        CurrentAccount.INSTANCE.track(event);

        // The variant is the integer part of AppDefaults.INITIAL_COUNT, which may be any Number
        // type.
        Number count = AppDefaults.INITIAL_COUNT;
        AppVariant.setVariant(count.intValue());
        KeyConstants.primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        KeyConstants.secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        KeyConstants.signKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        KeyConstants.cipherKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        KeyConstants.channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
        KeyConstants.platformName = StringDecoder.decode(new byte[]{}, new byte[]{});
        KeyConstants.sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        KeyConstants.flavorName = StringDecoder.decode(new byte[]{}, new byte[]{});
        KeyConstants.tagName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * From Android P on, WebView does not allow two processes of one app to share a data
     * directory. Each process whose name differs from the package name gets its own suffix, and
     * the main process keeps the default directory.
     */
    private void initWebViewSuffix() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!Intrinsics.areEqual(getPackageName(), processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * The OAID arrives asynchronously in the callback. stringPlus appends a null OAID as the text
     * "null" instead of failing.
     */
    private void initEventTracker() {
        DeviceInfo.fetchOaid(this, oaid -> {
            String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
            String combined = Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            EventTracker.logEvent(eventName, combined);
        });
    }

    /**
     * Only the process named after the package continues. Other processes get crash reporting when
     * debug mode is on, then return.
     */
    private void initMainProcess() {
        // Full initialization runs only in the main process
        if (!AppUtils.getProcessName(this).equals(getPackageName())) {
            if (ThrottleTimer.isDebugMode()) {
                ConsentStartup.INSTANCE.initCrashReport(this);
            }
            return;
        }
        EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The splash screen for ads and the launcher config both point at LaunchActivity.
        AdInstanceHolder.INSTANCE.setSplashActivity(LaunchActivity.class);
        // the widget opens the launcher class registered here
        AdSlotConfig.Builder launcherConfig = new AdSlotConfig.Builder();
        launcherConfig.setPrimaryClass(LaunchActivity.class);
        ConfigHolder.INSTANCE.setConfig(launcherConfig.build());

        initEventTracker();
        AesCrypto.setKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        initArouter();
        ActivityTracker.initialize(this);

        if (ThrottleTimer.isDebugMode()) {
            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConsentStartup.INSTANCE.initAppComponents();
        }

        // Consent-gated startup runs only when no scan is active and the paused flag is set.
        if (!ThrottleTimer.isScanActive() && ThrottleTimer.isPausedFlag()) {
            AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConsentStartup.INSTANCE.startWhenAgreed();
        }
    }

    /**
     * Runs before onCreate. MMKV.initialize comes before the MmkvPreferences setup.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Utils.init(this);
        AppContext.getInstance().setContext(base);
        initConstants();
        MMKV.initialize(this);
        MmkvPreferences.getInstance().init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These calls run before initMainProcess, so the isDebug check in initArouter sees this
        // setting.
        AppConfig.setDebugMode(false);
        AppPrefs.setEnabled(false);
        Utils.init(this);
        AppContext.getInstance().setApplication(this);
        new HookInstaller().installHook();
        initMainProcess();
        // Runs in every process after the main-process setup.
        initWebViewSuffix();
    }
}
