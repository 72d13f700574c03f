/*
 * For each tick of the interval started by AppInitializer, reports the one-based tick number to
 * StatsReporter, EventTracker and an AppPrefs log line. Only onNext does work. onSubscribe and
 * onError only assert that their arguments are non-null, and onComplete is empty.
 */
package com.ixverex.wifi_fast.module.app;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import com.ixverex.base.utils.AppPrefs;
import com.ixverex.toolstatics.EventTracker;
import com.ixverex.toolstatics.StatsReporter;
import com.ixverex.wifi_fast.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class IntervalObserver implements Observer {

    /**
     * Package-private, so only classes in this package can create it.
     */
    IntervalObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkNotNull(d, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onNext(Object value) {
        // Observer is used as a raw type, so the interval's Long arrives as Object; a non-numeric
        // value would throw ClassCastException here.
        onTick(((Number) value).longValue());
    }

    @Override
    public void onError(Throwable e) {
        // Nothing beyond the null check happens, and under the Observer contract no ticks follow
        // an error.
        Intrinsics.checkNotNull(e, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onComplete() {
    }

    // 定时任务每次触发时上报次数（从 1 开始）
    public void onTick(long tick) {
        // tick + 1 turns the zero-based index into a count: the first emission, after 5 minutes,
        // reports 1, and the second, at 30 minutes, reports 2.
        StatsReporter.report(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                null,
                String.valueOf(tick + 1),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                null);
        EventTracker.logEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(tick + 1)
        );
        // stringPlus appends the same count to the decoded text to form the log value.
        AppPrefs.log(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), tick + 1)
        );
    }
}
