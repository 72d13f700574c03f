/*
 * Shows a Baidu content feed (a CpuAdView) for one channel number inside the fragment's container,
 * loading it the first time the fragment becomes visible and reloading it when the screen comes
 * back on. requestData builds the request with a stored 16-character user id, releases any
 * previous view, starts loading the new one and swaps it into flContainer. The view's impression
 * callbacks hide the loading layout and show the container. onPause records whether the screen was
 * off, onResume uses that flag to trigger refreshBaidu, and refreshBaidu allows at most one reload
 * per five seconds.
 */
package com.vivo.didils.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.activity.tracker.Logger;
import com.activity.tracker.AdConfig;
import com.activity.tracker.HandlerUtils;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.ixverex.base.fragment.VisibilityFragment;
import com.ixverex.gromore.AdInstanceHolder;
import com.ixverex.wifi_fast.StringDecoder;
import com.vivo.didils.databinding.LockFragmentNewsList2Binding;
import com.vivo.didils.utils.SharedPreUtils;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 新闻fragment
 */
public final class NewsListFragment2 extends VisibilityFragment<LockFragmentNewsList2Binding> {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** Argument that keeps the channel when the system recreates the fragment. */
    private static final String KEY_CHANNEL = "channel";

    public static final Companion Companion = new Companion(null);
    /**
     * Font size for landing pages, passed into every request that requestData builds.
     */
    private final CpuLpFontSize mDefaultCpuLpFontSize = CpuLpFontSize.REGULAR;
    /**
     * Default channel, used only when neither newInstance nor the arguments supply one.
     */
    private int mChannel = 1022;
    /**
     * Set by newInstance and again in onAttach; requestData passes it to the new CpuAdView.
     */
    private Context mContext;
    /**
     * The live feed view: replaced on each requestData, given pause and resume calls from the
     * lifecycle, and released in onDestroy.
     */
    private CpuAdView mCpuView;
    /**
     * True when onPause saw the screen off; onResume reads it to decide whether to reload, and
     * clears it once a reload starts.
     */
    private boolean mIsScreenOff;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onAttach(context);
        this.mContext = context;
        // A fragment recreated by the system keeps its channel through the arguments; if the key
        // is missing, getInt falls back to the current mChannel.
        if (getArguments() != null) {
            this.mChannel = getArguments().getInt(KEY_CHANNEL, this.mChannel);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The channel is set on the field and also saved in the arguments, so onAttach restores it
         * after recreation; the context field is overwritten in onAttach anyway.
         */
        public final NewsListFragment2 newInstance(Context context, int channel) {
            NewsListFragment2 newsListFragment2 = new NewsListFragment2();
            newsListFragment2.mContext = context;
            newsListFragment2.mChannel = channel;
            Bundle args = new Bundle();
            args.putInt(KEY_CHANNEL, channel);
            newsListFragment2.setArguments(args);
            return newsListFragment2;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * elapsedRealtime of the last accepted refresh; starts at 0, so the first refresh passes
     * unless the device booted less than five seconds ago.
     */
    private long mRefreshCacheTime;

    private void refreshBaidu() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Throttle: with mRefreshCacheTime at 100000, a call at 103000 returns (3000 < 5000),
        // while a call at 106000 proceeds and stores 106000.
        if (elapsedRealtime - this.mRefreshCacheTime < TimeUnit.SECONDS.toMillis(5L)) {
            return;
        }
        this.mRefreshCacheTime = elapsedRealtime;
        requestData();
    }

    public static final NewsListFragment2 newInstance(Context context, int channel) {
        return Companion.newInstance(context, channel);
    }

    private void requestData() {
        SharedPreUtils instance = SharedPreUtils.getInstance();
        String string = instance.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An id is generated only when none is stored yet, so later requests reuse the same custom
        // user id.
        if (TextUtils.isEmpty(string)) {
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String fun_text = StringsKt.replace(uuid, StringDecoder.decode(new byte[]{}, new byte[]{}), "", false);
            if (fun_text == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // substring(0, 16) needs at least 16 characters left after the replacement, or it
            // throws.
            string = fun_text.substring(0, 16);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stored so that later requestData calls read this id instead of creating a new one.
            instance.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), string);
        }
        CPUWebAdRequestParam param = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(this.mDefaultCpuLpFontSize)
                .setCityIfLocalChannel(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setCustomUserId(string)
                .build();
        AdConfig adConfig;
        // a refresh replaces the news view: the old one is released
        if (this.mCpuView != null) {
            // The old view is released before its field is overwritten, so only one view stays
            // alive.
            this.mCpuView.onDestroy();
        }
        // The app sid is null when AdInstanceHolder has no config instance.
        this.mCpuView = new CpuAdView(this.mContext,
                (adConfig = AdInstanceHolder.INSTANCE.getInstance()) == null ? null : adConfig.getAppSid(),
                mChannel, param, new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void onAdClick() {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onContentClick() {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdImpression(String str) {
                Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), str));
                // The first ad or content impression swaps the loading layout for the container,
                // so the feed appears only once something has been shown.
                NewsListFragment2.this.getBinding().llLoadingLayout.setVisibility(View.GONE);
                NewsListFragment2.this.getBinding().flContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onContentImpression(String str) {
                Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), str));
                com.ixverex.toolstatics.EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                NewsListFragment2.this.getBinding().llLoadingLayout.setVisibility(View.GONE);
                NewsListFragment2.this.getBinding().flContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void loadDataError(String str) {
                Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A load error is only logged; the loading layout stays visible and the container
                // stays hidden.
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), str));
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {
            }

            @Override
            public void onExitLp() {
            }
        });

        CpuAdView cpuAdView = this.mCpuView;
        if (cpuAdView != null) {
            // Loading starts before the view is attached to the container.
            cpuAdView.requestData();
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if (getBinding() != null) {
            if (getBinding().flContainer != null) {
                // Clearing the container first leaves the new view as its only child after a
                // refresh.
                getBinding().flContainer.removeAllViews();
                getBinding().flContainer.addView(this.mCpuView, layoutParams);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CpuAdView cpuAdView = this.mCpuView;
        if (cpuAdView != null) {
            // Releases the view when the fragment is destroyed; onDestroyView does not release it.
            cpuAdView.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards pause to the feed, then records whether the pause came with the screen turning
        // off.
        CpuAdView cpuAdView = this.mCpuView;
        if (cpuAdView != null) {
            cpuAdView.onPause();
        }
        Context context = getContext();
        // Throws if the fragment has no context at this point.
        Intrinsics.checkNotNull(context);
        Object systemService = context.getSystemService(Context.POWER_SERVICE);
        if (systemService == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        this.mIsScreenOff = !((PowerManager) systemService).isScreenOn();
        Logger.debug(TAG, Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.valueOf(this.mIsScreenOff)));
    }

    /**
     * Reloads only after a pause with the screen off. If the screen is on and the flag is set, it
     * reloads at once; otherwise it checks again after 500 ms. A normal resume with the flag false
     * does nothing, and a resume reported before the screen is on can still reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        CpuAdView cpuAdView = this.mCpuView;
        if (cpuAdView != null) {
            cpuAdView.onResume();
        }
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        Object systemService = context.getSystemService(Context.POWER_SERVICE);
        if (systemService == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        PowerManager powerManager = (PowerManager) systemService;
        boolean isScreenOn = powerManager.isScreenOn();
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + isScreenOn + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.mIsScreenOff);
        if (!isScreenOn || !this.mIsScreenOff) {
            final NewsListFragment2 newsListFragment2 = this;
            // Check the screen state again after a short delay
            HandlerUtils.postDelayed(() -> {
                Intrinsics.checkNotNullParameter(powerManager, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intrinsics.checkNotNullParameter(newsListFragment2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Both conditions are read again after the delay, so a later resume that already
                // cleared the flag stops a second reload here.
                if (powerManager.isScreenOn() && newsListFragment2.mIsScreenOff) {
                    newsListFragment2.mIsScreenOff = false;
                    newsListFragment2.refreshBaidu();
                }
            }, 500L);
            return;
        }
        // Clearing the flag first stops the delayed check and later resumes from reloading again
        // for the same screen-off.
        this.mIsScreenOff = false;
        refreshBaidu();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void onVisibleFirst() {
        super.onVisibleFirst();
        // The first load calls requestData directly, so it skips the five-second throttle and does
        // not set mRefreshCacheTime.
        requestData();
    }

    @Override
    protected LockFragmentNewsList2Binding getBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Inflated without attaching to the container (false), because the fragment adds the
        // returned root itself.
        LockFragmentNewsList2Binding inflate = LockFragmentNewsList2Binding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return inflate;
    }
}
