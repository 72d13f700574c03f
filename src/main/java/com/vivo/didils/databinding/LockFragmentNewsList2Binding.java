/*
 * Binds the second news-list fragment layout: a FrameLayout root holding a content container and a
 * loading area with a Lottie animation. inflate creates the tree from
 * R.layout.lock_fragment_news_list2. bind then resolves fl_container, lav_loading and
 * ll_loading_layout in that order and returns an instance only if all three exist.
 */
package com.vivo.didils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixverex.wifi_fast.StringDecoder;
import com.vivo.didils.R;

public final class LockFragmentNewsList2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final LinearLayout llLoadingLayout;

  private LockFragmentNewsList2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LottieAnimationView lavLoading,
      @NonNull LinearLayout llLoadingLayout) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.lavLoading = lavLoading;
    this.llLoadingLayout = llLoadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockFragmentNewsList2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockFragmentNewsList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added explicitly below.
    View root = inflater.inflate(R.layout.lock_fragment_news_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockFragmentNewsList2Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that child's id. If lav_loading is missing,
    // for example, fl_container has already been found, ll_loading_layout is never looked up, and
    // the error names lav_loading.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.lav_loading;
      LottieAnimationView lavLoading = rootView.findViewById(id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.ll_loading_layout;
      LinearLayout llLoadingLayout = rootView.findViewById(id);
      if (llLoadingLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new LockFragmentNewsList2Binding((FrameLayout) rootView, flContainer, lavLoading,
          llLoadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the missing resource name.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
