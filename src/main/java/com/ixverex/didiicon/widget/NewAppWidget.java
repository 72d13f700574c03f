/*
 * Shows a 1x1 home-screen widget with a fixed icon and, when it is tapped, starts the activity
 * class named by the current slot configuration. onUpdate redraws each widget id through
 * refreshWidget, which builds new RemoteViews and attaches a broadcast PendingIntent carrying
 * clickAction back to this provider. onReceive matches that action and launches the activity.
 * onEnabled stores a boolean flag when the first instance is added.
 */
package com.ixverex.didiicon.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.common.EventLogger;
import com.activity.tracker.KeyValueStore;
import com.common.LaunchHelper;
import com.blankj.utilcode.util.StringUtils;
import com.oppo.didios.AdSlotConfig;
import com.oppo.didios.ConfigHolder;
import com.ixverex.didiicon.R;
import com.ixverex.wifi_fast.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class NewAppWidget extends BaseAppWidgetProvider {
    /**
     * Tag for every EventLogger report that onReceive sends.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String clickAction = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Replaced on every refreshWidget call, so it holds the views of whichever widget id was
     * refreshed last.
     */
    private RemoteViews remoteViews;

    public final void refreshWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(appWidgetManager, StringDecoder.decode(new byte[]{}, new byte[]{}));

        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_common_1x1);
        if (remoteViews != null) {
            remoteViews.setImageViewResource(R.id.widget_iv_icon, R.drawable.app_second_icon);
        }

        Intent clickIntent = new Intent(context, NewAppWidget.class);
        clickIntent.setAction(clickAction);
        clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 1002 is the same for every widget id, and FLAG_CANCEL_CURRENT cancels any
        // earlier PendingIntent with that code and intent, so all instances end up sharing the
        // newest click intent.
        PendingIntent clickPendingIntent = BaseAppWidgetProvider.pendingIntentHelper.createBroadcast(context, 1002, clickIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        if (remoteViews != null) {
            remoteViews.setOnClickPendingIntent(R.id.widget_root, clickPendingIntent);
        }
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        KeyValueStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The base handling runs for every broadcast before the click action is checked.
        super.onReceive(context, intent);

        String action = intent == null ? null : intent.getAction();

        // A null intent or an intent with no action ends handling here, before anything is logged.
        if (action == null) {
            return;
        }

        // Each received action is logged with a prefix, including actions other than clicks.
        EventLogger.report(logTag, Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), action));

        if (StringUtils.equals(action, clickAction)) {
            AdSlotConfig config = ConfigHolder.INSTANCE.getConfig();
            // With no configuration loaded, a tap starts nothing and sends no launch report.
            if (config == null) {
                return;
            }
            Intent tmp = new Intent(context, config != null ? config.getPrimaryClass() : null);
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a receiver
            // context and not from an activity.
            tmp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LaunchHelper launchHelper = LaunchHelper.INSTANCE;
            context.startActivity(tmp);
            EventLogger.report(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(appWidgetManager, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(appWidgetIds, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Each id gets newly built views, but all of them share the single click intent from
            // refreshWidget.
            refreshWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onDisabled(Context context) {
        // The flag stored by onEnabled is left unchanged when the last instance is removed.
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
