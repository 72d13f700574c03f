package com.vivo.didils.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModelKt;

import com.activity.tracker.AdEvent;
import com.activity.tracker.BooleanCallback;
import com.activity.tracker.ConfigApi;
import com.activity.tracker.Continuation;
import com.activity.tracker.DebugMetadata;
import com.activity.tracker.Function2;
import com.activity.tracker.GenericHolder;
import com.activity.tracker.IntrinsicsKt;
import com.activity.tracker.LazyKt;
import com.activity.tracker.LazyValue;
import com.activity.tracker.ResultKt;
import com.activity.tracker.SuspendLambda;
import com.activity.tracker.UnitValue;
import com.ixverex.base.vm.BaseViewModel;
import com.ixverex.wifi_fast.StringDecoder;
import com.vivo.didils.bean.DiDiConfigBean;
import com.vivo.didils.bean.DiDiNormalBean;
import com.vivo.didils.bean.Model15;
import com.vivo.didils.bean.Switchs;
import com.vivo.didils.config.DiDiLSConfigManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import retrofit2.Response;

public final class DiDiLSViewModel extends BaseViewModel {
    private final LazyValue httpUtilDelegate = LazyKt.lazy(HttpUtilInitializer.INSTANCE);

    public DiDiLSViewModel(Application application) {
        super(application);
    }

    private final ConfigApi getHttpUtil() {
        return (ConfigApi) httpUtilDelegate.getValue();
    }

    public final void getConfigList(BooleanCallback<? super DiDiConfigBean, UnitValue> successBlock, BooleanCallback<? super AdEvent, UnitValue> errorBlock) {
        BuildersKt.launch$default(
                ViewModelKt.getViewModelScope(this),
                Dispatchers.getMain(),
                null,
                new GetConfigListContinuation(errorBlock, successBlock, null),
                2,
                null
        );
    }

    @DebugMetadata(c = "", f = "DiDiLSViewModel.kt", l = {33, 34, 43}, m = "invokeSuspend")
    private final class GetConfigListContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super UnitValue>, Object> {
        int label;
        final BooleanCallback<AdEvent, UnitValue> errorBlock;
        final BooleanCallback<DiDiConfigBean, UnitValue> successBlock;

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutineSuspended = IntrinsicsKt.getCoroutineSuspended();
            int currentLabel = this.label;
            if (currentLabel == 0) {
                ResultKt.throwOnFailure(obj);
            } else if (currentLabel != 1 && currentLabel != 2 && currentLabel != 3) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            try {
                // Label 1 resumes after the fetch, 2 after parsing the response, 3 after parsing the config
                if (currentLabel == 0) {
                    ConfigApi httpUtil = DiDiLSViewModel.this.getHttpUtil();
                    this.label = 1;
                    obj = ConfigApi.DefaultImpls.fetchConfigList(httpUtil, null, null, this, 3, null);
                    if (obj == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                if (currentLabel <= 1) {
                    Response response = (Response) obj;
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    ParseConfigResponse parseConfigResponse = new ParseConfigResponse(response, null);
                    this.label = 2;
                    obj = BuildersKt.withContext(ioDispatcher, parseConfigResponse, this);
                    if (obj == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                if (currentLabel <= 2) {
                    GenericHolder genericHolder = (GenericHolder) obj;
                    if (!genericHolder.isBlank()) {
                        BooleanCallback<AdEvent, UnitValue> errorCallback = this.errorBlock;
                        if (errorCallback != null) {
                            errorCallback.invoke(new AdEvent(-1, genericHolder.getLabel(), false, 0, 12, null));
                        }
                        return UnitValue.INSTANCE;
                    }
                    DiDiNormalBean diDiNormalBean = (DiDiNormalBean) genericHolder.getValue();
                    Switchs switchs = diDiNormalBean == null ? null : diDiNormalBean.getSwitchs();
                    Model15 model15 = switchs == null ? null : switchs.getModel15();
                    String txt2 = model15 == null ? null : model15.getTxt();
                    boolean isEmpty = true;
                    if (txt2 != null) {
                        if (txt2.length() != 0) {
                            isEmpty = false;
                        }
                    }
                    if (isEmpty) {
                        BooleanCallback<AdEvent, UnitValue> errorCallback = this.errorBlock;
                        if (errorCallback != null) {
                            errorCallback.invoke(new AdEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0, 12, null));
                        }
                        return UnitValue.INSTANCE;
                    }
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    ParseConfigBean parseConfigBean = new ParseConfigBean(txt2, null);
                    this.label = 3;
                    obj = BuildersKt.withContext(ioDispatcher, parseConfigBean, this);
                    if (obj == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                DiDiConfigBean diDiConfigBean = (DiDiConfigBean) obj;
                DiDiLSConfigManager.saveDiDiConfig(diDiConfigBean);
                BooleanCallback<DiDiConfigBean, UnitValue> successCallback = this.successBlock;
                if (successCallback != null) {
                    successCallback.invoke(diDiConfigBean);
                }
            } catch (Exception e) {
                BooleanCallback<AdEvent, UnitValue> errorCallback = this.errorBlock;
                if (errorCallback != null) {
                    errorCallback.invoke(new AdEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0, 12, null));
                }
            }
            return UnitValue.INSTANCE;
        }

        GetConfigListContinuation(BooleanCallback<? super AdEvent, UnitValue> errorCallback, BooleanCallback<? super DiDiConfigBean, UnitValue> successCallback, Continuation<? super GetConfigListContinuation> continuation) {
            super(2, (Continuation) continuation);
            this.errorBlock = (BooleanCallback<AdEvent, UnitValue>) errorCallback;
            this.successBlock = (BooleanCallback<DiDiConfigBean, UnitValue>) successCallback;
        }

        @Override
        public final Continuation<UnitValue> create(Object obj, Continuation<?> continuation) {
            return (Continuation) new GetConfigListContinuation(this.errorBlock, this.successBlock, (Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super UnitValue> continuation) {
            return ((GetConfigListContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(UnitValue.INSTANCE);
        }
    }
}
