/*
 * Runs a repeating timer on coroutines: after an optional initial delay it calls onStart and then
 * onTick once every period, can fire once right away, and ends after a set number of periodic
 * ticks or when cancelled. start launches one loop job in an IO-dispatched supervisor scope that
 * the object owns, and stop cancels that job. The loop is a suspend state machine whose label
 * records which suspension it resumes from. Each tick runs onStart on the loop's own thread, then
 * switches to the main dispatcher for onTick and waits for it to return before the next period
 * delay. A counter created on each start counts periodic ticks against repeatCount and calls
 * onFinish when the count is reached.
 */
package com.ixverex.base.utils;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ResultKt;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.ixverex.wifi_fast.StringDecoder;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScope;

public final class TimePulse {
    private final long initialDelay;

    private final long period;

    /**
     * Run on the main dispatcher for each tick; when null the tick is skipped but the loop keeps
     * its timing and still counts the tick.
     */
    private Function0<Unit> onTick;

    /**
     * Called on the loop's IO thread, not on main, just before onTick is dispatched.
     */
    private Function0<Unit> onStart;

    private boolean immediate;

    /**
     * The count check applies only when this is above zero, so any negative value also repeats
     * without end.
     */
    private int repeatCount;

    /**
     * Called on the loop's IO thread, and only when the count is reached; a loop ended by stop
     * never calls it.
     */
    private Function0<Unit> onFinish;

    private final CoroutineScope scope;

    /**
     * Holds the current loop; start replaces it only once it is null or no longer active.
     */
    private Job job;

