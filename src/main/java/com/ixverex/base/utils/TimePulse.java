package com.ixverex.base.utils;

import com.IiIi1iIIil1liiIi1I.IIIlLiIIiLLlIILIiiLiiiLlIliILLIiiLiIL;
import com.IiIi1iIIil1liiIi1I.IiiLlLLlLIllILllLIIlIiiiLlliLLIiiiIl;
import com.IiIi1iIIil1liiIi1I.LIilLIIilLLLIiiiIIiIllLLlIIiiIlLiILil;
import com.IiIi1iIIil1liiIi1I.LIliIiIlIILllilIllliLLILiilLiiliiLlil;
import com.IiIi1iIIil1liiIi1I.LLLiiilllIILlLIlIlllliLILlILilLLiILii;
import com.IiIi1iIIil1liiIi1I.iIIlIiiIiiillIlIililiIIiIiLiIlLlLiiILLIiI;
import com.IiIi1iIIil1liiIi1I.illllIiIlIIlLLiLllIiIillillilLiILiLl;
import com.IiIi1iIIil1liiIi1I.lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi;
import com.IiIi1iIIil1liiIi1I.lilIIlLiLILlIiiiLiLiILlLiIiIIIIIILL;
import com.IiIi1iIIil1liiIi1I.lliIiIiLliLIIILLLIILIiLIIIiLlLlIIIIilLLi;
import com.ixverex.wifi_fast.StringDecoder;

import kotlinx.coroutines.IIIILiIILLillLiiiIlliIlIIlIIllIILlLIL;
import kotlinx.coroutines.LLilILLIlLillIILIlLIILiILlllIlilliiLLiiii;
import kotlinx.coroutines.LLliLiILilLilILlIIIIIlLLIiIIlLILLlI;
import kotlinx.coroutines.LiLLLiLLLLlLIllIliiiLLiIiliiIIiILIlI;
import kotlinx.coroutines.iIIlilLIlLiLIiIlIILIIllLILLlILLLlilI;
import kotlinx.coroutines.iIlIlIIiiililLLLLIiIlllIIIIillIllIliIiLIL;
import kotlinx.coroutines.lLLLILIliLLIIlIiLLLilLiIlLiIiiIlillIlII;

public final class TimePulse {
    private final long initialDelay;

    private final long period;

    private illllIiIlIIlLLiLllIiIillillilLiILiLl<LLLiiilllIILlLIlIlllliLILlILilLLiILii> onTick;

    private illllIiIlIIlLLiLllIiIillillilLiILiLl<LLLiiilllIILlLIlIlllliLILlILilLLiILii> onStart;

    private boolean immediate;

    private int repeatCount;

    private illllIiIlIIlLLiLllIiIillillilLiILiLl<LLLiiilllIILlLIlIlllliLILlILilLLiILii> onFinish;

    private final lLLLILIliLLIIlIiLLLilLiIlLiIiiIlillIlII scope;

