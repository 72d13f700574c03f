/*
 * Exposes the two text views tvSpeedData and tvSpeedDesc and the ResultCircleView of the
 * layout_result_speedup layout as typed fields. inflate creates the view tree and passes it to
 * bind, and bind can also be called directly on a view tree that already exists. bind resolves the
 * three children by id and returns a binding only when all are present. getRoot returns the
 * ConstraintLayout root.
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

public final class LayoutResultSpeedupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSpeedData;

  @NonNull
  public final TextView tvSpeedDesc;

  @NonNull
  public final ResultCircleView viewResultCommonBg;

  private LayoutResultSpeedupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSpeedData, @NonNull TextView tvSpeedDesc,
      @NonNull ResultCircleView viewResultCommonBg) {
    this.rootView = rootView;
    this.tvSpeedData = tvSpeedData;
    this.tvSpeedDesc = tvSpeedDesc;
    this.viewResultCommonBg = viewResultCommonBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultSpeedupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultSpeedupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root, not parent, while parent still supplies
    // layout params. The attach step follows separately.
    View root = inflater.inflate(R.layout.layout_result_speedup, parent, false);
    if (attachToParent) {
      // This requires a non-null parent. The one-argument overload avoids it by passing null
      // together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultSpeedupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup searches rootView and its descendants. A miss records its id in id and breaks
      // to the throw below.
      id = R.id.tv_speed_data;
      TextView tvSpeedData = rootView.findViewById(id);
      if (tvSpeedData == null) {
        break missingId;
      }

      id = R.id.tv_speed_desc;
      TextView tvSpeedDesc = rootView.findViewById(id);
      if (tvSpeedDesc == null) {
        break missingId;
      }

      id = R.id.view_result_common_bg;
      ResultCircleView viewResultCommonBg = rootView.findViewById(id);
      if (viewResultCommonBg == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new LayoutResultSpeedupBinding((ConstraintLayout) rootView, tvSpeedData, tvSpeedDesc,
          viewResultCommonBg);
    }
    // For example, if tv_speed_data is found but tv_speed_desc is not, id is R.id.tv_speed_desc
    // and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
