/*
 * Maps each pop-up type string to what the pop-up shows, through static lookups with no state.
 * Icons are chosen by type. The animation is shared by every type, and the ad places are built
 * from the type name. The text getters all call StringDecoder.decode.
 */
package com.activity.tracker;

import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;

/**
 * What an outside pop-up shows for its type (battery, junk, memory): event label, icon, texts, animation and ad
 * places. The texts are hidden like the app's other texts.
 */
public final class StatusResolver {
    public static final String TYPE_BATTERY = "battery";
    public static final String TYPE_JUNK = "junk";
    public static final String TYPE_MEMORY = "memory";
    /** The pop-up types in the order they take turns. */
    public static final String[] TYPES = {TYPE_BATTERY, TYPE_JUNK, TYPE_MEMORY};
    private static final String ANIMATION = "didi_clean.json";

    private StatusResolver() {
    }

    /** Label of the type in the analytics events. */
    public static String getStatusLabel(String type) {
        // The type string itself serves as the label.
        return type;
    }

    public static int getStatusIcon(String type, boolean isShowResult) {
        // Junk and memory have their own icons, and any other type, unknown ones included, gets
        // the battery icon.
        if (TYPE_JUNK.equals(type)) {
            return R.drawable.didi_ic_junk;
        }
        return TYPE_MEMORY.equals(type) ? R.drawable.didi_ic_memory : R.drawable.didi_ic_battery;
    }

    /** Title of the pop-up, before and after the action. */
    public static String getTitle(String type, boolean isShowResult) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String getContentText(String type, boolean isShowResult) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** Text of the action button. */
    public static String getButtonText(String type, boolean isShowResult) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** Text under the animation while the action runs. */
    public static String getAnimationText(String type, boolean isShowResult) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** Lottie animation (assets) of the action. */
    public static String getAnimation(String type) {
        // Every type plays the same animation.
        return ANIMATION;
    }

    /** Ad place of the pop-up before the action. */
    public static String getAdPlace(String type) {
        // The type is joined to a fixed prefix: "junk" gives "didi_junk".
        return "didi_" + type;
    }

    /** Ad place of the result. */
    public static String getResultAdPlace(String type) {
        // For example, "junk" gives "didi_result_junk".
        return "didi_result_" + type;
    }
}
