package com.ixverex.wifi_fast.module.app;

import android.app.Application;

import androidx.lifecycle.ViewModelKt;

import com.alibaba.fastjson.JSON;
import com.activity.tracker.AdEvent;
import com.activity.tracker.AdService;
import com.activity.tracker.BooleanCallback;
import com.common.Boxing;
import com.activity.tracker.Checks;
import com.activity.tracker.Continuation;
import com.activity.tracker.DebugMetadata;
import com.activity.tracker.Function0;
import com.activity.tracker.Function2;
import com.activity.tracker.IntrinsicsKt;
import com.activity.tracker.LazyKt;
import com.activity.tracker.LazyValue;
import com.activity.tracker.ResultKt;
import com.activity.tracker.SuspendLambda;
import com.activity.tracker.ThrottleTimer;
import com.activity.tracker.UnitValue;
import com.ixverex.base.account.bean.CleanUserInfo;
import com.ixverex.base.utils.AesCrypto;
import com.ixverex.base.utils.AppPrefs;
import com.ixverex.base.vm.BaseViewModel;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.module.launch.bean.SwitchBean;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.lliLiLiiiiiILllLiIiiLlIllliilLIiiIIILLiLi;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

// 功能：启动阶段的数据请求逻辑

public final class LaunchModel extends BaseViewModel {

    private final LazyValue httpUtil$delegate = LazyKt.lazy(LaunchModel$HttpUtilInitializer.INSTANCE);

    private final AdService getHttpUtil() {
        return (AdService) httpUtil$delegate.getValue();
    }

