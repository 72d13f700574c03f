package com.vivo.didils.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.activity.tracker.StatusResolver;
import com.oppo.didios.ui.activity.DiDiActivity;
import com.vivo.didils.activity.DiDiLSActivity;
import com.vivo.didils.activity.DiDiLSNewsActivity;
import com.vivo.didils.bean.DayLimit;
import com.vivo.didils.bean.DiDiConfigBean;
import com.vivo.didils.config.ConfigManager;
import com.vivo.didils.config.DiDiLSConfigManager;
import com.vivo.didils.viewmodel.DiDiLSViewModel;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;

import kotlin.Unit;

/**
 * Starts the lock screens and the outside pop-ups. The screen going off shows a lock screen (style 4 with news when
 * news is switched on, by the config's lock2 style 4, and its own interval has passed, else style 1) if the lock screen
 * switch is on and its interval has passed; the user unlocking shows the first pop-up type, in turn after the last one
 * shown, whose interval has passed and whose count today is under the config's day limit. Each show is recorded in
 * ConfigManager/DiDiLSConfigManager.
 */
public final class LockScreenReceiver extends BroadcastReceiver {
    private static Context registeredIn;

    /** Registers the receiver once per application and fetches the config (called when the app starts its SDKs). */
    public static synchronized void register(Context context) {
        Context app = context.getApplicationContext();
        if (registeredIn == app) {
            return;
        }
        registeredIn = app;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        app.registerReceiver(new LockScreenReceiver(), filter);
        // the pop-ups' day limits come with the lock screen config, and its lock2 style 4 switches on the news lock screen
        new DiDiLSViewModel((Application) app).getConfigList(config -> {
            ConfigManager.setKeyConfigLockNewsInfoisOpen(config.getLock2().getStyle() == 4);
            return Unit.INSTANCE;
        }, null);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long now = System.currentTimeMillis();
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            showLockScreen(context, now);
        } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            showPopup(context, now);
        }
    }

    private static void showLockScreen(Context context, long now) {
        DiDiLSConfigManager manager = DiDiLSConfigManager.INSTANCE;
        if (!ConfigManager.getLockScreenOpenOrNot() || !manager.isDirty(ConfigManager.getKeyConfigLockScreenLastShowTime(),
                ConfigManager.getKeyConfigLockScreenIntervalTimeMills())) {
            return;
        }
        boolean news = ConfigManager.getKeyConfigLockNewsInfoisOpen() && manager.isDirty(
                DiDiLSConfigManager.getDiDiTypeLastTime(DiDiLSConfigManager.TYPE_NEWS_LS),
                ConfigManager.getKeyConfigLockNewsInfoIntervalTimeMillsSafe());
        ConfigManager.setKeyConfigLockScreenLastShowTime(now);
        record(news ? DiDiLSConfigManager.TYPE_NEWS_LS : DiDiLSConfigManager.TYPE_NORMAL_LS, now);
        Intent intent = new Intent(context, news ? DiDiLSNewsActivity.class : DiDiLSActivity.class);
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static void showPopup(Context context, long now) {
        String[] types = StatusResolver.TYPES;
        int last = Arrays.asList(types).indexOf(DiDiLSConfigManager.getDiDiLastType());
        DiDiConfigBean config = DiDiLSConfigManager.getDiDiConfig();
        for (int i = 1; i <= types.length; i++) {
            String type = types[(last + i) % types.length];
            if (DiDiLSConfigManager.INSTANCE.isDirty(DiDiLSConfigManager.getDiDiTypeLastTime(type), DiDiLSConfigManager.TIME_10_MINUTES)
                    && (config == null || todayCount(type) < dayLimit(config.getOutside().getDay_limit(), type))) {
                DiDiLSConfigManager.saveDiDiLastType(type);
                record(type, now);
                DiDiActivity.start(context, type);
                return;
            }
        }
    }

    private static int dayLimit(DayLimit limit, String type) {
        if (StatusResolver.TYPE_JUNK.equals(type)) {
            return limit.getJunk();
        }
        return StatusResolver.TYPE_MEMORY.equals(type) ? limit.getMemory() : limit.getElectricity();
    }

    private static int todayCount(String type) {
        DateFormat day = DateFormat.getDateInstance();
        boolean today = day.format(new Date(DiDiLSConfigManager.getDiDiTypeLastTime(type))).equals(day.format(new Date()));
        return today ? DiDiLSConfigManager.getDiDiTypeCount(type) : 0;
    }

    private static void record(String type, long now) {
        DiDiLSConfigManager.saveDiDiTypeCount(type, todayCount(type) + 1);
        DiDiLSConfigManager.saveDiDiTypeLastTime(type, now);
    }
}
