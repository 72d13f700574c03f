/*
 * Wraps the inflated ad-flow layout, whose root is a RelativeLayout, and exposes its eight child
 * views as final fields so callers need no lookups of their own. Both inflate overloads build the
 * tree from R.layout.layout_style_ad_flow and pass it to bind. bind resolves each child by id in a
 * fixed order and creates the instance only when every one is found. The first missing child stops
 * binding with a NullPointerException that names its resource, so a constructed instance has no
 * null fields.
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

import com.ixverex.base.view.RatioFrameLayout;
import com.ixverex.base.view.RoundImageView;
import com.ixverex.wifi_fast.StringDecoder;
import com.vivo.didils.R;

public final class LayoutStyleAdFlowBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to RelativeLayout; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView adIcon;

  @NonNull
  public final TextView adSubtitle;

  @NonNull
  public final ImageView adTag;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView defaultBtn;

  @NonNull
  public final TextView sceneadsdkDefaultAdTitle;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final RatioFrameLayout viewContainer;

  private LayoutStyleAdFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView adIcon, @NonNull TextView adSubtitle, @NonNull ImageView adTag,
      @NonNull ImageView closeBtn, @NonNull TextView defaultBtn,
      @NonNull TextView sceneadsdkDefaultAdTitle, @NonNull RelativeLayout titleContainer,
      @NonNull RatioFrameLayout viewContainer) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.adSubtitle = adSubtitle;
    this.adTag = adTag;
    this.closeBtn = closeBtn;
    this.defaultBtn = defaultBtn;
    this.sceneadsdkDefaultAdTitle = sceneadsdkDefaultAdTitle;
    this.titleContainer = titleContainer;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStyleAdFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no parent-derived layout params and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStyleAdFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root; attaching is done explicitly below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_style_ad_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStyleAdFlowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when findViewById returns null and the break leaves this
    // block, id still holds the missing id. For example, if ad_tag is absent, ad_icon and
    // ad_subtitle are found, the later lookups never run, and the message ends with the ad_tag
    // resource name.
    missingId: {
      id = R.id.ad_icon;
      RoundImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_subtitle;
      TextView adSubtitle = rootView.findViewById(id);
      if (adSubtitle == null) {
        break missingId;
      }

      id = R.id.ad_tag;
      ImageView adTag = rootView.findViewById(id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.default_btn;
      TextView defaultBtn = rootView.findViewById(id);
      if (defaultBtn == null) {
        break missingId;
      }

      id = R.id.sceneadsdk_default_ad_title;
      TextView sceneadsdkDefaultAdTitle = rootView.findViewById(id);
      if (sceneadsdkDefaultAdTitle == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.view_container;
      RatioFrameLayout viewContainer = rootView.findViewById(id);
      if (viewContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; a root of any other type
      // throws ClassCastException here.
      return new LayoutStyleAdFlowBinding((RelativeLayout) rootView, adIcon, adSubtitle, adTag,
          closeBtn, defaultBtn, sceneadsdkDefaultAdTitle, titleContainer, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the full resource name that getResourceName
    // returns for the missing id.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
