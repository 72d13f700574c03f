/*
 * Binds the ten child views of the layout_result_speedtest layout to typed fields: four
 * LinearLayout containers, three plain TextViews and three MediumTextViews. Callers reach these
 * through an instance made by inflate or bind, and getRoot returns the ConstraintLayout root. bind
 * checks each id in a fixed sequence. It only builds the binding once all ten lookups succeed;
 * otherwise it throws with the name of the first id that failed.
 */
package com.ixverex.wifi_fast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixverex.base.view.textview.MediumTextView;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;

public final class LayoutResultSpeedtestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout delayLayout;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final LinearLayout llSpeedInfo;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * MediumTextView comes from the base view package. The lookup for this field assigns to that
   * type, so the layout's view with tv_delay_desc must be a MediumTextView or a subclass.
   */
  @NonNull
  public final MediumTextView tvDelayDesc;

  @NonNull
  public final MediumTextView tvDownloadDesc;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final MediumTextView tvUploadDesc;

  @NonNull
  public final LinearLayout uploadLayout;

  private LayoutResultSpeedtestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout delayLayout, @NonNull LinearLayout downloadLayout,
      @NonNull LinearLayout llSpeedInfo, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull MediumTextView tvDelayDesc, @NonNull MediumTextView tvDownloadDesc,
      @NonNull TextView tvNum, @NonNull MediumTextView tvUploadDesc,
      @NonNull LinearLayout uploadLayout) {
    this.rootView = rootView;
    this.delayLayout = delayLayout;
    this.downloadLayout = downloadLayout;
    this.llSpeedInfo = llSpeedInfo;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tvDelayDesc = tvDelayDesc;
    this.tvDownloadDesc = tvDownloadDesc;
    this.tvNum = tvNum;
    this.tvUploadDesc = tvUploadDesc;
    this.uploadLayout = uploadLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultSpeedtestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultSpeedtestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the inflated root instead of parent, while still
    // using parent for layout params. Attaching is done on the next lines.
    View root = inflater.inflate(R.layout.layout_result_speedtest, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultSpeedtestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in the order delay_layout, download_layout, ll_speed_info, textView1,
      // textView2, tv_delay_desc, tv_download_desc, tv_num, tv_upload_desc, upload_layout. The
      // first null stops the search.
      id = R.id.delay_layout;
      LinearLayout delayLayout = rootView.findViewById(id);
      if (delayLayout == null) {
        break missingId;
      }

      id = R.id.download_layout;
      LinearLayout downloadLayout = rootView.findViewById(id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.ll_speed_info;
      LinearLayout llSpeedInfo = rootView.findViewById(id);
      if (llSpeedInfo == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_delay_desc;
      // The generic findViewById result is cast to MediumTextView on assignment. A plain TextView
      // with this id would throw ClassCastException instead of reaching the null check.
      MediumTextView tvDelayDesc = rootView.findViewById(id);
      if (tvDelayDesc == null) {
        break missingId;
      }

      id = R.id.tv_download_desc;
      MediumTextView tvDownloadDesc = rootView.findViewById(id);
      if (tvDownloadDesc == null) {
        break missingId;
      }

      // tv_num is typed as a plain TextView, unlike the three desc views that are MediumTextViews.
      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_upload_desc;
      MediumTextView tvUploadDesc = rootView.findViewById(id);
      if (tvUploadDesc == null) {
        break missingId;
      }

      // upload_layout is the last lookup. If only it is missing, nine views have been found and
      // discarded when the exception is thrown.
      id = R.id.upload_layout;
      LinearLayout uploadLayout = rootView.findViewById(id);
      if (uploadLayout == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new LayoutResultSpeedtestBinding((ConstraintLayout) rootView, delayLayout,
          downloadLayout, llSpeedInfo, textView1, textView2, tvDelayDesc, tvDownloadDesc, tvNum,
          tvUploadDesc, uploadLayout);
    }
    // id holds the id from the step that broke out, for example R.id.tv_num if that was the first
    // missing view. getResourceName turns it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
