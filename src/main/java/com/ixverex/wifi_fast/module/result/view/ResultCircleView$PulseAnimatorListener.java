package com.ixverex.wifi_fast.module.result.view;

import android.animation.AnimatorListenerAdapter;

/** Listener of ResultCircleView's pulse; the pulse's update listener starts the intro, so its end needs nothing. */
public final class ResultCircleView$PulseAnimatorListener extends AnimatorListenerAdapter {
}
