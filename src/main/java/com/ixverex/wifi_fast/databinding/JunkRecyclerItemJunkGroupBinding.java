/*
 * Provides typed access to a ConstraintLayout-rooted row: a CheckBox, an ImageView, a ProgressBar
 * and two TextViews. inflate always ends in bind, and bind resolves the five children in sequence
 * before constructing the binding. Four ids are numeric literals, while the title id comes from
 * the imported R class. Both kinds of id must match the inflated layout for bind to succeed.
 */
package com.ixverex.wifi_fast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixverex.wifi_fast.StringDecoder;
import com.vivo.didils.R;

public final class JunkRecyclerItemJunkGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final TextView tvFileSize;
    @NonNull
    public final TextView tvTitle;

    private JunkRecyclerItemJunkGroupBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox, @NonNull ImageView ivExpand, @NonNull ProgressBar loading, @NonNull TextView tvFileSize, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.ivExpand = ivExpand;
        this.loading = loading;
        this.tvFileSize = tvFileSize;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static JunkRecyclerItemJunkGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that uses no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JunkRecyclerItemJunkGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, because its third argument is false. parent only
        // supplies layout params, and the explicit addView below attaches when requested, so
        // parent must be non-null in that case.
        View root = inflater.inflate(2131492953, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JunkRecyclerItemJunkGroupBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup and nests the next lookup inside a null check. The
        // first null skips straight to the throw, with id naming that view.
        int id = 2131296408;
        CheckBox checkBox = (CheckBox) rootView.findViewById(2131296408);
        if (checkBox != null) {
            id = 2131296649;
            ImageView ivExpand = (ImageView) rootView.findViewById(2131296649);
            if (ivExpand != null) {
                id = 2131297258;
                ProgressBar loading = (ProgressBar) rootView.findViewById(2131297258);
                if (loading != null) {
                    id = 2131297711;
                    TextView tvFileSize = (TextView) rootView.findViewById(2131297711);
                    if (tvFileSize != null) {
                        // Unlike the other four lookups, this id is read from a field of the
                        // imported R class, so it must equal the id the layout gives this
                        // TextView.
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            // The root is cast to ConstraintLayout, which throws
                            // ClassCastException for any other root type.
                            return new JunkRecyclerItemJunkGroupBinding((ConstraintLayout) rootView, checkBox, ivExpand, loading, tvFileSize, tvTitle);
                        }
                    }
                }
            }
        }
        // Reached only when a child is missing. The exception text ends with the resource name of
        // the id that failed, for example the loading ProgressBar's name if it alone is absent.
        throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(rootView.getResources().getResourceName(id)));
    }
}
