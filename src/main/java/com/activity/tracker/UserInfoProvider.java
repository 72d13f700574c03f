/*
 * Shared single instance that parses the stored token text from ThrottleTimer into a UserInfo on
 * each call, with no caching between calls.
 */
package com.activity.tracker;

import com.google.gson.Gson;
import com.ixverex.base.account.bean.UserInfo;

/** The user info that LaunchModel.getUserInfo stored through ThrottleTimer, read back (null before the first answer). */
public final class UserInfoProvider {
    public static final UserInfoProvider instance = new UserInfoProvider();

    private UserInfoProvider() {
    }

    public final UserInfo getUserInfo() {
        String json = ThrottleTimer.readToken();
        // Empty text returns null straight away, so Gson is never asked to parse it; a new Gson is
        // built on every call.
        return json.isEmpty() ? null : new Gson().fromJson(json, UserInfo.class);
    }
}
