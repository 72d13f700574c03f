package com.ixverex.wifi_fast.module.app;

import com.activity.tracker.BooleanCallback;
import com.activity.tracker.Continuation;
import com.activity.tracker.DebugMetadata;
import com.activity.tracker.Function2;
import com.activity.tracker.IntrinsicsKt;
import com.activity.tracker.ResultKt;
import com.activity.tracker.SuspendLambda;
import com.activity.tracker.ThrottleTimer;
import com.activity.tracker.UnitValue;
import com.ixverex.base.account.bean.CleanUserInfo;
import com.ixverex.base.utils.JsonUtils;
import com.ixverex.wifi_fast.StringDecoder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.iIIlilLIlLiLIiIlIILIIllLILLlILLLlilI;

import okhttp3.ResponseBody;

import retrofit2.Response;

@DebugMetadata(c = "com.ixverex.wifi_fast.module.app.LaunchModel$getUserInfo$1$1", f = "LaunchModel.kt", l = 145, m = "invokeSuspend")
final class LaunchModel$UserInfoCallbackCoroutine
        extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super UnitValue>, Object> {
    final Response<ResponseBody> response;
    int label;
    final BooleanCallback<CleanUserInfo, UnitValue> onSuccess;

    LaunchModel$UserInfoCallbackCoroutine(Response<ResponseBody> response, BooleanCallback<? super CleanUserInfo, UnitValue> onSuccess, Continuation<? super LaunchModel$UserInfoCallbackCoroutine> completion) {
        super(2, (Continuation) completion);
        this.response = response;
        this.onSuccess = (BooleanCallback<CleanUserInfo, UnitValue>) onSuccess;
    }

    @Override
    public final Continuation<UnitValue> create(Object value, Continuation<?> completion) {
        return (Continuation<UnitValue>) (Continuation) new LaunchModel$UserInfoCallbackCoroutine(response, onSuccess, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super UnitValue> completion) {
        return ((LaunchModel$UserInfoCallbackCoroutine) (Object) create(scope, completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            iIIlilLIlLiLIiIlIILIIllLILLlILLLlilI offerVal;
            Object suspended = IntrinsicsKt.getCoroutineSuspended();
            int i = label;
            if (i != 0) {
                if (i != 1) {
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                String offerInfo = null;
                ResponseBody body = response.body();
                if (body != null) {
                    offerInfo = body.string();
                }
                if (offerInfo == null) {
                    return UnitValue.INSTANCE;
                }
                CleanUserInfo info = (CleanUserInfo) JsonUtils.fromJson(offerInfo.toString(), CleanUserInfo.class);
                ThrottleTimer.logText(offerInfo.toString());
                offerVal = Dispatchers.iiILLiIiLLLiILiiLlLiiLLLlIILIIIliILl();
                LaunchModel$UserInfoCallbackCoroutine$SuccessCoroutine successCoroutine = new LaunchModel$UserInfoCallbackCoroutine$SuccessCoroutine(onSuccess, info, null);
                label = 1;
                if (BuildersKt.withContext(offerVal, successCoroutine, this) == suspended) {
                    return suspended;
                }
            }
            return UnitValue.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常，原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
