/*
 * Exposes one shared Retrofit instance, set up once when the class is first loaded, and hands out
 * service proxies from it. The OkHttp client comes from HttpClientFactory, JSON is converted with
 * Moshi, and the base URL is read from AppConfig. Both getters create their proxy from the same
 * Retrofit object.
 */
package com.activity.tracker;

import com.ixverex.wifi_fast.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class ApiClient {
    public static final ApiClient INSTANCE;
    private static Retrofit retrofit;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        INSTANCE = new ApiClient();
        // Built in the static initializer, so the client, converter and base URL are fixed for the
        // life of the process; later AppConfig changes are not picked up.
        Retrofit retrofitBuild = new Retrofit.Builder().client(HttpClientFactory.INSTANCE.createClient()).addConverterFactory(MoshiConverterFactory.create()).baseUrl(AppConfig.INSTANCE.getBaseUrl()).build();
        Intrinsics.checkNotNullExpressionValue(retrofitBuild, StringDecoder.decode(new byte[]{}, new byte[]{}));
        retrofit = retrofitBuild;
    }

    private ApiClient() {
    }

    /**
     * Returns a fresh Retrofit proxy on each call; it is not cached.
     */
    public final ConfigApi getService() {
        Object objCreate = retrofit.create(ConfigApi.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (ConfigApi) objCreate;
    }

    public final AdService getAuthService() {
        Object objCreate = retrofit.create(AdService.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (AdService) objCreate;
    }
}
