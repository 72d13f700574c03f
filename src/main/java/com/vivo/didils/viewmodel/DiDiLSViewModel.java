/*
 * Fetches a remote config, checks and parses it, saves it, and reports the outcome through two
 * callbacks. getConfigList starts GetConfigListContinuation in the view model's scope on the main
 * dispatcher. That body calls ConfigApi, then hands the response to ParseConfigResponse and the
 * nested config text to ParseConfigBean, each on the IO dispatcher. The label field records which
 * of these three suspending steps has finished, so each resume skips the finished ones. Every
 * failure path calls errorBlock with code -1 and does not call successBlock; either callback may
 * be null.
 */
package com.vivo.didils.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModelKt;

import com.activity.tracker.AdEvent;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import com.activity.tracker.ConfigApi;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import com.activity.tracker.GenericHolder;
import kotlin.Lazy;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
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
    /**
     * LazyKt.lazy without a mode is synchronized, so HttpUtilInitializer creates one ConfigApi on
     * the first getHttpUtil call, and every later fetch reuses it.
     */
    private final Lazy httpUtilDelegate = LazyKt.lazy(HttpUtilInitializer.INSTANCE);

    public DiDiLSViewModel(Application application) {
        super(application);
    }

    private final ConfigApi getHttpUtil() {
        return (ConfigApi) httpUtilDelegate.getValue();
    }

    /**
     * Returns at once. The work runs in viewModelScope on Main, so it is cancelled when the view
     * model is cleared, and both callbacks run on the main thread after each withContext returns.
     */
    public final void getConfigList(Function1<? super DiDiConfigBean, Unit> successBlock, Function1<? super AdEvent, Unit> errorBlock) {
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                Dispatchers.getMain(),
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new GetConfigListContinuation(errorBlock, successBlock, null)
        );
    }

    @DebugMetadata(c = "", f = "DiDiLSViewModel.kt", l = {33, 34, 43}, m = "invokeSuspend")
    private final class GetConfigListContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        // Resume point: 0 before starting, then 1, 2 or 3 while waiting on the fetch, the response
        // parse or the config parse. It is set before each suspending call so that a resume
        // continues after that step.
        int label;
        final Function1<AdEvent, Unit> errorBlock;
        final Function1<DiDiConfigBean, Unit> successBlock;

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int currentLabel = this.label;
            if (currentLabel == 0) {
                ResultKt.throwOnFailure(obj);
            } else if (currentLabel != 1 && currentLabel != 2 && currentLabel != 3) {
                // Only labels 0 to 3 are valid; any other value means an invalid resume and
                // throws.
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            try {
                // Label 1 resumes after the fetch, 2 after parsing the response, 3 after parsing the config
                if (currentLabel == 0) {
                    ConfigApi httpUtil = DiDiLSViewModel.this.getHttpUtil();
                    this.label = 1;
                    // In the DefaultImpls call, mask 3 sets bits 0 and 1, which selects the
                    // default values for the two leading parameters, so the two nulls passed for
                    // them are ignored.
                    obj = ConfigApi.DefaultImpls.fetchConfigList(httpUtil, null, null, this, 3, null);
                    // Returning the suspended marker frees the main thread. invokeSuspend is later
                    // re-entered with label 1 and the fetch result in obj.
                    if (obj == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else {
                    // On a resume, obj holds the previous step's result or its failure;
                    // throwOnFailure rethrows a failure into the catch below.
                    ResultKt.throwOnFailure(obj);
                }
                // The checks cascade: a resume with currentLabel 2 skips both the fetch and the
                // response parse and treats obj as the GenericHolder.
                if (currentLabel <= 1) {
                    Response response = (Response) obj;
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    ParseConfigResponse parseConfigResponse = new ParseConfigResponse(response, null);
                    this.label = 2;
                    // Reading, decrypting and parsing the body run on IO, so the main thread is
                    // never blocked by them.
                    obj = BuildersKt.withContext(ioDispatcher, parseConfigResponse, this);
                    if (obj == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                if (currentLabel <= 2) {
                    GenericHolder genericHolder = (GenericHolder) obj;
                    // A holder whose isBlank() returns false is reported as an error, with the
                    // holder's label passed as the message.
                    if (!genericHolder.isBlank()) {
                        Function1<AdEvent, Unit> errorCallback = this.errorBlock;
                        if (errorCallback != null) {
                            errorCallback.invoke(new AdEvent(-1, genericHolder.getLabel(), false, 0));
                        }
                        return Unit.INSTANCE;
                    }
                    DiDiNormalBean diDiNormalBean = (DiDiNormalBean) genericHolder.getValue();
                    // Each link in this chain is null-checked, so a missing bean, Switchs or
                    // Model15 leaves configJson null.
                    Switchs switchs = diDiNormalBean == null ? null : diDiNormalBean.getSwitchs();
                    Model15 model15 = switchs == null ? null : switchs.getModel15();
                    String configJson = model15 == null ? null : model15.getTxt();
                    boolean isEmpty = true;
                    if (configJson != null) {
                        if (configJson.length() != 0) {
                            isEmpty = false;
                        }
                    }
                    // Null text and zero-length text both count as no config. For example, ""
                    // keeps isEmpty true, so errorBlock is called.
                    if (isEmpty) {
                        Function1<AdEvent, Unit> errorCallback = this.errorBlock;
                        if (errorCallback != null) {
                            errorCallback.invoke(new AdEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0));
                        }
                        return Unit.INSTANCE;
                    }
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    ParseConfigBean parseConfigBean = new ParseConfigBean(configJson, null);
                    this.label = 3;
                    obj = BuildersKt.withContext(ioDispatcher, parseConfigBean, this);
                    if (obj == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                // Execution reaches this point either by falling through the label-2 block or by
                // resuming with label 3; in both cases obj is the parsed DiDiConfigBean.
                DiDiConfigBean diDiConfigBean = (DiDiConfigBean) obj;
                // The config is saved before the callback runs, so it is stored even when
                // successBlock is null.
                DiDiLSConfigManager.saveDiDiConfig(diDiConfigBean);
                Function1<DiDiConfigBean, Unit> successCallback = this.successBlock;
                if (successCallback != null) {
                    successCallback.invoke(diDiConfigBean);
                }
            } catch (Exception e) {
                Function1<AdEvent, Unit> errorCallback = this.errorBlock;
                if (errorCallback != null) {
                    errorCallback.invoke(new AdEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0));
                }
            }
            return Unit.INSTANCE;
        }

        GetConfigListContinuation(Function1<? super AdEvent, Unit> errorCallback, Function1<? super DiDiConfigBean, Unit> successCallback, Continuation<? super GetConfigListContinuation> continuation) {
            // Arity 2 matches Function2. The continuation passed in is the completion that
            // receives the result.
            super(2, (Continuation) continuation);
            this.errorBlock = (Function1<AdEvent, Unit>) errorCallback;
            this.successBlock = (Function1<DiDiConfigBean, Unit>) successCallback;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Each launch gets a fresh instance that starts at label 0 and carries the same two
            // callbacks.
            return (Continuation) new GetConfigListContinuation(this.errorBlock, this.successBlock, (Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            // Starts the new instance with Unit as the initial result, which label 0 expects.
            return ((GetConfigListContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
