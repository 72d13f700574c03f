/*
 * Drives the junk-clean screen end to end under Robolectric. It opens the second-page activity
 * with type 4 and lets the scan run for one simulated second. It then taps group rows to expand
 * and collapse them, unticks one group's checkbox and presses submit. The checks read both the
 * list adapter's item count and the shared JunkItemCache, so the adapter and the cache must
 * reflect the same selection state. The started intent must carry page type 4.
 */
package com.ixverex.wifi_fast.module.junkclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.module.junkclean.adapter.JunkAdapter;
import com.ixverex.wifi_fast.module.speed.SecondPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {

    /**
     * Gives the list a fixed 1080 by 4000 pixel box so its rows get bound and
     * findViewHolderForAdapterPosition returns holders. It is called again after every change in
     * item count, because new rows have no holders until the next layout.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void scanExpandUntickGroupThenResultType4() {
        ShadowChoreographer.setPaused(true); // view animations advance with the clock, not on idle()
        Application app = RuntimeEnvironment.getApplication();
        SecondPageActivity activity = Robolectric.buildActivity(SecondPageActivity.class,
                new Intent(app, SecondPageActivity.class).putExtra(SecondPageActivity.KEY_TYPE, 4)).setup().get();
        // With the choreographer paused, this one second of looper time lets the scan and its
        // animations finish before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = activity.findViewById(R.id.rv_junk_clean);
        layOut(list);

        // three groups with sizes; the first one comes expanded with its two files
        assertEquals(5, list.getAdapter().getItemCount());
        // Position 3 is a group row: positions 0 to 2 are the first group and its two files, so
        // positions 3 and 4 are the other two groups.
        assertEquals(JunkAdapter.ITEM_TYPE_GROUP, list.getAdapter().getItemViewType(3));
        assertTrue(JunkItemCache.instance.getTotalSizeByType(2) > 0);

        // the last group (type 2) expands and collapses
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Expanding the last group adds one row, taking the count from 5 to 6, so that group holds
        // a single file.
        assertEquals(6, list.getAdapter().getItemCount());
        layOut(list);
        // The group is still at position 4 after expanding, because its child row is inserted
        // after it; the second click therefore collapses it again.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(5, list.getAdapter().getItemCount());

        // unticking a group leaves it out of the size to clean
        layOut(list);
        JunkAdapter.JunkGroupViewHolder group = (JunkAdapter.JunkGroupViewHolder) list.findViewHolderForAdapterPosition(4);
        group.getBinding().checkBox.performClick();
        assertEquals(0L, JunkItemCache.instance.getUnselectedSizeByType(2));
        assertEquals(JunkItemCache.instance.getTotalSizeByType(1), JunkItemCache.instance.getUnselectedSizeByType(1));

        activity.findViewById(R.id.tv_submit).performClick();
        // Reads the start that submit queued on the application's shadow.
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(4, result.getIntExtra(RouteNavigator.KEY_PAGE_TYPE, -1));
    }
}
