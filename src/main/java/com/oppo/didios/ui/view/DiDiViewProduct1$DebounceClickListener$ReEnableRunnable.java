package com.oppo.didios.ui.view;

import android.view.View;

/** Makes the pop-up's button clickable again after the click delay. */
final class DiDiViewProduct1$DebounceClickListener$ReEnableRunnable implements Runnable {
    private final View view;

    DiDiViewProduct1$DebounceClickListener$ReEnableRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setClickable(true);
    }
}
