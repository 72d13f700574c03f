/*
 * Inflates its layout into itself and wires the back button. The back button walks the context
 * chain up to the hosting activity and triggers that activity's back handling. setTitle and
 * hideBackBtn then act on the inflated views.
 */
package com.ixverex.wifi_fast.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixverex.wifi_fast.databinding.LayoutNavicationBarBinding;

/** The title bar of the inner pages: a back button that leaves the page, and the page title. */
public class BaseNavicationBar extends FrameLayout {
    private final LayoutNavicationBarBinding binding;

    public BaseNavicationBar(Context context) {
        this(context, null);
    }

    public BaseNavicationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToParent is true, so the layout's views become children of this FrameLayout.
        binding = LayoutNavicationBarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.navLeftImage.setOnClickListener(v -> {
            // The view's context may be a wrapper around the activity, for example a themed
            // context, so it is unwrapped rather than cast.
            Activity activity = findActivity(getContext());
            if (activity != null) {
                // Goes through onBackPressed rather than finish, so a screen that overrides back
                // handling, such as BaseWebViewActivity, applies its own logic.
                activity.onBackPressed();
            }
        });
    }

    private static Activity findActivity(Context context) {
        // Stops at the first context that is not a wrapper. If no activity is found on the way,
        // null is returned and the tap does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(CharSequence title) {
        binding.navigationbarTitle.setText(title);
    }

    public void hideBackBtn() {
        // GONE rather than INVISIBLE, so the button also gives up its space in the bar.
        binding.navLeftImage.setVisibility(View.GONE);
    }
}
