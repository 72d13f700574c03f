/*
 * Singleton whose fields are filled by setters at start-up. The two setters are independent, so
 * one may have run without the other, and getApplication returns null until setApplication has
 * run.
 */
package com.ixverex.base.utils;

import android.app.Application;
import android.content.Context;

/** Holds the application (and its base context) for code that has no context of its own. */
public final class AppContext {
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final AppContext INSTANCE = new AppContext();
    private Context context;
    private Application application;

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
