package com.vivo.didils.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.vivo.didils.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private View show() {
        NewsListFragment fragment = NewsListFragment.newInstance(activity, 1022);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    @Test
    public void loadsPageOneThenAppendsPageTwoAndTapOpensTheItem() {
        View view = show();
        RecyclerView list = view.findViewById(R.id.recyclerView);
        assertEquals(NativeCPUManager.PAGE_SIZE, list.getAdapter().getItemCount());
        assertEquals(View.GONE, view.findViewById(R.id.cl_empty_layout).getVisibility());

        ((SmartRefreshLayout) view.findViewById(R.id.smartRefresh)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2 * NativeCPUManager.PAGE_SIZE, list.getAdapter().getItemCount());

        list.getChildAt(0).findViewById(R.id.viewCotent).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1022-1-1", opened.getStringExtra("title"));
    }

    @Test
    public void errorOnPageOneShowsEmptyView() {
        NativeCPUManager.failNextLoad("no fill");
        View view = show();
        assertEquals(View.VISIBLE, view.findViewById(R.id.cl_empty_layout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.recyclerView).getVisibility());
        assertTrue(view.findViewById(R.id.smartRefresh).getVisibility() == View.VISIBLE);
    }
}
