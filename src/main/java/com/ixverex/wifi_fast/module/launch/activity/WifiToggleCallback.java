package com.ixverex.wifi_fast.module.launch.activity;

import com.activity.tracker.BooleanCallback;
import com.activity.tracker.LambdaBase;
import com.activity.tracker.UnitValue;
import com.ixverex.toolstatics.EventTracker;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.module.app.AppInitializer2;

final class WifiToggleCallback extends LambdaBase implements BooleanCallback {
         
    public static final WifiToggleCallback instance = new WifiToggleCallback();
     public final void applyWifiState(boolean enabled) {
        if (enabled) {
            AppInitializer2.INSTANCE.start();
        } else {
            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public Object invoke(Object obj) { applyWifiState(((Boolean) obj ).booleanValue()); return UnitValue.INSTANCE;}

    WifiToggleCallback() {
        super(1);
    }
}
