/*
 * An OkHttp interceptor that serves responses from the HTTP cache when the device is offline. When
 * there is no connection, it forces the outgoing request to use the cache only. It then rewrites
 * the returned response's cache headers and logs the response. When a connection is present, it
 * passes requests and responses through unchanged.
 */
package com.activity.tracker;

import com.blankj.utilcode.util.NetworkUtils;
import com.ixverex.base.utils.AppPrefs;
import com.ixverex.wifi_fast.StringDecoder;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class OfflineCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response responseProceed;
        Intrinsics.checkNotNullParameter(chain, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Request request = chain.request();
        // Without a connection, answer from the cache only
        if (!NetworkUtils.isConnected()) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        // With FORCE_CACHE and no cached entry, OkHttp answers with a 504 response rather than
        // going to the network.
        responseProceed = chain.proceed(request);
        // Connectivity is checked again after the call, so the two checks can disagree if the
        // network state changes while the request runs.
        if (!NetworkUtils.isConnected()) {
            // Drops one header and sets Cache-Control to a decoded prefix followed by the number
            // 60.
            responseProceed = responseProceed.newBuilder().removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{})).header(HttpClientFactory.CACHE_CONTROL, Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), 60)).build();
            AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), responseProceed));
        }
        Intrinsics.checkNotNullExpressionValue(responseProceed, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return responseProceed;
    }
}
