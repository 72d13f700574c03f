/*
 * Boolean callback shared through its static instance: invoke unboxes the argument and hands it to
 * applyWifiState, which either starts ConsentStartup or logs an event.
 */
package com.ixverex.wifi_fast.module.launch.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.ixverex.toolstatics.EventTracker;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.module.app.ConsentStartup;

final class WifiToggleCallback extends Lambda implements Function1 {
         
    public static final WifiToggleCallback instance = new WifiToggleCallback();
     public final void applyWifiState(boolean enabled) {
        if (enabled) {
            ConsentStartup.INSTANCE.start();
        } else {
            // Both event strings are decoded here on each call and are not cached, so the decoding
            // repeats for every false value.
            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public Object invoke(Object obj) { applyWifiState(((Boolean) obj ).booleanValue()); return Unit.INSTANCE;}

    WifiToggleCallback() {
        super(1);
    }
}
