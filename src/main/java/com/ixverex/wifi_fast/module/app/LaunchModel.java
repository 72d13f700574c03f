/*
 * ViewModel that runs the startup network requests through a lazily built AdService and reports
 * each outcome through callbacks supplied by the caller. Each request method launches a coroutine
 * in viewModelScope on the main dispatcher, so its callbacks run on the main thread and the work
 * is cancelled when the ViewModel is cleared. cnvip reads a VIP flag, records it in ThrottleTimer
 * and passes it on. getUserInfo fetches verify data and hands body parsing to an IO-side
 * coroutine. userUtk decrypts a list of switches and picks the entry for this app's package and
 * version. Failures become an AdEvent with code -1 for onError where one is given, and cnvip drops
 * them without any callback.
 */
package com.ixverex.wifi_fast.module.app;

import android.app.Application;

import androidx.lifecycle.ViewModelKt;

import com.alibaba.fastjson.JSON;
import com.activity.tracker.AdEvent;
import com.activity.tracker.AdService;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.activity.tracker.ThrottleTimer;
import kotlin.Unit;
import com.ixverex.base.account.bean.UserInfo;
import com.ixverex.base.utils.AesCrypto;
import com.ixverex.base.utils.AppPrefs;
import com.ixverex.base.vm.BaseViewModel;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.module.launch.bean.SwitchBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

// 功能：启动阶段的数据请求逻辑

public final class LaunchModel extends BaseViewModel {

    /**
     * Built on first use by LaunchModel$HttpUtilInitializer and then shared by all the request
     * coroutines. LazyKt.lazy with only an initializer synchronizes that first construction across
     * threads.
     */
    private final Lazy httpUtil$delegate = LazyKt.lazy(LaunchModel$HttpUtilInitializer.INSTANCE);

    private final AdService getHttpUtil() {
        return (AdService) httpUtil$delegate.getValue();
    }

