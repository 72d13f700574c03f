/*
 * From API 28 on, Typeface.create takes a weight, so a weight-500 typeface is used; older versions
 * have no weight API, so fake bold stands in for it.
 */
package com.ixverex.base.view.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view in the medium weight (500) of its typeface. */
public class MediumTextView extends AppCompatTextView {
    public MediumTextView(Context context) {
        this(context, null);
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= 28) {
            // Built from the current typeface, so a font family set in XML is kept, and the text
            // is not italic.
            setTypeface(Typeface.create(getTypeface(), 500, false));
        } else {
            getPaint().setFakeBoldText(true);
        }
    }
}
