package com.ixverex.base.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VisibilityFragmentTest {
    public static class TabFragment extends VisibilityFragment<ViewBinding> {
        final StringBuilder calls = new StringBuilder();

        @Override
        protected ViewBinding getBinding(LayoutInflater inflater, ViewGroup container) {
            View root = new FrameLayout(inflater.getContext());
            return () -> root;
        }

        @Override
        public void onVisibleFirst() {
            calls.append("first,");
        }

        @Override
        public void onVisible() {
            calls.append("visible,");
        }

        @Override
        public void onInvisible() {
            calls.append("invisible,");
        }
    }

    @Test
    public void tellsVisibilityFromHideShowAndPauseResume() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        TabFragment tab = new TabFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        activity.getSupportFragmentManager().beginTransaction().hide(tab).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
        controller.pause();
        controller.resume();
        assertEquals("first,visible,invisible,visible,invisible,visible,", tab.calls.toString());
        // a hidden tab stays invisible when the screen comes back
        activity.getSupportFragmentManager().beginTransaction().hide(tab).commitNow();
        controller.pause().resume();
        assertEquals("first,visible,invisible,visible,invisible,visible,invisible,", tab.calls.toString());
    }
}
