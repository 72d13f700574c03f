/*
 * Runs on the main dispatcher when the battery monitor reports that power was connected. It writes
 * the level into both percentage labels and both progress bars of the fragment's binding, then
 * shows one of two marker views depending on how long ago ThrottleTimer's expiry time was. invoke
 * builds a fresh task through create and runs invokeSuspend once, and that body never suspends.
 */
package com.ixverex.wifi_fast.module.batteryhome;

import android.view.View;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.activity.tracker.ThrottleTimer;
import kotlin.Unit;
import com.ixverex.wifi_fast.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

/* compiled from: BatteryHomeFragment.kt */
@DebugMetadata(c = "com.ixverex.wifi_fast.module.batteryhome.BatteryHomeFragment$initReceiver$1$onConnectPower$1", f = "BatteryHomeFragment.kt", l = {}, m = "invokeSuspend")
final class ConnectPowerTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Coroutine state; only state 0 is ever entered.
    int label;
    final BatteryHomeFragment fragment;
    final int level;

    ConnectPowerTask(BatteryHomeFragment fragment, int level, Continuation<? super ConnectPowerTask> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.level = level;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);

            // Unlike BatteryChangeTask, this updates the views without checking any charging flag.
            BatteryHomeFragment.bindingOf(fragment).tvPercent.setText(level + "%");
            BatteryHomeFragment.bindingOf(fragment).tvPercent2.setText(level + "%");
            BatteryHomeFragment.bindingOf(fragment).batteryProgress1.setProgress(level);
            BatteryHomeFragment.bindingOf(fragment).batteryProgress2.setProgress(level);

            // 300000 ms is five minutes; an expiry time one minute ago gives 60000, so view3 is
            // shown. The other view is left as it was.
            if ((System.currentTimeMillis() - ThrottleTimer.getExpiryTime()) >= 300000) {
                BatteryHomeFragment.bindingOf(fragment).view2.setVisibility(View.VISIBLE);
            } else {
                BatteryHomeFragment.bindingOf(fragment).view3.setVisibility(View.VISIBLE);
            }
            return Unit.INSTANCE;
        }
        // Reached only if the task is resumed in a state other than 0.
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured fragment and level so each launch has its own instance.
        return (Continuation<Unit>) (Continuation) new ConnectPowerTask(this.fragment, level, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ConnectPowerTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
