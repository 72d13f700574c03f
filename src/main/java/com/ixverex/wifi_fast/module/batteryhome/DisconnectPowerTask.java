/*
 * Runs on the main dispatcher when the battery monitor reports that power was disconnected. It
 * writes the level into both percentage labels and both progress bars, then hides both marker
 * views that the connect and change tasks make visible. invoke builds a fresh task through create
 * and runs invokeSuspend once, and that body never suspends.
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
@DebugMetadata(c = "com.ixverex.wifi_fast.module.batteryhome.BatteryHomeFragment$initReceiver$1$onDisconnectPower$1", f = "BatteryHomeFragment.kt", l = {}, m = "invokeSuspend")
final class DisconnectPowerTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Coroutine state; only state 0 is ever entered.
    int label;
    final BatteryHomeFragment fragment;
    final int level;

    DisconnectPowerTask(BatteryHomeFragment fragment, int level, Continuation<? super DisconnectPowerTask> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.level = level;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);

            // The level is shown the same way as on connect, so the numbers stay current after
            // unplugging.
            BatteryHomeFragment.bindingOf(fragment).tvPercent.setText(level + "%");
            BatteryHomeFragment.bindingOf(fragment).tvPercent2.setText(level + "%");
            BatteryHomeFragment.bindingOf(fragment).batteryProgress1.setProgress(level);
            BatteryHomeFragment.bindingOf(fragment).batteryProgress2.setProgress(level);
            // Hides both markers regardless of timing, undoing whichever one ConnectPowerTask or
            // BatteryChangeTask showed.
            BatteryHomeFragment.bindingOf(fragment).view2.setVisibility(View.GONE);
            BatteryHomeFragment.bindingOf(fragment).view3.setVisibility(View.GONE);
            if ((System.currentTimeMillis() - ThrottleTimer.getExpiryTime()) >= 300000) {

            } else {

            }
            return Unit.INSTANCE;
        }
        // Reached only if the task is resumed in a state other than 0.
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured fragment and level so each launch has its own instance.
        return (Continuation<Unit>) (Continuation) new DisconnectPowerTask(this.fragment, level, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DisconnectPowerTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
