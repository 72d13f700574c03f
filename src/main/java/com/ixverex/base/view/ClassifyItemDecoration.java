/*
 * Decorates a RecyclerView by drawing a one-pixel horizontal line beneath each attached child.
 * onDraw visits every child and places the line at the child's bottom plus its bottom margin. It
 * draws an optional drawable across the padded width, then a painted rectangle inset on both
 * sides. listColumn is a mutable setting that is read only in getItemOffsets.
 */
package com.ixverex.base.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ClassifyItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * This is the inset, in pixels, applied to both the left and right ends of the painted line.
     */
    private final int PADDING = 30;
    /**
     * This is the thickness of the line band in pixels, spanning from top to top + 1.
     */
    private final int mDividerHeight = 1;
    /**
     * When this is non-null, it is drawn across the full padded width, beneath the painted line.
     */
    private Drawable mDivider;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int listColumn;

    {
        // The instance initialiser runs before the constructor body, so the paint colour comes
        // from R.color.base_divider for every instance.
        mPaint.setColor(ColorUtils.getColor(R.color.base_divider));
        mPaint.setStrokeWidth(1);
    }

    public ClassifyItemDecoration() {
    }


    public final int getListColumn() {
        return this.listColumn;
    }

    public final void setListColumn(int listColumn) {
        this.listColumn = listColumn;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Intrinsics.checkNotNull throws a NullPointerException carrying the given message when
        // the argument is null.
        Intrinsics.checkNotNull(outRect, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNull(view, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNull(parent, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNull(state, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        super.getItemOffsets(outRect, view, parent, state);
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view that has no
        // adapter position.
        int pos = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        Integer itemCount = adapter != null ? adapter.getItemCount() : null;
        if (itemCount != null)
            if (pos < itemCount && this.listColumn == 1) {
            }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNull(canvas, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNull(parent, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNull(state, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        super.onDraw(canvas, parent, state);
        // Only children that are currently attached are counted, so only rows on screen get a
        // line.
        int childCount = parent.getChildCount();
        if (childCount > 0)
            for (int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                if (layoutParams == null)
                    throw new NullPointerException(StringDecoder.decrypt(new byte[]{}, new byte[]{}));

                // This cast throws ClassCastException if a child carries layout params of another
                // type.
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) layoutParams;
                int bottom = child.getBottom();
                int bottomMargin = params.bottomMargin;
                // For example, a child bottom of 200 with a bottomMargin of 10 gives top 210 and
                // dividerBottom 211.
                int top = bottom + bottomMargin;
                int dividerBottom = top + this.mDividerHeight;
                Drawable divider = this.mDivider;
                // Bounds must be set before draw. The field is read again below rather than
                // reusing the local.
                if (divider != null)
                    divider.setBounds(parent.getPaddingLeft(), top, parent.getMeasuredWidth() - parent.getPaddingRight(), dividerBottom);

                divider = this.mDivider;
                if (divider != null)
                    divider.draw(canvas);


                // For example, with a parent width of 1080 and no padding, the rectangle runs from
                // x = 30 to x = 1050.
                if (mPaint != null)
                    canvas.drawRect(parent.getPaddingLeft() + PADDING, top, parent.getMeasuredWidth() - parent.getPaddingRight() - PADDING, dividerBottom, this.mPaint);
            }


    }
}
