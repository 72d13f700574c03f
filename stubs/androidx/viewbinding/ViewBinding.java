package androidx.viewbinding;

import android.view.View;

/** Stand-in for androidx.viewbinding (not served): the interface every generated binding class implements. */
public interface ViewBinding {
    View getRoot();
}
