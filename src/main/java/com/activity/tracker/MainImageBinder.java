/*
 * Binds one ImageView at construction and loads into it only the first of the ad's image URLs.
 */
package com.activity.tracker;

import android.app.Activity;
import android.widget.ImageView;

import java.util.List;

/** Shows the ad's first image in the template's main image view. */
public class MainImageBinder implements AdBinder {
    private final ImageView imageView;

    public MainImageBinder(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void bind(Activity activity, NativeAdWrapper ad) {
        List<String> urls = ad.getImageUrls();
        // A null or empty URL list leaves the view as it was.
        if (urls != null && !urls.isEmpty()) {
            ImageLoader.loadImage(activity, imageView, urls.get(0));
        }
    }
}
