/*
 * Adds download progress reporting to an existing OkHttp client. withInterceptor derives a new
 * client with an interceptor that lets each request run, then swaps the response body for a
 * ProgressResponseBody tied to the given listener, so progress appears only while the caller
 * consumes that body.
 */
package com.activity.tracker;

import java.io.IOException;

import com.ixverex.wifi_fast.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpClients {
    /**
     * Single shared instance; the private constructor keeps callers on it.
     */
    public static final HttpClients INSTANCE = new HttpClients();

    private HttpClients() {
    }

    // Wraps the response body so that reading it reports progress to the listener
    private static final Response wrapResponse(ProgressListener progressListener, Interceptor.Chain it) throws IOException {
        ResponseBody responseBodyProgressResponseBody;
        // The request is forwarded unchanged; only the returned response is altered.
        Response response = it.proceed(it.request());
        Response.Builder newBuilder = response.newBuilder();
        ResponseBody body = response.body();
        // A response may lack a body, so null is passed through and no listener is attached in
        // that case.
        if (body == null) {
            responseBodyProgressResponseBody = null;
        } else {
            responseBodyProgressResponseBody = new ProgressResponseBody(body, progressListener);
        }
        return newBuilder.body(responseBodyProgressResponseBody).build();
    }

    public final OkHttpClient withInterceptor(OkHttpClient okHttpClient, ProgressListener listener) {
        Intrinsics.checkNotNullParameter(okHttpClient, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Interceptor interceptor = chain -> wrapResponse(listener, chain);
        // newBuilder copies the passed client's settings, so the argument itself stays without the
        // interceptor and each call builds a separate client.
        OkHttpClient okHttpClientBuild = okHttpClient.newBuilder().addInterceptor(interceptor).build();
        Intrinsics.checkNotNullExpressionValue(okHttpClientBuild, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return okHttpClientBuild;
    }
}
