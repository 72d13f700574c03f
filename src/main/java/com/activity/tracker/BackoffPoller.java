/*
 * Runs one network speed test per reset on its own thread and posts every result to the main
 * thread through one Handler. A run first pings the server's host, then streams the server's
 * response to time the download. It then posts a zero-filled body as large as the bytes received,
 * capped at UPLOAD_LIMIT, to time the upload. The byte count comes from the progress callback on
 * the OkHttp client and sits in a volatile field that both the download loop and the upload sizing
 * read. cancel sets a flag checked between steps, aborts the call in flight and suppresses every
 * pending report.
 */
package com.activity.tracker;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSource;

/**
 * The speed test: latency by ping (or, where ping gives nothing, the server's answer time), then download and
 * upload speed against the server named by {@link #server}, sampled maxAttempts times within retryDelay ms.
 * Speeds are bytes per second; every report arrives on the main thread.
 */
public final class BackoffPoller {
    /** Where the speed test downloads from and uploads to; tests point it at a MockWebServer. */
    public static volatile String server = System.getProperty("speedtest.server", "http://localhost:8080/");
    /** The ping command; %s is the server's host. */
    public static volatile String pingCommand = "ping -c 3 %s";
    /**
     * 1 << 20 is 1,048,576 bytes, the most the upload sends.
     */
    private static final int UPLOAD_LIMIT = 1 << 20;

    public interface ResponseListener {
        /** The latency in ms as text, or null when the server can't be reached. */
        void onData(String delayDesc);
    }

    public interface ProgressListener {
        void onStart();

        /** One sample of the current speeds. */
        void onDelayRecorded(long downSpeed, long upSpeed);

        /** The final speeds, or -1 and -1 when the test failed or was cancelled. */
        void onBackoffScheduled(long downSpeed, long upSpeed);
    }

    public static final class PollerBuilder {
        private ResponseListener responseListener;
        private ProgressListener progressListener;
        /**
         * Together with retryDelay this sets the sample interval: the defaults, 10000 / 30, give
         * one speed sample about every 333 ms, and the download stops after 10000 ms.
         */
        private int maxAttempts = 30;
        private long retryDelay = 10000L;

        public PollerBuilder setResponseListener(ResponseListener listener) {
            this.responseListener = listener;
            return this;
        }

        public PollerBuilder setProgressListener(ProgressListener listener) {
            this.progressListener = listener;
            return this;
        }

        public PollerBuilder setMaxAttempts(int maxAttempts) {
            this.maxAttempts = maxAttempts;
            return this;
        }

        public PollerBuilder setRetryDelay(long retryDelay) {
            this.retryDelay = retryDelay;
            return this;
        }

        public BackoffPoller build() {
            return new BackoffPoller(this);
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PollerBuilder config;
    /**
     * Written on the caller's thread and read on the test and main threads, hence volatile.
     */
    private volatile boolean cancelled;
    /**
     * The request now running, kept so that cancel can abort a blocking execute from another
     * thread.
     */
    private volatile Call call;
    /**
     * Set by the progress callback of the client built in runTest; the download loop and the
     * upload sizing read it.
     */
    private volatile long received;

    private BackoffPoller(PollerBuilder config) {
        this.config = config;
    }

    /** Starts a new run. */
    public void reset() {
        // Cancels any run in progress before clearing the flag and starting a fresh thread.
        cancel();
        cancelled = false;
        new Thread(this::runTest, "speed-test").start();
    }

    public void cancel() {
        cancelled = true;
        Call current = call;
        if (current != null) current.cancel();
    }

    private void runTest() {
        post(() -> { if (config.progressListener != null) config.progressListener.onStart(); });
        String url = server;
        // A URL with no host makes ping return null, and the latency then comes from the response
        // time below.
        String delay = ping(Uri.parse(url).getHost());
        long down = -1L;
        long up = -1L;
        try {
            OkHttpClient client = HttpClients.INSTANCE.withInterceptor(new OkHttpClient(), (bytes, length, done) -> received = bytes);
            long start = SystemClock.elapsedRealtime();
            try (Response response = execute(client, new Request.Builder().url(url).build())) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                // Without a ping result the latency is the time until the response arrives: for
                // example, 120 ms from start to the answer gives "120".
                if (delay == null) delay = String.valueOf(SystemClock.elapsedRealtime() - start);
                String latency = delay;
                post(() -> { if (config.responseListener != null) config.responseListener.onData(latency); });
                // Try-with-resources closes the response even when download breaks off early.
                down = download(response.body().source());
            }
            // The upload size is received clamped to the range 1..UPLOAD_LIMIT. For example,
            // 300,000 stays 300,000, 5,000,000 becomes 1,048,576 and 0 becomes 1. The clamp keeps
            // the int cast in range.
            up = upload(client, url, (int) Math.min(Math.max(received, 1L), UPLOAD_LIMIT), down);
        } catch (IOException e) {
            // Any failed step, a cancel included, leaves both speeds at -1. Null latency is
            // reported only when no latency was obtained, either from ping or from the response.
            if (delay == null) post(() -> { if (config.responseListener != null) config.responseListener.onData(null); });
            down = -1L;
            up = -1L;
        }
        // A cancelled run gives no final report at all.
        if (cancelled) return;
        long finalDown = down;
        long finalUp = up;
        post(() -> { if (config.progressListener != null) config.progressListener.onBackoffScheduled(finalDown, finalUp); });
    }

