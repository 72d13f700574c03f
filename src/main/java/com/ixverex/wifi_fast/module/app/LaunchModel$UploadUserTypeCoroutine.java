/*
 * Coroutine body that LaunchModel.uploadUserType starts. It captures no state and never suspends,
 * and on its one run it only checks that its start value is not a failure before completing with
 * Unit. create builds a fresh instance for each start, so label is always 0 when the body runs.
 */
package com.ixverex.wifi_fast.module.app;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.ixverex.wifi_fast.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ixverex.wifi_fast.module.app.LaunchModel$uploadUserType$1", f = "LaunchModel.kt", l = {}, m = "invokeSuspend")

final class LaunchModel$UploadUserTypeCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // State position. Nothing in this body ever sets it, so any value other than 0 is treated as
    // an illegal resume.
    int label;

    LaunchModel$UploadUserTypeCoroutine(Continuation<? super LaunchModel$UploadUserTypeCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {

        return (Continuation<Unit>) (Continuation) new LaunchModel$UploadUserTypeCoroutine((Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LaunchModel$UploadUserTypeCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // There is no suspension point to resume from, so any later state is rejected.
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Rethrows if the start value holds a failure instead of a normal result.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
