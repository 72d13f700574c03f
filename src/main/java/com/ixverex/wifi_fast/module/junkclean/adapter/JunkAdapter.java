/*
 * Shows junk-clean results as one flat RecyclerView list. Pinned NavItem rows are group headers;
 * the other rows are files, tied to their header by getType. Each row's isVisible flag is its
 * checked state, and a header's isEnabled flag is its expanded state. Tapping a header inserts its
 * files from JunkItemCache after it or removes them. Ticking a header copies its state to all its
 * files, and ticking a file recomputes its header; each checkbox change is reported to onItemCheck
 * before related rows are updated.
 */
package com.ixverex.wifi_fast.module.junkclean.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.activity.tracker.ConfigEntry;
import com.activity.tracker.ConfigPayload;
import com.activity.tracker.FileSizeFormat;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import com.activity.tracker.NavItem;
import kotlin.Unit;
import com.ixverex.wifi_fast.databinding.JunkRecyclerItemJunkFileBinding;
import com.ixverex.wifi_fast.databinding.JunkRecyclerItemJunkGroupBinding;
import com.ixverex.wifi_fast.module.junkclean.JunkItemCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class JunkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion(null);
    public static final int ITEM_TYPE_GROUP = 0;
    public static final int ITEM_TYPE_ITEM = 1;
    /**
     * Row list owned by the adapter, with headers and files interleaved; expandJunkFile places a
     * header's files right after the first row of its type.
     */
    private final ArrayList<NavItem> mData;
    /**
     * Starts true, so header rows show a spinner instead of the checkbox and ignore taps.
     * setLoading does not notify, so a change appears only when rows are next bound.
     */
    private boolean isLoading;
    /**
     * Receives the row and its new checked state whenever a header or file checkbox is clicked.
     */
    private final Function2<NavItem, Boolean, Unit> onItemCheck;

    public JunkAdapter(Function2<? super NavItem, ? super Boolean, Unit> onItemCheck) {
        this.onItemCheck = (Function2<NavItem, Boolean, Unit>) onItemCheck;
        this.mData = new ArrayList<>();
        this.isLoading = true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final void setLoading(boolean loading) {
        this.isLoading = loading;
    }

    @Override
    public int getItemViewType(int position) {
        // Pinned rows render as group headers; every other row renders as a file.
        return !this.mData.get(position).isPinned() ? ITEM_TYPE_ITEM : ITEM_TYPE_GROUP;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ITEM_TYPE_GROUP) {
            JunkRecyclerItemJunkGroupBinding inflate = JunkRecyclerItemJunkGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder =new JunkGroupViewHolder(inflate);
        } else {
            JunkRecyclerItemJunkFileBinding inflate2 = JunkRecyclerItemJunkFileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder =new JunkItemViewHolder(inflate2);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NavItem navItem = this.mData.get(position);
        // Dispatch follows the holder class, which onCreateViewHolder chose from getItemViewType
        // for this position.
        if (holder instanceof JunkGroupViewHolder) {
            ((JunkGroupViewHolder) holder).render(this, navItem, this.onItemCheck);
        } else if (holder instanceof JunkItemViewHolder) {
            ((JunkItemViewHolder) holder).render(this, navItem, this.onItemCheck);
        }
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setData(List<NavItem> data) {
        // The caller's list is copied into mData, but the NavItem objects are shared, so flags
        // changed by the adapter are visible to the caller.
        this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Recomputes the header checkbox for navItem's type: the header is checked only when no file
     * row of that type is unchecked. With files A checked and B unchecked the count is 1 and the
     * header is unchecked; once B is checked the count is 0 and it is checked. A collapsed group
     * has no file rows, so its count is 0. If several pinned rows share the type, the last one is
     * updated, and only that row is redrawn.
     */
    public final void setGroupIsCheck(NavItem navItem) {
        Iterator<NavItem> it = this.mData.iterator();
        int i2 = 0;
        int i3 = -1;
        NavItem navItem2 = null;
        int i4 = 0;
        while (it.hasNext()) {
            Object next2 = it.next();
            int i5 = i4 + 1;
            // Guards the running index against wrapping past Integer.MAX_VALUE, as Kotlin's
            // indexed iteration does.
            if (i4 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            NavItem navItem3 = (NavItem) next2;
            if (navItem3.getType() == navItem.getType()) {
                if (navItem3.isPinned()) {
                    navItem2 = navItem3;
                    i3 = i4;
                } else if (!navItem3.isVisible()) {
                    i2++;
                }
            }
            i4 = i5;
        }
        if (navItem2 != null) {
            if (i3 == -1) {
                return;
            }
            navItem2.setVisible(i2 == 0);
            notifyItemChanged(i3);
        }
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void expandJunkFile(NavItem parent) {
        int i;
        NavItem current;
        Iterator<NavItem> it = this.mData.iterator();
        int i2 = 0;
        // position right after the group item, or 0 if the group is not in the list
        i = 0;
        do {
            if (!it.hasNext()) {
                i = 0;
                break;
            }
            // i counts the rows consumed, so after a match it is the match's index plus one; if no
            // row matches, it is reset to 0 and the files go at the top.
            i++;
            current = it.next();
        } while (parent.getType() != current.getType());
        Iterator<ConfigEntry> it2 = JunkItemCache.instance.getItemsOfType(parent.getType()).iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            int i3 = i2 + 1;
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ConfigEntry configEntry = (ConfigEntry) next;
            ConfigPayload payload = configEntry.getPayload();
            if (payload != null) {
                payload.process();
                throw null;
            }
            // Each new row takes the parent's type, which ties it to this group for
            // setGroupIsCheck, setItemIsCheck and reduceJunkFile. Its size text comes from
            // formatSize applied to the entry's getTimestamp value.
            this.mData.add(i2 + i, new NavItem(configEntry.getId(), parent.getType(), "", false, FileSizeFormat.formatSize(configEntry.getTimestamp()), false, !configEntry.isEnabled(), configEntry.getName(), configEntry.getLabel(), null, 32, null));
            i2 = i3;
        }
        // The header's arrow picks up the new flag in the full refresh that follows.
        parent.setEnabled(!parent.isEnabled());
        notifyDataSetChanged();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void reduceJunkFile(NavItem parent) {
        Iterator<NavItem> it = this.mData.iterator();
        while (it.hasNext()) {
            NavItem navItem = it.next();
            if (!navItem.isPinned() && navItem.getType() == parent.getType()) {
                it.remove();
            }
        }
        parent.setEnabled(!parent.isEnabled());
        notifyDataSetChanged();
    }

    /**
     * Applies a header's new checked state to every file row of its type, redrawing only the rows
     * whose state changed. The header row of that type is always redrawn so it shows its own new
     * state.
     */
    public final void setItemIsCheck(NavItem navItem, boolean check) {
        Iterator<NavItem> it = this.mData.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            NavItem navItem2 = (NavItem) next;
            if (navItem2.getType() == navItem.getType()) {
                if (navItem2.isPinned()) {
                    notifyItemChanged(i);
                } else {
                    boolean isVisible = navItem2.isVisible();
                    navItem2.setVisible(check);
                    if (isVisible != navItem2.isVisible()) {
                        notifyItemChanged(i);
                    }
                }
            }
            i = i2;
        }
    }

    /**
     * Rows whose type has no cached items are dropped. The others get the total size as subtitle
     * and are checked only when the total size equals the unselected size. It then expands the
     * first remaining row; if every row was removed, get(0) throws IndexOutOfBoundsException.
     */
    public final void addJunk() {
        Iterator<NavItem> it = this.mData.iterator();
        while (it.hasNext()) {
            NavItem navItem = it.next();
            if (JunkItemCache.instance.getItemsOfType(navItem.getType()).isEmpty()) {
                it.remove();
            } else {
                navItem.setSubtitle(FileSizeFormat.formatSize(JunkItemCache.instance.getTotalSizeByType(navItem.getType())));
                navItem.setVisible(JunkItemCache.instance.getTotalSizeByType(navItem.getType()) == JunkItemCache.instance.getUnselectedSizeByType(navItem.getType()));

            }
        }
        expandJunkFile(this.mData.get(0));
    }

    public static final class JunkGroupViewHolder extends RecyclerView.ViewHolder {
        private final JunkRecyclerItemJunkGroupBinding binding;

        public JunkGroupViewHolder(JunkRecyclerItemJunkGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final JunkRecyclerItemJunkGroupBinding getBinding() {
            return this.binding;
        }

        /**
         * Listeners are set again on every bind, so they capture the row that this recycled holder
         * currently shows. The arrow points up when the group is expanded (isEnabled) and down
         * otherwise.
         */
        public final void render(final JunkAdapter adapter, final NavItem data, final Function2<? super NavItem, ? super Boolean, Unit> onCheck) {
            this.binding.tvTitle.setText(data.getTitle());
            this.binding.tvFileSize.setText(data.getSubtitle());

            this.binding.checkBox.setChecked(data.isVisible());
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    JunkGroupViewHolder.render$lambda_0(adapter, JunkAdapter.JunkGroupViewHolder.this, data, view);
                }
            });
            // While loading, the spinner takes the checkbox's place, so no check can be changed.
            if (adapter.isLoading()) {
                this.binding.checkBox.setVisibility(View.GONE);
                this.binding.loading.setVisibility(View.VISIBLE);

            } else {
                this.binding.checkBox.setVisibility(View.VISIBLE);
                this.binding.loading.setVisibility(View.GONE);
            }
            if (data.isEnabled()) {
                this.binding.ivExpand.setImageResource(com.ixverex.wifi_fast.R.mipmap.arrow_top);
            } else {
                this.binding.ivExpand.setImageResource(com.ixverex.wifi_fast.R.mipmap.arrow_bottom);
            }
            this.binding.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    JunkGroupViewHolder.render$lambda_1(JunkAdapter.JunkGroupViewHolder.this, data, onCheck, adapter, view);
                }
            });
        }

        private static final void render$lambda_0(JunkAdapter adapter, JunkGroupViewHolder this$0, NavItem data, View it) {
            // Header taps are ignored while the adapter is loading, so groups cannot expand or
            // collapse then.
            if (adapter.isLoading()) {
                return;
            }
            this$0.expand(adapter, data);
        }

        private static final void render$lambda_1(final JunkGroupViewHolder this$0, final NavItem data, final Function2 onCheck, final JunkAdapter adapter, final View view) {
            // The CheckBox has already toggled when the click listener runs, so isChecked is the
            // new state.
            boolean isChecked = this$0.binding.checkBox.isChecked();
            data.setVisible(isChecked);
            onCheck.invoke(data, Boolean.valueOf(isChecked));
            // data is updated first because setItemIsCheck redraws this header, and the rebind
            // reads isVisible.
            adapter.setItemIsCheck(data, isChecked);
        }

        private final void expand(JunkAdapter adapter, NavItem data) {
            // isEnabled doubles as the expanded flag, so a tap toggles between inserting and
            // removing the files.
            if (!data.isEnabled()) {
                adapter.expandJunkFile(data);
            } else {
                adapter.reduceJunkFile(data);
            }
        }
    }

    public static final class JunkItemViewHolder extends RecyclerView.ViewHolder {
        private final JunkRecyclerItemJunkFileBinding binding;

        public JunkItemViewHolder(JunkRecyclerItemJunkFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final JunkRecyclerItemJunkFileBinding getBinding() {
            return this.binding;
        }

        public final void render(final JunkAdapter adapter, final NavItem data, final Function2<? super NavItem, ? super Boolean, Unit> onCheck) {
            // A file row's title comes from getUrl and its size text from the subtitle set in
            // expandJunkFile.
            this.binding.tvJunkTitle.setText(data.getUrl());
            this.binding.tvJunkSize.setText(data.getSubtitle());
            this.binding.checkBoxJunk.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    JunkItemViewHolder.render$lambda_0(JunkAdapter.JunkItemViewHolder.this, data, onCheck, adapter, view);
                }
            });
            this.binding.checkBoxJunk.setChecked(data.isVisible());
            // The icon view is hidden when the row has no drawable, so a recycled holder does not
            // keep a previous row's icon.
            if (data.getIcon() != null) {
                this.binding.ivJunkIcon.setVisibility(View.VISIBLE);

                this.binding.ivJunkIcon.setImageDrawable(data.getIcon());
            } else {
                this.binding.ivJunkIcon.setVisibility(View.GONE);

            }
        }

        private static final void render$lambda_0(final JunkItemViewHolder this$0, final NavItem data, final Function2 onCheck, final JunkAdapter adapter, final View view) {
            boolean isChecked = this$0.binding.checkBoxJunk.isChecked();
            data.setVisible(isChecked);
            onCheck.invoke(data, Boolean.valueOf(isChecked));
            // Runs after setVisible so the header recount sees this row's new state.
            adapter.setGroupIsCheck(data);
        }
    }
}
