/*
 * Adds a dynamic app launcher shortcut whose intent opens the given activity, or the splash
 * activity if none is given. It does nothing while ThrottleTimer reports an active scan. On API
 * levels below 25 it only logs a message. The intent carries two boolean extras set to true, so
 * the launched screen can tell that it was started from the shortcut. Any failure while building
 * or adding the shortcut is caught and discarded.
 */
package com.activity.tracker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.ixverex.base.utils.AppPrefs;
import com.ixverex.devicestool.R;
import com.ixverex.gromore.AdInstanceHolder;
import com.ixverex.wifi_fast.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShortcutHelper {
    /**
     * Public so the receiving activity can read this extra from its intent.
     */
    public static final String shortcutExtraKey;
    private static final String launchedFromShortcutKey;

    static {
        shortcutExtraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        launchedFromShortcutKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    public static final void createShortcut(Context context, Intent baseIntent) {
        Object objCreateFailure;
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Skipping here leaves any shortcut that already exists unchanged.
        if (ThrottleTimer.isScanActive()) {
            AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // ShortcutManager exists only from Android 7.1, API 25.
        if (Build.VERSION.SDK_INT >= 25) {
            try {
                Result.Companion companion = Result.Companion;
                ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                // A caller-supplied intent is changed in place, so its action, flags and extras
                // are overwritten.
                Intent launchIntent = baseIntent == null ? new Intent(context, AdInstanceHolder.INSTANCE.getSplashActivity()) : baseIntent;
                launchIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 0x10008000 is FLAG_ACTIVITY_NEW_TASK together with FLAG_ACTIVITY_CLEAR_TASK, so
                // the shortcut starts a fresh task.
                launchIntent.setFlags(268468224);
                launchIntent.putExtra(shortcutExtraKey, true);
                launchIntent.putExtra(launchedFromShortcutKey, true);
                // The ID comes from a resource, so repeated calls replace the same dynamic
                // shortcut rather than adding new ones.
                ShortcutInfo.Builder builderWith = new ShortcutInfo.Builder(context, context.getString(R.string.shortcut_id));
                // The same string is used for both the short and the long label.
                int i = R.string.disable_tip;
                shortcutManager.addDynamicShortcuts(ArraysKt.toList(new ShortcutInfo[]{builderWith.setShortLabel(context.getString(i)).setLongLabel(context.getString(i)).setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_icon)).setIntent(launchIntent).build()}));
                AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                objCreateFailure = Unit.INSTANCE;
                Result.wrap(objCreateFailure);
                return;
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                objCreateFailure = ResultKt.createFailure(th);
                Result.wrap(objCreateFailure);
                return;
            }
        } else {
            AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
