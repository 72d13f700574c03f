package com.oppo.didios.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.activity.tracker.AppVariant;
import com.activity.tracker.StatusResolver;
import com.oppo.didios.ui.base.DiDiBaseActivity;
import com.oppo.didios.ui.view.DiDiView;
import com.oppo.didios.ui.view.DiDiViewProduct1;

/**
 * Outside pop-up for one type (battery, junk, memory): countdown, then the action's animation, then the result.
 * The app variant at {@link AppVariant#BATTERY} shows {@link DiDiView}, the others {@link DiDiViewProduct1}.
 */
public final class DiDiActivity extends DiDiBaseActivity {
    public static final String KEY_TYPE = "didi_type";
    /** How long the action's animation runs before the result shows. */
    static final long ACTION_MILLIS = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DiDiView didiView;
    private DiDiViewProduct1 productView;

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, DiDiActivity.class).putExtra(KEY_TYPE, type);
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra(KEY_TYPE);
        if (type == null) {
            type = StatusResolver.TYPE_BATTERY;
        }
        Integer variant = AppVariant.getVariant();
        if (variant != null && variant == AppVariant.BATTERY) {
            didiView = new DiDiView(this);
            setContentView(didiView);
            didiView.initView(this, type);
        } else {
            productView = new DiDiViewProduct1(this);
            setContentView(productView);
            productView.initView(this, type);
        }
    }

    @Override
    public void gotoInnerAction() {
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            if (didiView != null) {
                didiView.stop();
                didiView.showVideoAnim();
            } else {
                productView.stop();
                productView.showVideoAnim();
            }
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::showResult, ACTION_MILLIS);
        });
    }

    private void showResult() {
        if (didiView != null) {
            didiView.showResult();
        } else {
            productView.showResult();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (didiView != null) {
            didiView.stop();
            didiView.release();
        } else if (productView != null) {
            productView.stop();
            productView.release();
        }
        super.onDestroy();
    }
}
