/*
 * A single shared listener that accepts the selected tab index and returns Unit without acting on
 * it or keeping any state.
 */
package com.ixverex.wifi_fast.base;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** Tab listener of the bottom bar; the bar itself switches the fragments and reports the tab. */
final class BaseTabActivity$TabSelectListener extends Lambda implements Function1 {
    public static final BaseTabActivity$TabSelectListener INSTANCE = new BaseTabActivity$TabSelectListener();

    @Override
    public Object invoke(Object index) {
        return Unit.INSTANCE;
    }

    BaseTabActivity$TabSelectListener() {
        // Arity 1 tells the Kotlin runtime that invoke takes exactly one argument.
        super(1);
    }
}