    public LaunchModel(Application application) {
        super(application);
        Checks.checkParameter(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void cnvip(BooleanCallback<? super Boolean, UnitValue> onResult) {
        Checks.checkParameter(onResult, StringDecoder.decode(new byte[]{}, new byte[]{}));

        @DebugMetadata(c = "com.ixverex.wifi_fast.module.app.LaunchModel$cnvip$1", f = "LaunchModel.kt", l = 167, m = "invokeSuspend")
        final class CnvipCoroutine extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super UnitValue>, Object> {
            int label;

            CnvipCoroutine(BooleanCallback<? super Boolean, UnitValue> resultCallback, Continuation<? super CnvipCoroutine> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<UnitValue> create(Object value, Continuation<?> completion) {
                return (Continuation<UnitValue>) (Continuation) new CnvipCoroutine(onResult, (Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super UnitValue> completion) {
                return ((CnvipCoroutine) (Object) create(scope, completion)).invokeSuspend(UnitValue.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCoroutineSuspended();
                int i = label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    try {
                        ResultKt.throwOnFailure(result);
                    } catch (Exception e) {
                        return UnitValue.INSTANCE;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    try {
                        AdService httpUtil = getHttpUtil();
                        label = 1;
                        result = AdService.AdServiceDefaults.fetchVipInfo$default(httpUtil, null, null, this, 3, null);
                        if (result == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        return UnitValue.INSTANCE;
                    }
                }
                try {
                    Response response = (Response) result;
                    if (response.isSuccessful()) {
                        ResponseBody body = (ResponseBody) response.body();
                        String text;
                        if (body == null) {
                            text = null;
                        } else {
                            text = body.string();
                        }
                        if (text == null) {
                            return UnitValue.INSTANCE;
                        }
                        JSONObject object = new JSONObject(text.toString());
                        object.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        boolean vip = object.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ThrottleTimer.setVip(vip);
                        onResult.invoke(Boxing.boxBoolean(vip));
                    }
                } catch (Exception e) {
                }
                return UnitValue.INSTANCE;
            }
        }

        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch$default(
                viewModelScope,
                Dispatchers.iiILLiIiLLLiILiiLlLiiLLLlIILIIIliILl(),
                null,
                new CnvipCoroutine(onResult, null),
                2,
                null
        );
    }

    public final void getUserInfo(BooleanCallback<? super CleanUserInfo, UnitValue> onSuccess, BooleanCallback<? super AdEvent, UnitValue> onError) {

        @DebugMetadata(c = "com.ixverex.wifi_fast.module.app.LaunchModel$getUserInfo$1", f = "LaunchModel.kt", l = {138, 141}, m = "invokeSuspend")
        final class UserInfoParseCoroutine extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super UnitValue>, Object> {
            int label;

            UserInfoParseCoroutine(BooleanCallback<? super AdEvent, UnitValue> onError, BooleanCallback<? super CleanUserInfo, UnitValue> onSuccess, Continuation<? super UserInfoParseCoroutine> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<UnitValue> create(Object value, Continuation<?> completion) {
                return (Continuation<UnitValue>) (Continuation) new UserInfoParseCoroutine(onError, onSuccess, (Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super UnitValue> completion) {
                return ((UserInfoParseCoroutine) (Object) create(scope, completion)).invokeSuspend(UnitValue.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCoroutineSuspended();
                int i = label;
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        try {
                            ResultKt.throwOnFailure(result);
                        } catch (Exception e) {
                        }
                        return UnitValue.INSTANCE;
                    }
                    try {
                        ResultKt.throwOnFailure(result);
                    } catch (Exception e) {
                        return UnitValue.INSTANCE;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    try {
                        AdService httpUtil = getHttpUtil();
                        label = 1;
                        result = AdService.AdServiceDefaults.fetchOeVerify$default(httpUtil, null, null, null, null, null, null, null, null, this, 255, null);
                        if (result == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        return UnitValue.INSTANCE;
                    }
                }
                try {
                    Response response = (Response) result;
                    if (response.isSuccessful()) {
                        lliLiLiiiiiILllLiIiiLlIllliilLIiiIIILLiLi dispatcher = Dispatchers.iILLIlLLiLLlLiiLlliIilillillILLilLiiLLl();
                        LaunchModel$UserInfoCallbackCoroutine callbackCoroutine = new LaunchModel$UserInfoCallbackCoroutine(response, onSuccess, null);
                        label = 2;
                        if (BuildersKt.withContext(dispatcher, callbackCoroutine, this) == suspended) {
                            return suspended;
                        }
                    } else {
                        BooleanCallback<? super AdEvent, UnitValue> callback = onError;
                        if (callback != null) {
                            callback.invoke(new AdEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0, 12, null));
                        }
                    }
                } catch (Exception e) {
                }
                return UnitValue.INSTANCE;
            }
        }

        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch$default(
                viewModelScope,
                Dispatchers.iiILLiIiLLLiILiiLlLiiLLLlIILIIIliILl(),
                null,
                new UserInfoParseCoroutine(onError, onSuccess, null),
                2,
                null
        );


    }

    public final void uploadUserType(int userType, Function0<UnitValue> onSuccess, BooleanCallback<? super AdEvent, UnitValue> onError) {
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch$default(
                viewModelScope,
                Dispatchers.iiILLiIiLLLiILiiLlLiiLLLlIILIIIliILl(),
                null,
                new LaunchModel$UploadUserTypeCoroutine(null),
                2,
                null
        );
    }

    public final void userUtk(BooleanCallback<? super Boolean, UnitValue> tracker,
                              BooleanCallback<? super AdEvent, UnitValue> historyTracker) {


        @DebugMetadata(c = "com.ixverex.wifi_fast.module.app.LaunchModel$userUtk$1", f = "LaunchModel.kt", l = {42}, m = "invokeSuspend")
        final class UserUtkCoroutine extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super UnitValue>, Object> {
            int label;

            UserUtkCoroutine(BooleanCallback<? super Boolean, UnitValue> resultCallback, BooleanCallback<? super AdEvent, UnitValue> errorCallback, Continuation<? super UserUtkCoroutine> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<UnitValue> create(Object value, Continuation<?> completion) {
                return (Continuation<UnitValue>) (Continuation) new UserUtkCoroutine(tracker, historyTracker, (Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super UnitValue> completion) {
                return ((UserUtkCoroutine) (Object) create(scope, completion)).invokeSuspend(UnitValue.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCoroutineSuspended();
                int i = label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    try {
                        ResultKt.throwOnFailure(result);
                    } catch (Exception e) {
                        BooleanCallback<? super AdEvent, UnitValue> callback = historyTracker;
                        if (callback != null) {
                            callback.invoke(new AdEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0, 12, null));
                        }
                        return UnitValue.INSTANCE;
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
                        BooleanCallback<? super AdEvent, UnitValue> callback = historyTracker;
                        if (callback != null) {
                            callback.invoke(new AdEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0, 12, null));
                        }
                        return UnitValue.INSTANCE;
                    }
                }
                try {
                    ResponseBody body = (ResponseBody) ((Response) result).body();
                    List<SwitchBean> list = JSON.parseArray(AesCrypto.decrypt(body == null ? null : body.string()), SwitchBean.class);
                    if (list == null || list.isEmpty()) {
                        BooleanCallback<? super Boolean, UnitValue> callback = tracker;
                        if (callback == null) {
                            return UnitValue.INSTANCE;
                        }
                        callback.invoke(Boxing.boxBoolean(false));
                        return UnitValue.INSTANCE;
                    }
                    Checks.checkNotNull(list, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 只保留与当前包名匹配的开关配置
                    ArrayList<SwitchBean> matched = new ArrayList<>();
                    for (SwitchBean item : list) {
                        if (Boxing.boxBoolean(Checks.isEqual(item.getSv_pkg(), com.blankj.utilcode.util.IIIilLLlIiIiilliliLIiililIiLliiILlLIiIl.IIIilLLlIiIiilliliLIiililIiLliiILlLIiIl()))) {
                            matched.add(item);
                        }
                    }
                    if (!matched.isEmpty()) {
                        int svWa = matched.get(0).getSv_wa();
                        boolean switchWa = matched.get(0).getSwitch_wa();
                        String svPkg = matched.get(0).getSv_pkg();
                        if (svWa == com.blankj.utilcode.util.IIIilLLlIiIiilliliLIiililIiLliiILlLIiIl.IlLLLiLIlillLLLIIiiLiilLIIliILiiIiIllil() && Checks.isEqual(svPkg, com.blankj.utilcode.util.IIIilLLlIiIiilliliLIiililIiLliiILlLIiIl.IIIilLLlIiIiilliliLIiililIiLliiILlLIiIl())) {
                            AppPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + svPkg + StringDecoder.decode(new byte[]{}, new byte[]{}) + svWa + StringDecoder.decode(new byte[]{}, new byte[]{}) + switchWa + StringDecoder.decode(new byte[]{}, new byte[]{}) + switchWa);
                            BooleanCallback<? super Boolean, UnitValue> callback = tracker;
                            if (callback == null) {
                                return UnitValue.INSTANCE;
                            }
                            callback.invoke(Boxing.boxBoolean(switchWa));
                            return UnitValue.INSTANCE;
                        }
                        AppPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + svPkg + StringDecoder.decode(new byte[]{}, new byte[]{}) + svWa + StringDecoder.decode(new byte[]{}, new byte[]{}) + switchWa + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        BooleanCallback<? super Boolean, UnitValue> callback = tracker;
                        if (callback == null) {
                            return UnitValue.INSTANCE;
                        }
                        callback.invoke(Boxing.boxBoolean(false));
                        return UnitValue.INSTANCE;
                    }
                    BooleanCallback<? super Boolean, UnitValue> callback = tracker;
                    if (callback == null) {
                        return UnitValue.INSTANCE;
                    }
                    callback.invoke(Boxing.boxBoolean(false));
                    return UnitValue.INSTANCE;
                } catch (Exception e) {
                    BooleanCallback<? super AdEvent, UnitValue> callback = historyTracker;
                    if (callback != null) {
                        callback.invoke(new AdEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0, 12, null));
                    }
                }
                return UnitValue.INSTANCE;
            }
        }

        try {
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(LaunchModel.this);
            BuildersKt.launch$default(
                    viewModelScope,
                    Dispatchers.iiILLiIiLLLiILiiLlLiiLLLlIILIIIliILl(),
                    null,
                    new UserUtkCoroutine(tracker, historyTracker, null),
                    2,
                    null
            );
        } catch (Exception e) {
        }


    }
}
