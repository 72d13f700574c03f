package com.vivo.didils.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextClock;

/** The lock screen clock; a format it is given empty keeps the system's own time format. */
public class AlexTextClock extends TextClock {
    public AlexTextClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setFormat24Hour(CharSequence format) {
        super.setFormat24Hour(TextUtils.isEmpty(format) ? null : format);
    }

    @Override
    public void setFormat12Hour(CharSequence format) {
        super.setFormat12Hour(TextUtils.isEmpty(format) ? null : format);
    }
}
