/*
 * Receives the bytes read so far, the total length and whether reading is done.
 */
package com.activity.tracker;

/** Told how much of a response body has been read (ProgressResponseBody). */
public interface ProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
