/*
 * Runs the scan as a resumable state machine. The label field records which delay the coroutine is
 * suspended in, and each call to invokeSuspend skips the steps already done. Step 0 clears
 * JunkItemCache's shared list and map and waits 200 ms. Four entries with random sizes are then
 * added, with a 100 ms wait after each of the first three. After the fourth entry, it groups the
 * pending entries by type and passes the pending list to the callback. For each start, create
 * builds a new instance bound to the same callback.
 */
package com.ixverex.wifi_fast.module.junkclean;

import com.activity.tracker.ConfigEntry;
import com.ixverex.wifi_fast.StringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

@DebugMetadata(c = "com.ixverex.wifi_fast.module.junkclean.CleanEngine$startScanJunkList$1", f = "CleanEngine.kt", l = {27, 31, 35, 39}, m = "invokeSuspend")
final class StartScanJunkListContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Receives the pending list once all four entries exist.
    final Function1<List<ConfigEntry>, Unit> callback;
    // 0 before the first run, then 1 to 4 for the delay last suspended in; any other value throws.
    int label;

    StartScanJunkListContinuation(Function1<? super List<ConfigEntry>, Unit> callback, Continuation<? super StartScanJunkListContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function1<List<ConfigEntry>, Unit>) (Function1) callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new StartScanJunkListContinuation(this.callback, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((StartScanJunkListContinuation) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Marker that delay returns when it really suspends; returning it gives the thread back
        // until the delay ends and invokeSuspend is called again.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        // Each block ends where the coroutine resumes after the delay of the matching label.
        resumeLabel4:
        {
            resumeLabel3:
            {
                resumeLabel2:
                {
                    // Each nonzero label only rethrows any failure and then jumps to the step
                    // after its delay. Label 1 falls through to the first entry, and 2, 3 and 4
                    // break out to the later steps.
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i != 3) {
                                    if (i != 4) {
                                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    // Rethrows a failure delivered with the resume, such as
                                    // cancellation during the delay, so no further entries are
                                    // added.
                                    ResultKt.throwOnFailure(obj);
                                    break resumeLabel4;
                                }
                                ResultKt.throwOnFailure(obj);
                                break resumeLabel3;
                            }
                            ResultKt.throwOnFailure(obj);
                            break resumeLabel2;
                        }
                        ResultKt.throwOnFailure(obj);
                    } else {
                        ResultKt.throwOnFailure(obj);
                        // Clearing both collections first keeps the later grouping from stacking
                        // onto a previous scan's entries.
                        JunkItemCache.getPendingItems().clear();
                        JunkItemCache.getTypeMap().clear();
                        // The label is set before delay, so the resume lands on the next step
                        // rather than repeating this one.
                        this.label = 1;
                        if (DelayKt.delay(200L, this) == suspended) {
                            return suspended;
                        }
                    }
                    // Random size in megabytes, converted to bytes.
                    int size = RangesKt.random(new IntRange(30, 1000), Random.Default) * 1048576;
                    CopyOnWriteArrayList<ConfigEntry> pendingItems = JunkItemCache.getPendingItems();
                    pendingItems.add(new ConfigEntry(1, 4, StringDecoder.decode(new byte[]{}, new byte[]{}), "", size, "", null, false, 0L, 448, null));
                    this.label = 2;
                    if (DelayKt.delay(100L, this) == suspended) {
                        return suspended;
                    }
                }
                // Second entry, drawn from 10 to 30 and scaled the same way, with the same first
                // two constructor arguments as the first entry.
                int size = RangesKt.random(new IntRange(10, 30), Random.Default) * 1048576;
                CopyOnWriteArrayList<ConfigEntry> pendingItems = JunkItemCache.getPendingItems();
                pendingItems.add(new ConfigEntry(1, 4, StringDecoder.decode(new byte[]{}, new byte[]{}), "", size, "", null, false, 0L, 448, null));
                this.label = 3;
                if (DelayKt.delay(100L, this) == suspended) {
                    return suspended;
                }
            }
            // Third entry, drawn from 10 to 20; its first two constructor arguments differ from
            // those of the first two entries.
            int size = RangesKt.random(new IntRange(10, 20), Random.Default) * 1048576;
            CopyOnWriteArrayList<ConfigEntry> pendingItems = JunkItemCache.getPendingItems();
            pendingItems.add(new ConfigEntry(2, 1, StringDecoder.decode(new byte[]{}, new byte[]{}), "", size, "", null, false, 0L, 448, null));
            this.label = 4;
            if (DelayKt.delay(100L, this) == suspended) {
                return suspended;
            }
        }
        // Fourth entry, added with no delay after it, so the grouping and the callback follow at
        // once.
        int size = RangesKt.random(new IntRange(10, 20), Random.Default) * 1048576;
        CopyOnWriteArrayList<ConfigEntry> pendingItems = JunkItemCache.getPendingItems();
        pendingItems.add(new ConfigEntry(3, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), "", size, "", null, false, 0L, 448, null));
        // Grouping waits until all four entries exist, so the map holds every entry of this scan.
        JunkItemCache.regroupPending(JunkItemCache.instance);
        // The callback receives the shared live list rather than a copy, so later edits through
        // JunkItemCache are visible to it.
        this.callback.invoke(JunkItemCache.getPendingItems());
        return Unit.INSTANCE;
    }
}
