/*
 * Binds the views of a floating-ad layout for AdPageBase, which owns rootView and asks this
 * template for each ad element by id. The close button, description, logo, image, video and
 * container lookups pass through Kotlin's non-null check, which throws NullPointerException when
 * the id is missing. The icon is returned without that check. Title, subtitle, avatar, action
 * button and extra text have no view here and come back as null.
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

public final class FloatAdTemplate extends AdPageBase {

    public FloatAdTemplate(Activity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    public int getLayoutId() {
        // The base class uses this layout resource, and every id looked up below must exist in it
        // or the checked getters throw.
        return R.layout.layout_custom_style_float_ad;
    }

    @Override
    public View getCloseButton() {
        View findViewById = this.rootView.findViewById(R.id.view_ad_close);
        Intrinsics.checkNotNullExpressionValue(findViewById, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return findViewById;
    }
    @Override
    public TextView getDescView() {
        View findViewById = this.rootView.findViewById(R.id.tv_ad_desc);
        Intrinsics.checkNotNullExpressionValue(findViewById, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (TextView) findViewById;
    }
    @Override
    public ImageView getIconView() {
        // With no null check, a layout without this id hands the caller null instead of throwing.
        return (ImageView)this.rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public RelativeLayout getLogoView() {
        View findViewById = this.rootView.findViewById(R.id.tt_ad_logo);
        Intrinsics.checkNotNullExpressionValue(findViewById, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (RelativeLayout) findViewById;
    }
    @Override
    public ImageView getImageView() {
        View findViewById = this.rootView.findViewById(R.id.iv_ad_image);
        Intrinsics.checkNotNullExpressionValue(findViewById, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (ImageView) findViewById;
    }
    @Override
    public TTMediaView getVideoView() {
        // The view behind this id must really be a TTMediaView, or the cast fails with
        // ClassCastException.
        View findViewById = this.rootView.findViewById(R.id.iv_ad_video);
        Intrinsics.checkNotNullExpressionValue(findViewById, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (TTMediaView) findViewById;
    }

    @Override
    public ViewGroup getContainer() {
        // The whole root, not a child, is the container.
        ViewGroup rootView = this.rootView;
        Intrinsics.checkNotNullExpressionValue(rootView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rootView;
    }

    @Override
    public TextView getTitleView() {
        // This layout has no title view, and null tells the caller there is nothing to bind. The
        // next four getters behave the same way.
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        return null;
    }

    @Override
    public ImageView getAvatarView() {
        return null;
    }

    @Override
    public Button getActionButton() {
        return null;
    }

    @Override
    public TextView getExtraTextView() {
        return null;
    }
}
