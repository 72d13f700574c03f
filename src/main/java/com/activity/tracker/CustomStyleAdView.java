/*
 * Supplies a self-rendered ad layout to AdPageBase: it names the layout resource and returns each
 * child view that shows ad content, finding each one by id inside the inherited adContainer. The
 * lookup getters run Kotlin's non-null check, so a missing id throws a NullPointerException
 * instead of returning null. The title, avatar and button-text getters return null. Every lookup
 * assumes adContainer already holds the views of this layout.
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

/**
 * 自渲染广告样式
 **/
public final class CustomStyleAdView extends AdPageBase {

    /**
     * Both arguments go straight to AdPageBase. The adContainer that every getter below searches
     * is inherited from it.
     */
    public CustomStyleAdView(Activity activity, ViewGroup container) {
        super(activity, container);
    }

    @Override
    public int getLayoutId() {
        // Every id looked up below must exist in this layout, or the matching getter throws.
        return R.layout.layout_custom_style_view;
    }

    @Override
    public View getCloseView() {
        View closeView = adContainer.findViewById(R.id.view_ad_close);
        // Intrinsics.checkNotNullExpressionValue throws a NullPointerException when findViewById
        // finds nothing, so this getter never hands back null.
        Intrinsics.checkNotNullExpressionValue(closeView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return closeView;
    }

    @Override
    public TextView getSourceView() {
        View sourceView = adContainer.findViewById(R.id.tv_ad_source);
        Intrinsics.checkNotNullExpressionValue(sourceView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast throws ClassCastException if this id belongs to a view that is not a TextView.
        return (TextView) sourceView;
    }

    @Override
    public TextView getDescView() {
        View descView = adContainer.findViewById(R.id.tv_ad_desc);
        Intrinsics.checkNotNullExpressionValue(descView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (TextView) descView;
    }

    @Override
    public TextView getTitleView() {
        // Unlike the lookup getters, this returns null, so callers must handle a missing title
        // view.
        return null;
    }

    @Override
    public ImageView getIconView() {
        View iconView = adContainer.findViewById(R.id.iv_ad_icon);
        Intrinsics.checkNotNullExpressionValue(iconView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (ImageView) iconView;
    }

    @Override
    public ImageView getAvatarView() {
        return null;
    }

    @Override
    public RelativeLayout getLogoView() {
        View logoView = adContainer.findViewById(R.id.tt_ad_logo);
        Intrinsics.checkNotNullExpressionValue(logoView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (RelativeLayout) logoView;
    }

    @Override
    public TextView getButtonTextView() {
        return null;
    }

    @Override
    public Button getCreativeButton() {
        View creativeButtonView = adContainer.findViewById(R.id.btn_ad_creative);
        Intrinsics.checkNotNullExpressionValue(creativeButtonView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (Button) creativeButtonView;
    }

    @Override
    public ImageView getImageView() {
        View imageView = adContainer.findViewById(R.id.iv_ad_image);
        Intrinsics.checkNotNullExpressionValue(imageView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (ImageView) imageView;
    }

    @Override
    public TTMediaView getVideoView() {
        View videoView = adContainer.findViewById(R.id.iv_ad_video);
        Intrinsics.checkNotNullExpressionValue(videoView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The view with this id must be a TTMediaView from the bytedance SDK, or the cast fails.
        return (TTMediaView) videoView;
    }

    @Override
    public ViewGroup getAdContainer() {
        ViewGroup adContain = adContainer;
        // Checking the container itself makes a null container fail here rather than later in the
        // caller.
        Intrinsics.checkNotNullExpressionValue(adContain, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adContain;
    }
    
}
