/*
 * Last stage of the user-info flow. LaunchModel$UserInfoCallbackCoroutine runs it on the main
 * dispatcher through withContext, and it hands the parsed UserInfo to the caller's onSuccess
 * callback. Both values are fixed at construction, and create copies them into each new instance.
 * The body finishes in one step and never suspends.
 */
package com.ixverex.wifi_fast.module.app;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.ixverex.base.account.bean.UserInfo;
import com.ixverex.wifi_fast.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ixverex.wifi_fast.module.app.LaunchModel$getUserInfo$1$1$1", f = "LaunchModel.kt", l = {}, m = "invokeSuspend")

final class LaunchModel$UserInfoCallbackCoroutine$SuccessCoroutine
        extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    final UserInfo info;
    int label;
    // May be null; the body then skips the callback and only completes.
    final Function1<UserInfo, Unit> onSuccess;

    // The caller passes a null completion; the instance that actually runs is the one create
    // builds with the real continuation.
    LaunchModel$UserInfoCallbackCoroutine$SuccessCoroutine(Function1<? super UserInfo, Unit> onSuccess, UserInfo userInfo, Continuation<? super LaunchModel$UserInfoCallbackCoroutine$SuccessCoroutine> completion) {
        super(2, (Continuation) completion);
        this.onSuccess = (Function1<UserInfo, Unit>) onSuccess;
        this.info = userInfo;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LaunchModel$UserInfoCallbackCoroutine$SuccessCoroutine(onSuccess, info, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LaunchModel$UserInfoCallbackCoroutine$SuccessCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only state 0 is valid, because the body has no suspension point and so no later state.
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(result);
        Function1<UserInfo, Unit> callback = onSuccess;
        // With no callback the body returns null instead of Unit. The caller discards the
        // withContext result, so both returns end the step the same way.
        if (callback == null) {
            return null;
        }
        callback.invoke(info);
        return Unit.INSTANCE;
    }
}
