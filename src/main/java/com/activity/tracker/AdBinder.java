/*
 * One step of filling a template's view with an ad's data, given the activity that shows it.
 */
package com.activity.tracker;

import android.app.Activity;

/** Fills a view that a template creates itself with one ad's data. */
public interface AdBinder {
    void bind(Activity activity, NativeAdWrapper ad);
}
