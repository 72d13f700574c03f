/*
 * Runs Runnables on two background HandlerThreads and sends each one to the Worker with the fewest
 * queued messages. Each Worker counts its own load in an AtomicInteger, raised when a message is
 * queued and lowered after it is dispatched. start() must run before post(), because until then
 * the workers array holds nulls.
 */
package com.activity.tracker;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.ixverex.wifi_fast.StringDecoder;

import java.util.concurrent.atomic.AtomicInteger;

public class WorkerPool {
    private static final int WORKER_COUNT = 2;
    private final Worker[] workers = new Worker[WORKER_COUNT];

    // Picks the handler with the fewest pending messages.
    private Worker leastBusyWorker() {
        Worker[] workers = this.workers;
        if (workers.length > 0) {
            Worker next = workers[0];
            for (Worker worker : workers) {
                // The strict comparison keeps the earlier worker on a tie. With pending counts {3,
                // 1} worker 1 is chosen; with {2, 2} worker 0 is chosen.
                if (worker.pending.get() < next.pending.get()) {
                    next = worker;
                }
            }
            return next;
        }
        return null;
    }

    private static class Worker extends Handler {
        /**
         * The count includes the message currently running, since it drops only after
         * super.dispatchMessage returns.
         */
        private final AtomicInteger pending = new AtomicInteger();

        Worker(Looper looper) {
            super(looper);
        }

        @Override // android.os.Handler
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            this.pending.decrementAndGet();
        }

        @Override // android.os.Handler
        public boolean sendMessageAtTime(Message msg, long uptimeMs) {
            this.pending.incrementAndGet();
            // Handler.post and the sendMessage variants all pass through sendMessageAtTime, so
            // every queued message is counted.
            return super.sendMessageAtTime(msg, uptimeMs);
        }
    }

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void post(Runnable runnable, boolean forceExecute) {
        if (runnable == null) {
            return;
        }
        Handler handler = leastBusyWorker();
        if (handler == null) {
            return;
        }
        // A caller already on the chosen worker's thread runs the task inline instead of queuing
        // it; forceExecute true always queues it.
        if (Looper.myLooper() != handler.getLooper() || forceExecute) {
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }

    public void start() {
        for (int i = 0; i < WORKER_COUNT; i++) {
            // Each thread is named with a decoded prefix followed by its index, 0 or 1.
            HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            handlerThread.start();
            // HandlerThread.getLooper blocks until the started thread has prepared its Looper, so
            // the Worker never receives a null looper.
            Looper looper = handlerThread.getLooper();
            this.workers[i] = new Worker(looper);
        }
    }
}
