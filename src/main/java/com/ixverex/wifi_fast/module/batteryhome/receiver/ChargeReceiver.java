package com.ixverex.wifi_fast.module.batteryhome.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.activity.tracker.BatteryHelper;
import com.activity.tracker.BatteryMonitor;
import com.common.HandlerUtils;
import com.ixverex.wifi_fast.StringDecoder;

public class ChargeReceiver extends BroadcastReceiver {
    private static boolean isRegistered = false;
    private static ChargeReceiver instance;

    public static void register(Context context) {
        try {
            if (!isRegistered) {
                isRegistered = true;
                if (instance != null) {
                    unregister(context);
                }
                instance = new ChargeReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                context.registerReceiver(instance, intentFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void unregister(Context context) {
        try {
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
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            handleAction(action, intent, context);
        }
    }

    private void handleAction(String action, Intent intent, Context context) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    BatteryMonitor.getInstance().reportLevel(BatteryHelper.getBatteryLevel(context));
                } else if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    int status = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    boolean isCharging = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1) != 0 || status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
                    int level = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    int scale = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    if (scale != 0) {
                        BatteryMonitor.getInstance().updateCharge((int) (level / (scale * 1.0f) * 100), isCharging);
                    }
                } else if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    BatteryMonitor.getInstance().updateLevel(BatteryHelper.getBatteryLevel(context));
                }
            }
        });
    }
}
