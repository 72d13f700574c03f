/*
 * One callback serves every dialog button, and the type number tells them apart.
 */
package com.activity.tracker;

import android.view.View;

/** PasswordInputDialog's buttons: type 1 confirm, 2 cancel, 3 close; text is what was typed. */
public interface DialogItemClickListener {
    void onItemClick(View view, String text, int type);
}
