/*
 * Runs a once-per-second countdown as a Kotlin flow that is launched in the caller's coroutine
 * scope, and returns the Job of that flow. CountdownEmitter produces the values on the Default
 * dispatcher. ValueForwarder passes each value to onTick, and CompletionHandler calls onFinish,
 * both on the Main dispatcher because the outer flowOn covers the operators above it. The emitter
 * keeps its progress in fields so it can resume after each emit or delay suspension.
 */
package com.activity.tracker;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlinx.coroutines.flow.FlowKt;

/* compiled from: VM.kt */
public final class CountdownFlowKt {
    // Emits count down to 0 one second apart, calling onTick for each value and onFinish at the end.
    public static final kotlinx.coroutines.Job countdown(int count, Function1<? super Integer, Unit> onTick, Function0<Unit> onFinish, kotlinx.coroutines.CoroutineScope scope) {
        // The scope and each callback are checked before the flow is built, so a null fails at the
        // call rather than inside the launched coroutine.
        Intrinsics.checkNotNullParameter(onTick, com.ixverex.wifi_fast.StringDecoder.decode(new byte[0], new byte[0]));
        Intrinsics.checkNotNullParameter(onFinish, com.ixverex.wifi_fast.StringDecoder.decode(new byte[0], new byte[0]));
        Intrinsics.checkNotNullParameter(scope, com.ixverex.wifi_fast.StringDecoder.decode(new byte[0], new byte[0]));
        // The order of the operators decides the threads: the inner flowOn moves only the emitter
        // to Default, and the outer flowOn runs onCompletion and onEach on Main. launchIn starts
        // collection in scope at once. onCompletion also fires on cancellation or failure, and the
        // handler ignores the cause, so onFinish runs in those cases too.
        return FlowKt.launchIn(FlowKt.flowOn(FlowKt.onEach(FlowKt.onCompletion(FlowKt.flowOn(FlowKt.flow(new CountdownEmitter(count, null)),
                kotlinx.coroutines.Dispatchers.getDefault()),
                new CompletionHandler(onFinish, null)), new ValueForwarder(onTick, null)),
                kotlinx.coroutines.Dispatchers.getMain()), scope);
    }

    /* compiled from: VM.kt */
    @DebugMetadata(c = "", f = "VM.kt", l = {103, 104}, m = "invokeSuspend")
    static final class CountdownEmitter extends SuspendLambda implements Function2<FlowCollector<? super Integer>, Continuation<? super Unit>, Object> {
        // Holds the FlowCollector received in create so it survives across suspensions of the flow
        // body.
        private Object collector;
        int count;
        // Value still to be emitted, kept across suspensions
        int remaining;
        // Resume point: 0 on the first run, 1 after an emit suspended, 2 after a delay suspended;
        // any other value throws.
        int label;

        CountdownEmitter(int i, Continuation<? super CountdownEmitter> continuation) {
            super(2, (Continuation) continuation);
            this.count = i;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            CountdownEmitter countdownEmitter = new CountdownEmitter(this.count, (Continuation) continuation);
            countdownEmitter.collector = obj;
            return (Continuation<Unit>) (Continuation) countdownEmitter;
        }

