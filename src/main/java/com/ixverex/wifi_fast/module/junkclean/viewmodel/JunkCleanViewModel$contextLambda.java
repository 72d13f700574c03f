package com.ixverex.wifi_fast.module.junkclean.viewmodel;

import android.app.Application;

import kotlin.jvm.functions.Function0;

/** Initializer of JunkCleanViewModel's lazy context: the application it was created with. */
final class JunkCleanViewModel$contextLambda implements Function0<Application> {
    private final Application application;

    JunkCleanViewModel$contextLambda(Application application) {
        this.application = application;
    }

    @Override
    public Application invoke() {
        return application;
    }
}
