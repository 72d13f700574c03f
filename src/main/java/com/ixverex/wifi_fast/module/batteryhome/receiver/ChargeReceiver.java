/*
 * Tracks charging by listening for power connect, power disconnect and battery change broadcasts
 * through one shared receiver, and passes battery levels to BatteryMonitor. register and
 * unregister share the static isRegistered flag and instance, so a second register call does
 * nothing until unregister has run with a non-null context. onReceive passes each action to
 * handleAction, which posts the monitor update as a Runnable through HandlerUtils instead of
 * running it inside onReceive.
 */
package com.ixverex.wifi_fast.module.batteryhome.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.activity.tracker.BatteryHelper;
import com.activity.tracker.BatteryMonitor;
import com.activity.tracker.HandlerUtils;

public class ChargeReceiver extends BroadcastReceiver {
    private static boolean isRegistered = false;
    private static ChargeReceiver instance;

    public static void register(Context context) {
        try {
            if (!isRegistered) {
                if (instance != null) {
                    unregister(context);
                }
                isRegistered = true;
                instance = new ChargeReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
                // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering also delivers the
                // current battery state at once.
                intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
                context.registerReceiver(instance, intentFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void unregister(Context context) {
        try {
            // Does nothing when the receiver is not registered or the context is null.
            if (isRegistered && context != null) {
                isRegistered = false;
                context.unregisterReceiver(instance);
                instance = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without an action are dropped.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            handleAction(action, intent, context);
        }
    }

    private void handleAction(String action, Intent intent, Context context) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
                    // The level is read through BatteryHelper rather than from the intent, because
                    // power connect broadcasts carry no level extra.
                    BatteryMonitor.getInstance().reportLevel(BatteryHelper.getBatteryLevel(context));
                } else if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                    int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                    // Counts as charging if any plug type is reported or the status is charging or
                    // full; EXTRA_PLUGGED is 0 on battery, and a missing extra gives -1, which
                    // also counts as plugged.
                    boolean isCharging = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) != 0 || status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                    // Skips the update when scale is 0; otherwise, for example, level 45 with
                    // scale 100 gives 45, and level 3 with scale 4 gives 75.
                    if (scale != 0) {
                        BatteryMonitor.getInstance().updateCharge((int) (level / (scale * 1.0f) * 100), isCharging);
                    }
                } else if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
                    BatteryMonitor.getInstance().updateLevel(BatteryHelper.getBatteryLevel(context));
                }
            }
        });
    }
}
