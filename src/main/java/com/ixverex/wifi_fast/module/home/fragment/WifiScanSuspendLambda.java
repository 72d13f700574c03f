/*
 * A coroutine body that runs the fragment's Wi-Fi scan once and then finishes with Unit. Each call
 * to invoke uses create to build a new instance and starts it, so every launch has its own label
 * state. The body has no suspension points, so it completes in a single step.
 */
package com.ixverex.wifi_fast.module.home.fragment;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.ixverex.wifi_fast.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ixverex.wifi_fast.module.home.fragment.HomeFragment$initObserver$1$1$1", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
final class WifiScanSuspendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Holds the state-machine step; the body finishes without suspending, so it is 0 whenever the
    // body runs.
    int label;
    final HomeFragment fragment;

    WifiScanSuspendLambda(HomeFragment fragment, Continuation<? super WifiScanSuspendLambda> continuation) {
        // Arity 2 matches Function2: the coroutine scope plus the continuation.
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            // Rethrows a failed resume result before any work happens, so scanWifi runs only on a
            // successful start.
            ResultKt.throwOnFailure(result);
            this.fragment.scanWifi();
            return Unit.INSTANCE;
        }
        // Reached only when label is not 0; the body itself never changes it.
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a new instance for the same fragment, so separate launches never share label.
        return (Continuation<Unit>) (Continuation) new WifiScanSuspendLambda(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Starts the new instance with Unit as a successful initial result.
        return ((WifiScanSuspendLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
