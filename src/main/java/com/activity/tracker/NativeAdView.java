/*
 * The contract between a template and NativeAdRenderer: the layout resource to inflate, the root
 * view it yields, and a getter for each part of an ad the renderer fills. A getter may return null
 * when the layout lacks that part, as AdPageBase's defaults do.
 */
package com.activity.tracker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** A native ad template: its layout, the views NativeAdRenderer fills, and the bind of one ad. */
public interface NativeAdView {
    int getLayoutId();

    <T extends ViewGroup> T getRootView();

    Context getContext();

    /**
     * Fills the template's views from one ad.
     */
    void bindData(NativeAdWrapper ad);

    TextView getTitleView();

    TextView getActionTextView();

    TextView getDescriptionView();

    TextView getSourceView();

    FrameLayout getMediaView();

    ImageView getMainImageView();

    ImageView getIconImageView();

    ImageView getDislikeView();

    Button getCallToActionView();

    ViewGroup getAdContainer();

    View getLogoView();
}
