package com.oppo.didios.ui.base;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the outside pop-up screens: the pop-up's button (or its countdown) starts the screen's action. */
public abstract class DiDiBaseActivity extends AppCompatActivity {
    /** Runs the pop-up's action; may be called off the main thread (when the countdown ends). */
    public abstract void gotoInnerAction();
}
