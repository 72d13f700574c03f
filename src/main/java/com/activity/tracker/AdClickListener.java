package com.activity.tracker;

/** Click hook the adapters accept (setOnAdClickEvent); clicks reach the screens through AdListener. */
public interface AdClickListener {
}
