/*
 * Only configures the window in its constructor; subclasses add their own content afterwards.
 */
package com.ixverex.wifi_fast.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/** Dialog base: no title bar and a clear window, so the content layout draws its own card. */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
        // Must come before any content is set, which the constructor guarantees, because a
        // subclass can only call setContentView after super returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // getWindow can return null, so the clear background is applied only when a window exists.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
