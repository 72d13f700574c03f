package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

/* Stand-in for the Baidu news/ads SDK (not served): only the members the app calls; no network. */
public class CpuAdView extends LinearLayout {
    private static String nextError;

    private final String appSid;
    private final int channelId;
    private final CPUWebAdRequestParam param;
    private final CpuAdViewInternalStatusListener listener;

    public CpuAdView(Context context, String appSid, int channelId, CPUWebAdRequestParam param,
            CpuAdViewInternalStatusListener listener) {
        super(context);
        setOrientation(VERTICAL);
        this.appSid = appSid;
        this.channelId = channelId;
        this.param = param;
        this.listener = listener;
    }

    /** Makes the next request answer with this error instead of content (for tests). */
    public static void failNextRequest(String message) {
        nextError = message;
    }

    /** Fills the view with one page of plain news items built from the request. */
    public void requestData() {
        // Nothing is fetched here. On the main looper the view gets PAGE_SIZE text rows titled
        // channelId-1-i, so channel 1022 gives 1022-1-1 up to 1022-1-10. If failNextRequest was
        // set, only loadDataError is called. The SDK loads a web page instead.
        final String error = nextError;
        nextError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                listener.loadDataError(error);
                return;
            }
            removeAllViews();
            for (int i = 1; i <= NativeCPUManager.PAGE_SIZE; i++) {
                TextView item = new TextView(getContext());
                item.setText(channelId + "-1-" + i);
                item.setOnClickListener(v -> listener.onContentClick());
                addView(item);
            }
            listener.onContentImpression(String.valueOf(channelId));
        });
    }

    /**
     * The lifecycle calls do nothing here.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }

    public interface CpuAdViewInternalStatusListener {
        void onAdClick();

        void onContentClick();

        void onAdImpression(String impressionId);

        void onContentImpression(String impressionId);

        void loadDataError(String message);

        void onLpContentStatus(Map<String, Object> status);

        void onExitLp();
    }
}
