/*
 * Builds the shared OkHttp client with a 10 MB disk cache in the app's cache directory, followed
 * by three application interceptors in order. The first interceptor rewrites every request to
 * AppConfig's server. As a result the offline-cache and logging interceptors after it, and the
 * cache, see only the rewritten URL.
 */
package com.activity.tracker;

import android.app.Application;

import com.ixverex.base.utils.AppContext;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Builds the client behind ApiClient: a disk cache for offline answers, every request sent to AppConfig's server. */
public final class HttpClientFactory {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory();
    // Header that OfflineCacheInterceptor sets on answers given from the cache
    static final String CACHE_CONTROL = "Cache-Control";

    private HttpClientFactory() {
    }

    public final OkHttpClient createClient() {
        Application app = AppContext.getInstance().getApplication();
        return new OkHttpClient.Builder()
                .cache(new Cache(new File(app.getCacheDir(), "http"), 10L * 1024 * 1024))
                .addInterceptor(HttpClientFactory::toServer)
                .addInterceptor(new OfflineCacheInterceptor())
                .addInterceptor(new LoggingInterceptor())
                .build();
    }

    // Whatever host a request names (AdService's are absolute), it goes to the server AppConfig names
    private static Response toServer(Interceptor.Chain chain) throws IOException {
        // Read on every request, so a change of server takes effect at once; a base URL that can't
        // be parsed makes HttpUrl.get throw.
        HttpUrl server = HttpUrl.get(AppConfig.INSTANCE.getBaseUrl());
        Request request = chain.request();
        // Only the scheme, host and port change, while the path and query stay. So a request for
        // /news?page=2 on any host goes to that path on the configured server, and the base URL's
        // own path is not added.
        HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
