/*
 * RecyclerView holder base. bindData ignores its item unless a subclass overrides it.
 */
package com.ixverex.wifi_fast.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }

    public void bindData(Object item) {
    }
}
