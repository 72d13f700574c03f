/*
 * Turns drags on this layout into a swipe-to-dismiss gesture, driven by a small state machine in
 * onTouch. A rightward drag beyond the touch slop enters horizontal mode and scrolls the content
 * right with the finger. An upward drag enters vertical mode, which only scrolls when
 * canScrollUpToFinish is set. On release or cancel, the offset as a share of the measured size
 * picks an animation: back to zero, or out to the full width or height. An exit animation ends by
 * calling the handler set through setHanlder.
 */
package com.vivo.didils.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.blankj.utilcode.util.LogUtils;
import com.ixverex.wifi_fast.StringDecoder;
import com.vivo.didils.R;

import org.json.JSONObject;

public class LockScreenLayout extends ConstraintLayout implements View.OnTouchListener {


    private static final int STATE_MOVE_X = 1;

    private static final int STATE_MOVE_Y = 2;

    private static final int STATE_ANIM = 3;

    private static final int STATE_NONE = 0;

    /**
     * Release threshold as a share of the layout size: with a width of 1080, a 400 px drag (0.37)
     * exits, while a 300 px drag (0.28) springs back.
     */
    private static final float EXIT_SLOP = 1.0f / 3;

    private static final int WHOLE_ANIM_DURATION = 1000;

    private static final long CAN_SLIDE_TIME = 2000;
    private static final long DELAY_TIME = 500;

    /**
     * Gesture phase: NONE until the slop is crossed, MOVE_X or MOVE_Y while dragging, ANIM while a
     * settle animation runs.
     */
    private int mState = STATE_NONE;

    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * Finger position when the slop was crossed, so the drag offset starts at zero rather than
     * jumping by the slop.
     */
    private float mStartX;
    private float mStartY;
    /**
     * Current offsets, written by both the drag handling and the animations; each animation starts
     * from whatever value the drag left here.
     */
    private float mTranslateY;
    private float mTranslateX;
    private LockerScreenViewHandler mHanlder;
    private int mClickShake;


    private boolean mIsTouchPhoneCall = false;
    private boolean mIsTouchTakePhoto = false;


    public LockScreenLayout(Context context) {
        super(context);
    }