    /**
     * 构造函数
     * @param initialDelay 初始延迟时间（毫秒）
     * @param period 触发间隔（毫秒）
     * @param onTick 定时触发的操作
     * @param onStart 每次触发时先执行的操作
     * @param immediate 是否立即执行（不等待间隔）
     * @param repeatCount 重复执行次数（0表示无限次）
     * @param onFinish 完成后的操作
     */
    public TimePulse(long initialDelay, long period, Function0<Unit> onTick, Function0<Unit> onStart, boolean immediate, 
                     int repeatCount, Function0<Unit> onFinish) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.onTick = onTick;
        this.onStart = onStart;
        this.immediate = immediate;
        this.repeatCount = repeatCount;
        this.onFinish = onFinish;
        // The SupervisorJob means an exception from a callback fails only that launched job and
        // leaves the scope able to launch again on a later start.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()
            .plus(SupervisorKt.SupervisorJob(null)));
    }

    // 日志输出，当前为空实现
    private final void log(String message) {}

    /**
     * 启动定时脉冲
     */
    public final void start() {
        log(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // a stopped or finished pulse starts again
        if (this.job == null || !this.job.isActive()) {
            // 已完成的周期触发次数
            Ref.LongRef counter = new Ref.LongRef();

            // 定时循环协程：初始延迟后按间隔反复触发回调
            @DebugMetadata(c = "com.ixverex.base.utils.TimePulse$start$2", f = "TimePulse.kt", l = {39, 44, 50, 53}, m = "invokeSuspend")
            final class StartCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                // Holds the CoroutineScope passed in through create; it is saved before each
                // suspension and read back on resume, since locals do not survive a suspension.
                private Object scope;
                // 0 is a fresh run; 1 to 4 name the suspension to resume from, as listed below.
                int label;

                @Override
                public final Object invokeSuspend(Object result) {
                    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    CoroutineScope coroutineScope;
                    // 恢复点：1 初始延迟后，2 立即触发后，3 间隔延迟后，4 周期触发后
                    afterTick: {
                        afterPeriodDelay: {
                            afterImmediateTick: {
                                switch (this.label) {
                                    case 0:
                                        // On resume, throwOnFailure rethrows a failure delivered
                                        // while suspended, such as the cancellation from stop,
                                        // which ends the loop.
                                        ResultKt.throwOnFailure(result);
                                        coroutineScope = (CoroutineScope) this.scope;
                                        // A zero or negative initial delay skips the wait and goes
                                        // straight to the immediate-tick check.
                                        if (TimePulse.this.initialDelay > 0L) {
                                            long delayMillis = TimePulse.this.initialDelay;
                                            this.scope = coroutineScope;
                                            this.label = 1;
                                            // If delay finishes without suspending, control falls
                                            // through the break into the immediate-tick step.
                                            if (DelayKt.delay(delayMillis, this) == suspended) {
                                                return suspended;
                                            }
                                        }
                                        break;
                                    case 1:
                                        coroutineScope = (CoroutineScope) this.scope;
                                        ResultKt.throwOnFailure(result);
                                        break;
                                    case 2:
                                        coroutineScope = (CoroutineScope) this.scope;
                                        ResultKt.throwOnFailure(result);
                                        // Resumes just after the immediate onTick, at the activity
                                        // check before the first period delay.
                                        break afterImmediateTick;
                                    case 3:
                                        coroutineScope = (CoroutineScope) this.scope;
                                        ResultKt.throwOnFailure(result);
                                        // Resumes after a period delay finished, at the periodic
                                        // onStart and onTick.
                                        break afterPeriodDelay;
                                    case 4:
                                        coroutineScope = (CoroutineScope) this.scope;
                                        ResultKt.throwOnFailure(result);
                                        // Resumes after a periodic onTick, at the counting loop.
                                        break afterTick;
                                    default:
                                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                // Example: initialDelay 500 and period 1000 give a first tick near
                                // 500 ms with immediate set, and near 1500 ms without it.
                                if (TimePulse.this.immediate) {
                                    Function0<Unit> onStart = TimePulse.this.onStart;
                                    if (onStart != null) {
                                        onStart.invoke();
                                    }
                                    Function0<Unit> onTick = TimePulse.this.onTick;
                                    if (onTick != null) {
                                        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
                                        StartCoroutineTickOne tick = new StartCoroutineTickOne(onTick, null);
                                        this.scope = coroutineScope;
                                        this.label = 2;
                                        // withContext suspends until onTick has returned on main,
                                        // so the next delay is measured from the end of the tick,
                                        // not its start.
                                        if (kotlinx.coroutines.BuildersKt.withContext(dispatcher, tick, this) == suspended) {
                                            return suspended;
                                        }
                                    }
                                }
                            }
                            // Checked here because the immediate tick may have run while a stop
                            // was requested.
                            if (!CoroutineScopeKt.isActive(coroutineScope)) {
                                return Unit.INSTANCE;
                            }
                            long periodMillis = TimePulse.this.period;
                            this.scope = coroutineScope;
                            this.label = 3;
                            if (DelayKt.delay(periodMillis, this) == suspended) {
                                return suspended;
                            }
                        }
                        // First periodic tick; later ones are run by the loop below.
                        Function0<Unit> onStart = TimePulse.this.onStart;
                        if (onStart != null) {
                            onStart.invoke();
                        }
                        Function0<Unit> onTick = TimePulse.this.onTick;
                        if (onTick != null) {
                            MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
                            StartCoroutineTickRepeat tick = new StartCoroutineTickRepeat(onTick, null);
                            this.scope = coroutineScope;
                            this.label = 4;
                            if (kotlinx.coroutines.BuildersKt.withContext(dispatcher, tick, this) == suspended) {
                                return suspended;
                            }
                        }
                    }
                    while (true) {
                        TimePulse.this.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The immediate tick is never counted. Because of the short-circuit, the
                        // counter advances only when repeatCount is positive. Example: repeatCount
                        // 3 with immediate set gives one immediate tick plus three periodic ones,
                        // and onFinish runs after the third.
                        if (TimePulse.this.repeatCount > 0
                                && (counter.element += 1L) >= TimePulse.this.repeatCount) {
                            TimePulse.this.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Function0<Unit> onFinish = TimePulse.this.onFinish;
                            if (onFinish == null) {
                                return Unit.INSTANCE;
                            }
                            onFinish.invoke();
                            return Unit.INSTANCE;
                        }
                        // Ends quietly once the scope's job is cancelled, without calling
                        // onFinish.
                        if (!CoroutineScopeKt.isActive(coroutineScope)) {
                            return Unit.INSTANCE;
                        }
                        long periodMillis = TimePulse.this.period;
                        this.scope = coroutineScope;
                        this.label = 3;
                        // On a real suspension the loop breaks to the final return; the resume
                        // under label 3 re-enters at the periodic onStart above, not here.
                        if (DelayKt.delay(periodMillis, this) == suspended) {
                            break;
                        }
                        Function0<Unit> onStart = TimePulse.this.onStart;
                        if (onStart != null) {
                            onStart.invoke();
                        }
                        Function0<Unit> onTick = TimePulse.this.onTick;
                        if (onTick == null) {
                            // A null onTick still loops back to count this tick and wait for the
                            // next period.
                            continue;
                        }
                        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
                        StartCoroutineTickRepeat tick = new StartCoroutineTickRepeat(onTick, null);
                        this.scope = coroutineScope;
                        this.label = 4;
                        if (kotlinx.coroutines.BuildersKt.withContext(dispatcher, tick, this) == suspended) {
                            // The resume under label 4 re-enters at the top of this loop, where
                            // the tick is counted.
                            return suspended;
                        }
                    }
                    // Reached only from the break after a suspended period delay.
                    return suspended;
                }

                StartCoroutine(Continuation<? super StartCoroutine> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    // A new instance per launch keeps label and saved scope apart from the
                    // template passed to launch.
                    StartCoroutine coroutine = new StartCoroutine((Continuation) completion);
                    coroutine.scope = value;
                    return (Continuation<Unit>) (Continuation) coroutine;
                }

                @Override
                public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
                    // Each invocation starts a fresh instance at label 0 with the receiving scope
                    // stored in its field.
                    return ((StartCoroutine) (Object) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            // Launches on this object's IO scope with default start, so the loop is scheduled
            // right away and start returns without waiting.
            this.job = kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartCoroutine(null));
            return;
        }
        log(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 停止定时脉冲
     */
    public final void stop() {
        log(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Job currentJob = this.job;
        if (currentJob != null) {
            // isActive turns false as soon as cancel is requested, so a start called right after
            // this launches a new loop. The old loop ends at its next delay or dispatch to main.
            currentJob.cancel(null);
        }
    }

    // 带默认参数的构造函数：mask 中置位的参数使用默认值
    public TimePulse(long initialDelay, long period, Function0 onTick, Function0 onStart, boolean immediate, int repeatCount, Function0 onFinish, int mask, DefaultConstructorMarker marker) {
        // Each set bit replaces one argument: 4 onTick, 8 onStart, 16 immediate, 32 repeatCount,
        // 64 onFinish. Example: mask 48 gives immediate true and unlimited repeats while keeping
        // the given callbacks; the delay and period are always taken as passed.
        this(initialDelay, period, (mask & 4) != 0 ? null : onTick, (mask & 8) != 0 ? null : onStart, (mask & 16) != 0 ? true : immediate, (mask & 32) != 0 ? 0 : repeatCount, (mask & 64) != 0 ? null : onFinish);
    }

    // 在指定调度器上执行一次 onTick（立即触发时）
    @DebugMetadata(c = "com.ixverex.base.utils.TimePulse$start$2$1$1", f = "TimePulse.kt", l = {}, m = "invokeSuspend")
    static final class StartCoroutineTickOne extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        int label;
        final Function0<Unit> onTick;

        @Override
        public final Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // An exception from onTick goes back through withContext to the loop and fails
                    // that loop's job.
                    this.onTick.invoke();
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        StartCoroutineTickOne(Function0<Unit> onTick, Continuation<? super StartCoroutineTickOne> completion) {
            super(2, (Continuation) completion);
            this.onTick = onTick;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // The scope value is not needed, since only the saved onTick is run.
            return (Continuation<Unit>) (Continuation) new StartCoroutineTickOne(this.onTick, (Continuation) completion);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
            return ((StartCoroutineTickOne) (Object) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // 在指定调度器上执行一次 onTick（周期触发时）
    @DebugMetadata(c = "com.ixverex.base.utils.TimePulse$start$2$2$1", f = "TimePulse.kt", l = {}, m = "invokeSuspend")
    static final class StartCoroutineTickRepeat extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        int label;
        final Function0<Unit> onTick;

        @Override
        public final Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // An exception from onTick goes back through withContext to the loop and fails
                    // that loop's job.
                    this.onTick.invoke();
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        StartCoroutineTickRepeat(Function0<Unit> onTick, Continuation<? super StartCoroutineTickRepeat> completion) {
            super(2, (Continuation) completion);
            this.onTick = onTick;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // The scope value is not needed, since only the saved onTick is run.
            return (Continuation<Unit>) (Continuation) new StartCoroutineTickRepeat(this.onTick, (Continuation) completion);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
            return ((StartCoroutineTickRepeat) (Object) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
