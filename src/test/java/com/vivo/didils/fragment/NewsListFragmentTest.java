/*
 * Tests the news list fragments, whose items come from NativeCPUManager in pages of PAGE_SIZE.
 * show adds the fragment for channel 1022 and drains the main looper so the first page is bound
 * before assertions. Load-more is driven through SmartRefreshLayout and given looper time to
 * append the next page. The other tests rebuild the view or the whole host (detach and attach,
 * recreate, screen off and on) and check that the list starts over from its first page and that no
 * stale or duplicated view survives. The first item's title, which carries the channel id, shows
 * which load filled the list.
 */
package com.vivo.didils.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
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
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {
    /**
     * A host built before each test; every test adds its fragment into android.R.id.content.
     */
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
        // Exactly one page is bound after the first load, and the empty view stays hidden.
        assertEquals(NativeCPUManager.PAGE_SIZE, list.getAdapter().getItemCount());
        assertEquals(View.GONE, view.findViewById(R.id.cl_empty_layout).getVisibility());

        ((SmartRefreshLayout) view.findViewById(R.id.smartRefresh)).autoLoadMore();
        // Load-more answers through the looper, so three seconds of looper time are given for page
        // two to arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Page two is appended after page one, not swapped in: the count doubles.
        assertEquals(2 * NativeCPUManager.PAGE_SIZE, list.getAdapter().getItemCount());

        list.getChildAt(0).findViewById(R.id.viewCotent).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped first item opens AppActivity with a title holding channel 1022, the id passed
        // to newInstance.
        assertEquals("1022-1-1", opened.getStringExtra("title"));
    }

    @Test
    public void viewMadeAgainAfterPagingStartsOverAtPageOneAndAnAnswerForTheGoneViewIsDropped() {
        NewsListFragment fragment = NewsListFragment.newInstance(activity, 1022);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ((SmartRefreshLayout) fragment.getView().findViewById(R.id.smartRefresh)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        fragment.loadAd(3); // answered after the view is gone
        // Detaching destroys the fragment's view while the request from loadAd(3) is still
        // pending; attaching then builds a new view.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View view = fragment.getView();
        // The loading layout is gone on the new view, so the reload has finished.
        assertEquals(View.GONE, view.findViewById(R.id.ll_loading_layout).getVisibility());
        RecyclerView list = view.findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(R.id.viewCotent).performClick();
        // The first item is again the page-one item, so the new view began at page one and the
        // late answer for page 3 did not land in it.
        assertEquals("1022-1-1", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void fragmentMadeAgainBySystemKeepsItsChannel() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, NewsListFragment.newInstance(host.get(), 1022)).commitNow();
        // recreate rebuilds the fragment from saved state without calling newInstance, so the
        // channel must survive that path.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RecyclerView list = host.get().findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(R.id.viewCotent).performClick();
        // The same title as a freshly made fragment proves channel 1022 was kept.
        assertEquals("1022-1-1", shadowOf(host.get()).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void screenOnAgainRefreshesTheNewsViewInPlaceOfTheOldOne() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        NewsListFragment2 news = NewsListFragment2.newInstance(host.get(), 1022);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        PowerManager power = host.get().getSystemService(PowerManager.class);
        // The screen is non-interactive while the host is paused for 6 s, then interactive again
        // on resume.
        shadowOf(power).setIsInteractive(false);
        host.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        shadowOf(power).setIsInteractive(true);
        host.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Exactly one child in the container: the refreshed news view replaced the old one instead
        // of being added next to it.
        assertEquals(1, news.getBinding().flContainer.getChildCount());
    }

    @Test
    public void errorOnPageOneShowsEmptyView() {
        // Makes the next load fail, so the first page comes back as an error.
        NativeCPUManager.failNextLoad("no fill");
        View view = show();
        assertEquals(View.VISIBLE, view.findViewById(R.id.cl_empty_layout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.recyclerView).getVisibility());
        // The refresh layout stays visible around the empty view so the user can still pull to
        // retry.
        assertTrue(view.findViewById(R.id.smartRefresh).getVisibility() == View.VISIBLE);
    }
}
