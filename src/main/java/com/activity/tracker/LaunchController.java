/*
 * Starts user initialization through one shared instance that is created in the static
 * initializer. initUser rejects a null Application, builds a fresh LaunchModel for it and calls
 * userUtk with two callback objects. Both objects wrap the same caller callback, so that callback
 * can be reached along either path.
 */
package com.activity.tracker;

import android.app.Application;

import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.module.app.LaunchModel;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchController {
    public static final LaunchController instance;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        instance = new LaunchController();
    }

    private LaunchController() {
    }

    public final void initUser(Application application, Function1<? super Boolean, Unit> booleanCallback) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        new LaunchModel(application).userUtk(new LaunchController$UserUtkCallback(booleanCallback), new LaunchController$ResultCallback(booleanCallback));
    }
}