    public LaunchModel(Application application) {
        super(application);
        // Throws if application is null.
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports the server's VIP flag through onResult only when the request succeeds and the body
     * is JSON holding both expected keys. Every other outcome, including a thrown exception, ends
     * without calling back.
     */
    public final void cnvip(Function1<? super Boolean, Unit> onResult) {
        Intrinsics.checkNotNullParameter(onResult, StringDecoder.decode(new byte[]{}, new byte[]{}));

        @DebugMetadata(c = "com.ixverex.wifi_fast.module.app.LaunchModel$cnvip$1", f = "LaunchModel.kt", l = 167, m = "invokeSuspend")
        final class CnvipCoroutine extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            /**
             * 0 before the request, and 1 once fetchVipInfo has suspended and the coroutine is
             * resumed with its result.
             */
            int label;

            CnvipCoroutine(Function1<? super Boolean, Unit> resultCallback, Continuation<? super CnvipCoroutine> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Uses the onResult captured from cnvip, so every fresh instance built for a
                // launch calls the same callback.
                return (Continuation<Unit>) (Continuation) new CnvipCoroutine(onResult, (Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((CnvipCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    try {
                        // A failed request arrives here as a failed result; it is swallowed and
                        // the coroutine ends quietly.
                        ResultKt.throwOnFailure(result);
                    } catch (Exception e) {
                        return Unit.INSTANCE;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    try {
                        AdService httpUtil = getHttpUtil();
                        // The label is set before the call, so a suspension resumes in state 1
                        // with the response as its result.
                        label = 1;
                        // Mask 3, binary 11, marks both leading arguments as unset so their
                        // defaults apply; this coroutine is passed as the continuation.
                        result = AdService.AdServiceDefaults.fetchVipInfo$default(httpUtil, null, null, this, 3, null);
                        // Suspended: the dispatcher will call invokeSuspend again with the
                        // response or its failure.
                        if (result == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        return Unit.INSTANCE;
                    }
                }
                try {
                    Response response = (Response) result;
                    // A status outside 200 to 299 leaves onResult uncalled.
                    if (response.isSuccessful()) {
                        ResponseBody body = (ResponseBody) response.body();
                        String text;
                        if (body == null) {
                            text = null;
                        } else {
                            text = body.string();
                        }
                        if (text == null) {
                            return Unit.INSTANCE;
                        }
                        // Malformed JSON, a missing key or a wrongly typed value throws
                        // JSONException. The empty catch below takes it, so onResult is not called
                        // in that case.
                        JSONObject object = new JSONObject(text.toString());
                        // the two hidden keys decode to the same "": a role name keeps them apart
                        object.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}) + "code");
                        boolean vip = object.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}) + "vip");
                        ThrottleTimer.setVip(vip);
                        onResult.invoke(Boxing.boxBoolean(vip));
                    }
                } catch (Exception e) {
                }
                return Unit.INSTANCE;
            }
        }

        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        // The null completion is not a problem: launch starts the coroutine through create with
        // its own continuation.
        BuildersKt.launch(
                viewModelScope,
                Dispatchers.getMain(),
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new CnvipCoroutine(onResult, null)
        );
    }

    /**
     * Fetches verify data and, on a successful response, hands body parsing to
     * LaunchModel$UserInfoCallbackCoroutine on the IO dispatcher. A request failure, a non-success
     * status or an exception during parsing each reaches onError as AdEvent(-1, ...), and is
     * skipped when onError is null. A successful response with no body produces no callback at
     * all.
     */
    public final void getUserInfo(Function1<? super UserInfo, Unit> onSuccess, Function1<? super AdEvent, Unit> onError) {

        @DebugMetadata(c = "com.ixverex.wifi_fast.module.app.LaunchModel$getUserInfo$1", f = "LaunchModel.kt", l = {138, 141}, m = "invokeSuspend")
        final class UserInfoParseCoroutine extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            // 0 before the request, 1 after fetchOeVerify suspends, and 2 after the IO parsing
            // step suspends.
            int label;

            UserInfoParseCoroutine(Function1<? super AdEvent, Unit> onError, Function1<? super UserInfo, Unit> onSuccess, Continuation<? super UserInfoParseCoroutine> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new UserInfoParseCoroutine(onError, onSuccess, (Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((UserInfoParseCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = label;
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        try {
                            // Resume from the IO step: its failure becomes an onError event.
                            // Success needs nothing further, because that step has already invoked
                            // onSuccess.
                            ResultKt.throwOnFailure(result);
                        } catch (Exception e) {
                            Function1<? super AdEvent, Unit> callback = onError;
                            if (callback != null) {
                                callback.invoke(new AdEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0));
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    try {
                        // Resume from the request: a failed call reports onError and stops before
                        // any parsing.
                        ResultKt.throwOnFailure(result);
                    } catch (Exception e) {
                        Function1<? super AdEvent, Unit> callback = onError;
                        if (callback != null) {
                            callback.invoke(new AdEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0));
                        }
                        return Unit.INSTANCE;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    try {
                        AdService httpUtil = getHttpUtil();
                        label = 1;
                        // Mask 255, binary 11111111, leaves all eight leading arguments at their
                        // defaults.
                        result = AdService.AdServiceDefaults.fetchOeVerify$default(httpUtil, null, null, null, null, null, null, null, null, this, 255, null);
                        if (result == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        Function1<? super AdEvent, Unit> callback = onError;
                        if (callback != null) {
                            callback.invoke(new AdEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0));
                        }
                        return Unit.INSTANCE;
                    }
                }
                try {
                    Response response = (Response) result;
                    // Only a 2xx response is parsed; any other status reports onError without
                    // reading the body.
                    if (response.isSuccessful()) {
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        LaunchModel$UserInfoCallbackCoroutine callbackCoroutine = new LaunchModel$UserInfoCallbackCoroutine(response, onSuccess, null);
                        // State 2 is set before withContext, so a resume goes straight to checking
                        // the IO step's result.
                        label = 2;
                        if (BuildersKt.withContext(dispatcher, callbackCoroutine, this) == suspended) {
                            return suspended;
                        }
                    } else {
                        Function1<? super AdEvent, Unit> callback = onError;
                        if (callback != null) {
                            callback.invoke(new AdEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0));
                        }
                    }
                } catch (Exception e) {
                    Function1<? super AdEvent, Unit> callback = onError;
                    if (callback != null) {
                        callback.invoke(new AdEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0));
                    }
                }
                return Unit.INSTANCE;
            }
        }

        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch(
                viewModelScope,
                Dispatchers.getMain(),
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new UserInfoParseCoroutine(onError, onSuccess, null)
        );


    }

    /**
     * Starts LaunchModel$UploadUserTypeCoroutine in viewModelScope on the main dispatcher; that
     * coroutine completes on its first run without suspending.
     */
    public final void uploadUserType(int userType, Function0<Unit> onSuccess, Function1<? super AdEvent, Unit> onError) {
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch(
                viewModelScope,
                Dispatchers.getMain(),
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LaunchModel$UploadUserTypeCoroutine(null)
        );
    }

    /**
     * Decides a boolean switch for this app from a list held on the server. onResult receives
     * switch_wa of the first entry whose package matches, provided that entry's version code also
     * matches the running app. Every other case that is not an error gives false, and a request or
     * parsing failure goes to onError.
     */
    public final void userUtk(Function1<? super Boolean, Unit> onResult,
                              Function1<? super AdEvent, Unit> onError) {


        @DebugMetadata(c = "com.ixverex.wifi_fast.module.app.LaunchModel$userUtk$1", f = "LaunchModel.kt", l = {42}, m = "invokeSuspend")
        final class UserUtkCoroutine extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            // 0 before fetchOoaqConfig, and 1 once it has suspended and the coroutine is resumed
            // with the response.
            int label;

            UserUtkCoroutine(Function1<? super Boolean, Unit> resultCallback, Function1<? super AdEvent, Unit> errorCallback, Continuation<? super UserUtkCoroutine> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new UserUtkCoroutine(onResult, onError, (Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((UserUtkCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    try {
                        // Resume with the request outcome; a failure goes to onError and ends the
                        // coroutine.
                        ResultKt.throwOnFailure(result);
                    } catch (Exception e) {
                        Function1<? super AdEvent, Unit> callback = onError;
                        if (callback != null) {
                            callback.invoke(new AdEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0));
                        }
                        return Unit.INSTANCE;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    try {
                        AdService httpUtil = getHttpUtil();
                        label = 1;
                        result = httpUtil.fetchOoaqConfig(this);
                        if (result == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        Function1<? super AdEvent, Unit> callback = onError;
                        if (callback != null) {
                            callback.invoke(new AdEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0));
                        }
                        return Unit.INSTANCE;
                    }
                }
                try {
                    // Retrofit gives no body for a non-2xx response, so null is what gets passed
                    // to AesCrypto.decrypt in that case.
                    ResponseBody body = (ResponseBody) ((Response) result).body();
                    List<SwitchBean> list = JSON.parseArray(AesCrypto.decrypt(body == null ? null : body.string()), SwitchBean.class);
                    // An absent or empty list means no switch is configured, and it is reported as
                    // false rather than as an error.
                    if (list == null || list.isEmpty()) {
                        Function1<? super Boolean, Unit> callback = onResult;
                        if (callback == null) {
                            return Unit.INSTANCE;
                        }
                        callback.invoke(Boxing.boxBoolean(false));
                        return Unit.INSTANCE;
                    }
                    Intrinsics.checkNotNull(list, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 只保留与当前包名匹配的开关配置
                    ArrayList<SwitchBean> matched = new ArrayList<>();
                    // Filters on package name only; the version is checked on the first match
                    // alone. Example: with entries for package A at version 5 and then A at
                    // version 6, and the app at A version 6, both are kept but only the version 5
                    // entry is read, so the result is false.
                    for (SwitchBean item : list) {
                        if (Boxing.boxBoolean(Intrinsics.areEqual(item.getSv_pkg(), com.blankj.utilcode.util.AppUtils.getAppPackageName()))) {
                            matched.add(item);
                        }
                    }
                    if (!matched.isEmpty()) {
                        int svWa = matched.get(0).getSv_wa();
                        boolean switchWa = matched.get(0).getSwitch_wa();
                        String svPkg = matched.get(0).getSv_pkg();
                        // The package check always passes here because of the filter above, so the
                        // version code is what decides between switch_wa and false.
                        if (svWa == com.blankj.utilcode.util.AppUtils.getAppVersionCode() && Intrinsics.areEqual(svPkg, com.blankj.utilcode.util.AppUtils.getAppPackageName())) {
                            AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + svPkg + StringDecoder.decode(new byte[]{}, new byte[]{}) + svWa + StringDecoder.decode(new byte[]{}, new byte[]{}) + switchWa + StringDecoder.decode(new byte[]{}, new byte[]{}) + switchWa);
                            Function1<? super Boolean, Unit> callback = onResult;
                            if (callback == null) {
                                return Unit.INSTANCE;
                            }
                            callback.invoke(Boxing.boxBoolean(switchWa));
                            return Unit.INSTANCE;
                        }
                        // Version mismatch: the entry is logged and false is reported.
                        AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + svPkg + StringDecoder.decode(new byte[]{}, new byte[]{}) + svWa + StringDecoder.decode(new byte[]{}, new byte[]{}) + switchWa + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Function1<? super Boolean, Unit> callback = onResult;
                        if (callback == null) {
                            return Unit.INSTANCE;
                        }
                        callback.invoke(Boxing.boxBoolean(false));
                        return Unit.INSTANCE;
                    }
                    // No entry for this app's package: false.
                    Function1<? super Boolean, Unit> callback = onResult;
                    if (callback == null) {
                        return Unit.INSTANCE;
                    }
                    callback.invoke(Boxing.boxBoolean(false));
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    // Any exception while reading, decrypting, parsing or filtering ends here as
                    // an onError event with code -1.
                    Function1<? super AdEvent, Unit> callback = onError;
                    if (callback != null) {
                        callback.invoke(new AdEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0));
                    }
                }
                return Unit.INSTANCE;
            }
        }

        // Exceptions thrown while launching are dropped here; errors inside the coroutine reach
        // the callbacks above instead.
        try {
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(LaunchModel.this);
            BuildersKt.launch(
                    viewModelScope,
                    Dispatchers.getMain(),
                    kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new UserUtkCoroutine(onResult, onError, null)
            );
        } catch (Exception e) {
        }


    }
}
