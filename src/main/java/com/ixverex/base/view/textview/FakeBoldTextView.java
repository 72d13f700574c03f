/*
 * Sets the paint's fake-bold flag once, during construction, so the text is thickened when it is
 * drawn rather than by a bold font.
 */
package com.ixverex.base.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view drawn bold by the paint (fake bold), whatever its typeface. */
public class FakeBoldTextView extends AppCompatTextView {
    public FakeBoldTextView(Context context) {
        this(context, null);
    }

    public FakeBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }
}
