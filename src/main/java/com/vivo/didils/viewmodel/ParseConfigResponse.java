/*
 * Turns the raw Retrofit response into a GenericHolder of DiDiNormalBean. It reads the body text,
 * decrypts it with AesCrypto and parses it as JSON. Only when the status field matches an expected
 * value does it fill the holder with the nested data object, the status and a message. It runs as
 * a one-step coroutine body under withContext on IO, and exceptions from these steps become a
 * holder instead of propagating.
 */
package com.vivo.didils.viewmodel;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import com.activity.tracker.GenericHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixverex.base.utils.AesCrypto;
import com.ixverex.base.utils.AppPrefs;
import com.ixverex.wifi_fast.StringDecoder;
import com.vivo.didils.bean.DiDiNormalBean;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

@DebugMetadata(c = "", f = "DiDiLSViewModel.kt", l = {}, m = "invokeSuspend")
final class ParseConfigResponse extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super GenericHolder<DiDiNormalBean>>, Object> {
    int label;
    final Response<ResponseBody> rawResponse;

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body has no suspension point, so only label 0 is valid.
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        Response<ResponseBody> rawResponse = this.rawResponse;
        GenericHolder<DiDiNormalBean> genericHolder;
        try {
            AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), rawResponse));
            // body() can be null; in that case null is passed on to decrypt.
            ResponseBody body = rawResponse.body();
            String decrypted = AesCrypto.decrypt(body == null ? null : body.string());
            AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), decrypted));
            // The holder is created before the JSON is parsed. If the status does not match, it is
            // returned with no value, name or label set.
            genericHolder = new GenericHolder<>();
            JSONObject jsonObject = new JSONObject(decrypted);
            String status = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (StringUtils.equals(status, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The key is a decoded prefix with "dataKey" appended. optJSONObject returns null
                // when that key is missing or is not an object, and the toString call then throws,
                // which the catch below handles.
                genericHolder.setValue(GsonUtils.fromJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}) + "dataKey").toString(), DiDiNormalBean.class));
                genericHolder.setName(status);
                genericHolder.setLabel(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Exception e) {
            genericHolder = new GenericHolder<>();
            genericHolder.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            genericHolder.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return genericHolder;
    }

    ParseConfigResponse(Response<ResponseBody> response, Continuation<? super ParseConfigResponse> continuation) {
        // Arity 2 matches Function2. The response is kept so that create can pass it to a new
        // instance.
        super(2, (Continuation) continuation);
        this.rawResponse = response;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ParseConfigResponse(this.rawResponse, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super GenericHolder<DiDiNormalBean>> continuation) {
        return ((ParseConfigResponse) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
