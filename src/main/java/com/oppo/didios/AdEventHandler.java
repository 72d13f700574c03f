/*
 * A Kotlin one-argument function object, shared through the singleton INSTANCE, that checks an
 * incoming AdEvent is non-null and writes one entry through AppPrefs.log.
 */
package com.oppo.didios;

import com.activity.tracker.AdEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.ixverex.base.utils.AppPrefs;
import com.ixverex.wifi_fast.StringDecoder;

final class AdEventHandler extends Lambda implements Function1 {
    public static final AdEventHandler INSTANCE = new AdEventHandler();

    public final void handleEvent(AdEvent adEvent) {
        Intrinsics.checkNotNullParameter(adEvent, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Object invoke(Object obj) {
        // The unchecked cast throws ClassCastException for any argument that is not an AdEvent.
        // Unit is returned because Function1 must yield a value.
        handleEvent((AdEvent) obj);
        return Unit.INSTANCE;
    }

    AdEventHandler() {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
    }
}
