/*
 * Generic mutable holder: one value set with setMessage and read back with getMessage, null until
 * it is set.
 */
package com.ixverex.base;

/** An EventBus event carrying one value. */
public class Event<T> {
    private T message;

    public T getMessage() {
        return message;
    }

    public void setMessage(T message) {
        this.message = message;
    }
}
