/*
 * Adapts a Boolean callback to the one-argument Function1 form.
 */
package com.activity.tracker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Hands the remote switch that LaunchModel.userUtk read on to the caller of LaunchController.initUser
final class LaunchController$UserUtkCallback extends Lambda implements Function1 {
    final Function1<Boolean, Unit> callback;

    @Override
    public Object invoke(Object obj) {
        // A null callback makes the call do nothing, and it still returns Unit.
        if (this.callback != null) {
            // The argument must be a Boolean or null; anything else throws ClassCastException.
            this.callback.invoke((Boolean) obj);
        }
        return Unit.INSTANCE;
    }

    LaunchController$UserUtkCallback(Function1<? super Boolean, Unit> booleanCallback) {
        // Declares an arity of 1.
        super(1);
        this.callback = (Function1<Boolean, Unit>) booleanCallback;
    }
}
