/*
 * Runs the coroutine body launched by JunkCleanFragment when the junk scan reports: on the main
 * dispatcher it tells the fragment's adapter to add junk, clears its loading state and redraws the
 * list. It keeps the fragment rather than the adapter, so mAdapter is read when the body runs. The
 * body has no suspension point, so one invokeSuspend call completes it.
 */
package com.ixverex.wifi_fast.module.junkclean;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.module.junkclean.adapter.JunkAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.ixverex.wifi_fast.module.junkclean.JunkCleanFragment$initData$2$1",
        f = "JunkCleanFragment.kt",
        l = {},
        m = "invokeSuspend"
)
final class JunkLoadSuspendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // State index read by invokeSuspend; only 0 is accepted.
    int label;
    final JunkCleanFragment fragment;

    JunkLoadSuspendLambda(JunkCleanFragment fragment, Continuation completion) {
        // Arity 2 matches the Function2 signature of scope plus continuation.
        super(2, completion);
        this.fragment = fragment;
    }

    @NotNull
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        return new JunkLoadSuspendLambda(fragment, completion);
    }

    @Nullable
    public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super Unit> completion) {
        // Creates a new instance and runs its body straight away with Unit as the resume value.
        return ((JunkLoadSuspendLambda)create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            // Reaching here means the body was resumed after it had already completed.
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Rethrows if the resume value carries a failure instead of running the body.
            ResultKt.throwOnFailure(result);
            // Each read of mAdapter is null-checked; adding junk and clearing loading come before
            // notifyDataSetChanged so the redraw shows both changes.
            JunkAdapter adapter = fragment.mAdapter;
            if (adapter != null) {
                adapter.addJunk();
            }
            adapter = fragment.mAdapter;
            if (adapter != null) {
                adapter.setLoading(false);
            }

            RecyclerView.Adapter recyclerAdapter = fragment.mAdapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            }

            return Unit.INSTANCE;
        }
    }
}
