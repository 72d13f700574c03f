package com.oppo.didios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;

public final class ViewDidiNewP2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout didiClAnim;

  @NonNull
  public final ConstraintLayout didiClNormal;

  @NonNull
  public final ConstraintLayout didiClResult;

  @NonNull
  public final LottieAnimationView didiLottieView;

  @NonNull
  public final FrameLayout didiResultFlAdContainer;

  @NonNull
  public final TextView didiResultTvTitle;

  @NonNull
  public final ImageView didiResultViewClose;

  @NonNull
  public final ImageView didiResultViewIcon;

  @NonNull
  public final TextView didiTvAnimText;

  @NonNull
  public final TextView didiTvBtn;

  @NonNull
  public final TextView didiTvContent;

  @NonNull
  public final TextView didiTvTitle;

  @NonNull
  public final ImageView didiViewClose;

  @NonNull
  public final ImageView didiViewIcon;

  @NonNull
  public final FrameLayout flAdContainer;

  private ViewDidiNewP2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout didiClAnim,
      @NonNull ConstraintLayout didiClNormal,
      @NonNull ConstraintLayout didiClResult,
      @NonNull LottieAnimationView didiLottieView,
      @NonNull FrameLayout didiResultFlAdContainer,
      @NonNull TextView didiResultTvTitle,
      @NonNull ImageView didiResultViewClose,
      @NonNull ImageView didiResultViewIcon,
      @NonNull TextView didiTvAnimText,
      @NonNull TextView didiTvBtn,
      @NonNull TextView didiTvContent,
      @NonNull TextView didiTvTitle,
      @NonNull ImageView didiViewClose,
      @NonNull ImageView didiViewIcon,
      @NonNull FrameLayout flAdContainer) {
    this.rootView = rootView;
    this.didiClAnim = didiClAnim;
    this.didiClNormal = didiClNormal;
    this.didiClResult = didiClResult;
    this.didiLottieView = didiLottieView;
    this.didiResultFlAdContainer = didiResultFlAdContainer;
    this.didiResultTvTitle = didiResultTvTitle;
    this.didiResultViewClose = didiResultViewClose;
    this.didiResultViewIcon = didiResultViewIcon;
    this.didiTvAnimText = didiTvAnimText;
    this.didiTvBtn = didiTvBtn;
    this.didiTvContent = didiTvContent;
    this.didiTvTitle = didiTvTitle;
    this.didiViewClose = didiViewClose;
    this.didiViewIcon = didiViewIcon;
    this.flAdContainer = flAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDidiNewP2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDidiNewP2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_didi_new_p2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDidiNewP2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.didi_cl_anim;
      ConstraintLayout didiClAnim = rootView.findViewById(id);
      if (didiClAnim == null) {
        break missingId;
      }

      id = R.id.didi_cl_normal;
      ConstraintLayout didiClNormal = rootView.findViewById(id);
      if (didiClNormal == null) {
        break missingId;
      }

      id = R.id.didi_cl_result;
      ConstraintLayout didiClResult = rootView.findViewById(id);
      if (didiClResult == null) {
        break missingId;
      }

      id = R.id.didi_lottie_view;
      LottieAnimationView didiLottieView = rootView.findViewById(id);
      if (didiLottieView == null) {
        break missingId;
      }

      id = R.id.didi_result_fl_ad_container;
      FrameLayout didiResultFlAdContainer = rootView.findViewById(id);
      if (didiResultFlAdContainer == null) {
        break missingId;
      }

      id = R.id.didi_result_tv_title;
      TextView didiResultTvTitle = rootView.findViewById(id);
      if (didiResultTvTitle == null) {
        break missingId;
      }

      id = R.id.didi_result_view_close;
      ImageView didiResultViewClose = rootView.findViewById(id);
      if (didiResultViewClose == null) {
        break missingId;
      }

      id = R.id.didi_result_view_icon;
      ImageView didiResultViewIcon = rootView.findViewById(id);
      if (didiResultViewIcon == null) {
        break missingId;
      }

      id = R.id.didi_tv_anim_text;
      TextView didiTvAnimText = rootView.findViewById(id);
      if (didiTvAnimText == null) {
        break missingId;
      }

      id = R.id.didi_tv_btn;
      TextView didiTvBtn = rootView.findViewById(id);
      if (didiTvBtn == null) {
        break missingId;
      }

      id = R.id.didi_tv_content;
      TextView didiTvContent = rootView.findViewById(id);
      if (didiTvContent == null) {
        break missingId;
      }

      id = R.id.didi_tv_title;
      TextView didiTvTitle = rootView.findViewById(id);
      if (didiTvTitle == null) {
        break missingId;
      }

      id = R.id.didi_view_close;
      ImageView didiViewClose = rootView.findViewById(id);
      if (didiViewClose == null) {
        break missingId;
      }

      id = R.id.didi_view_icon;
      ImageView didiViewIcon = rootView.findViewById(id);
      if (didiViewIcon == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      return new ViewDidiNewP2Binding((ConstraintLayout) rootView, didiClAnim, didiClNormal, didiClResult, didiLottieView, didiResultFlAdContainer, didiResultTvTitle, didiResultViewClose, didiResultViewIcon, didiTvAnimText, didiTvBtn, didiTvContent, didiTvTitle, didiViewClose, didiViewIcon, flAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
