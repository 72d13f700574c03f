package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/* Stand-in for the Baidu news/ads SDK (not served): only the members the app calls; no network. */
public class NativeCPUManager {
    /** Items in one page of the stand-in's news list. */
    public static final int PAGE_SIZE = 10;
    private static String nextError;

    private final Context context;
    private final String appSid;
    private final CPUAdListener listener;
    private CPUAdRequest request;
    private int timeoutMillis;

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.context = context;
        this.appSid = appSid;
        this.listener = listener;
    }

    /** Makes the next load answer with this error instead of items (for tests). */
    public static void failNextLoad(String message) {
        nextError = message;
    }

    /**
     * The request and the timeout are stored but never read by loadAd, where the SDK sends them
     * with its network fetch.
     */
    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int millis) {
        this.timeoutMillis = millis;
    }

    public void loadAd(int pageIndex, int channelId, boolean isShowAd) {
        // There is no network here: one post to the main looper answers either with the error set
        // by failNextLoad or with PAGE_SIZE items titled channelId-pageIndex-position. For
        // example, channel 1022, page 2 gives 1022-2-1 up to 1022-2-10. isShowAd is ignored.
        final String error = nextError;
        nextError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                listener.onAdError(error, 0);
                return;
            }
            List<IBasicCPUData> page = new ArrayList<>();
            for (int i = 1; i <= PAGE_SIZE; i++) {
                page.add(new NewsItem(channelId, pageIndex, i));
            }
            listener.onAdLoaded(page);
        });
    }

    /** One plain news item built from the request. */
    static final class NewsItem implements IBasicCPUData {
        private final String title;
        private final String author;
        boolean impressed;
        boolean clicked;

        NewsItem(int channelId, int pageIndex, int position) {
            this.title = channelId + "-" + pageIndex + "-" + position;
            this.author = String.valueOf(channelId);
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getAuthor() {
            return author;
        }

        @Override
        public String getThumbUrl() {
            return "";
        }

        @Override
        public boolean isNeedDownloadApp() {
            return false;
        }

        @Override
        public int getDownloadStatus() {
            return -1;
        }

        @Override
        public void onImpression(View view) {
            impressed = true;
        }

        @Override
        public void handleClick(View view) {
            // Opens AppActivity with the title, where the SDK opens the item's landing page.
            clicked = true;
            Context context = view.getContext();
            context.startActivity(new Intent(context, AppActivity.class).putExtra(AppActivity.EXTRA_TITLE, title));
        }
    }

    public interface DataPostBackListener {
        void postback(HashMap<String, Object> data);
    }

    public interface CPUAdListener {
        void onAdError(String message, int status);

        void onAdLoaded(List<? extends IBasicCPUData> list);

        void onDisLikeAdClick(int position, String reason);

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> map, DataPostBackListener listener);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();
    }
}
