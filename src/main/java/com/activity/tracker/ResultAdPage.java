/*
 * Binds the result-page ad layout to the view slots declared by AdPageBase, looking each view up
 * by id inside group, the container passed to the constructor. Title, subtitle and badge return
 * null, so this layout supplies none of them. Close, description, logo, image, video and root are
 * null-checked and fail immediately with NullPointerException if the id is missing. Source, icon
 * and creative button are returned unchecked and may be null. Nothing is cached: each getter
 * repeats its findViewById call.
 */
package com.activity.tracker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.format.TTMediaView;
import com.ixverex.gromore.R;
import com.ixverex.wifi_fast.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ResultAdPage extends AdPageBase {
    public ResultAdPage(Activity activity, ViewGroup group) {
        super(activity, group);
    }

    @Override
    public int getLayoutId() {
        // Each id looked up by the getters below must exist in this layout for the checked getters
        // to succeed.
        return R.layout.layout_custom_style_result_page;
    }

    @Override
    public TextView getTitleView() {
        // A null return tells callers this layout has no title view.
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        return null;
    }

    @Override
    public ImageView getBadgeView() {
        return null;
    }

    @Override
    public View getCloseView() {
        View findViewById = group.findViewById(R.id.view_ad_close);
        // Intrinsics.checkNotNull throws NullPointerException when the close view is absent,
        // rather than returning null.
        Intrinsics.checkNotNull(findViewById, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return findViewById;
    }

    @Override
    public TextView getSourceView() {
        // Unchecked, so a layout without this id yields null here.
        return (TextView) group.findViewById(R.id.tv_ad_source);
    }

    @Override
    public TextView getDescView() {
        View findViewById = group.findViewById(R.id.tv_ad_desc);
        Intrinsics.checkNotNull(findViewById, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (TextView) findViewById;
    }

    @Override
    public ImageView getIconView() {
        return (ImageView) group.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public RelativeLayout getLogoView() {
        View findViewById = group.findViewById(R.id.tt_ad_logo);
        Intrinsics.checkNotNull(findViewById, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Beyond the null check, the cast throws ClassCastException if the view with this id is
        // not a RelativeLayout.
        return (RelativeLayout) findViewById;
    }

    @Override
    public Button getCreativeButton() {
        return (Button) group.findViewById(R.id.btn_ad_creative);
    }

    @Override
    public ImageView getImageView() {
        View findViewById = group.findViewById(R.id.iv_ad_image);
        Intrinsics.checkNotNull(findViewById, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (ImageView) findViewById;
    }

    @Override
    public TTMediaView getVideoView() {
        View findViewById = group.findViewById(R.id.iv_ad_video);
        Intrinsics.checkNotNull(findViewById, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast fails with ClassCastException unless the view is a TTMediaView.
        return (TTMediaView) findViewById;
    }

    @Override
    public ViewGroup getRootView() {
        ViewGroup adRootView = this.group;
        // The root is the container itself rather than a child found by id.
        Intrinsics.checkNotNull(adRootView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adRootView;
    }
}
