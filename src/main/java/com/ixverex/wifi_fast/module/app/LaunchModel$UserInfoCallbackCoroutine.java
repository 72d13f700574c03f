/*
 * Runs on the IO dispatcher as part of LaunchModel.getUserInfo. It reads the whole response body
 * as text, parses it into a UserInfo and logs the raw text. It then switches to the main
 * dispatcher so the nested SuccessCoroutine can pass the result to onSuccess. State 0 does the
 * reading and starts the switch, and state 1 is the resume point after withContext has suspended.
 * A response without a body ends the step with neither a success nor an error callback.
 */
package com.ixverex.wifi_fast.module.app;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.activity.tracker.ThrottleTimer;
import kotlin.Unit;
import com.ixverex.base.account.bean.UserInfo;
import com.ixverex.base.utils.JsonUtils;
import com.ixverex.wifi_fast.StringDecoder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import okhttp3.ResponseBody;

import retrofit2.Response;

@DebugMetadata(c = "com.ixverex.wifi_fast.module.app.LaunchModel$getUserInfo$1$1", f = "LaunchModel.kt", l = 145, m = "invokeSuspend")
final class LaunchModel$UserInfoCallbackCoroutine
        extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * A response that getUserInfo has already checked as successful. An OkHttp body can be
     * consumed only once, so only this coroutine reads it.
     */
    final Response<ResponseBody> response;
    int label;
    final Function1<UserInfo, Unit> onSuccess;

    LaunchModel$UserInfoCallbackCoroutine(Response<ResponseBody> response, Function1<? super UserInfo, Unit> onSuccess, Continuation<? super LaunchModel$UserInfoCallbackCoroutine> completion) {
        super(2, (Continuation) completion);
        this.response = response;
        this.onSuccess = (Function1<UserInfo, Unit>) onSuccess;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LaunchModel$UserInfoCallbackCoroutine(response, onSuccess, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LaunchModel$UserInfoCallbackCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            MainCoroutineDispatcher dispatcher;
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int i = label;
            if (i != 0) {
                if (i != 1) {
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Resumed after the main-thread callback has finished; only a failure from that
                // step still needs surfacing.
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                String bodyText = null;
                ResponseBody body = response.body();
                if (body != null) {
                    bodyText = body.string();
                }
                // A null body gives no text, and the flow stops here silently.
                if (bodyText == null) {
                    return Unit.INSTANCE;
                }
                UserInfo info = (UserInfo) JsonUtils.fromJson(bodyText.toString(), UserInfo.class);
                ThrottleTimer.logText(bodyText.toString());
                dispatcher = Dispatchers.getMain();
                LaunchModel$UserInfoCallbackCoroutine$SuccessCoroutine successCoroutine = new LaunchModel$UserInfoCallbackCoroutine$SuccessCoroutine(onSuccess, info, null);
                // The label is set before withContext so that, if it suspends, the next
                // invokeSuspend resumes in state 1 and does not read the already consumed body
                // again.
                label = 1;
                if (BuildersKt.withContext(dispatcher, successCoroutine, this) == suspended) {
                    return suspended;
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, including an IOException from reading the body, propagates unchanged
            // to the waiting getUserInfo coroutine, which catches Exception and reports onError.
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常，原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions pass without a
        // throws clause. Because the method never returns normally, the caller can write throw in
        // front of it.
        throw (T) thrown;
    }
}
