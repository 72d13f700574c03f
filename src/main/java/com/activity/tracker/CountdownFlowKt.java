package com.activity.tracker;

/* compiled from: VM.kt */
public final class CountdownFlowKt {
    // Emits count down to 0 one second apart, calling onTick for each value and onFinish at the end.
    public static final kotlinx.coroutines.Job countdown(int count, UnaryFunction<? super Integer, UnitValue> onTick, NullaryFunction<UnitValue> onFinish, kotlinx.coroutines.CoroutineScope scope) {
        Checks.checkNotNullParameter(onTick, com.ixverex.wifi_fast.StringDecoder.decode(new byte[0], new byte[0]));
        Checks.checkNotNullParameter(onFinish, com.ixverex.wifi_fast.StringDecoder.decode(new byte[0], new byte[0]));
        Checks.checkNotNullParameter(scope, com.ixverex.wifi_fast.StringDecoder.decode(new byte[0], new byte[0]));
        return FlowKt.launchIn(FlowKt.flowOn(FlowKt.onEach(FlowKt.onCompletion(FlowKt.flowOn(FlowKt.flow(new CountdownEmitter(count, null)),
                kotlinx.coroutines.LiLLLiLLLLlLIllIliiiLLiIiliiIIiILIlI.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL()),
                new ErrorHandler(onFinish, null)), new ValueForwarder(onTick, null)),
                kotlinx.coroutines.LiLLLiLLLLlLIllIliiiLLiIiliiIIiILIlI.iiILLiIiLLLiILiiLlLiiLLLlIILIIIliILl()), scope);
    }

    /* compiled from: VM.kt */
    @DebugMetadata(c = "", f = "VM.kt", l = {103, 104}, m = "invokeSuspend")
    static final class CountdownEmitter extends SuspendLambdaBase implements BinaryFunction<ValueCollector<? super Integer>, CoroutineContinuation<? super UnitValue>, Object> {
        private Object collector;
        int count;
        // Value still to be emitted, kept across suspensions
        int remaining;
        int label;

        CountdownEmitter(int i, CoroutineContinuation<? super CountdownEmitter> continuation) {
            super(2, (CoroutineContinuation) continuation);
            this.count = i;
        }

        @Override
        public final CoroutineContinuation<UnitValue> create(Object obj, CoroutineContinuation<?> continuation) {
            CountdownEmitter countdownEmitter = new CountdownEmitter(this.count, (CoroutineContinuation) continuation);
            countdownEmitter.collector = obj;
            return (CoroutineContinuation<UnitValue>) (CoroutineContinuation) countdownEmitter;
        }

        @Override
        public final Object invoke(ValueCollector<? super Integer> target, CoroutineContinuation<? super UnitValue> continuation) {
            return ((CountdownEmitter) (Object) create(target, continuation)).invokeSuspend(UnitValue.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int state = this.label;
            int i;
            ValueCollector<? super Integer> target;
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        throw new IllegalStateException(com.ixverex.wifi_fast.StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    i = this.remaining;
                    target = (ValueCollector) this.collector;
                    ResultKt.throwOnFailure(obj);
                } else {
                    i = this.remaining;
                    target = (ValueCollector) this.collector;
                    ResultKt.throwOnFailure(obj);
                    this.collector = target;
                    this.remaining = i;
                    this.label = 2;
                    if (kotlinx.coroutines.DelayKt.delay(1000L, this) == suspended) {
                        return suspended;
                    }
                }
                if (i < 0) {
                    return UnitValue.INSTANCE;
                }
            } else {
                ResultKt.throwOnFailure(obj);
                target = (ValueCollector) this.collector;
                i = this.count;
                if (i < 0) {
                    return UnitValue.INSTANCE;
                }
            }
            while (true) {
                int next = i - 1;
                Integer value = Boxing.boxInt(i);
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
                    break;
                }
                if (i < 0) {
                    return UnitValue.INSTANCE;
                }
            }
            return suspended;
        }
    }

    /* compiled from: VM.kt */
    // Calls onFinish when the countdown flow completes.
    @DebugMetadata(c = "", f = "VM.kt", l = {}, m = "invokeSuspend")
    static final class ErrorHandler extends SuspendLambdaBase implements TernaryFunction<ValueCollector<? super Integer>, Throwable, CoroutineContinuation<? super UnitValue>, Object> {
        private final NullaryFunction<UnitValue> onFinish;
        int label;

        ErrorHandler(NullaryFunction<UnitValue> onFinish, CoroutineContinuation<? super ErrorHandler> continuation) {
            super(3, (CoroutineContinuation) continuation);
            this.onFinish = onFinish;
        }

        @Override
        public final Object invoke(ValueCollector<? super Integer> target, Throwable th, CoroutineContinuation<? super UnitValue> continuation) {
            return new ErrorHandler(this.onFinish, (CoroutineContinuation) continuation).invokeSuspend(UnitValue.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    onFinish.invoke();
                    return UnitValue.INSTANCE;
                default:
                    throw new IllegalStateException(com.ixverex.wifi_fast.StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    /* compiled from: VM.kt */
    @DebugMetadata(c = "", f = "VM.kt", l = {}, m = "invokeSuspend")
    static final class ValueForwarder extends SuspendLambdaBase implements BinaryFunction {
        private final UnaryFunction<? super Integer, UnitValue> onTick;
        int count;
        int label;

        ValueForwarder(UnaryFunction<? super Integer, UnitValue> onTick, CoroutineContinuation<? super ValueForwarder> continuation) {
            super(2, (CoroutineContinuation) continuation);
            this.onTick = onTick;
        }

        @Override
        public final CoroutineContinuation<UnitValue> create(Object obj, CoroutineContinuation<?> continuation) {
            ValueForwarder valueForwarder = new ValueForwarder(this.onTick, (CoroutineContinuation) continuation);
            valueForwarder.count = ((Number) obj).intValue();
            return (CoroutineContinuation<UnitValue>) (CoroutineContinuation) valueForwarder;
        }

        public final Object onValue(int i, CoroutineContinuation<? super UnitValue> continuation) {
            return ((ValueForwarder) (Object) create(Integer.valueOf(i), continuation)).invokeSuspend(UnitValue.INSTANCE);
        }

        @Override
        public Object invoke(Object o, Object o1) {
            return onValue(((Number) o).intValue(), (CoroutineContinuation) o1);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    onTick.invoke(Boxing.boxInt(this.count));
                    return UnitValue.INSTANCE;
                default:
                    throw new IllegalStateException(com.ixverex.wifi_fast.StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }
}
