package com.activity.tracker;

import android.app.Application;

import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.module.app.LaunchModel;

public final class LaunchController {
    public static final LaunchController instance;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        instance = new LaunchController();
    }

    private LaunchController() {
    }

    public final void initUser(Application application, BooleanCallback<? super Boolean, UnitValue> booleanCallback) {
        Checks.checkNotNullParameter(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        new LaunchModel(application).userUtk(new LaunchController$UserUtkCallback(booleanCallback), new LaunchController$ResultCallback(booleanCallback));
    }
}
