/*
 * Holds direct references to the views of one inflated layout: a LinearLayout root with two
 * ImageViews and three TextViews. Callers either inflate the layout through inflate, which always
 * ends in bind, or pass an already inflated root to bind. bind looks up each child by id and stops
 * at the first missing one, so every public field of a built instance is non-null.
 */
package com.ixverex.wifi_fast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixverex.wifi_fast.StringDecoder;

public final class ItemWifiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgConnect;
    @NonNull
    public final ImageView imgWifi;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvPwd;
    @NonNull
    public final TextView tvWifiName;

    private ItemWifiBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgConnect, @NonNull ImageView imgWifi, @NonNull TextView tvDesc, @NonNull TextView tvPwd, @NonNull TextView tvWifiName) {
        this.rootView = rootView;
        this.imgConnect = imgConnect;
        this.imgWifi = imgWifi;
        this.tvDesc = tvDesc;
        this.tvPwd = tvPwd;
        this.tvWifiName = tvWifiName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and leaves the root detached, so the
        // caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView separately lets the inflater build layout params from
        // parent while attaching stays under this method's control. attachToParent true requires a
        // non-null parent, because addView is called on it.
        View root = inflater.inflate(2131492951, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWifiBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null the exception below
        // names that view. Lookups run in field order.
        int id = 2131296620;
        ImageView imgConnect = (ImageView) rootView.findViewById(2131296620);
        if (imgConnect != null) {
            id = 2131296622;
            ImageView imgWifi = (ImageView) rootView.findViewById(2131296622);
            if (imgWifi != null) {
                id = 2131297705;
                TextView tvDesc = (TextView) rootView.findViewById(2131297705);
                if (tvDesc != null) {
                    id = 2131297734;
                    TextView tvPwd = (TextView) rootView.findViewById(2131297734);
                    if (tvPwd != null) {
                        id = 2131297762;
                        TextView tvWifiName = (TextView) rootView.findViewById(2131297762);
                        if (tvWifiName != null) {
                            // The root cast throws ClassCastException if the given view is not a
                            // LinearLayout. Each findViewById cast likewise fails if the view with
                            // that id has another type.
                            return new ItemWifiBinding((LinearLayout) rootView, imgConnect, imgWifi, tvDesc, tvPwd, tvWifiName);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message is the decoded prefix joined with
        // the resource name of id. For example, if imgWifi is missing, id still holds the second
        // id and that name is reported.
        throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(rootView.getResources().getResourceName(id)));
    }
}
