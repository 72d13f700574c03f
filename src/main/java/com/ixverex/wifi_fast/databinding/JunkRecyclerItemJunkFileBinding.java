/*
 * Binds a LinearLayout-rooted list item holding a CheckBox, an ImageView and two TextViews to
 * typed fields. inflate creates the view tree and hands it to bind, which resolves the four
 * children by id in a fixed order. A missing child aborts with NullPointerException, so no
 * instance is ever built with a null field.
 */
package com.ixverex.wifi_fast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixverex.wifi_fast.StringDecoder;

public final class JunkRecyclerItemJunkFileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CheckBox checkBoxJunk;
    @NonNull
    public final ImageView ivJunkIcon;
    @NonNull
    public final TextView tvJunkSize;
    @NonNull
    public final TextView tvJunkTitle;

    private JunkRecyclerItemJunkFileBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBoxJunk, @NonNull ImageView ivJunkIcon, @NonNull TextView tvJunkSize, @NonNull TextView tvJunkTitle) {
        this.rootView = rootView;
        this.checkBoxJunk = checkBoxJunk;
        this.ivJunkIcon = ivJunkIcon;
        this.tvJunkSize = tvJunkSize;
        this.tvJunkTitle = tvJunkTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static JunkRecyclerItemJunkFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JunkRecyclerItemJunkFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492952, parent, false);
        // Attaching happens here instead of inside inflater.inflate. A null parent with
        // attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JunkRecyclerItemJunkFileBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up so the failure message can identify the absent
        // child. For example, if checkBoxJunk and ivJunkIcon are found but tvJunkSize is not, id
        // holds the third id when the throw runs.
        int id = 2131296409;
        CheckBox checkBoxJunk = (CheckBox) rootView.findViewById(2131296409);
        if (checkBoxJunk != null) {
            id = 2131296650;
            ImageView ivJunkIcon = (ImageView) rootView.findViewById(2131296650);
            if (ivJunkIcon != null) {
                id = 2131297716;
                TextView tvJunkSize = (TextView) rootView.findViewById(2131297716);
                if (tvJunkSize != null) {
                    id = 2131297717;
                    TextView tvJunkTitle = (TextView) rootView.findViewById(2131297717);
                    if (tvJunkTitle != null) {
                        // All four lookups succeeded, so the constructor receives only non-null
                        // views. The cast assumes the layout's root is a LinearLayout.
                        return new JunkRecyclerItemJunkFileBinding((LinearLayout) rootView, checkBoxJunk, ivJunkIcon, tvJunkSize, tvJunkTitle);
                    }
                }
            }
        }
        // The message is the decoded prefix concatenated with getResourceName(id), which yields
        // the package-qualified resource name of the missing view.
        throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(rootView.getResources().getResourceName(id)));
    }
}
