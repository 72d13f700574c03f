/*
 * Adapts a Boolean callback into a one-argument Kotlin function over AdEvent. invoke casts its
 * argument, and onResult checks that it is non-null. It then passes true to the wrapped callback
 * whenever one was supplied.
 */
package com.activity.tracker;

import com.ixverex.wifi_fast.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class LaunchController$ResultCallback extends Lambda implements Function1 {
    final Function1<Boolean, Unit> callback;

    public final void onResult(AdEvent adEvent) {
        Intrinsics.checkNotNullParameter(adEvent, StringDecoder.decode(new byte[]{28, 106}, new byte[]{}));
        Function1<Boolean, Unit> booleanCallback = this.callback;
        if (booleanCallback != null) {
            booleanCallback.invoke(Boolean.TRUE);
        }
    }

    /**
     * The cast is unchecked, so an argument that is not an AdEvent throws ClassCastException. The
     * return value is always Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object obj) {
        onResult((AdEvent) obj);
        return Unit.INSTANCE;
    }

    LaunchController$ResultCallback(Function1<? super Boolean, Unit> booleanCallback) {
        super(1);
        this.callback = (Function1<Boolean, Unit>) booleanCallback;
    }
}
