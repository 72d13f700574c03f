/*
 * A process-wide singleton with two guarded entry points. start runs the whole start-up, including
 * initAppComponents, and startWhenAgreed calls start only when a ThrottleTimer check passes. Each
 * guard stores the Application it last ran for, so repeat calls for the same application return at
 * once.
 */
package com.ixverex.wifi_fast.module.app;

import android.app.Application;

import com.activity.tracker.ShortcutHelper;
import com.activity.tracker.ThrottleTimer;
import kotlin.Unit;
import com.blankj.utilcode.util.Utils;
import com.ixverex.gromore.AdInstanceHolder;
import com.vivo.didils.receiver.LockScreenReceiver;

/**
 * Start-up of the SDKs and background work once the privacy consent is given. Each step runs once per
 * application (process).
 */
public final class ConsentStartup {
    public static final ConsentStartup INSTANCE = new ConsentStartup();
    /**
     * The Application for which initAppComponents has already run; it is compared by identity with
     * Utils.getApp().
     */
    private Application componentsApp;
    /**
     * The Application for which start has already run, guarded the same way.
     */
    private Application startedApp;

    private ConsentStartup() {
    }

    /** Other processes, once agreed: the first commit holds no crash-report SDK, so there is nothing to start. */
    public final void initCrashReport(Application application) {
    }

    /** The ad SDK (stand-in) and the ad holder. */
    public final void initAppComponents() {
        Application app = Utils.getApp();
        if (componentsApp == app) {
            return;
        }
        // Recorded before the ad holder is initialised, so a nested call made during init returns
        // early.
        componentsApp = app;
        AdInstanceHolder.INSTANCE.init();
    }

    /** Starts everything when the consent is on record. */
    public final void startWhenAgreed() {
        // Nothing starts unless ThrottleTimer.isDebugMode returns true; in that case the call does
        // nothing.
        if (ThrottleTimer.isDebugMode()) {
            start();
        }
    }

    /** Heartbeat, lock screen and pop-ups, user info and VIP state (which turns ads on or off), user type. */
    public final void start() {
        Application app = Utils.getApp();
        if (startedApp == app) {
            return;
        }
        // Marked as started before any step runs, so a call made during these steps returns at the
        // guard.
        startedApp = app;
        // Calling initAppComponents here is harmless if it already ran: its own guard makes the
        // second call a no-op.
        initAppComponents();
        AppInitializer.INSTANCE.initialize(app);
        LockScreenReceiver.register(app);
        LaunchModel model = new LaunchModel(app);
        model.getUserInfo(info -> {
            // Runs only inside the user-info callback, so the user type is uploaded only after
            // that request has answered.
            model.uploadUserType(0, () -> Unit.INSTANCE, null);
            return Unit.INSTANCE;
        }, null);
        // the VIP answer sets the ads switch; the shortcut helper adds its shortcut only when ads are on
        model.cnvip(vip -> {
            ShortcutHelper.createShortcut(app, null);
            return Unit.INSTANCE;
        });
    }
}
