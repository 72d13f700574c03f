/*
 * Wraps a ConstraintLayout-rooted layout containing a TextView, a MediumTextView and a nested
 * ConstraintLayout, exposing each as a final field. inflate builds the tree and passes it to bind,
 * which finds the three children by id and throws if any is absent.
 */
package com.ixverex.wifi_fast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixverex.base.view.textview.MediumTextView;
import com.ixverex.wifi_fast.StringDecoder;

public final class LayoutIndexTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout view1;
    @NonNull
    public final TextView tvTipsBtn;
    @NonNull
    public final MediumTextView tvTipsTitle;

    /**
     * Parameter order differs from field declaration order: view1 is the last argument though
     * declared first. Callers must follow the parameter list, not the field list.
     */
    private LayoutIndexTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTipsBtn, @NonNull MediumTextView tvTipsTitle, @NonNull ConstraintLayout view1) {
        this.rootView = rootView;
        this.tvTipsBtn = tvTipsBtn;
        this.tvTipsTitle = tvTipsTitle;
        this.view1 = view1;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutIndexTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIndexTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When given, parent only shapes layout params during inflation. Attaching is done
        // separately below and needs a non-null parent.
        View root = inflater.inflate(2131493110, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIndexTipsBinding bind(@NonNull View rootView) {
        // Lookups run tvTipsBtn, tvTipsTitle, then view1, updating id before each so a failure
        // reports the first absent view.
        int id = 2131297756;
        TextView tvTipsBtn = (TextView) rootView.findViewById(2131297756);
        if (tvTipsBtn != null) {
            id = 2131297757;
            // The cast requires the view at this id to be a MediumTextView, not merely a TextView,
            // or a ClassCastException is thrown.
            MediumTextView tvTipsTitle = (MediumTextView) rootView.findViewById(2131297757);
            if (tvTipsTitle != null) {
                id = 2131297780;
                ConstraintLayout view1 = (ConstraintLayout) rootView.findViewById(2131297780);
                if (view1 != null) {
                    return new LayoutIndexTipsBinding((ConstraintLayout) rootView, tvTipsBtn, tvTipsTitle, view1);
                }
            }
        }
        // The thrown message appends the missing view's resource name to the decoded prefix.
        throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(rootView.getResources().getResourceName(id)));
    }
}
