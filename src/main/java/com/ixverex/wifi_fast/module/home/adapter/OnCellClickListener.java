/*
 * Single-method interface, so callers can pass a lambda or a method reference.
 */
package com.ixverex.wifi_fast.module.home.adapter;

import android.view.View;

/** A tap on a list row; action 1 = the row, 2 = its connect button. */
public interface OnCellClickListener {
    void onCellClick(View view, int position, int action);
}
