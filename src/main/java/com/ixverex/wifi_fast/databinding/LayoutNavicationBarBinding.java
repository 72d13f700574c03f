/*
 * Exposes the views of a layout whose root is a ConstraintLayout containing two LinearLayouts and
 * a TextView. inflate always routes through bind, which checks the three children in order. The
 * root itself is not looked up but reused, so actionBarRoot and the private rootView always refer
 * to the same object.
 */
package com.ixverex.wifi_fast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixverex.wifi_fast.StringDecoder;

public final class LayoutNavicationBarBinding implements ViewBinding {
    /**
     * bind sets this to the same instance as rootView, so it is a public alias for the root.
     */
    @NonNull
    public final ConstraintLayout actionBarRoot;
    @NonNull
    public final LinearLayout navLeftImage;
    @NonNull
    public final LinearLayout navRightImage;
    @NonNull
    public final TextView navigationbarTitle;
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutNavicationBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionBarRoot, @NonNull LinearLayout navLeftImage, @NonNull LinearLayout navRightImage, @NonNull TextView navigationbarTitle) {
        this.rootView = rootView;
        this.actionBarRoot = actionBarRoot;
        this.navLeftImage = navLeftImage;
        this.navRightImage = navRightImage;
        this.navigationbarTitle = navigationbarTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutNavicationBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNavicationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. addView below attaches when asked, which requires parent
        // to be non-null.
        View root = inflater.inflate(2131493112, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNavicationBarBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even if all children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id tracks the view being resolved. For example, if navLeftImage is found but
        // navRightImage is not, id holds the second value when the throw runs.
        int id = 2131297416;
        LinearLayout navLeftImage = (LinearLayout) rootView.findViewById(2131297416);
        if (navLeftImage != null) {
            id = 2131297417;
            LinearLayout navRightImage = (LinearLayout) rootView.findViewById(2131297417);
            if (navRightImage != null) {
                id = 2131297419;
                TextView navigationbarTitle = (TextView) rootView.findViewById(2131297419);
                if (navigationbarTitle != null) {
                    // constraintLayout is passed twice, filling both rootView and actionBarRoot.
                    return new LayoutNavicationBarBinding(constraintLayout, constraintLayout, navLeftImage, navRightImage, navigationbarTitle);
                }
            }
        }
        // Reached on the first null lookup. The message ends with that view's resource name.
        throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(rootView.getResources().getResourceName(id)));
    }
}
