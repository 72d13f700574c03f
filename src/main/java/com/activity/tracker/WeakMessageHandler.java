/*
 * Delivers transfer progress messages to a TransferListener without keeping that listener alive.
 * Subclasses implement the three callbacks. handleMessage picks one by message code, unpacks the
 * RangeInfo carried in obj, and calls it with the listener only while the weak reference still
 * resolves.
 */
package com.activity.tracker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixverex.wifi_fast.StringDecoder;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public abstract class WeakMessageHandler extends Handler {
    /**
     * Held weakly so pending messages do not keep the listener reachable; once it is collected,
     * later messages are silently dropped.
     */
    private final WeakReference<TransferListener> listenerRef;

    public abstract void onUpdate(TransferListener listener, long bytesWritten, long totalSize, boolean isSuccess);
    public abstract void onStart(TransferListener listener, long bytesWritten, long totalSize, boolean isSuccess);
    public abstract void onStop(TransferListener listener, long bytesWritten, long totalSize, boolean isSuccess);

    public WeakMessageHandler(TransferListener listener) {
        // Bound to the main looper, so every callback runs on the UI thread regardless of which
        // thread sends the message.
        super(Looper.getMainLooper());
        // A null listener is rejected here, so a null from get later can only mean the referent
        // was collected.
        Intrinsics.checkNotNull(listener);
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        Object obj;
        RangeInfo rangeInfo;
        Intrinsics.checkNotNullParameter(msg, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Codes map 1 to onStart, 2 to onStop and 3 to onUpdate. For example, what 3 with a
        // RangeInfo of start 10, end 100 calls onUpdate(listener, 10, 100, inclusive).
        switch (msg.what) {
            case 1:
                TransferListener listener = this.listenerRef.get();
                if (listener != null) {
                    obj = msg.obj;
                    // obj must be a RangeInfo: null throws NullPointerException, and any other
                    // type fails the cast with ClassCastException. This check is reached only
                    // while the listener is alive.
                    if (obj != null) {
                        rangeInfo = (RangeInfo) obj;
                        // RangeInfo's start, end and inclusive flag fill the callback's two long
                        // parameters and its boolean parameter, in that order.
                        onStart(listener, rangeInfo.getStart(), rangeInfo.getEnd(), rangeInfo.isInclusive());
                        return;
                    }
                    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            case 2:
                TransferListener listener2 = this.listenerRef.get();
                if (listener2 != null) {
                    obj = msg.obj;
                    if (obj != null) {
                        rangeInfo = (RangeInfo) obj;
                        onStop(listener2, rangeInfo.getStart(), rangeInfo.getEnd(), rangeInfo.isInclusive());
                        return;
                    }
                    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            case 3:
                TransferListener listener3 = this.listenerRef.get();
                if (listener3 != null) {
                    obj = msg.obj;
                    if (obj != null) {
                        rangeInfo = (RangeInfo) obj;
                        onUpdate(listener3, rangeInfo.getStart(), rangeInfo.getEnd(), rangeInfo.isInclusive());
                        return;
                    }
                    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            default:
                // Unknown codes fall through to Handler's default handling.
                super.handleMessage(msg);
                return;
        }
    }
}
