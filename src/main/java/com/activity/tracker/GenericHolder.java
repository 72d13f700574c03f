/*
 * Holds a mutable value of type T with a label and a name, and tests the name against a decoded
 * string.
 */
package com.activity.tracker;

import kotlin.text.StringsKt;
import com.ixverex.wifi_fast.StringDecoder;

public class GenericHolder<T> {
    private T value;
    private String label;
    private String name;

    public final T getValue() {
        return this.value;
    }

    public final void setValue(T value) {
        this.value = value;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    /**
     * Compares the name with the result of StringDecoder.decode, case-sensitively since ignoreCase
     * is false; two nulls count as equal.
     */
    public final boolean isBlank() {
        String currentName = this.name;
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});

        return StringsKt.equals(currentName, decode, false);
    }

    public final void setName(String name) {
        this.name = name;
    }
}
