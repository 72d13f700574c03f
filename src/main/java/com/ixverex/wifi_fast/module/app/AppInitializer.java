/*
 * Writes one AppPrefs log entry, then starts a repeating RxJava interval. The interval runs on the
 * io scheduler and delivers each tick to an IntervalObserver on the Android main thread.
 */
package com.ixverex.wifi_fast.module.app;

import android.app.Application;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.ixverex.base.utils.AppPrefs;
import com.ixverex.wifi_fast.StringDecoder;

import java.util.concurrent.TimeUnit;

/**
 * 写入一项记录并启动定时任务。
 */
public final class AppInitializer {

    /**
     * The single shared instance; the private constructor keeps other code from creating more.
     */
    public static final AppInitializer INSTANCE = new AppInitializer();

    private AppInitializer() {
    }

    public final void initialize(Application application) {
        // A null application makes the call a no-op, so neither the log entry nor the timer
        // happens.
        if (application == null) {
            return;
        }
        // Each call writes this entry and subscribes a new timer, so calling initialize twice runs
        // two independent timers.
        AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 首次延迟 5 分钟，之后每 25 分钟触发一次
        Observable.interval(300000L, 1500000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IntervalObserver());
    }
}
