package com.baidu.mobads.sdk.api;

/* Stand-in for the Baidu news/ads SDK (not served): only the members the app calls; no network. */
public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE, EXTRA_LARGE
}
