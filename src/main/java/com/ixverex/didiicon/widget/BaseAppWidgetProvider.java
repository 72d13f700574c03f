/*
 * Gives every widget provider one shared helper for broadcast PendingIntents, which adds
 * FLAG_IMMUTABLE to whatever flags the caller passes.
 */
package com.ixverex.didiicon.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

/** Base of the app's home-screen widgets. */
public abstract class BaseAppWidgetProvider extends AppWidgetProvider {
    public static final PendingIntentHelper pendingIntentHelper = new PendingIntentHelper();

    public static final class PendingIntentHelper {
        private PendingIntentHelper() {
        }

        /** Broadcast PendingIntent; always immutable (required from Android 12 on). */
        public final PendingIntent createBroadcast(Context context, int requestCode, Intent intent, int flags) {
            // OR-ing keeps the caller's flags, for example FLAG_UPDATE_CURRENT plus immutable, so
            // no caller can get a mutable intent from here.
            return PendingIntent.getBroadcast(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
        }
    }
}
