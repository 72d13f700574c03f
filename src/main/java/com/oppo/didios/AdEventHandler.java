package com.oppo.didios;

import com.activity.tracker.AdEvent;
import com.activity.tracker.Checks;
import com.activity.tracker.LambdaBase;
import com.activity.tracker.BooleanCallback;
import com.activity.tracker.UnitValue;
import com.ixverex.base.utils.AppPrefs;
import com.ixverex.wifi_fast.StringDecoder;

final class AdEventHandler extends LambdaBase implements BooleanCallback {
    public static final AdEventHandler INSTANCE = new AdEventHandler();

    public final void handleEvent(AdEvent adEvent) {
        Checks.checkNotNullParameter(adEvent, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Object invoke(Object obj) {
        handleEvent((AdEvent) obj);
        return UnitValue.INSTANCE;
    }

    AdEventHandler() {
        super(1);
    }
}
