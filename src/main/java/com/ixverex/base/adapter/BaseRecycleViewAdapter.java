/*
 * Keeps the items in a private list and forwards RecyclerView's create, bind and id calls to the
 * subclass's createVHolder, showItemView and getAdapterItemId. setData replaces the whole list,
 * while addDataEnd appends and announces only the new range.
 */
package com.ixverex.base.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over its own copy of the items; subclasses make and fill the rows. */
public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<T> data;

    protected abstract RecyclerView.ViewHolder createVHolder(ViewGroup parent, int viewType);

    protected abstract void showItemView(RecyclerView.ViewHolder holder, int position);

    public abstract long getAdapterItemId(int position);

    public List<T> getData() {
        return data;
    }

    public void setData(List<? extends T> items) {
        // The given list is copied, so later changes to the caller's list do not reach the
        // adapter; null clears the data and the item count becomes 0.
        data = items == null ? null : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void addDataEnd(List<? extends T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        if (data == null) {
            data = new ArrayList<>();
        }
        // Start is the old size: with 5 rows and 3 new items, positions 5 to 7 are reported as
        // inserted.
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        showItemView(holder, position);
    }

    @Override
    public long getItemId(int position) {
        return getAdapterItemId(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
