package com.ixverex.didiicon.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.ixverex.didiicon.R;
import com.oppo.didios.ConfigHolder;
import com.ixverex.wifi_fast.module.launch.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class NewAppWidgetTest {
    @Test
    public void updateDrawsWidgetAndTapOpensLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(NewAppWidget.class, R.layout.widget_common_1x1);
        View widget = widgets.getViewFor(id);
        assertNotNull(((ImageView) widget.findViewById(R.id.widget_iv_icon)).getDrawable());

        widget.findViewById(R.id.widget_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LaunchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tapBeforeTheLauncherIsKnownOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigHolder.INSTANCE.setConfig(null);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        View widget = widgets.getViewFor(widgets.createWidget(NewAppWidget.class, R.layout.widget_common_1x1));

        widget.findViewById(R.id.widget_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
