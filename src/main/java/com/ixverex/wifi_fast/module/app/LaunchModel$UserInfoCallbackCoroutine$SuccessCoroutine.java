package com.ixverex.wifi_fast.module.app;

import com.activity.tracker.BooleanCallback;
import com.activity.tracker.Continuation;
import com.activity.tracker.DebugMetadata;
import com.activity.tracker.Function2;
import com.activity.tracker.IntrinsicsKt;
import com.activity.tracker.ResultKt;
import com.activity.tracker.SuspendLambda;
import com.activity.tracker.UnitValue;
import com.ixverex.base.account.bean.CleanUserInfo;
import com.ixverex.wifi_fast.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ixverex.wifi_fast.module.app.LaunchModel$getUserInfo$1$1$1", f = "LaunchModel.kt", l = {}, m = "invokeSuspend")

final class LaunchModel$UserInfoCallbackCoroutine$SuccessCoroutine
        extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super UnitValue>, Object> {
    final CleanUserInfo info;
    int label;
    final BooleanCallback<CleanUserInfo, UnitValue> onSuccess;

    LaunchModel$UserInfoCallbackCoroutine$SuccessCoroutine(BooleanCallback<? super CleanUserInfo, UnitValue> onSuccess, CleanUserInfo userInfo, Continuation<? super LaunchModel$UserInfoCallbackCoroutine$SuccessCoroutine> completion) {
        super(2, (Continuation) completion);
        this.onSuccess = (BooleanCallback<CleanUserInfo, UnitValue>) onSuccess;
        this.info = userInfo;
    }

    @Override
    public final Continuation<UnitValue> create(Object value, Continuation<?> completion) {
        return (Continuation<UnitValue>) (Continuation) new LaunchModel$UserInfoCallbackCoroutine$SuccessCoroutine(onSuccess, info, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super UnitValue> completion) {
        return ((LaunchModel$UserInfoCallbackCoroutine$SuccessCoroutine) (Object) create(scope, completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCoroutineSuspended();
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(result);
        BooleanCallback<CleanUserInfo, UnitValue> callback = onSuccess;
        if (callback == null) {
            return null;
        }
        callback.invoke(info);
        return UnitValue.INSTANCE;
    }
}
