/*
 * Maps the getter names the templates use onto the NativeAdView getters that NativeAdRenderer
 * calls, so a template overrides whichever name it knows and the chain forwards it. Every getter
 * defaults to null, or to the next getter down its chain, so a template fills only the views its
 * layout has. Both layout fields are set from rootView during construction, and bindData adds a
 * close action after the base bind has run.
 */
package com.activity.tracker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.msdk.api.format.TTMediaView;

/**
 * Base of the native ad templates (CustomStyleAdView, FloatAdTemplate, ResultAdPage): they override the
 * view getters under their own names, which are joined here to the names NativeAdRenderer calls. The close
 * view takes the drawn ad out of its container.
 */
public abstract class AdPageBase extends NativeAdRenderer {
    /** The inflated ad layout, under the names the templates use for it. */
    protected ViewGroup adContainer;
    protected ViewGroup group;

    public AdPageBase(Activity activity, ViewGroup parent) {
        super(activity, parent);
    }

    /** Runs inside NativeAdRenderer's constructor, right after the inflate and before any getter is used. */
    @Override
    protected void initBinder() {
        // These fields have no initializers, so values set here during the super constructor
        // survive. Adding "= null" to their declarations would wipe them once that constructor
        // returns.
        adContainer = rootView;
        group = rootView;
        super.initBinder();
    }

    @Override
    public void bindData(NativeAdWrapper ad) {
        super.bindData(ad);
        View close = getCloseView();
        if (close != null) {
            // The close view removes the whole inflated layout from its parent. A template without
            // a close view gets no close action.
            close.setOnClickListener(v -> DpUtils.removeFromParent(rootView));
        }
    }

    public View getCloseView() {
        return getCloseButton();
    }

    public View getCloseButton() {
        return null;
    }

    public TextView getTitleView() {
        return null;
    }

    public TextView getSubtitleView() {
        return null;
    }

    public TextView getDescView() {
        return null;
    }

    public TextView getSourceView() {
        return null;
    }

    public TextView getButtonTextView() {
        return null;
    }

    public TextView getExtraTextView() {
        return null;
    }

    public ImageView getIconView() {
        return null;
    }

    public ImageView getAvatarView() {
        return null;
    }

    public ImageView getBadgeView() {
        return null;
    }

    public ImageView getImageView() {
        return null;
    }

    public TTMediaView getVideoView() {
        return null;
    }

    /**
     * getCallToActionView calls getCreativeButton, which calls getActionButton, so overriding any
     * one level supplies the button.
     */
    public Button getCreativeButton() {
        return getActionButton();
    }

    public Button getActionButton() {
        return null;
    }

    public View getLogoView() {
        return null;
    }

    /**
     * getAdContainer calls getContainer, which calls getRootView rather than reading the fields
     * above.
     */
    public ViewGroup getContainer() {
        return getRootView();
    }

    public ViewGroup getAdContainer() {
        return getContainer();
    }

    public TextView getActionTextView() {
        return getButtonTextView();
    }

    public TextView getDescriptionView() {
        return getDescView();
    }

    /**
     * The TTMediaView is returned as a FrameLayout, so the renderer sees the template's video view
     * as its media view.
     */
    public FrameLayout getMediaView() {
        return getVideoView();
    }

    public ImageView getMainImageView() {
        return getImageView();
    }

    public ImageView getIconImageView() {
        return getIconView();
    }

    public ImageView getDislikeView() {
        return null;
    }

    public Button getCallToActionView() {
        return getCreativeButton();
    }
}
