/*
 * Binds one Context at construction and passes it, with each view and URL, to
 * ImageLoader.loadImage.
 */
package com.activity.tracker;

import android.content.Context;
import android.widget.ImageView;

/** Image loader of the news list rows: loads an image URL into a view through ImageLoader. */
public final class ImageLoader2 {
    private final Context context;

    public ImageLoader2(Context context) {
        this.context = context;
    }

    public void image(ImageView view, String url) {
        ImageLoader.loadImage(context, view, url);
    }
}
