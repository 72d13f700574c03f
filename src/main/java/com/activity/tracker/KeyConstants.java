/*
 * Mutable static fields shared by the whole process. Any code can overwrite them, and readers such
 * as AdUnitIds see the current value on each call.
 */
package com.activity.tracker;

/**
 * Ad unit ids by place (the values are this project's own placeholders; the ad stand-in serves any id), and the
 * values the application sets at start.
 */
public final class KeyConstants {
    public static String FIRST_SPLASH_AD_ID = "splash_first";
    public static String SPLASH_AD_ID = "splash";
    public static String NATIVE_AD_PLACEMENT = "native_lock";
    public static String FLOAT_AD_KEY = "native_float";
    public static String LINK_AD_ID = "native_link";
    public static String tag = "native_result";
    public static String message = "video_result";
    public static String defaultTag = "interstitial_tab";

    /**
     * These stay null until the application assigns them.
     */
    public static String primaryKey;
    public static String secondaryKey;
    public static String signKey;
    public static String cipherKey;
    public static String channelName;
    public static String platformName;
    public static String sourceName;
    public static String flavorName;
    public static String tagName;

    private KeyConstants() {
    }
}
