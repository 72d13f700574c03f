/*
 * Static helpers that build a JSON parameter object and pass it with an event name to
 * EventTracker. reportNetworkType chooses between two event names by whether DeviceAdminHelper
 * reports a pending request. reportEvent sends a caller-given name with one key-value pair.
 * reportFromIntent sends a fixed event when a boolean extra on the intent is true. A JSONException
 * is printed rather than thrown.
 */
package com.activity.tracker;

import android.content.Intent;

import com.ixverex.devicestool.DeviceAdminHelper;
import com.ixverex.toolstatics.EventTracker;
import com.ixverex.wifi_fast.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportUtils {
    public static final void reportNetworkType() {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The pending flag is read at call time, so the chosen event name matches the state at
            // the moment of reporting.
            EventTracker.logEvent(DeviceAdminHelper.instance.getRequestPending() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final void reportEvent(String eventName, String key, String value) {
        Intrinsics.checkNotNullParameter(eventName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            // On Android a null key makes put throw a JSONException, which the catch prints, and
            // the event is not sent; a null value removes the key, so the event goes out with
            // empty parameters.
            params.put(key, value);
            EventTracker.logEvent(eventName, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Reports only when the intent carries the flag extra
    public static final void reportFromIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing extra reads as false, so intents without it report nothing.
        if (intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            JSONObject params = new JSONObject();
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
