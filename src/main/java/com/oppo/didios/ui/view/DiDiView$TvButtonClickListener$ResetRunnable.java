package com.oppo.didios.ui.view;

import android.view.View;

/** Makes the pop-up's button clickable again after the click delay. */
final class DiDiView$TvButtonClickListener$ResetRunnable implements Runnable {
    private final View view;

    DiDiView$TvButtonClickListener$ResetRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setClickable(true);
    }
}
