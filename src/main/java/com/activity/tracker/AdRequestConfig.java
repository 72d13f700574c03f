/*
 * Mutable request settings that are filled through setters and read by the ad loader. The int
 * fields stay zero and the references stay null until they are set.
 */
package com.activity.tracker;

import android.view.ViewGroup;

import com.common.NativeAdRenderFactory;

/** One ad request: its type (AdLoader picks the adapter by it), image size, native style, container and template. */
public class AdRequestConfig {
    private int adType;
    private int width;
    private int height;
    private int adStyleType;
    private ViewGroup container;
    private NativeAdRenderFactory viewFactory;

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    /**
     * Reads the field that setWidth writes; the getter's name differs from the setter's.
     */
    public int getImageWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Reads the field that setHeight writes.
     */
    public int getImageHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getAdStyleType() {
        return adStyleType;
    }

    public void setAdStyleType(int adStyleType) {
        this.adStyleType = adStyleType;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /** The template factory that draws an app-drawn native ad. */
    public NativeAdRenderFactory getNativeAd() {
        // Returns whatever was passed to setViewFactory, or null before that call.
        return viewFactory;
    }

    public void setViewFactory(NativeAdRenderFactory viewFactory) {
        this.viewFactory = viewFactory;
    }
}