        @Override
        public final Object invoke(FlowCollector<? super Integer> target, Continuation<? super Unit> continuation) {
            // Each collection gets a fresh instance, so the countdown state is never shared
            // between collectors.
            return ((CountdownEmitter) (Object) create(target, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int state = this.label;
            int i;
            FlowCollector<? super Integer> target;
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        throw new IllegalStateException(com.ixverex.wifi_fast.StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    // Resumed after a delay: remaining already holds the next value to emit, so
                    // control goes to the below-zero check and then back into the loop.
                    i = this.remaining;
                    target = (FlowCollector) this.collector;
                    ResultKt.throwOnFailure(obj);
                } else {
                    // Resumed after an emit suspended: remaining is already one less than the
                    // emitted value, but the one-second delay has not run yet, so it runs here
                    // before the next emit.
                    i = this.remaining;
                    target = (FlowCollector) this.collector;
                    ResultKt.throwOnFailure(obj);
                    this.collector = target;
                    this.remaining = i;
                    this.label = 2;
                    if (kotlinx.coroutines.DelayKt.delay(1000L, this) == suspended) {
                        return suspended;
                    }
                }
                if (i < 0) {
                    return Unit.INSTANCE;
                }
            } else {
                ResultKt.throwOnFailure(obj);
                target = (FlowCollector) this.collector;
                // A negative count emits nothing and completes at once, which still triggers
                // onFinish.
                i = this.count;
                if (i < 0) {
                    return Unit.INSTANCE;
                }
            }
            // Each pass emits i, waits one second, and stops once i has dropped below zero. For
            // count 2: emit 2, wait, emit 1, wait, emit 0, wait, then complete. onFinish therefore
            // arrives about three seconds after the start, one second after the 0 tick.
            while (true) {
                int next = i - 1;
                Integer value = Boxing.boxInt(i);
                // The fields are saved before every suspending call because local variables are
                // lost once this method returns the suspended marker.
                this.collector = target;
                this.remaining = next;
                this.label = 1;
                if (target.emit(value, this) == suspended) {
                    return suspended;
                }
                i = next;
                this.collector = target;
                this.remaining = i;
                this.label = 2;
                if (kotlinx.coroutines.DelayKt.delay(1000L, this) == suspended) {
                    // Leaving the loop returns the suspended marker, and the later resume
                    // re-enters at label 2.
                    break;
                }
                if (i < 0) {
                    return Unit.INSTANCE;
                }
            }
            return suspended;
        }
    }

    /* compiled from: VM.kt */
    // Calls onFinish when the countdown flow completes.
    @DebugMetadata(c = "", f = "VM.kt", l = {}, m = "invokeSuspend")
    static final class CompletionHandler extends SuspendLambda implements Function3<FlowCollector<? super Integer>, Throwable, Continuation<? super Unit>, Object> {
        private final Function0<Unit> onFinish;
        int label;

        CompletionHandler(Function0<Unit> onFinish, Continuation<? super CompletionHandler> continuation) {
            super(3, (Continuation) continuation);
            this.onFinish = onFinish;
        }

        @Override
        public final Object invoke(FlowCollector<? super Integer> target, Throwable th, Continuation<? super Unit> continuation) {
            // The collector and the completion cause are ignored. A new instance runs the body
            // once, with label 0.
            return new CompletionHandler(this.onFinish, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    // Runs on Main because the outer flowOn covers this operator.
                    onFinish.invoke();
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException(com.ixverex.wifi_fast.StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    /* compiled from: VM.kt */
    @DebugMetadata(c = "", f = "VM.kt", l = {}, m = "invokeSuspend")
    static final class ValueForwarder extends SuspendLambda implements Function2<Object, Object, Object> {
        private final Function1<? super Integer, Unit> onTick;
        int count;
        int label;

        ValueForwarder(Function1<? super Integer, Unit> onTick, Continuation<? super ValueForwarder> continuation) {
            super(2, (Continuation) continuation);
            this.onTick = onTick;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            ValueForwarder valueForwarder = new ValueForwarder(this.onTick, (Continuation) continuation);
            // The emitted Integer is unboxed and stored so that invokeSuspend can pass it to
            // onTick.
            valueForwarder.count = ((Number) obj).intValue();
            return (Continuation<Unit>) (Continuation) valueForwarder;
        }

        public final Object onValue(int i, Continuation<? super Unit> continuation) {
            return ((ValueForwarder) (Object) create(Integer.valueOf(i), continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invoke(Object o, Object o1) {
            // The untyped entry point casts the value and the continuation, then delegates to
            // onValue, which builds a fresh instance for each tick.
            return onValue(((Number) o).intValue(), (Continuation) o1);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    // Called once for each emitted value, on Main, in the order of emission, for
                    // example 2, 1, 0 for a count of 2.
                    onTick.invoke(Boxing.boxInt(this.count));
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException(com.ixverex.wifi_fast.StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }
}
