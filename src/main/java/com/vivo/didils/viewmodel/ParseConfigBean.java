/*
 * Parses a config JSON string into a DiDiConfigBean with JsonUtils. It is a one-step coroutine
 * body that GetConfigListContinuation runs on the IO dispatcher through withContext.
 */
package com.vivo.didils.viewmodel;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.ixverex.base.utils.JsonUtils;
import com.ixverex.wifi_fast.StringDecoder;
import com.vivo.didils.bean.DiDiConfigBean;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "", f = "DiDiLSViewModel.kt", l = {}, m = "invokeSuspend")
final class ParseConfigBean extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super DiDiConfigBean>, Object> {
    int label;
    final String txt;

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body never suspends, so label 0 is the only valid state and any other value throws.
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        // Whatever JsonUtils returns becomes obj in the caller. An exception thrown here leaves
        // withContext and reaches the caller's catch, which calls errorBlock.
        return JsonUtils.fromJson(this.txt, DiDiConfigBean.class);
    }

    ParseConfigBean(String txt, Continuation<? super ParseConfigBean> continuation) {
        super(2, (Continuation) continuation);
        this.txt = txt;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the text into a fresh instance at label 0 for each withContext run.
        return (Continuation) new ParseConfigBean(this.txt, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super DiDiConfigBean> continuation) {
        return ((ParseConfigBean) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
