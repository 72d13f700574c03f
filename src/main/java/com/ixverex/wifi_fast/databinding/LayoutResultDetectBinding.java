/*
 * Gives typed access to the three child views of the layout_result_detect layout: the text views
 * textView1 and tvAgain and the ResultCircleView. Both inflate overloads end in bind, which looks
 * up each child by id and either builds the binding or throws. getRoot returns the
 * ConstraintLayout root so a caller can place it in a parent or window.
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

import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.module.result.view.ResultCircleView;

public final class LayoutResultDetectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final ResultCircleView viewResultCommonBg;

  private LayoutResultDetectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView1, @NonNull TextView tvAgain,
      @NonNull ResultCircleView viewResultCommonBg) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.tvAgain = tvAgain;
    this.viewResultCommonBg = viewResultCommonBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent's layout params for the root, while the inflater returns the
    // inflated root rather than parent. Adding the view by hand afterwards means bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_result_detect, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The one-argument inflate passes
      // null with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultDetectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = rootView.findViewById(id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.view_result_common_bg;
      ResultCircleView viewResultCommonBg = rootView.findViewById(id);
      if (viewResultCommonBg == null) {
        break missingId;
      }

      // The cast means a root that is not a ConstraintLayout fails with ClassCastException, not
      // with the missing-view exception below.
      return new LayoutResultDetectBinding((ConstraintLayout) rootView, textView1, tvAgain,
          viewResultCommonBg);
    }
    // id still holds the value set just before the break. For example, if textView1 is found but
    // tv_again is not, id is R.id.tv_again and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
