/*
 * Downloads each image on a new thread, with no cache, decodes it with BitmapFactory and hands the
 * bitmap back to the view's UI thread.
 */
package com.activity.tracker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Loads an ad image from its URL off the main thread and shows it in the view. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void loadImage(Context context, ImageView view, String url) {
        // A null view or an empty URL does nothing.
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    // view.post moves the update onto the UI thread. A stream that doesn't decode
                    // gives null and leaves the view unchanged.
                    view.post(() -> view.setImageBitmap(bitmap));
                }
            } catch (IOException e) {
                // Network failures are only logged, and the view keeps its old image.
                Logger.debug(e.toString());
            }
        }).start();
    }
}
