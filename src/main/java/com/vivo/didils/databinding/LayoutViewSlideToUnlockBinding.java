/*
 * Binds the slide-to-unlock layout. inflate creates the tree from
 * R.layout.layout_view_slide_to_unlock, and bind looks up four children by id in the order
 * iv_slide, rl_root, rl_slide, tv_hint. The root must be a RelativeLayout and every child must
 * exist; otherwise bind throws before any instance is created.
 */
package com.vivo.didils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixverex.wifi_fast.StringDecoder;
import com.vivo.didils.R;

public final class LayoutViewSlideToUnlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSlide;

  /**
   * Found by id like the other children. Because findViewById also matches the view it is called
   * on, this is the same object as rootView if the root itself carries the rl_root id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlSlide;

  @NonNull
  public final TextView tvHint;

  private LayoutViewSlideToUnlockBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSlide, @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlSlide,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivSlide = ivSlide;
    this.rlRoot = rlRoot;
    this.rlSlide = rlSlide;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewSlideToUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params; the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewSlideToUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added to it
    // explicitly below.
    View root = inflater.inflate(R.layout.layout_view_slide_to_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewSlideToUnlockBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies the first missing child
    // in this order, and the lookups after it are skipped.
    missingId: {
      id = R.id.iv_slide;
      ImageView ivSlide = rootView.findViewById(id);
      if (ivSlide == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rl_slide;
      RelativeLayout rlSlide = rootView.findViewById(id);
      if (rlSlide == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new LayoutViewSlideToUnlockBinding((RelativeLayout) rootView, ivSlide, rlRoot,
          rlSlide, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the decoded prefix with the missing child's resource name appended.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
