/*
 * Gives the base URL of the app's servers, and getBaseUrl reads the volatile field on every call.
 */
package com.activity.tracker;

/** The address of the app's servers: this machine, unless the system property "app.server" names another. */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();
    // Tests and the start command set this to their MockWebServer's URL
    public static volatile String server = System.getProperty("app.server", "http://localhost:8080/");
    /**
     * Computed once, on first access. A later change to server is seen by getBaseUrl but not by
     * this value.
     */
    public static final kotlin.Lazy<String> provider = kotlin.LazyKt.lazy(INSTANCE::getBaseUrl);

    private AppConfig() {
    }

    public final String getBaseUrl() {
        return server;
    }
}
