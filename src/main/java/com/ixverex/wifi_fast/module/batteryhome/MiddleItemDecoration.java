package com.ixverex.wifi_fast.module.batteryhome;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.activity.tracker.ViewModelUtils;

/**
 * A {@link RecyclerView.ItemDecoration} that spaces the items of the middle grid.
 * <p>
 * The first three items get 10 dp of bottom offset, every later item gets 10 dp of top offset.
 * Nothing is applied while the RecyclerView has no adapter.
 * </p>
 */
public final class MiddleItemDecoration extends RecyclerView.ItemDecoration {
    MiddleItemDecoration() {
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Integer num = null;
        if (adapter != null) {
            num = Integer.valueOf(adapter.getItemCount());
        }
        if (num == null) {
            return;
        }
        num.intValue();
        if (childAdapterPosition < 3) {
            rect.set(0, 0, 0, ViewModelUtils.dipToPxInt(10));
        } else {
            rect.set(0, ViewModelUtils.dipToPxInt(10), 0, 0);
        }
    }
}
