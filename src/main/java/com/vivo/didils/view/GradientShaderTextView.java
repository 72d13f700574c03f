/*
 * A text view that sweeps a bright gradient band across its glyphs. onSizeChanged builds the
 * gradient shader and matrix once, on the first nonzero measured width. After that, each onDraw
 * moves the band by delta pixels and schedules another draw 45 ms later, which makes the loop. The
 * loop runs while the window has focus, and calling stop ends the rescheduling for good.
 */
package com.vivo.didils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.activity.tracker.ViewModelUtils;
import com.ixverex.wifi_fast.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class GradientShaderTextView extends AppCompatTextView {
    private boolean isStop = false;
    private Matrix mGradientMatrix;
    private LinearGradient mLinearGradient;
    private boolean mAnimating = true;
    /**
     * Horizontal step per frame, 3 dp converted to pixels.
     */
    private final int delta = ViewModelUtils.dipToPxInt(3);
    private int mTranslate;
    private int mViewWidth;
    /**
     * Width of the gradient band in pixels, set in onSizeChanged.
     */
    private int mSize;


    public GradientShaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onDraw(canvas);
        if (this.mAnimating && this.mGradientMatrix != null) {
            // The band starts just left of the text because the gradient spans −mSize to 0. It
            // wraps to 0 once it has fully passed the right edge; for example, with width 300 and
            // mSize 100, it resets after the offset exceeds 400.
            int i = this.mTranslate + this.delta;
            this.mTranslate = i;
            if (i > getMeasuredWidth() + this.mSize) {
                this.mTranslate = 0;
            }
            Matrix matrix = this.mGradientMatrix;
            Intrinsics.checkNotNull(matrix);
            matrix.setTranslate(this.mTranslate, 0.0f);
            LinearGradient linearGradient = this.mLinearGradient;
            Intrinsics.checkNotNull(linearGradient);
            linearGradient.setLocalMatrix(this.mGradientMatrix);
            // stop only ends the rescheduling, so any other invalidate still draws and advances
            // one more frame.
            if (!this.isStop) {
                postInvalidateDelayed(45L);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The assignment inside the condition makes this run once; later size changes keep the
        // first gradient.
        if (this.mViewWidth == 0 && (this.mViewWidth = getMeasuredWidth()) > 0) {
            Paint paint = getPaint();
            Intrinsics.checkNotNullExpressionValue(paint, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String text = getText().toString();
            if (text.length() > 0) {
                // A band four widths long spread over the characters; for example, width 200 with
                // 8 characters gives 800 / 8 = 100 px, and empty text falls back to the full
                // width.
                this.mSize = (this.mViewWidth * 4) / text.length();
            } else {
                this.mSize = this.mViewWidth;
            }
            // The color -1 (opaque white) sits at the middle stop, with the same edge color at
            // both ends, and CLAMP keeps that edge color outside the band.
            LinearGradient linearGradient = new LinearGradient(-this.mSize, 0.0f, 0.0f, 0.0f, new int[]{1728053247, -1, 1728053247}, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP);
            this.mLinearGradient = linearGradient;
            paint.setShader(linearGradient);
            this.mGradientMatrix = new Matrix();
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing focus stops the offset from advancing, and postInvalidate forces a draw so the
        // loop restarts when focus returns.
        this.mAnimating = hasWindowFocus;
        postInvalidate();
    }

    public final void stop() {
        this.isStop = true;
    }

    public void _$_clearFindViewByIdCache() {

    }
}
