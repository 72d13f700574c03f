package com.baidu.mobads.sdk.api;

import android.view.View;

/* Stand-in for the Baidu news/ads SDK (not served): only the members the app calls; no network. */
public interface IBasicCPUData {
    String getTitle();

    String getAuthor();

    String getThumbUrl();

    boolean isNeedDownloadApp();

    int getDownloadStatus();

    void onImpression(View view);

    void handleClick(View view);
}
