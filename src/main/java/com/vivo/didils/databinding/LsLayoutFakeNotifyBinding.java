/*
 * Wraps a layout that has no looked-up children. bind only checks the view for null and casts it
 * to FrameLayout, so the binding exposes nothing but its root.
 */
package com.vivo.didils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixverex.wifi_fast.StringDecoder;
import com.vivo.didils.R;

public final class LsLayoutFakeNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LsLayoutFakeNotifyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LsLayoutFakeNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsLayoutFakeNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent for the explicit addView below.
    View root = inflater.inflate(R.layout.ls_layout_fake_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LsLayoutFakeNotifyBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null argument into a
    // NullPointerException. The message has no resource name, because no id was looked up.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // The cast requires the inflated root to be a FrameLayout.
    return new LsLayoutFakeNotifyBinding((FrameLayout) rootView);
  }
}
