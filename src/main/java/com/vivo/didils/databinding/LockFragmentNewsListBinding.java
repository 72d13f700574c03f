/*
 * Binds the news-list fragment layout: a FrameLayout root with an empty-state section, a loading
 * area, a RecyclerView and a SmartRefreshLayout. inflate builds the tree from
 * R.layout.lock_fragment_news_list, and bind finds each child by id. The empty-state view is
 * wrapped in its own LayoutEmptyViewBinding before the remaining lookups. The first missing child
 * aborts binding with a NullPointerException naming its resource.
 */
package com.vivo.didils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixverex.wifi_fast.StringDecoder;
import com.vivo.didils.R;

public final class LockFragmentNewsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding object rather than a view, so the empty-state children are reached
   * through it.
   */
  @NonNull
  public final LayoutEmptyViewBinding clEmptyLayout;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final LinearLayout llLoadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private LockFragmentNewsListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyViewBinding clEmptyLayout, @NonNull LottieAnimationView lavLoading,
      @NonNull LinearLayout llLoadingLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.clEmptyLayout = clEmptyLayout;
    this.lavLoading = lavLoading;
    this.llLoadingLayout = llLoadingLayout;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockFragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockFragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added to it below.
    View root = inflater.inflate(R.layout.lock_fragment_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockFragmentNewsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_empty_layout;
      View clEmptyLayout = rootView.findViewById(id);
      if (clEmptyLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as cl_empty_layout is found, before lav_loading and the later
      // ids are checked. Any exception it throws therefore surfaces ahead of a missing-id error
      // for those later views.
      LayoutEmptyViewBinding binding_clEmptyLayout = LayoutEmptyViewBinding.bind(clEmptyLayout);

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

      // id is reassigned before each lookup, so a break from any check below leaves the missing id
      // for the error message.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; another root type throws ClassCastException.
      return new LockFragmentNewsListBinding((FrameLayout) rootView, binding_clEmptyLayout,
          lavLoading, llLoadingLayout, recyclerView, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix with the resource name of the first missing id appended.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
