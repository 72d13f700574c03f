/*
 * Adds spacing between RecyclerView items as a decoration. For each item it reads the item's
 * adapter position and gives a 10 dp vertical gap. Items at positions 0 to 2 get the gap below
 * them, and every later item gets it above. This way no gap sits above the top items or below the
 * last ones.
 */
package com.ixverex.wifi_fast.module.home.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.activity.tracker.ViewModelUtils;
import com.ixverex.wifi_fast.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class HomeFragment$showMiddleLayout$1$1 extends RecyclerView.ItemDecoration {
    HomeFragment$showMiddleLayout$1$1() {
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(recyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(state, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.getItemOffsets(rect, view, recyclerView, state);
        // This can be RecyclerView.NO_POSITION (-1) for a view being removed, and -1 < 3 gives it
        // the bottom gap.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Integer itemCount;
        if (adapter == null) {
            itemCount = null;
        } else {
            itemCount = adapter.getItemCount();
        }
        // With no adapter attached, the rect keeps whatever offsets the super call left.
        if (itemCount == null) {
            return;
        }
        itemCount.intValue();
        // The first row (three items) gets spacing below, all later items get spacing above.
        if (childAdapterPosition < 3) {
            // Position 2 gets a bottom offset of 10 dp, and position 3 a top offset of 10 dp, with
            // dipToPxInt converting dp to pixels.
            rect.set(0, 0, 0, ViewModelUtils.dipToPxInt(10));
        } else {
            rect.set(0, ViewModelUtils.dipToPxInt(10), 0, 0);
        }
    }
}
