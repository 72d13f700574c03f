/*
 * Draws a halo circle, then a ring circle, then a logo bitmap, all centred on the view, and
 * animates the two circles in a loop. A size change starts the pulse animator, which grows the
 * ring and fades it in; once its fraction reaches 0.8 it starts the intro animator, which does the
 * same for the halo. When the intro ends it clears its guard flag and restarts the pulse, so the
 * two animators keep handing off to each other. Both circles share one Paint, which is recoloured
 * on each draw, and both animators are stopped by cancelAnimations or on detach.
 */
package com.ixverex.wifi_fast.module.result.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.activity.tracker.ViewModelUtils;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCircleView
  extends View
{
  /**
   * Set while an intro animation runs, so repeated pulse updates past 0.8 launch only one intro at
   * a time.
   */
  private boolean introStarted;
  
  private final Paint circlePaint;
  
  /**
   * Animated part of the ring radius; the drawn radius adds ringOffset to it.
   */
  private float ringRadius = 1.0F;
  
  private float haloRadius = 1.0F;
  private int haloAlpha;
  private int ringAlpha = 255;
  /**
   * Fixed base radii in pixels, taken from 65dp and 95dp, so the halo is always drawn 30dp wider
   * than the ring at equal animated values.
   */
  private float ringOffset;
  private float haloOffset;
  private ValueAnimator pulseAnimator;
  private final Bitmap logoBitmap;
  
  private final Paint logoPaint;
  private ValueAnimator introAnimator;
  
  /**
   * Static accessors through which the animator listeners below read and write this view's private
   * state.
   */
  public static final void setHaloRadius(ResultCircleView $this, float haloRadius) {
    $this.haloRadius = haloRadius;
  }
  
  public static final void setRingRadius(ResultCircleView $this, float ringRadius) {
    $this.ringRadius = ringRadius;
  }
  
  public static final int getRingAlpha(ResultCircleView $this) {
    return $this.ringAlpha;
  }
  
  public static final void setRingAlpha(ResultCircleView $this, int ringAlpha) {
    $this.ringAlpha = ringAlpha;
  }
  
  public static final void startPulse(ResultCircleView $this) {
    $this.startPulseAnimation();
  }
  
  public static final void setHaloAlpha(ResultCircleView $this, int haloAlpha) {
    $this.haloAlpha = haloAlpha;
  }
  
  public static final void setIntroStarted(ResultCircleView $this, boolean introStarted) {
    $this.introStarted = introStarted;
  }
  
  public static final void startIntro(ResultCircleView $this) {
    $this.startIntroAnimation();
  }
  
  public ResultCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.ringOffset = ViewModelUtils.dipToPxInt(65);
    this.haloOffset = ViewModelUtils.dipToPxInt(95);
    
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[0], new byte[0]));
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    getResources().getColor(R.color.wifi_result_ring);
    paint.setStyle(Paint.Style.FILL);
    circlePaint = paint;
    
    logoBitmap = BitmapFactory.decodeResource(getResources(), 2131165425);
    logoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    new Rect();
  }
  
  /**
   * Bit 2 of i2 replaces attrs with null and bit 4 replaces defStyleAttr with 0; for example, i2 =
   * 4 keeps attrs and uses 0.
   */
  public ResultCircleView(Context context, AttributeSet set, 
    int i, int i2, DefaultConstructorMarker marker) {
    this(context, (i2 & 2) != 0 ? null : set, (i2 & 4) != 0 ? 0 : i);
  }
  
  public ResultCircleView(Context context, AttributeSet set) {
    // Passes mask 4, so attrs is kept and defStyleAttr becomes 0.
    this(context, set, 0, 4, null);
  }
  
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    Rect rect = new Rect(0, 0, logoBitmap.getWidth(), logoBitmap.getHeight());
    // Runs on every size change, including the first layout, and restarts the cached pulse
    // animator if one exists.
    startPulseAnimation();
  }
  
  @Override
  protected void onDraw(Canvas canvas) {
    Intrinsics.checkNotNullParameter(canvas, StringDecoder.decode(new byte[0], new byte[0]));
    super.onDraw(canvas);
    Paint $this$apply = circlePaint;
    // setColor replaces the paint's alpha with the colour's alpha, so setAlpha must come after it.
    $this$apply.setColor(getResources().getColor(R.color.wifi_result_halo));
    $this$apply.setAlpha(haloAlpha);
    // Integer halving puts the centre at 150 for a width of 301.
    canvas.drawCircle(getWidth() / 2, 
      getHeight() / 2, 
      haloRadius + haloOffset, 
      circlePaint);
    
    $this$apply = circlePaint;
    $this$apply.setColor(getResources().getColor(R.color.wifi_result_ring));
    $this$apply.setAlpha(ringAlpha);
    canvas.drawCircle(getWidth() / 2, 
      getHeight() / 2, 
      ringRadius + ringOffset, 
      circlePaint);
    
    // The left and top offsets centre the bitmap; a 301px-wide view with a 100px-wide logo gives a
    // left edge of 150 - 50 = 100.
    canvas.drawBitmap(logoBitmap, 
      getWidth() / 2 - logoBitmap.getWidth() / 2, 
      getHeight() / 2 - logoBitmap.getHeight() / 2, 
      logoPaint);
  }
  
  /**
   * Builds the animator only on the first call and keeps it, so later calls replay the same
   * keyframes instead of reading ringRadius again.
   */
  private final void startPulseAnimation() {
    ValueAnimator $this$apply = pulseAnimator;
    if ($this$apply == null) {
      // On the first build ringRadius is 1, so the keyframes are 1, 1, 22: the ring holds at its
      // base size for the first half, then grows by 21px.
      $this$apply = ValueAnimator.ofFloat(new float[] { ringRadius, 1.0F, 22.0F });
      $this$apply.setDuration(1000L);
      $this$apply.setInterpolator(new DecelerateInterpolator());
      $this$apply.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
              Intrinsics.checkNotNullParameter(animation, StringDecoder.decode(new byte[0], new byte[0]));
              Object animatedValue = animation.getAnimatedValue();
              if (animatedValue == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]));
              }
              float floatValue = (Float) animatedValue;
              // Alpha follows the linear fraction rather than the interpolated value, so at
              // fraction 0.8 it is (int)(0.8 * 255) = 204.
              ResultCircleView.setRingAlpha(ResultCircleView.this, (int) (animation.getAnimatedFraction() * 255));
              StringDecoder.decode(new byte[0], new byte[0]);
              Intrinsics.stringPlus(StringDecoder.decode(new byte[0], new byte[0]),
                  ResultCircleView.getRingAlpha(ResultCircleView.this));
              // The intro ring starts before the pulse has fully settled
              if (animation.getAnimatedFraction() >= 0.8F) {
                // Runs on every update past 0.8; the introStarted check in startIntroAnimation
                // turns all but the first call into no-ops.
                ResultCircleView.startIntro(ResultCircleView.this);
              }
              ResultCircleView.setRingRadius(ResultCircleView.this, floatValue);
              ResultCircleView.this.invalidate();
            }
          });
      $this$apply.addListener(new ResultCircleView$PulseAnimatorListener());
    } 
    pulseAnimator = $this$apply;
    if ($this$apply != null) {
      $this$apply.start();
    }
  }
  
  /**
   * Creates a fresh animator on each run, so its keyframes start from the current haloRadius.
   */
  private final void startIntroAnimation() {
    if (introStarted) {
      return;
    }
    introStarted = true;
    // The first run goes 1, 1, 22; later runs start at 22, so they go 22, 1, 22 and the halo
    // shrinks before it grows back.
    ValueAnimator $this$apply = ValueAnimator.ofFloat(new float[] { haloRadius, 1.0F, 22.0F });
    
    $this$apply.setDuration(1200L);
    $this$apply.setInterpolator(new DecelerateInterpolator());
    $this$apply.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            Intrinsics.checkNotNullParameter(animation, StringDecoder.decode(new byte[0], new byte[0]));
            Object animatedValue = animation.getAnimatedValue();
            if (animatedValue == null) {
              throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]));
            }
            float floatValue = (Float) animatedValue;
            ResultCircleView.setHaloAlpha(ResultCircleView.this, (int) (animation.getAnimatedFraction() * 255));
            ResultCircleView.setHaloRadius(ResultCircleView.this, floatValue);
            ResultCircleView.this.invalidate();
          }
        });
    $this$apply.addListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Clearing the flag before restarting the pulse lets the next pulse crossing 0.8
            // launch the intro again, which keeps the loop going.
            ResultCircleView.setIntroStarted(ResultCircleView.this, false);
            ResultCircleView.startPulse(ResultCircleView.this);
          }
        });
    introAnimator = $this$apply;
    if ($this$apply != null) {
      $this$apply.start();
    }
  }
  
  /**
   * Stops both animators and drops them, so the next startPulseAnimation call builds a new pulse
   * animator from the current ringRadius.
   */
  public final void cancelAnimations() {
    ValueAnimator it;
    if ((it = pulseAnimator) != null) {
      it.cancel();
      it.removeAllListeners();
      pulseAnimator = null;
    } 
    if ((it = introAnimator) != null) {
      it.cancel();
      it.removeAllListeners();
      introAnimator = null;
    } 
  }
  
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    ValueAnimator it;
    // listeners go first: a cancelled intro must not start the pulse again
    if ((it = pulseAnimator) != null) {
      it.removeAllListeners();
      it.cancel();
      pulseAnimator = null;
    } 
    if ((it = introAnimator) != null) {
      it.removeAllListeners();
      it.cancel();
      introAnimator = null;
    } 
  }
}
