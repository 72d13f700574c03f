/*
 * Draws a speedometer-style dial with a 270-degree track starting at 135 degrees, a gradient arc
 * whose sweep follows a progress fraction, numeric labels every 30 degrees and a rotated needle
 * bitmap. Callers pass a fraction to setProgress, which caps it at 1 and starts a 500 ms
 * decelerating ValueAnimator from startValue to that target. Each animation frame goes through
 * updateProgress, which writes progress, stores it as the next startValue and invalidates. onDraw
 * then repaints the track, arc, labels and needle in that order. onMeasure supplies the size, the
 * label ring and the gradient shader that the drawing relies on.
 */
package com.ixverex.wifi_fast.module.speed.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.activity.tracker.ViewModelUtils;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SpeedMeterViewNew extends View {
    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private final float strokeWidth;
    /**
     * This 10dp stroke is shared by the middle track ring and the progress arc, which are both
     * drawn on the rect inset 15dp, so the colored arc lies exactly over that ring.
     */
    private final float thinStrokeWidth = ViewModelUtils.dipToPx(10f);
    private final int tickColor =
            getResources().getColor(R.color.wifi_meter_tick);

    /**
     * This is the displayed fraction of the dial: setProgress keeps it at most 1, and
     * updateProgress raises negative frame values to 0.
     */
    private float progress;
    private final Paint arcPaint;
    private final Paint progressPaint;
    /**
     * drawTrack and drawProgressArc both reuse this rect and reset it before each draw, so what it
     * holds between calls does not matter.
     */
    private RectF arcRect;
    private final int gradientStartColor =
            getResources().getColor(R.color.wifi_meter_gradient_start);
    private final int gradientEndColor =
            getResources().getColor(R.color.wifi_meter_gradient_end);
    /**
     * The arc rects use viewWidth for both the right and bottom edges, so the dial is a circle
     * sized by the width.
     */
    private float viewWidth;
    private float viewHeight;
    private Paint textPaint;
    private Rect textBounds;
    private RectF tickRect;
    private final Path textPath;
    private Paint needlePaint;
    private Bitmap needleBitmap;
    /**
     * The next animation starts from this value; updateProgress copies each frame's progress here,
     * so a new target continues from the value currently shown.
     */
    private float startValue;
    /**
     * This holds the most recently started animator, so setProgress and reset can cancel it.
     */
    private ValueAnimator animator;

    /**
     * Draws f degrees of arc clockwise from 135 degrees. For example, progress 0.5 gives f = 135,
     * so the arc ends at 270 degrees, the top of the dial.
     */
    private void drawProgressArc(Canvas canvas, Paint paint, float f) {
        arcRect.set(
                getPaddingLeft() + ViewModelUtils.dipToPx(15f),
                getPaddingTop() + ViewModelUtils.dipToPx(15f),
                viewWidth - getPaddingRight() - ViewModelUtils.dipToPx(15f),
                viewWidth - getPaddingBottom() - ViewModelUtils.dipToPx(15f));

        progressPaint.setColor(getResources().getColor(R.color.wifi_meter_progress));
        canvas.drawArc(
                arcRect,
                135f,
                f,
                false,
                paint
        );
    }

    // Draws the three background rings of the 270-degree dial
    private void drawTrack(Canvas canvas) {
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setColor(getResources().getColor(R.color.wifi_meter_track));
        arcRect.set(
                getPaddingLeft() + ViewModelUtils.dipToPx(5f),
                getPaddingTop() + ViewModelUtils.dipToPx(5f),
                viewWidth - getPaddingRight() - ViewModelUtils.dipToPx(5f),
                viewWidth - getPaddingBottom() - ViewModelUtils.dipToPx(5f));

        // Canvas angles run clockwise from 3 o'clock, so starting at 135 and sweeping 270 leaves a
        // 90-degree gap centred at the bottom.
        canvas.drawArc(
                arcRect,
                135f,
                270f,
                false,
                arcPaint
        );

        // The track color set above is not changed here, so the middle ring also uses it.
        arcPaint.setStrokeWidth(thinStrokeWidth);
        arcRect.set(
                getPaddingLeft() + ViewModelUtils.dipToPx(15f),
                getPaddingTop() + ViewModelUtils.dipToPx(15f),
                viewWidth - getPaddingRight() - ViewModelUtils.dipToPx(15f),
                viewWidth - getPaddingBottom() - ViewModelUtils.dipToPx(15f));

        canvas.drawArc(
                arcRect,
                135f,
                270f,
                false,
                arcPaint
        );

        // The stroke is centred on the path, so this 30dp ring inset 35dp covers the band from
        // 20dp to 50dp in from the edge.
        arcPaint.setStrokeWidth(ViewModelUtils.dipToPx(30f));
        arcRect.set(
                getPaddingLeft() + ViewModelUtils.dipToPx(35f),
                getPaddingTop() + ViewModelUtils.dipToPx(35f),
                viewWidth - getPaddingRight() - ViewModelUtils.dipToPx(35f),
                viewWidth - getPaddingBottom() - ViewModelUtils.dipToPx(35f));

        arcPaint.setColor(getResources().getColor(R.color.wifi_meter_inner));
        canvas.drawArc(
                arcRect,
                135f,
                270f,
                false,
                arcPaint
        );
    }

    // Draws the scale labels, one every 30 degrees along the dial
    private void drawScale(Canvas canvas) {
        // Collects the tick values 0, 30, ..., 270; getProgressionLastElement(0, 270, 30) returns
        // 270, so the loop adds ten values and stops after 270.
        List arrayList = new ArrayList();
        int b = 0;
        int lastTick = ProgressionUtilKt.getProgressionLastElement(0, 270, 30);
        if (lastTick >= 0) {
            int tick = 0;
            while (true) {
                int nextTick = tick + 30;
                arrayList.add(tick);
                if (tick == lastTick) {
                    break;
                }
                tick = nextTick;
            }
        }
        // The measured width of this string, stored in textBounds, shifts the start angle of each
        // label below.
        textPaint.getTextBounds(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                , 0,
                StringDecoder.decode(new byte[]{}, new byte[]{}).length()
                , textBounds
        );

        int arraySize = arrayList.size() - 1;
        if (b <= arraySize) {
            do {
                int index = b;
                b++;
                textPath.reset();
                // Each label starts at 135 + index*30, minus half the measured width, plus 10. For
                // example, index 3 with a width of 20 starts at 135 + 90 - 10 + 10 = 225.
                textPath.addArc(
                        tickRect,
                        (135f + index * 30) - textBounds.width() / 2f + 10,
                        270f
                );
                // The text is the tick value itself, so the labels read 0 through 270.
                canvas.drawTextOnPath(String.valueOf(arrayList.get(index)), textPath, 0, 0, textPaint);
            } while (b <= arraySize);
        }
    }

    private void drawNeedle(Canvas canvas) {
        Matrix matrix = new Matrix();
        // Maps progress onto the same 270 degrees as the arc: 0 gives -135, 0.5 gives 0, and 1
        // gives 135.
        float degrees = progress * 270.0f - 135.0f;
        float pivotX = needleBitmap.getWidth() / 2;
        // Rotates about the bitmap's bottom centre, so that point stays fixed as the needle turns.
        matrix.postRotate(degrees, pivotX, needleBitmap.getHeight());
        float dx = viewWidth / 2.0f - needleBitmap.getWidth() / 2.0f + ViewModelUtils.dipToPx(10.0f);
        float dy = viewHeight / 3.0f;
        // After the translation the pivot sits at (viewWidth/2 + 10dp, viewHeight/3 + bitmap
        // height/2).
        matrix.postTranslate(dx, dy - needleBitmap.getHeight() / 2.0f);
        canvas.drawBitmap(needleBitmap, matrix, needlePaint);
        matrix.reset();
    }

    private void drawProgress(Canvas canvas) {
        Paint paint = progressPaint;
        if (paint != null) {
            float current = this.progress;
            // A progress of exactly 0 draws no arc at all.
            if (current == 0.0f) {
                return;
            }
            drawProgressArc(canvas, paint, current * 270.0f);
        }
    }

    /**
     * These static accessors let the end listener in animation read and write progress.
     */
    public static float accessGetProgress(SpeedMeterViewNew view) {
        return view.progress;
    }

    public static void accessSetProgress(SpeedMeterViewNew view, float progress) {
        view.progress = progress;
    }

    public SpeedMeterViewNew(Context context, AttributeSet attrs, int defStyle, int i,
                             DefaultConstructorMarker constructorMarker) {
        // In this mask, bit 2 replaces attrs with null and bit 4 replaces defStyle with 0. The
        // two-argument constructor passes 4, so it keeps attrs and uses defStyle 0.
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyle);
    }

    public SpeedMeterViewNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        strokeWidth = ViewModelUtils.dipToPx(5f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(tickColor);
        paint.setStrokeWidth(thinStrokeWidth);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // drawTrack overwrites this paint's color and width on every draw.
        arcPaint = paint;

        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setColor(Color.WHITE);
        paint2.setStrokeWidth(thinStrokeWidth);
        paint2.setDither(true);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setAntiAlias(true);
        // Its on-screen colors come from the sweep shader that onMeasure attaches.
        progressPaint = paint2;

        Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint3.setColor(Color.WHITE);
        paint3.setTextSize(ViewModelUtils.dipToPx(15f));
        paint3.setDither(true);
        paint3.setAntiAlias(true);
        textPaint = paint3;

        Paint paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint4.setColor(Color.WHITE);
        paint4.setStyle(Paint.Style.STROKE);
        needlePaint = paint4;

        arcRect = new RectF();
        textBounds = new Rect();
        tickRect = new RectF();
        textPath = new Path();


        // drawNeedle reads this bitmap's width and height on every draw to place and rotate it.
        needleBitmap = BitmapFactory.decodeResource(
                getResources(),
                2131558456);

        needleBitmap.getWidth();
    }

    public SpeedMeterViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * If no animator exists yet, this returns without changing progress. Otherwise a running
     * animation is cancelled and dropped, and setProgress(0) zeroes startValue and runs a 0-to-0
     * animation, leaving the dial empty.
     */
    public void reset() {
        ValueAnimator current = this.animator;
        if (current == null) {
            return;
        }
        if (current.isRunning()) {
            current.cancel();
            this.animator = null;
        }
        this.progress = 0f;
        setProgress(0f);

    }

    /**
     * Only the upper end is capped, so setProgress(1.4) stores 1 and animates from startValue to
     * 1. A negative target is stored as given; each negative frame is raised to 0, and the end
     * listener clamps the final value.
     */
    public void setProgress(float f) {
        ValueAnimator current = this.animator;
        // a new value takes over from the running animation
        if (current != null && current.isRunning()) {
            current.cancel();
        }
        this.progress = Math.min(f, 1f);
        // Setting startValue to 0 here makes the animation run from 0 to 0, so the dial empties at
        // once instead of sweeping down.
        if (f == 0.0f) {
            startValue = 0.0f;
        }
        animation();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The track goes first so that the progress arc, the labels and then the needle paint over
        // it.
        super.onDraw(canvas);
        drawTrack(canvas);
        drawProgress(canvas);
        drawScale(canvas);
        drawNeedle(canvas);
    }

    @Override
    protected void onMeasure(int i, int i2) {

        super.onMeasure(i, i2);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        setMeasuredDimension(
                getMeasuredWidth(),
                getMeasuredHeight()
                );
        // This replaces the rect made in the constructor and sets its bounds from the newly
        // measured size.
        arcRect = new RectF();
        arcRect.set(
                getPaddingLeft() + ViewModelUtils.dipToPx(15f),
                getPaddingTop() + ViewModelUtils.dipToPx(15f),
                viewWidth - getPaddingRight() - ViewModelUtils.dipToPx(15f),
                viewWidth - getPaddingBottom() - ViewModelUtils.dipToPx(15f)
        );

        // The labels run along this ring, inset 40dp inside the dial.
        tickRect.set(
                getPaddingLeft() + ViewModelUtils.dipToPx(40f),
                getPaddingTop() + ViewModelUtils.dipToPx(40f),
                viewWidth - getPaddingRight() - ViewModelUtils.dipToPx(40f),
                viewWidth - getPaddingBottom() - ViewModelUtils.dipToPx(40f)
        );

        // The gradient's centre depends on the measured size, so the shader is rebuilt on every
        // measure.
        progressPaint.setShader(createGradient());
    }

    /**
     * The colors run from the start color at position 0 to the end color at 0.45, about 162
     * degrees, and the end color holds after that. Rotating by 132 degrees about the centre moves
     * position 0 from 3 o'clock to just before the dial's 135-degree start.
     */
    private SweepGradient createGradient() {
        SweepGradient sweepGradient = new SweepGradient(
                viewWidth / 2,
                viewHeight / 2,
                new int[]{gradientStartColor, gradientEndColor},
                new float[]{0.0f, 0.45F}
                );
        Matrix matrix = new Matrix();
        matrix.setRotate(132f,
                viewWidth / 2f,
                viewHeight / 2f
        );
        sweepGradient.setLocalMatrix(matrix);
        return sweepGradient;
    }

    private void animation() {
        // getProgress() returns the target that setProgress has just stored, so each animation
        // runs from the last shown value to the new target.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(
                startValue,
                getProgress()
        );
        ofFloat.setDuration(500L);
        ofFloat.setInterpolator(new DecelerateInterpolator());
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                updateProgress(SpeedMeterViewNew.this, valueAnimator);
            }
        });
        ofFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {

                // The final value is clamped to the range 0 to 1, and the view redraws only when a
                // clamp actually changed it.
                if (accessGetProgress(SpeedMeterViewNew.this) < 0.0f) {
                    accessSetProgress(SpeedMeterViewNew.this, 0.0f);
                    invalidate();
                }
                if (accessGetProgress(SpeedMeterViewNew.this) > 1.0f) {
                    accessSetProgress(SpeedMeterViewNew.this, 1.0f);
                    invalidate();
                }
            }
        });
        animator =
                ofFloat;
        if (ofFloat != null) {
            ofFloat.start();
        }
    }

    private static void updateProgress(
            SpeedMeterViewNew view,
            ValueAnimator valueAnimator) {

        // Runs on each frame: it stores the frame value, clamps it at 0, redraws, and records it
        // as the next animation's start.
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue != null) {
            float floatValue = ((Float) animatedValue).floatValue();
            view.progress = floatValue;
            if (floatValue < 0.0f) {
                view.progress = 0.0f;
            }
            view.invalidate();
            view.startValue = view.progress;
        } else {
            // A frame with no animated value throws a NullPointerException instead of updating the
            // dial.
            throw new NullPointerException(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
        }
    }
}
