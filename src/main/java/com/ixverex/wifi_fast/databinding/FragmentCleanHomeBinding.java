/*
 * Typed access to the six views of fragment_clean_home. inflate builds the view tree, and bind
 * verifies that every required id exists before it constructs the binding. A layout that lacks one
 * of them fails at once, with the missing id's resource name, instead of failing later through a
 * null field.
 */
package com.ixverex.wifi_fast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.ixverex.wifi_fast.R;

public final class FragmentCleanHomeBinding implements ViewBinding {
  /**
   * The inflated top element, cast to LinearLayout in bind; a different root class throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout fblMidList;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvCleanDesc;

  @NonNull
  public final TextView tvCleanTitle;

  @NonNull
  public final TextView tvGotoClean;

  /**
   * Only bind calls this constructor, once it has confirmed every view, so no field is ever null.
   */
  private FragmentCleanHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout fblMidList, @NonNull FrameLayout flAdContainer,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvCleanDesc,
      @NonNull TextView tvCleanTitle, @NonNull TextView tvGotoClean) {
    this.rootView = rootView;
    this.fblMidList = fblMidList;
    this.flAdContainer = flAdContainer;
    this.lottieView = lottieView;
    this.tvCleanDesc = tvCleanDesc;
    this.tvCleanTitle = tvCleanTitle;
    this.tvGotoClean = tvGotoClean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCleanHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCleanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment waits until the branch below, so bind
    // always receives this layout's own root.
    View root = inflater.inflate(R.layout.fragment_clean_home, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attaching is requested without a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCleanHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Breaking out of this block skips the constructor call. id then holds the last id assigned,
    // which is the one whose lookup returned null.
    missingId: {
      id = R.id.fbl_mid_list;
      FlexboxLayout fblMidList = rootView.findViewById(id);
      if (fblMidList == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      // Example: if lottie_view is absent, the three earlier lookups pass, this one breaks, and
      // the error names lottie_view.
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_clean_desc;
      TextView tvCleanDesc = rootView.findViewById(id);
      if (tvCleanDesc == null) {
        break missingId;
      }

      id = R.id.tv_clean_title;
      TextView tvCleanTitle = rootView.findViewById(id);
      if (tvCleanTitle == null) {
        break missingId;
      }

      id = R.id.tv_goto_clean;
      TextView tvGotoClean = rootView.findViewById(id);
      if (tvGotoClean == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new FragmentCleanHomeBinding((LinearLayout) rootView, fblMidList, flAdContainer,
          lottieView, tvCleanDesc, tvCleanTitle, tvGotoClean);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view in lookup order, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
