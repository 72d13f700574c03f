/*
 * Declares a Retrofit GET call that fetches the configuration list for a package and version,
 * handing the raw response to a coroutine through its Continuation. DefaultImpls lets callers omit
 * either query value and have it taken from the running application.
 */
package com.activity.tracker;

import com.ixverex.base.utils.AppContext;
import com.ixverex.base.utils.AppUtils;
import com.ixverex.wifi_fast.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConfigApi {
    @GET("config-app/list")
    Object fetchConfigList(
            @Query("package") String packageName,
            @Query("version") String version,
            Continuation<? super Response<ResponseBody>> continuation
    );

    // Fills in the package name and version code when their bits are set in defaultMask
    public static final class DefaultImpls {
        /**
         * Each set bit in defaultMask replaces one argument: bit 1 replaces the package name and
         * bit 2 replaces the version with the version code as a string. So mask 3 replaces both
         * and mask 0 forwards the arguments unchanged. A non-null handler is refused with
         * UnsupportedOperationException.
         */
        public static Object fetchConfigList(ConfigApi configApi, String packageName, String version, Continuation continuation, int defaultMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if ((defaultMask & 1) != 0) {
                packageName = AppContext.getInstance().getApplication().getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if ((defaultMask & 2) != 0) {
                version = String.valueOf(AppUtils.getVersionCode(AppContext.getInstance().getApplication(), AppContext.getInstance().getApplication().getPackageName()));
            }
            return configApi.fetchConfigList(packageName, version, continuation);
        }
    }
}
