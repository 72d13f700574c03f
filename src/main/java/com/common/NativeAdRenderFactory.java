/*
 * Single-method factory: given the context, the target container and a loaded NativeAdWrapper, it
 * returns the NativeAdView that renders that ad.
 */
package com.common;

import android.content.Context;
import android.view.ViewGroup;

import com.activity.tracker.NativeAdView;
import com.activity.tracker.NativeAdWrapper;

/** Makes the template that draws one loaded native ad into the request's container. */
public interface NativeAdRenderFactory {
    NativeAdView getNativeAdRender(Context context, ViewGroup container, NativeAdWrapper nativeAd);
}
