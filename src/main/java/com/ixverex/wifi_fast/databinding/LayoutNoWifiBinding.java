/*
 * Gives typed handles to a ConstraintLayout-rooted layout with a FakeBoldTextView, a TextView and
 * an ImageView. A binding is always created through bind, either directly or via inflate. bind
 * refuses to construct one unless all three children are found by id.
 */
package com.ixverex.wifi_fast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixverex.base.view.textview.FakeBoldTextView;
import com.ixverex.wifi_fast.StringDecoder;

public final class LayoutNoWifiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FakeBoldTextView tvOpen;
    @NonNull
    public final TextView tvText2;
    @NonNull
    public final ImageView viewBg;

    private LayoutNoWifiBinding(@NonNull ConstraintLayout rootView, @NonNull FakeBoldTextView tvOpen, @NonNull TextView tvText2, @NonNull ImageView viewBg) {
        this.rootView = rootView;
        this.tvOpen = tvOpen;
        this.tvText2 = tvText2;
        this.viewBg = viewBg;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutNoWifiBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller adds getRoot() where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by the explicit addView below rather than by the inflater,
        // and it needs a non-null parent.
        View root = inflater.inflate(2131493113, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoWifiBinding bind(@NonNull View rootView) {
        // Lookups stop at the first missing child, and id at that point identifies it for the
        // error message.
        int id = 2131297727;
        // This local is named after its type but becomes the tvOpen field. The cast requires that
        // exact view class.
        FakeBoldTextView fakeBoldTextView = (FakeBoldTextView) rootView.findViewById(2131297727);
        if (fakeBoldTextView != null) {
            id = 2131297752;
            TextView tvText2 = (TextView) rootView.findViewById(2131297752);
            if (tvText2 != null) {
                id = 2131297786;
                ImageView viewBg = (ImageView) rootView.findViewById(2131297786);
                if (viewBg != null) {
                    // Arguments follow the constructor order tvOpen, tvText2, viewBg, after the
                    // root is cast to ConstraintLayout.
                    return new LayoutNoWifiBinding((ConstraintLayout) rootView, fakeBoldTextView, tvText2, viewBg);
                }
            }
        }
        // Builds the error from the decoded prefix and the missing view's resource name.
        throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(rootView.getResources().getResourceName(id)));
    }
}
