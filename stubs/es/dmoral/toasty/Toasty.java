// Stand-in for Toasty (es.dmoral.toasty), which is not served: an error toast is a plain Android Toast.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public final class Toasty {
    private Toasty() {
    }

    /**
     * withIcon is ignored here, unlike Toasty, which tints the toast and adds an error icon.
     */
    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