    private Response execute(OkHttpClient client, Request request) throws IOException {
        // Checked before each request, so a cancel between download and upload stops the upload.
        // The call is stored so that cancel can abort it.
        if (cancelled) throw new IOException("cancelled");
        call = client.newCall(request);
        return call.execute();
    }

    /** Reads the body, sampling the speed; returns the average in bytes per second. */
    private long download(BufferedSource source) throws IOException {
        // The max calls guard against a zero maxAttempts and an interval under 1 ms; 10000 / 30
        // gives 333.
        long interval = Math.max(1L, config.retryDelay / Math.max(1, config.maxAttempts));
        long start = SystemClock.elapsedRealtime();
        long lastTime = start;
        long lastBytes = 0L;
        Buffer sink = new Buffer();
        // Each read pulls up to 8192 bytes and discards them; the bytes are counted only through
        // received.
        while (source.read(sink, 8192L) != -1L) {
            sink.clear();
            if (cancelled) throw new IOException("cancelled");
            long now = SystemClock.elapsedRealtime();
            if (now - lastTime >= interval) {
                // Bytes since the last sample per elapsed ms, scaled to seconds: 500,000 bytes in
                // 333 ms gives 1,501,501 B/s.
                long speed = (received - lastBytes) * 1000L / (now - lastTime);
                post(() -> { if (config.progressListener != null) config.progressListener.onDelayRecorded(speed, 0L); });
                lastTime = now;
                lastBytes = received;
            }
            // After retryDelay ms the rest of the body is left unread.
            if (now - start >= config.retryDelay) break;
        }
        // The average over the whole download; the max keeps a sub-millisecond run from dividing
        // by zero.
        return received * 1000L / Math.max(1L, SystemClock.elapsedRealtime() - start);
    }

    /** Sends as many bytes as were downloaded (at most 1 MB); returns the speed in bytes per second. */
    private long upload(OkHttpClient client, String url, int size, long down) throws IOException {
        long start = SystemClock.elapsedRealtime();
        RequestBody body = RequestBody.create(new byte[size], MediaType.get("application/octet-stream"));
        try (Response response = execute(client, new Request.Builder().url(url).post(body).build())) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
        }
        // For example, 1,048,576 bytes answered after 2000 ms gives 524,288 B/s.
        long up = size * 1000L / Math.max(1L, SystemClock.elapsedRealtime() - start);
        // The last sample pairs the download average with the upload speed.
        post(() -> { if (config.progressListener != null) config.progressListener.onDelayRecorded(down, up); });
        return up;
    }

    /** Average ping time in ms, or null when ping gives nothing usable. */
    private static String ping(String host) {
        if (host == null) return null;
        // The host is placed into pingCommand using Locale.US formatting.
        CommandRunner runner = new CommandRunner(String.format(Locale.US, pingCommand, host));
        runner.run();
        String output = runner.getOutput();
        try {
            // Only output that trims to a plain number counts: "12.5" gives "12.5", "12" gives
            // "12.0", and anything else gives null.
            return output == null ? null : String.valueOf(Double.parseDouble(output.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void post(Runnable report) {
        // cancelled is checked when the report runs on the main thread, so reports queued before a
        // cancel are dropped.
        main.post(() -> { if (!cancelled) report.run(); });
    }
}
