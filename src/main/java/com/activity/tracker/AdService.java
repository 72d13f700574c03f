/*
 * Declares Retrofit endpoints that send package and device identifiers for verification, VIP and
 * eCPM lookups, download two JSON config files, and report an eCPM value. Each method takes a
 * Kotlin Continuation and returns Object, the suspend form Retrofit drives, and leaves the raw
 * ResponseBody for the caller to parse. The nested helpers take a bit mask, fill each flagged
 * argument from the running application or DeviceInfo, then forward everything to the matching
 * endpoint on the service passed in.
 */
package com.activity.tracker;

import android.os.Build;

import com.ixverex.base.utils.AppContext;
import com.ixverex.base.utils.DeviceInfo;
import com.ixverex.wifi_fast.StringDecoder;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdService {
    /**
     * The annotation holds a full URL, so Retrofit sends this request to that host whatever base
     * URL the service was built with; the same holds for the other absolute URLs in this
     * interface.
     */
    @GET("https://verify.vendor.example/oeverify")
    Object fetchOeVerify(@Query("package_name") String packageName, @Query("imei") String imei,
            @Query("oaid") String oaid, @Query("androidid") String androidId, @Query("mac") String mac,
            @Query("model") String model, @Query("brand") String brand, @Query("os_version") String osVersion,
            Continuation<? super Response<ResponseBody>> continuation);

    @GET("https://verify.vendor.example/cnvip")
    Object checkCnVip(@Query("package_name") String packageName, @Query("androidid") String androidId,
            Continuation<? super Response<ResponseBody>> continuation);

    @GET("https://oss.vendor.example/conifg/zc_config_new.json")
    Object fetchZcConfig(Continuation<? super Response<ResponseBody>> continuation);

    @GET("https://oss.vendor.example/conifg/ooaq.json")
    Object fetchOoaqConfig(Continuation<? super Response<ResponseBody>> continuation);

    @GET("https://ecpm.vendor.example/ocrd1")
    Object fetchEcpmConfig(@Query("package_name") String packageName, @Query("androidid") String androidId,
            Continuation<? super Response<ResponseBody>> continuation);

    @GET("")
    Object postEcpm(@Query("package_name") String packageName, @Query("androidid") String androidId,
            @Query("ecpm") Double ecpm, Continuation<? super Response<ResponseBody>> continuation);

    // Each bit set in mask replaces the matching argument with the device's own value.
    final class AdServiceDefaults {
        /**
         * Bit order follows argument order: 1 package name, 2 IMEI, 4 OAID, 8 Android ID, 0x10
         * MAC, 0x20 model, 0x40 ROM name used as brand, 0x80 OS release. For example mask 0x89
         * replaces package name, Android ID and OS version and keeps the other five passed values,
         * so a cleared bit passes the caller's value through even when it is null.
         */
        public static Object fetchOeVerify$default(AdService service, String packageName, String imei, String oaid,
                String androidId, String mac, String model, String brand, String osVersion,
                Continuation continuation, int mask, Object marker) {
            // A non-null marker is rejected before any device value is read, so callers must pass
            // null here.
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return service.fetchOeVerify((mask & 1) != 0
                    ? AppContext.getInstance().getApplication().getPackageName() : packageName,
                    (mask & 2) != 0
                    ? DeviceInfo.getImei(AppContext.getInstance().getApplication()) : imei,
                    (mask & 4) != 0
                    ? DeviceInfo.getOaid() : oaid,
                    (mask & 8) != 0
                    ? DeviceInfo.getAndroidId(AppContext.getInstance().getApplication()) : androidId,
                    (mask & 0x10) != 0
                    ? DeviceInfo.getMacAddress(AppContext.getInstance().getApplication()) : mac,
                    (mask & 0x20) != 0
                    ? DeviceInfo.getModel() : model,
                    (mask & 0x40) != 0
                    ? com.blankj.utilcode.util.RomUtils.getRomInfo()
                    .getName().toString() : brand,
                    (mask & 0x80) != 0 ? Build.VERSION.RELEASE : osVersion, continuation);
        }

        /**
         * Forwards to checkCnVip; bit 1 swaps in the package name and bit 2 the Android ID, so
         * mask 3 fills both and mask 0 sends the arguments unchanged.
         */
        public static Object fetchVipInfo$default(AdService service, String packageName, String androidId,
                Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return service.checkCnVip((mask & 1) != 0
                    ? AppContext.getInstance().getApplication().getPackageName() : packageName,
                    (mask & 2) != 0
                    ? DeviceInfo.getAndroidId(AppContext.getInstance().getApplication()) : androidId, continuation);
        }

        /**
         * Same two-bit scheme as the VIP helper, applied to fetchEcpmConfig.
         */
        public static Object fetchEcpmConfigDefault(AdService service, String packageName, String androidId,
                Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return service.fetchEcpmConfig((mask & 1) != 0
                    ? AppContext.getInstance().getApplication().getPackageName() : packageName,
                    (mask & 2) != 0
                    ? DeviceInfo.getAndroidId(AppContext.getInstance().getApplication()) : androidId, continuation);
        }

        /**
         * The ecpm value has no mask bit and is forwarded exactly as given, including null.
         */
        public static Object postEcpmDefault(AdService service, String packageName, String androidId, Double ecpm,
                Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return service.postEcpm((mask & 1) != 0
                    ? AppContext.getInstance().getApplication().getPackageName() : packageName,
                    (mask & 2) != 0
                    ? DeviceInfo.getAndroidId(AppContext.getInstance().getApplication()) : androidId, ecpm, continuation);
        }
    }
}
