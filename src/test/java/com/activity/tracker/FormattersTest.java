package com.activity.tracker;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FormattersTest {

    @Test
    public void speedSwitchesUnitAtSixteenMebibytes() {
        assertEquals("10", SpeedFormatter.INSTANCE.formatSize(163840L)[0]);
        assertEquals("1024", SpeedFormatter.INSTANCE.formatSize(16777215L)[0]);
        assertEquals("8", SpeedFormatter.INSTANCE.formatSize(16777216L)[0]);
        assertEquals("1.23", SpeedFormatter.INSTANCE.formatNumber(1.23456, 2));
    }

    @Test
    public void decimalRounderRoundsHalfUpAndKeepsUnparsableText() {
        assertEquals("2.35", DecimalRounder.INSTANCE.formatScale("2.345", 2));
        assertEquals("3", DecimalRounder.INSTANCE.formatScale("2.5", 0));
        assertEquals("n/a", DecimalRounder.INSTANCE.formatScale("n/a", 2));
    }

    @Test
    public void batteryLevelComesFromTheBatteryService() {
        Context context = RuntimeEnvironment.getApplication();
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        Shadows.shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 42);
        assertEquals(42, BatteryHelper.getBatteryLevel(context));
    }
}
