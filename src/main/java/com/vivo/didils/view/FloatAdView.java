/*
 * Shows a native ad in a floating container and refreshes it on a timer while the view is attached
 * to a window. Attaching starts a 30-second polling subscription and registers a screen on/off
 * receiver; detaching destroys the current ad loader, disposes the poll and unregisters the
 * receiver. Each poll tick that finds the screen interactive, and each screen-on broadcast, goes
 * through mCheckLockRunnable to loadFlowAD. That method builds a fresh loader and request config,
 * and its listener reveals the view when an ad loads and hides it again when the ad closes.
 */
package com.vivo.didils.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.activity.tracker.NativeAdWrapper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Observable;
import com.activity.tracker.KeyConstants;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.activity.tracker.AdRequestConfig;
import com.activity.tracker.NativeAdView;
import com.activity.tracker.AdListener2;
import com.common.NativeAdRenderFactory;
import com.activity.tracker.FloatAdTemplate;
import com.blankj.utilcode.util.StringUtils;
import com.ixverex.base.utils.AppPrefs;
import com.ixverex.gromore.bean.ErrorInfo;
import com.ixverex.gromore.model.AdInfo;
import com.ixverex.gromore.model.AdLoader;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.toolstatics.EventTracker;
import com.ixverex.wifi_fast.StringDecoder;

import java.util.concurrent.TimeUnit;

public class FloatAdView extends FrameLayout {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created lazily by registerLockScreenReceiver and cleared by unRegisterLockScreenReceiver, so
     * a non-null value means a registration is live.
     */
    private BroadcastReceiver mScreenReceiver;

    /**
     * Replaced by each loadFlowAD call and set to null on detach, which is why the load callback
     * checks it before calling show.
     */
    private AdLoader mFlowAdWorker2;
    private String AD_POSITION_20001 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Poll period in milliseconds: 30 * 1000 = 30000, so an ad request is attempted at most every
     * 30 seconds from the timer.
     */
    private long DEFAULT_PERIOD = 30 * 1000;
    private int mType = -1;
    private String mSessionId = "";
    /**
     * Handle for the interval subscription, stored in onSubscribe. It is shared by autoPoll, the
     * screen-off branch of the receiver and onDetachedFromWindow, each of which disposes it to
     * stop polling.
     */
    private Disposable mAutoDisposable;
    private String mAction = "";

    public FloatAdView(@NonNull Context context) {
        super(context);
    }

