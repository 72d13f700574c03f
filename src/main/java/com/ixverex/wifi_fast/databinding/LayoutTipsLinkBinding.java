/*
 * Binds the children of the layout_tips_link layout: a close ImageView, description and title text
 * views, an agree view and a disagree TextView. inflate builds the tree and delegates to bind,
 * which looks up all five ids in a fixed order and throws on the first one not found. The title's
 * id constant comes from another package's R class rather than this app's R. The MediumTextView
 * type of that field also ties it to the base view package.
 */
package com.ixverex.wifi_fast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixverex.base.view.textview.MediumTextView;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;

public final class LayoutTipsLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MediumTextView tvTitle;

  /**
   * viewLinkAgree is held as a plain View, so any view type with this id binds. viewLinkDisagree
   * must be a TextView.
   */
  @NonNull
  public final View viewLinkAgree;

  @NonNull
  public final TextView viewLinkDisagree;

  private LayoutTipsLinkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvDesc, @NonNull MediumTextView tvTitle, @NonNull View viewLinkAgree,
      @NonNull TextView viewLinkDisagree) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewLinkAgree = viewLinkAgree;
    this.viewLinkDisagree = viewLinkDisagree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipsLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root rather than parent, while parent still
    // provides layout params. The view is attached by hand on the next lines.
    View root = inflater.inflate(R.layout.layout_tips_link, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipsLinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is taken from a different package's R class. The view in
      // the layout must carry that exact id value to be found.
      id = com.vivo.didils.R.id.tv_title;
      // The lookup result is assigned to MediumTextView, so a view with this id of a different
      // class throws ClassCastException rather than reaching the null check.
      MediumTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_link_agree;
      View viewLinkAgree = rootView.findViewById(id);
      if (viewLinkAgree == null) {
        break missingId;
      }

      id = R.id.view_link_disagree;
      TextView viewLinkDisagree = rootView.findViewById(id);
      if (viewLinkDisagree == null) {
        break missingId;
      }

      // All five children are non-null here. The root must be a ConstraintLayout or the cast
      // throws.
      return new LayoutTipsLinkBinding((ConstraintLayout) rootView, ivClose, tvDesc, tvTitle,
          viewLinkAgree, viewLinkDisagree);
    }
    // If, say, view_link_agree is the first missing view, id equals R.id.view_link_agree and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
