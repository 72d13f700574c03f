/*
 * Wraps an OkHttp response body so that reading it reports progress to a listener. Length and
 * media type pass through to the delegate; source() lazily builds one buffered stream over a
 * ForwardingSource whose read adds up bytes and, after each read, gives the listener the running
 * total, the delegate's content length and an end-of-stream flag.
 */
package com.activity.tracker;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps a response body and reports the number of bytes read to a listener.
 */
public final class ProgressResponseBody extends ResponseBody {
    private final ProgressListener listener;
    private final ResponseBody delegate;
    private BufferedSource cachedSource;

    public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        super();
        this.delegate = body;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return this.delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public BufferedSource source() {
        // Built once and reused, so repeated source() calls share one stream and one running
        // total; wrapping again would restart the count.
        if (this.cachedSource == null) {
            BufferedSource source = this.delegate.source();
            this.cachedSource = Okio.buffer(this.wrapSource(source));
        }

        BufferedSource bufferedSource = this.cachedSource;
        if (bufferedSource == null) {
            throw new NullPointerException();
        }

        return bufferedSource;
    }

    private final Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            private long totalBytes;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // A read of -1 marks end of stream and adds nothing, so reads of 8192, 100, then
                // -1 report totals 8192, 8292, 8292, the last with done true.
                this.totalBytes += bytesRead != -1L ? bytesRead : 0L;
                ProgressListener progressListener = getListener(ProgressResponseBody.this);
                if (progressListener != null) {
                    progressListener.update(this.totalBytes, getDelegate(ProgressResponseBody.this).contentLength(), bytesRead == -1L);
                }

                return bytesRead;
            }
        };
    }

    public static final ProgressListener getListener(ProgressResponseBody $this) {
        return $this.listener;
    }

    public static final ResponseBody getDelegate(ProgressResponseBody $this) {
        return $this.delegate;
    }
}
