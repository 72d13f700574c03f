package com.activity.tracker;

import com.ixverex.wifi_fast.StringDecoder;

final class LaunchController$ResultCallback extends LambdaBase implements BooleanCallback {
    final BooleanCallback<Boolean, UnitValue> callback;

    public final void onResult(AdEvent adEvent) {
        Checks.checkNotNullParameter(adEvent, StringDecoder.decode(new byte[]{28, 106}, new byte[]{}));
        BooleanCallback<Boolean, UnitValue> booleanCallback = this.callback;
        if (booleanCallback != null) {
            booleanCallback.invoke(Boolean.TRUE);
        }
    }

    @Override
    public Object invoke(Object obj) {
        onResult((AdEvent) obj);
        return UnitValue.instance;
    }

    LaunchController$ResultCallback(BooleanCallback<? super Boolean, UnitValue> booleanCallback) {
        super(1);
        this.callback = (BooleanCallback<Boolean, UnitValue>) booleanCallback;
    }
}
