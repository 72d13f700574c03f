/*
 * Overrides only measuring: the height is forced from the width, ignoring the requested height,
 * and FrameLayout then measures its children as usual.
 */
package com.ixverex.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A frame whose height follows its width at the ad media ratio 16:9. */
public class RatioFrameLayout extends FrameLayout {
    private static final float RATIO = 9f / 16f;

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Example: a 1080 px exact or at-most width gives an exact height of 607 px (1080 ×
        // 0.5625, truncated); with an unspecified or zero width the parent's height spec is kept.
        if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED && width > 0) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width * RATIO), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
