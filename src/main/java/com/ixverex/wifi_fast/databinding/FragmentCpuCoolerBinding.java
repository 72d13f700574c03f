/*
 * Wraps the CPU cooler fragment layout in one holder of typed view references. inflate builds the
 * view tree and passes its root to bind. bind looks up ten required ids, builds a
 * LayoutResultSpeedupBinding for the included result view, and hands everything to the
 * constructor. The root is reached through getRoot and every other view through a public final
 * field set once. If any id is absent, bind throws instead of returning a partly filled binding.
 */
package com.ixverex.wifi_fast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixverex.base.view.textview.FakeBoldTextView;
import com.ixverex.wifi_fast.StringDecoder;
import com.vivo.didils.R;

public final class FragmentCpuCoolerBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; callers reach it through getRoot, which narrows
   * the ViewBinding return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RecyclerView rvCpuCooler;

  @NonNull
  public final Space space;

  @NonNull
  public final FakeBoldTextView textView1;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View view1;

  /**
   * A child binding built from the view with id vs_result_speedup, not that view itself, so the
   * included layout's widgets are reached through this object.
   */
  @NonNull
  public final LayoutResultSpeedupBinding vsResultSpeedup;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentCpuCoolerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull FrameLayout flAdContainer,
      @NonNull Guideline guide, @NonNull LottieAnimationView lottieView,
      @NonNull RecyclerView rvCpuCooler, @NonNull Space space, @NonNull FakeBoldTextView textView1,
      @NonNull TextView tvSubmit, @NonNull View view1,
      @NonNull LayoutResultSpeedupBinding vsResultSpeedup) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.flAdContainer = flAdContainer;
    this.guide = guide;
    this.lottieView = lottieView;
    this.rvCpuCooler = rvCpuCooler;
    this.space = space;
    this.textView1 = textView1;
    this.tvSubmit = tvSubmit;
    this.view1 = view1;
    this.vsResultSpeedup = vsResultSpeedup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCpuCoolerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCpuCoolerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, because true would make inflate return the
    // parent instead of this layout's root; the parent is still used for layout params.
    View root = inflater.inflate(R.layout.fragment_cpu_cooler, parent, false);
    if (attachToParent) {
      // This branch calls a method on parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCpuCoolerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Checks run in field order, so the first absent view decides the reported id; if guide and
    // space were both missing, the error would name guide.
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.flAdContainer;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.rv_cpu_cooler;
      RecyclerView rvCpuCooler = rootView.findViewById(id);
      if (rvCpuCooler == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textView1;
      FakeBoldTextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.vs_result_speedup;
      View vsResultSpeedup = rootView.findViewById(id);
      if (vsResultSpeedup == null) {
        break missingId;
      }
      // Runs only after the included view is confirmed non-null, since the nested bind receives it
      // directly.
      LayoutResultSpeedupBinding binding_vsResultSpeedup = LayoutResultSpeedupBinding.bind(vsResultSpeedup);

      // The cast assumes the layout's root is a ConstraintLayout; another root type fails here
      // with ClassCastException, not with the missing-id error.
      return new FragmentCpuCoolerBinding((ConstraintLayout) rootView, clContainer, flAdContainer,
          guide, lottieView, rvCpuCooler, space, textView1, tvSubmit, view1,
          binding_vsResultSpeedup);
    }
    // id still holds the value set just before the failing break, so the resource name is that of
    // the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded text followed by the full resource name, and NullPointerException
    // marks that a required view came back null.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
