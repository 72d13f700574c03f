/*
 * Zero-argument Kotlin function object with one shared instance. Each invoke asks ApiClient for
 * its auth service; whatever holds this initializer decides when and how often that happens.
 */
package com.ixverex.wifi_fast.module.app;

import com.activity.tracker.AdService;
import com.activity.tracker.ApiClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazy initializer of LaunchModel's HTTP service: the app's server API from ApiClient. */
final class LaunchModel$HttpUtilInitializer extends Lambda implements Function0 {
    public static final LaunchModel$HttpUtilInitializer INSTANCE = new LaunchModel$HttpUtilInitializer();

    @Override
    public final AdService invoke() {
        // Each call asks ApiClient again; any caching is up to the caller.
        return ApiClient.INSTANCE.getAuthService();
    }

    LaunchModel$HttpUtilInitializer() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }
}
