package com.activity.tracker;

/** The receiver that WeakMessageHandler holds weakly and hands to its onStart/onUpdate/onStop. */
public interface TransferListener {
}
