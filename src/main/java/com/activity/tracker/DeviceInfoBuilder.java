/*
 * Gathers app, user, network, channel, device-identifier, time and ROM values into one JSONObject,
 * each stored under a key returned by StringDecoder.decode. The single shared instance exposes
 * buildDeviceInfo. For user attribution fields, buildDeviceInfo reads UserInfoProvider.instance.
 * For everything else, it calls the DeviceInfo, AppUtils, ApkChannelReader and RomUtils helpers.
 * If anything throws while the object is being filled, the stack trace is printed and the entries
 * added so far are returned.
 */
package com.activity.tracker;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RomUtils;
import com.ixverex.base.account.bean.UserInfo;
import com.ixverex.base.utils.DeviceInfo;
import com.ixverex.base.utils.Timestamp;
import com.ixverex.wifi_fast.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *将设备信息封装到一个 JSONObject 并返回。
 */
public final class DeviceInfoBuilder {

    /**
     * The constructor is private, so this field holds the only instance.
     */
    public static final DeviceInfoBuilder instance = new DeviceInfoBuilder();


    private DeviceInfoBuilder() {}


    public final JSONObject buildDeviceInfo(Context context) {
        JSONObject jsonObject = new JSONObject();
        // With no context, an empty object is returned before any helper or provider is called.
        if (context == null) {
            return jsonObject;
        }

        try {
            // The time is captured before any entry is written, so the time entry reflects the
            // start of the build rather than its end.
            long currentTime = System.currentTimeMillis();
            jsonObject.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppUtils.getAppPackageName());
            jsonObject.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppUtils.getAppVersionName());
            jsonObject.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppUtils.getAppVersionCode());

            String agentKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            UserInfoProvider userInfoProvider = UserInfoProvider.instance;
            // getUserInfo is called again before each user field. When it returns null, null is
            // passed to put, which in org.json removes that key instead of storing a value.
            UserInfo agentInfo = userInfoProvider.getUserInfo();
            jsonObject.put(agentKey, agentInfo == null ? null : agentInfo.getAgent());

            jsonObject.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo.getNetworkType(context));

            String mediaKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            UserInfo mediaInfo = userInfoProvider.getUserInfo();
            jsonObject.put(mediaKey, mediaInfo == null ? null : mediaInfo.getMedia());

            jsonObject.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ApkChannelReader.getChannel(context));

            // Device identifiers are only read when the check allows it; otherwise a fallback value is sent
            jsonObject.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ThrottleTimer.isDebugMode() ? DeviceInfo.getAndroidId(context) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unlike the three gated identifiers, the serial number and OAID are added whatever
            // isDebugMode returns.
            jsonObject.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo.getSerialNumber());
            jsonObject.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo.getOaid());
            jsonObject.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ThrottleTimer.isDebugMode() ? DeviceInfo.getMacAddress(context) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonObject.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ThrottleTimer.isDebugMode() ? DeviceInfo.getImei(context) : StringDecoder.decode(new byte[]{}, new byte[]{}));


            String clickidKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            UserInfo clickidInfo = userInfoProvider.getUserInfo();
            jsonObject.put(clickidKey, clickidInfo == null ? null : clickidInfo.getClickid());

            String idKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            UserInfo idInfo = userInfoProvider.getUserInfo();
            jsonObject.put(idKey, idInfo == null ? null : idInfo.getId());

            // The formatted timestamp is passed through String.valueOf, so this entry is always
            // stored as a string.
            jsonObject.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.valueOf(Timestamp.formatTimestamp(currentTime)));

            // If getRomInfo or getName yields null, the NullPointerException falls to the generic
            // catch below, and the earlier entries are still returned.
            jsonObject.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    RomUtils.getRomInfo().getName().toString());

        } catch (JSONException e) {
            // After a failed put, the remaining keys are skipped rather than retried.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The caller always receives a non-null object, though it may be partly filled.
        return jsonObject;
    }
}