    public LockScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockScreenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * 获取View所在的矩形区域
     */
    private RectF getViewActiveRect(View target) {
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + target.getWidth(),
                location[1] + target.getHeight());
    }

    /**
     * Returns false for a null target; x and y must be screen coordinates, because the rectangle
     * comes from getLocationOnScreen.
     */
    private boolean isTouchPointInTheView(View target, float x, float y) {
        if (target == null) {
            return false;
        }
        RectF viewActiveRect = getViewActiveRect(target);
        return viewActiveRect.contains(x, y);
    }

    private boolean canSlideFinishActivity() {
        return true;
    }


    //now using scroll_to ... do scroll to finish Activity
    private void smoothScroll_X_To(final View target, final int des, final boolean finish) {
        // Captured once, so every animation frame interpolates from the offset at release time.
        final float start = mTranslateX;
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                LogUtils.dTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + interpolatedTime);
                // Example: start 400, des 1080, interpolatedTime 0.5 gives 740. scrollTo(-740, 0)
                // then shifts the content 740 px to the right.
                mTranslateX = start + (des - start) * interpolatedTime;
                target.scrollTo((int) -mTranslateX, 0);
            }
        };
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // While in STATE_ANIM, onTouch consumes every event, so a new drag cannot fight
                // the running animation.
                mState = STATE_ANIM;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mState = STATE_NONE;
                // finish is true only for a release past the threshold; with no handler set, the
                // content just stays scrolled out.
                if (finish) {
                    if (mHanlder != null) {
                            mHanlder.lockerScreenExit();
                    }
                } else {
                    getMeasuredWidth();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setDuration(300);
        animation.setInterpolator(new LinearOutSlowInInterpolator());
        // The animation runs on this layout, while the scroll is applied to target; from onTouch
        // these are the same view, since the listener is registered on this layout.
        startAnimation(animation);
    }

    private void smoothScroll_Y_To(final View target, final int des, final boolean finish, final boolean recover) {
        final float start = mTranslateY;
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // A positive offset scrolls the content upward, the direction of the finger.
                mTranslateY = start + (des - start) * interpolatedTime;
                target.scrollTo(0, (int) mTranslateY);
            }
        };
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mState = STATE_ANIM;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mState = STATE_NONE;
                if (finish) {
                    if (mHanlder != null) {
                        // At most one slide-out direction is reported, chosen by the touch flags;
                        // lockerScreenExit is called in every finishing case.
                        if (mIsTouchPhoneCall) {
                            mHanlder.slideLockScreenOutFromLeft();
                        } else if (mIsTouchTakePhoto) {
                            mHanlder.slideLockScreenOutFromRight();
                        }
                        mHanlder.lockerScreenExit();
                    }
                }
                // Chains a second animation back to zero that neither finishes nor recovers, so
                // the chain stops there.
                if (recover) {
                    smoothScroll_Y_To(target, 0, false, false);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setDuration(300);
        animation.setInterpolator(new LinearOutSlowInInterpolator());
        startAnimation(animation);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both values need resources, so they are read once inflation has finished; the touch slop
        // is already scaled for screen density.
        mClickShake = getResources().getDimensionPixelSize(R.dimen.dp_150);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true also consumes the event, not only ignores it.
        if (mState == STATE_ANIM) {
            return true;
        }
        // Coordinates are local to v, which is fine because only differences between them are
        // used.
        float x_Move = event.getX();
        float y_Move = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x_Move;
                mDownY = y_Move;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState == STATE_NONE) {
                    // The horizontal test runs first, so a diagonal drag that passes both tests
                    // becomes horizontal. Leftward and downward drags never start a gesture.
                    if ((x_Move - mDownX) > mTouchSlop) {
                        mState = STATE_MOVE_X;
                        mStartX = x_Move;
                        return true;
                    } else if ((mDownY - y_Move) > mTouchSlop) {
                        mState = STATE_MOVE_Y;
                        mStartY = y_Move;
                    }
                    return true;
                } else if (mState == STATE_MOVE_X) {
                    if (canSlideFinishActivity()) {
                        if (canScrollRightToFinish) {
                            // Clamping at zero stops the content scrolling left when the finger
                            // moves back past its start point.
                            mTranslateX = x_Move - mStartX;
                            if (mTranslateX < 0) {
                                mTranslateX = 0;
                            }
                            v.scrollTo((int) -mTranslateX, 0);
                        }
                    } else {
                        mState = STATE_NONE;
                        return true;
                    }
                } else if (mState == STATE_MOVE_Y) {
                    if (canSlideFinishActivity()) {
                        if (canScrollUpToFinish) {
                            // Finger moving up makes this positive; moving back down below the
                            // start is clamped to zero.
                            mTranslateY = mStartY - y_Move;
                            if (mTranslateY < 0) {
                                mTranslateY = 0;
                            }
                            v.scrollTo(0, (int) mTranslateY);
                        }
                    } else {
                        mState = STATE_NONE;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A tap or a drag that never crossed the slop leaves nothing to settle.
                if (mState == STATE_NONE) {
                    break;
                }
                if (mState == STATE_MOVE_X) {
                    int w = getMeasuredWidth();

                    if ((mTranslateX / w) < EXIT_SLOP) {
                        // Skips the animation when the content already sits at the target offset.
                        if (mTranslateX != 0)
                        smoothScroll_X_To(v, 0, false);
                    } else {
                        if (mTranslateX != w)
                        smoothScroll_X_To(v, w, true);
                    }
                } else if (mState == STATE_MOVE_Y) {
                    int h = getMeasuredHeight();
                    if ((mTranslateY / h) < EXIT_SLOP) {
                        if (mTranslateY != 0)
                        smoothScroll_Y_To(v, 0, false, false);
                    } else {
                        if (mTranslateY != h)
                        smoothScroll_Y_To(v, h, true, false);
                    }
                }
                // Reset once the animation is started; its onAnimationStart then switches the
                // state to STATE_ANIM.
                mState = STATE_NONE;
                break;
        }
        return true;

    }

    /**
     * Callbacks to the host: exit, slide-out direction, and other lock-screen actions.
     */
    public interface LockerScreenViewHandler {
            public void lockerScreenExit();
            public void uploadEvent(String key, JSONObject jsonObject);
            public void gotoLockScreenSetting();
            public void slideLockScreenOutFromLeft();
            public void slideLockScreenOutFromRight();

        public void onSizeChanged(int w, int h, int oldw, int oldh);
    }


    /**
     * Gate the two drag directions: vertical dragging changes state but does not move content
     * while this is false.
     */
    private boolean canScrollUpToFinish = false;


    private boolean canScrollRightToFinish = true;
    public void setHanlder(LockerScreenViewHandler hanlder) {
        mHanlder = hanlder;
    }
}
