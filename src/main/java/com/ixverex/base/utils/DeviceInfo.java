/*
 * Gathers device identifiers and network details through static methods, keeping IMEI, Android ID,
 * MAC address and OAID in static fields so that later calls reuse the first result instead of
 * querying the system again. The MAC address lookup picks a source by SDK level: WifiManager below
 * 23, a shell command on 23, and a network-interface scan from 24 up. The OAID arrives only
 * asynchronously: getOaid returns null until fetchOaid has been called and its callback has fired.
 * Most failures are caught and become empty strings or null.
 */
package com.ixverex.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.activity.tracker.ThrottleTimer;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.ixverex.wifi_fast.StringDecoder;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo {

    /**
     * A null value means "not yet resolved". A denied permission leaves null, so the lookup is
     * retried on the next call, while an empty string (SDK 29+ or no device ID) is cached for
     * good.
     */
    private static String cachedImei;
    private static String cachedAndroidId;
    private static String cachedMacAddress;
    /**
     * Written only from the fetchOaid callback.
     */
    private static String cachedOaid;

    /**
     * On SDK 29 and above this returns "" without touching TelephonyManager. Below that it needs
     * the permission checked here, then reads getImei on 26+ or getDeviceId on older releases.
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        String imei;
        if (cachedImei != null) {
            AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedImei);
            return cachedImei;
        }
        imei = null;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            imei = "";
        } else {
            int hasPermission = ContextCompat.checkSelfPermission(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (Build.VERSION.SDK_INT >= 26) {
                    imei = mTelephonyManager.getImei();
                } else {
                    imei = mTelephonyManager.getDeviceId();
                }
                if (null == imei) {
                    imei = "";
                    AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
                }
            } else {
                AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        cachedImei = imei;
        return imei;
    }

    /**
     * Returns "" when there is no active network or when the lookup throws. Wifi, mobile and any
     * other connection type each get their own decoded label. Mobile subtypes fall into three
     * groups: GPRS/EDGE/CDMA/1xRTT/IDEN, the UMTS/EVDO/HSPA family, and every other subtype, LTE
     * included, which takes the default label.
     */
    public static String getNetworkType(Context context) {
        String netType = "";
        try {
            ConnectivityManager connMgr = (ConnectivityManager)
                    context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo == null) {
                return netType;
            }
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int nSubType = networkInfo.getSubtype();
                switch (nSubType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netType;
    }

    public static String getMacAddress(Context ctx) {
        // Only a non-null result is cached. The empty string from the interface scan is kept, but
        // a null from the wifi path below SDK 23 is looked up again next time.
        if (cachedMacAddress != null) {
            return cachedMacAddress;
        }
        String macAddress;
        if (Build.VERSION.SDK_INT < 23) {
            macAddress = getWifiMacAddress(ctx);
        } else if (Build.VERSION.SDK_INT < 24) {
            macAddress = readMacFromShell();
        } else {
            macAddress = getInterfaceMacAddress();
        }
        if (macAddress != null) {
            cachedMacAddress = macAddress;
        }
        return macAddress;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * A null context gives "" while unreadable connection info gives null, and callers see both. A
     * non-empty MAC is uppercased with Locale.ENGLISH so the result does not depend on the device
     * locale.
     */
    private static String getWifiMacAddress(Context ctx) {
        if (ctx == null) {
            return "";
        }
        WifiManager wifiManager = (WifiManager) ctx.getApplicationContext().getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        WifiInfo wifiInfo = null;

        try {
            wifiInfo = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (wifiInfo == null) {
            return null;
        } else {
            String mac = wifiInfo.getMacAddress();
            if (!TextUtils.isEmpty(mac)) {
                mac = mac.toUpperCase(Locale.ENGLISH);
            }

            return mac;
        }
    }

    public static void fetchOaid(Context context, OnGetOaidListener listener) {
        // cachedOaid is set before the caller's listener runs, so a getOaid call inside that
        // listener already sees the new value; the listener passed in must be non-null.
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                cachedOaid = oaid;
                listener.onGetOaid(oaid);
                AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
            }
        });
    }

    /**
     * Walks the interfaces until one's name matches the decoded name, ignoring case, then formats
     * each byte of its hardware address with a decoded pattern. The last character of the joined
     * string is removed before returning, and a missing address or any exception yields "".
     */
    private static String getInterfaceMacAddress() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            NetworkInterface networkInterface;
            do {
                networkInterface = networkInterfaces.nextElement();
                if (networkInterface == null) {
                    return "";
                }
            } while (!networkInterface.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})));

            byte[] hardwareAddress = networkInterface.getHardwareAddress();
            if (hardwareAddress == null) {
                return "";
            }

            StringBuilder builder = new StringBuilder();

            // Iterating as Byte boxes each value, so String.format receives it as an object
            // argument for the pattern.
            for (Byte b : hardwareAddress) {
                builder.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
            }

            // The check keeps deleteCharAt from running on an empty builder, which an empty
            // hardware address would otherwise cause.
            if (!TextUtils.isEmpty(builder)) {
                builder.deleteCharAt(builder.length() - 1);
            }

            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Outside debug mode, as reported by ThrottleTimer.isDebugMode, this returns a fixed decoded
     * string and never reads or caches the setting. In debug mode the Settings.Secure value is
     * cached; a null context caches null, so the next call tries again.
     */
    public static String getAndroidId(Context context) {
        if (!ThrottleTimer.isDebugMode()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (cachedAndroidId != null) {
            AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedAndroidId);
            return cachedAndroidId;
        }
        String androidId = null;
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId);
        }
        cachedAndroidId = androidId;
        return androidId;
    }

    public static String getOaid() {
        return cachedOaid;
    }

    /**
     * Build.getSerial on SDK 26+ throws SecurityException when the app lacks the required
     * permission, and that case returns Build.UNKNOWN.
     */
    @SuppressLint("HardwareIds")
    public static String getSerialNumber() {
        try {
            return Build.VERSION.SDK_INT >= 26 ? Build.getSerial() : Build.SERIAL;
        } catch (SecurityException e) {
            return Build.UNKNOWN;
        }
    }

    /**
     * Runs a decoded shell command and keeps only the first line of its output, trimmed. The loop
     * breaks at the first non-null line, so any further output is ignored. It returns null when
     * the command prints nothing or an IOException occurs.
     */
    private static String readMacFromShell() {
        String mac = null;

        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            String line = "";
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    mac = line.trim();
                    break;
                }
            }
            input.close();
            process.destroy();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mac;
    }
}
