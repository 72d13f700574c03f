/*
 * Binds a FrameLayout-rooted layout with two TextViews. It is reached either through inflate,
 * which always ends in bind, or by calling bind on an existing root. bind checks both children and
 * throws NullPointerException naming the first missing one.
 */
package com.ixverex.wifi_fast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.R;
import com.ixverex.wifi_fast.StringDecoder;

public final class LayoutPermissionHelperBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;

    private LayoutPermissionHelperBinding(@NonNull FrameLayout rootView, @NonNull TextView text1, @NonNull TextView text2) {
        this.rootView = rootView;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPermissionHelperBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPermissionHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(2131493114, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPermissionHelperBinding bind(@NonNull View rootView) {
        // text1 uses a numeric literal id, while text2's id comes from the imported R class. Both
        // must match ids present in the inflated layout.
        int id = 2131297619;
        TextView text1 = (TextView) rootView.findViewById(2131297619);
        if (text1 != null) {
            id = R.id.text2;
            TextView text2 = (TextView) rootView.findViewById(R.id.text2);
            if (text2 != null) {
                // The cast requires the root to be a FrameLayout, or a ClassCastException is
                // thrown.
                return new LayoutPermissionHelperBinding((FrameLayout) rootView, text1, text2);
            }
        }
        // Reached if either TextView is absent. id then holds that view's id, and its resource
        // name ends the message.
        throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(rootView.getResources().getResourceName(id)));
    }
}