    private LLliLiILilLilILlIIIIIlLLIiIIlLILLlI job;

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
    public TimePulse(long initialDelay, long period, illllIiIlIIlLLiLllIiIillillilLiILiLl<LLLiiilllIILlLIlIlllliLILlILilLLiILii> onTick, illllIiIlIIlLLiLllIiIillillilLiILiLl<LLLiiilllIILlLIlIlllliLILlILilLLiILii> onStart, boolean immediate, 
                     int repeatCount, illllIiIlIIlLLiLllIiIillillilLiILiLl<LLLiiilllIILlLIlIlllliLILlILilLLiILii> onFinish) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.onTick = onTick;
        this.onStart = onStart;
        this.immediate = immediate;
        this.repeatCount = repeatCount;
        this.onFinish = onFinish;
        this.scope = LLilILLIlLillIILIlLIILiILlllIlilliiLLiiii.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL(LiLLLiLLLLlLIllIliiiLLiIiliiIIiILIlI.iILLIlLLiLLlLiiLlliIilillillILLilLiiLLl()
            .plus(iIlIlIIiiililLLLLIiIlllIIIIillIllIliIiLIL.iILLIlLLiLLlLiiLlliIilillillILLilLiiLLl(null, 1, null)));
    }

    // 日志输出，当前为空实现
    private final void log(String message) {}

    /**
     * 启动定时脉冲
     */
    public final void start() {
        log(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.job == null) {
            // 已完成的周期触发次数
            LIliIiIlIILllilIllliLLILiilLiiliiLlil counter = new LIliIiIlIILllilIllliLLILiilLiiliiLlil();

            // 定时循环协程：初始延迟后按间隔反复触发回调
            @iIIlIiiIiiillIlIililiIIiIiLiIlLlLiiILLIiI(c = "com.ixverex.base.utils.TimePulse$start$2", f = "TimePulse.kt", l = {39, 44, 50, 53}, m = "invokeSuspend")
            final class StartCoroutine extends lliIiIiLliLIIILLLIILIiLIIIiLlLlIIIIilLLi implements lilIIlLiLILlIiiiLiLiILlLiIiIIIIIILL<lLLLILIliLLIIlIiLLLilLiIlLiIiiIlillIlII, lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi<? super LLLiiilllIILlLIlIlllliLILlILilLLiILii>, Object> {
                private Object scope;
                int label;

                @Override
                public final Object invokeSuspend(Object result) {
                    Object suspended = IIIlLiIIiLLlIILIiiLiiiLlIliILLIiiLiIL.iiILLiIiLLLiILiiLlLiiLLLlIILIIIliILl();
                    lLLLILIliLLIIlIiLLLilLiIlLiIiiIlillIlII coroutineScope;
                    // 恢复点：1 初始延迟后，2 立即触发后，3 间隔延迟后，4 周期触发后
                    afterTick: {
                        afterPeriodDelay: {
                            afterImmediateTick: {
                                switch (this.label) {
                                    case 0:
                                        LIilLIIilLLLIiiiIIiIllLLlIIiiIlLiILil.iILLIlLLiLLlLiiLlliIilillillILLilLiiLLl(result);
                                        coroutineScope = (lLLLILIliLLIIlIiLLLilLiIlLiIiiIlillIlII) this.scope;
                                        if (TimePulse.this.initialDelay > 0L) {
                                            long delayMillis = TimePulse.this.initialDelay;
                                            this.scope = coroutineScope;
                                            this.label = 1;
                                            if (IIIILiIILLillLiiiIlliIlIIlIIllIILlLIL.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL(delayMillis, this) == suspended) {
                                                return suspended;
                                            }
                                        }
                                        break;
                                    case 1:
                                        coroutineScope = (lLLLILIliLLIIlIiLLLilLiIlLiIiiIlillIlII) this.scope;
                                        LIilLIIilLLLIiiiIIiIllLLlIIiiIlLiILil.iILLIlLLiLLlLiiLlliIilillillILLilLiiLLl(result);
                                        break;
                                    case 2:
                                        coroutineScope = (lLLLILIliLLIIlIiLLLilLiIlLiIiiIlillIlII) this.scope;
                                        LIilLIIilLLLIiiiIIiIllLLlIIiiIlLiILil.iILLIlLLiLLlLiiLlliIilillillILLilLiiLLl(result);
                                        break afterImmediateTick;
                                    case 3:
                                        coroutineScope = (lLLLILIliLLIIlIiLLLilLiIlLiIiiIlillIlII) this.scope;
                                        LIilLIIilLLLIiiiIIiIllLLlIIiiIlLiILil.iILLIlLLiLLlLiiLlliIilillillILLilLiiLLl(result);
                                        break afterPeriodDelay;
                                    case 4:
                                        coroutineScope = (lLLLILIliLLIIlIiLLLilLiIlLiIiiIlillIlII) this.scope;
                                        LIilLIIilLLLIiiiIIiIllLLlIIiiIlLiILil.iILLIlLLiLLlLiiLlliIilillillILLilLiiLLl(result);
                                        break afterTick;
                                    default:
                                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                if (TimePulse.this.immediate) {
                                    illllIiIlIIlLLiLllIiIillillilLiILiLl<LLLiiilllIILlLIlIlllliLILlILilLLiILii> onStart = TimePulse.this.onStart;
                                    if (onStart != null) {
                                        onStart.invoke();
                                    }
                                    illllIiIlIIlLLiLllIiIillillilLiILiLl<LLLiiilllIILlLIlIlllliLILlILilLLiILii> onTick = TimePulse.this.onTick;
                                    if (onTick != null) {
                                        iIIlilLIlLiLIiIlIILIIllLILLlILLLlilI dispatcher = LiLLLiLLLLlLIllIliiiLLiIiliiIIiILIlI.iiILLiIiLLLiILiiLlLiiLLLlIILIIIliILl();
                                        StartCoroutineTickOne tick = new StartCoroutineTickOne(onTick, null);
                                        this.scope = coroutineScope;
                                        this.label = 2;
                                        if (kotlinx.coroutines.IlLLLiLIlillLLLIIiiLiilLIIliILiiIiIllil.iiILLiIiLLLiILiiLlLiiLLLlIILIIIliILl(dispatcher, tick, this) == suspended) {
                                            return suspended;
                                        }
                                    }
                                }
                            }
                            if (!LLilILLIlLillIILIlLIILiILlllIlilliiLLiiii.iiILLiIiLLLiILiiLlLiiLLLlIILIIIliILl(coroutineScope)) {
                                return LLLiiilllIILlLIlIlllliLILlILilLLiILii.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL;
                            }
                            long periodMillis = TimePulse.this.period;
                            this.scope = coroutineScope;
                            this.label = 3;
                            if (IIIILiIILLillLiiiIlliIlIIlIIllIILlLIL.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL(periodMillis, this) == suspended) {
                                return suspended;
                            }
                        }
                        illllIiIlIIlLLiLllIiIillillilLiILiLl<LLLiiilllIILlLIlIlllliLILlILilLLiILii> onStart = TimePulse.this.onStart;
                        if (onStart != null) {
                            onStart.invoke();
                        }
                        illllIiIlIIlLLiLllIiIillillilLiILiLl<LLLiiilllIILlLIlIlllliLILlILilLLiILii> onTick = TimePulse.this.onTick;
                        if (onTick != null) {
                            iIIlilLIlLiLIiIlIILIIllLILLlILLLlilI dispatcher = LiLLLiLLLLlLIllIliiiLLiIiliiIIiILIlI.iiILLiIiLLLiILiiLlLiiLLLlIILIIIliILl();
                            StartCoroutineTickRepeat tick = new StartCoroutineTickRepeat(onTick, null);
                            this.scope = coroutineScope;
                            this.label = 4;
                            if (kotlinx.coroutines.IlLLLiLIlillLLLIIiiLiilLIIliILiiIiIllil.iiILLiIiLLLiILiiLlLiiLLLlIILIIIliILl(dispatcher, tick, this) == suspended) {
                                return suspended;
                            }
                        }
                    }
                    while (true) {
                        TimePulse.this.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (TimePulse.this.repeatCount > 0
                                && (counter.IlLLLiLIlillLLLIIiiLiilLIIliILiiIiIllil += 1L) >= TimePulse.this.repeatCount) {
                            TimePulse.this.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            illllIiIlIIlLLiLllIiIillillilLiILiLl<LLLiiilllIILlLIlIlllliLILlILilLLiILii> onFinish = TimePulse.this.onFinish;
                            if (onFinish == null) {
                                return LLLiiilllIILlLIlIlllliLILlILilLLiILii.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL;
                            }
                            onFinish.invoke();
                            return LLLiiilllIILlLIlIlllliLILlILilLLiILii.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL;
                        }
                        if (!LLilILLIlLillIILIlLIILiILlllIlilliiLLiiii.iiILLiIiLLLiILiiLlLiiLLLlIILIIIliILl(coroutineScope)) {
                            return LLLiiilllIILlLIlIlllliLILlILilLLiILii.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL;
                        }
                        long periodMillis = TimePulse.this.period;
                        this.scope = coroutineScope;
                        this.label = 3;
                        if (IIIILiIILLillLiiiIlliIlIIlIIllIILlLIL.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL(periodMillis, this) == suspended) {
                            break;
                        }
                        illllIiIlIIlLLiLllIiIillillilLiILiLl<LLLiiilllIILlLIlIlllliLILlILilLLiILii> onStart = TimePulse.this.onStart;
                        if (onStart != null) {
                            onStart.invoke();
                        }
                        illllIiIlIIlLLiLllIiIillillilLiILiLl<LLLiiilllIILlLIlIlllliLILlILilLLiILii> onTick = TimePulse.this.onTick;
                        if (onTick == null) {
                            continue;
                        }
                        iIIlilLIlLiLIiIlIILIIllLILLlILLLlilI dispatcher = LiLLLiLLLLlLIllIliiiLLiIiliiIIiILIlI.iiILLiIiLLLiILiiLlLiiLLLlIILIIIliILl();
                        StartCoroutineTickRepeat tick = new StartCoroutineTickRepeat(onTick, null);
                        this.scope = coroutineScope;
                        this.label = 4;
                        if (kotlinx.coroutines.IlLLLiLIlillLLLIIiiLiilLIIliILiiIiIllil.iiILLiIiLLLiILiiLlLiiLLLlIILIIIliILl(dispatcher, tick, this) == suspended) {
                            return suspended;
                        }
                    }
                    return suspended;
                }

                StartCoroutine(lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi<? super StartCoroutine> completion) {
                    super(2, (lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi) completion);
                }

                @Override
                public final lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi<LLLiiilllIILlLIlIlllliLILlILilLLiILii> create(Object value, lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi<?> completion) {
                    StartCoroutine coroutine = new StartCoroutine((lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi) completion);
                    coroutine.scope = value;
                    return (lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi<LLLiiilllIILlLIlIlllliLILlILilLLiILii>) (lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi) coroutine;
                }

                @Override
                public final Object invoke(lLLLILIliLLIIlIiLLLilLiIlLiIiiIlillIlII coroutineScope, lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi<? super LLLiiilllIILlLIlIlllliLILlILilLLiILii> completion) {
                    return ((StartCoroutine) (Object) create(coroutineScope, completion)).invokeSuspend(LLLiiilllIILlLIlIlllliLILlILilLLiILii.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL);
                }
            }
            this.job = kotlinx.coroutines.IlLLLiLIlillLLLIIiiLiilLIIliILiiIiIllil.iILLIlLLiLLlLiiLlliIilillillILLilLiiLLl(this.scope, null, null, new StartCoroutine(null), 3, null);
            return;
        }
        log(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 停止定时脉冲
     */
    public final void stop() {
        log(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LLliLiILilLilILlIIIIIlLLIiIIlLILLlI currentJob = this.job;
        if (currentJob != null) {
            LLliLiILilLilILlIIIIIlLLIiIIlLILLlI.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL(currentJob, null, 1, null);
        }
    }

    // 带默认参数的构造函数：mask 中置位的参数使用默认值
    public TimePulse(long initialDelay, long period, illllIiIlIIlLLiLllIiIillillilLiILiLl onTick, illllIiIlIIlLLiLllIiIillillilLiILiLl onStart, boolean immediate, int repeatCount, illllIiIlIIlLLiLllIiIillillilLiILiLl onFinish, int mask, IiiLlLLlLIllILllLIIlIiiiLlliLLIiiiIl marker) {
        this(initialDelay, period, (mask & 4) != 0 ? null : onTick, (mask & 8) != 0 ? null : onStart, (mask & 16) != 0 ? true : immediate, (mask & 32) != 0 ? 0 : repeatCount, (mask & 64) != 0 ? null : onFinish);
    }

    // 在指定调度器上执行一次 onTick（立即触发时）
    @iIIlIiiIiiillIlIililiIIiIiLiIlLlLiiILLIiI(c = "com.ixverex.base.utils.TimePulse$start$2$1$1", f = "TimePulse.kt", l = {}, m = "invokeSuspend")
    static final class StartCoroutineTickOne extends lliIiIiLliLIIILLLIILIiLIIIiLlLlIIIIilLLi implements lilIIlLiLILlIiiiLiLiILlLiIiIIIIIILL<lLLLILIliLLIIlIiLLLilLiIlLiIiiIlillIlII, lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi<? super LLLiiilllIILlLIlIlllliLILlILilLLiILii>, Object> {
        int label;
        final illllIiIlIIlLLiLllIiIillillilLiILiLl<LLLiiilllIILlLIlIlllliLILlILilLLiILii> onTick;

        @Override
        public final Object invokeSuspend(Object result) {
            IIIlLiIIiLLlIILIiiLiiiLlIliILLIiiLiIL.iiILLiIiLLLiILiiLlLiiLLLlIILIIIliILl();
            switch (this.label) {
                case 0:
                    LIilLIIilLLLIiiiIIiIllLLlIIiiIlLiILil.iILLIlLLiLLlLiiLlliIilillillILLilLiiLLl(result);
                    this.onTick.invoke();
                    return LLLiiilllIILlLIlIlllliLILlILilLLiILii.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL;
                default:
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        StartCoroutineTickOne(illllIiIlIIlLLiLllIiIillillilLiILiLl<LLLiiilllIILlLIlIlllliLILlILilLLiILii> onTick, lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi<? super StartCoroutineTickOne> completion) {
            super(2, (lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi) completion);
            this.onTick = onTick;
        }

        @Override
        public final lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi<LLLiiilllIILlLIlIlllliLILlILilLLiILii> create(Object value, lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi<?> completion) {
            return (lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi<LLLiiilllIILlLIlIlllliLILlILilLLiILii>) (lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi) new StartCoroutineTickOne(this.onTick, (lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi) completion);
        }

        @Override
        public final Object invoke(lLLLILIliLLIIlIiLLLilLiIlLiIiiIlillIlII coroutineScope, lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi<? super LLLiiilllIILlLIlIlllliLILlILilLLiILii> completion) {
            return ((StartCoroutineTickOne) (Object) create(coroutineScope, completion)).invokeSuspend(LLLiiilllIILlLIlIlllliLILlILilLLiILii.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL);
        }
    }

    // 在指定调度器上执行一次 onTick（周期触发时）
    @iIIlIiiIiiillIlIililiIIiIiLiIlLlLiiILLIiI(c = "com.ixverex.base.utils.TimePulse$start$2$2$1", f = "TimePulse.kt", l = {}, m = "invokeSuspend")
    static final class StartCoroutineTickRepeat extends lliIiIiLliLIIILLLIILIiLIIIiLlLlIIIIilLLi implements lilIIlLiLILlIiiiLiLiILlLiIiIIIIIILL<lLLLILIliLLIIlIiLLLilLiIlLiIiiIlillIlII, lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi<? super LLLiiilllIILlLIlIlllliLILlILilLLiILii>, Object> {
        int label;
        final illllIiIlIIlLLiLllIiIillillilLiILiLl<LLLiiilllIILlLIlIlllliLILlILilLLiILii> onTick;

        @Override
        public final Object invokeSuspend(Object result) {
            IIIlLiIIiLLlIILIiiLiiiLlIliILLIiiLiIL.iiILLiIiLLLiILiiLlLiiLLLlIILIIIliILl();
            switch (this.label) {
                case 0:
                    LIilLIIilLLLIiiiIIiIllLLlIIiiIlLiILil.iILLIlLLiLLlLiiLlliIilillillILLilLiiLLl(result);
                    this.onTick.invoke();
                    return LLLiiilllIILlLIlIlllliLILlILilLLiILii.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL;
                default:
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        StartCoroutineTickRepeat(illllIiIlIIlLLiLllIiIillillilLiILiLl<LLLiiilllIILlLIlIlllliLILlILilLLiILii> onTick, lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi<? super StartCoroutineTickRepeat> completion) {
            super(2, (lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi) completion);
            this.onTick = onTick;
        }

        @Override
        public final lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi<LLLiiilllIILlLIlIlllliLILlILilLLiILii> create(Object value, lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi<?> completion) {
            return (lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi<LLLiiilllIILlLIlIlllliLILlILilLLiILii>) (lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi) new StartCoroutineTickRepeat(this.onTick, (lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi) completion);
        }

        @Override
        public final Object invoke(lLLLILIliLLIIlIiLLLilLiIlLiIiiIlillIlII coroutineScope, lLliLiIllllIiIiiIiILIlIiIiLiIliiiLilIIi<? super LLLiiilllIILlLIlIlllliLILlILilLLiILii> completion) {
            return ((StartCoroutineTickRepeat) (Object) create(coroutineScope, completion)).invokeSuspend(LLLiiilllIILlLIlIlllliLILlILilLLiILii.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL);
        }
    }
}