    public FloatAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Hidden until an ad actually loads, so an empty container takes no space in the layout.
        setVisibility(GONE);
    }

    /**
     * 自动轮询
     */
    private void autoPoll() {
        AppPrefs.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Disposing any earlier subscription first keeps two timers from running, which would
        // double the request rate.
        if (mAutoDisposable != null && !mAutoDisposable.isDisposed()) {
            mAutoDisposable.dispose();
            AppPrefs.log(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // An initial delay of 0 means the first tick, and so the first load attempt, fires right
        // after subscribing. The ticks are produced on the io scheduler and delivered on the main
        // thread because the tick handler touches views.
        Observable.interval(0L, DEFAULT_PERIOD, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mAutoDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Ticks are skipped, not cancelled, while the screen is non-interactive,
                        // so polling resumes on its own once the screen is interactive again.
                        if (!isScreenOn()) {
                            AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        mCheckLockRunnable.run();
                    }

                    // The interval source does not complete, so these callbacks are left empty.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 屏幕是否亮着
     */
    private boolean isScreenOn() {
        Context context = getContext();
        // Returning false makes a tick with no context skip the load.
        if (context == null) {
            return false;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // isInteractive reports whether the device is awake and ready for user input, which is the
        // condition used here for a screen being on.
        return powerManager.isInteractive();
    }

    /**
     * Single entry point to a load, shared by the poll tick and the screen-on broadcast.
     */
    private Runnable mCheckLockRunnable = new Runnable() {
        @Override
        public void run() {
            loadFlowAD();
        }
    };

    /**
     * flow 广告
     */
    private void loadFlowAD() {
        // The container and the render template are tied to this Activity, and the same instance
        // is passed to load and show.
        Activity activity = (Activity) getContext();
        if(activity == null) {
            return;
        }
        AppPrefs.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        mFlowAdWorker2 = new AdLoader();

        // Requests a 230 by 130 ad of type and style 2, rendered into this view through a
        // FloatAdTemplate built for each native ad.
        AdRequestConfig adConfig = new AdRequestConfig();
        adConfig.setAdType(2);
        adConfig.setWidth(230);
        adConfig.setHeight(130);
        adConfig.setAdStyleType(2);
        adConfig.setContainer(FloatAdView.this);
        adConfig.setViewFactory(new NativeAdRenderFactory() {
            @Override
            public NativeAdView getNativeAdRender(Context context, ViewGroup container, NativeAdWrapper nativeAd) {
                return new FloatAdTemplate(activity, container);
            }
        });
        EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        mFlowAdWorker2.load(activity, KeyConstants.FLOAT_AD_KEY, adConfig, new AdListener2() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Clears the previous ad's views before the new one is shown, so refreshes replace
                // the content instead of stacking it.
                removeAllViews();
                AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                setVisibility(VISIBLE);

                // The loader may have been cleared by a detach that happened while the request was
                // in flight; in that case nothing is shown.
                if (mFlowAdWorker2 != null) {
                    mFlowAdWorker2.show(activity);
                }
            }

            @Override
            public void onAdFailed(@Nullable String errorMsg) {
                super.onAdFailed(errorMsg);
                AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
            }

            @Override
            public void onAdShowFailed(@Nullable ErrorInfo errorInfo) {
                super.onAdShowFailed(errorInfo);
                AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (errorInfo != null ? errorInfo.getMessage() : null));
            }


            @Override
            public void onAdShowed() {
                super.onAdShowed();

                AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Impression reporting passes false as the first argument; the click handler below
                // passes true with the same ad identifiers and eCPM.
                AdInfo info = mFlowAdWorker2.getAdInfo();
                if (info != null) {
                    AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}),
                            info.getAdUnitId(), info.getAdNetworkPlatformId(), info.getAdNetworkRitId(), info.getPreEcpm(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdInfo info = mFlowAdWorker2.getAdInfo();
                if (info != null) {
                    AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}),
                            info.getAdUnitId(), info.getAdNetworkPlatformId(), info.getAdNetworkRitId(), info.getPreEcpm(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Hidden again so the container takes no space until the next successful load.
                setVisibility(GONE);
            }
        });

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Polling starts on every attach; since autoPoll disposes any earlier timer, repeated
        // attaches leave a single timer running.
        autoPoll();
        registerLockScreenReceiver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Destroying and nulling the loader releases the current ad and stops a late load callback
        // from showing it.
        if (mFlowAdWorker2 != null) {
            mFlowAdWorker2.destroy();
            mFlowAdWorker2 = null;
            AppPrefs.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (mAutoDisposable != null && !mAutoDisposable.isDisposed()) {
            mAutoDisposable.dispose();
            mAutoDisposable = null;
            AppPrefs.log(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Unregistering here pairs with the registration on attach, so the receiver does not
        // outlive the view.
        unRegisterLockScreenReceiver();
    }

    private void registerLockScreenReceiver() {
        Context context = getContext();
        if(context == null) {
            return;
        }
        // The null check prevents a second registration of the same receiver on a repeated attach.
        if (mScreenReceiver == null) {
            mScreenReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (StringUtils.isEmpty(action)) {
                        return;
                    }
                    // Screen-on triggers a single immediate load. The periodic timer is not
                    // restarted here; only autoPoll, run on attach, starts it.
                    if (action.equals(Intent.ACTION_SCREEN_ON)) {
                        AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        mCheckLockRunnable.run();
                    }
                    // Screen-off disposes the timer, so no further ticks arrive until the view is
                    // attached again.
                    if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                        Disposable disposable = mAutoDisposable;
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                            AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            //设置优先级
            filter.setPriority(Integer.MAX_VALUE);
            //注册监听
            context.registerReceiver(mScreenReceiver, filter);
        }
    }

    private void unRegisterLockScreenReceiver() {
        Context context = getContext();
        if (context != null) {
            if (mScreenReceiver != null) {
                context.unregisterReceiver(mScreenReceiver);
                // Nulling the field lets the next attach create and register a new receiver.
                mScreenReceiver = null;
            }
        }
    }
}
