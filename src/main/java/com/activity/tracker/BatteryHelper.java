/*
 * Estimates how long the battery will last by reading the charge percentage and multiplying it by
 * a minutes-per-percent factor that shrinks as the charge falls, then formats the result as hours
 * and minutes. getBatteryLevel reads BatteryManager on API 21 and above, and below that reads the
 * level and scale extras of a sticky broadcast, returning -1 when nothing can be read;
 * estimateRemainingTime maps that -1 to zero time.
 */
package com.activity.tracker;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import com.ixverex.wifi_fast.StringDecoder;

public class BatteryHelper {

    // Estimate remaining battery time based on battery level
    public static String estimateRemainingTime(Context context) {
        int batteryLevel = getBatteryLevel(context);
        long remainingTime;
        // Each band's factor is minutes per percent: 85% gives 850 minutes, 60% gives 480 and 7%
        // gives 14.
        if (batteryLevel >= 80) {
            remainingTime = batteryLevel * 10;
        } else if (batteryLevel >= 50 && batteryLevel < 80) {
            remainingTime = batteryLevel * 8;
        } else if (batteryLevel >= 30 && batteryLevel < 50) {
            remainingTime = batteryLevel * 5;
        } else if (batteryLevel >= 10 && batteryLevel < 30) {
            remainingTime = batteryLevel * 3;
        } else if (batteryLevel >= 5 && batteryLevel < 10) {
            remainingTime = batteryLevel * 2;
        } else if (batteryLevel >= 0 && batteryLevel < 5) {
            remainingTime = batteryLevel;
        } else {
            // level unavailable (-1): no time left to show
            remainingTime = 0;
        }

        // Integer division already floors the non-negative total, so 850 minutes becomes 14 hours
        // and 10 minutes.
        int hours = (int) Math.floor(remainingTime / 60L);
        int minutes = (int) (remainingTime % 60L);

        return hours + StringDecoder.decode(new byte[]{}, new byte[]{}) + minutes
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Get current battery level as a percentage
    public static int getBatteryLevel(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
                if (manager != null) {
                    return manager.getIntProperty(4);
                }
                return -1;
            }

            // A null receiver registers nothing; the call only returns the last sticky broadcast
            // matching the filter, or null if there is none.
            Intent intent = new ContextWrapper(context.getApplicationContext()).registerReceiver(null,
                    new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
            if (intent == null) {
                return -1;
            }

            int level = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            int scale = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            // Converts the raw level to a percentage with truncating integer division, e.g. level
            // 45 of scale 50 gives 90.
            return (level * 100) / scale;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
