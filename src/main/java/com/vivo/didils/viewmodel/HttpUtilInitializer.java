package com.vivo.didils.viewmodel;

import com.activity.tracker.ApiClient;
import com.activity.tracker.ConfigApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazy initializer of DiDiLSViewModel's HTTP service: the app's config API from ApiClient. */
final class HttpUtilInitializer extends Lambda<ConfigApi> implements Function0<ConfigApi> {
    static final HttpUtilInitializer INSTANCE = new HttpUtilInitializer();

    private HttpUtilInitializer() {
        super(0);
    }

    @Override
    public ConfigApi invoke() {
        return ApiClient.INSTANCE.getService();
    }
}
