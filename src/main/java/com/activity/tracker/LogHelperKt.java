package com.activity.tracker;

public final class LogHelperKt {
    public static final String messageFor(int level) {
        String object = ThrottleTimer.isScanEnabled() ? KeyConstants.message : KeyConstants.message;
        return object;
    }

    public static final String tagFor(int level) {
        String object = ThrottleTimer.isScanEnabled() ? KeyConstants.tag : KeyConstants.tag;
        return object;
    }

    public static final String defaultTag() {
        String object = ThrottleTimer.isScanEnabled() ? KeyConstants.defaultTag : KeyConstants.defaultTag;
        return object;
    }
}
