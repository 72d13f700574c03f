package com.vivo.didils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.vivo.didils.databinding.LayoutViewSlideToUnlockBinding;

/** Slide-to-unlock bar: the handle follows the finger; let go at the end of the bar it unlocks, elsewhere it slides back. */
public class CustomSlideToUnlockView extends RelativeLayout {
    private final LayoutViewSlideToUnlockBinding binding;
    private CallBack callBack;
    private float downX;

    public CustomSlideToUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutViewSlideToUnlockBinding.inflate(LayoutInflater.from(context), this, true);
        binding.rlSlide.setOnTouchListener((v, event) -> onSlideTouch(event));
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private boolean onSlideTouch(MotionEvent event) {
        View slide = binding.rlSlide;
        int range = getWidth() - slide.getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX() - slide.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = Math.max(0, Math.min(range, event.getRawX() - downX));
                slide.setTranslationX(x);
                if (callBack != null && range > 0) {
                    callBack.onSlide((int) (x * 100 / range));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (range > 0 && slide.getTranslationX() >= range) {
                    if (callBack != null) {
                        callBack.onUnlocked();
                    }
                } else {
                    slide.animate().translationX(0).start();
                }
                return true;
            default:
                return false;
        }
    }

    public interface CallBack {
        void onSlide(int percent);

        void onUnlocked();
    }
}
