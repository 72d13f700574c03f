/* Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): members the app calls, no network. */
package com.bytedance.msdk.api.format;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame a video creative plays in. */
public class TTMediaView extends FrameLayout {
    /**
     * An empty frame here; nothing plays in it.
     */
    public TTMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
