/*
 * Holds a tracked event's name and value, filled either directly or from a mutable Builder.
 * Builder collects action, category, class and label, and build passes them to the four-argument
 * constructor. That constructor keeps only two of them: the label becomes the event name and the
 * category becomes the event value.
 */
package com.activity.tracker;

import androidx.annotation.Nullable;

import com.ixverex.wifi_fast.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TrackEvent {
    /**
     * Defaults declares no state or methods of its own.
     */
    public static final Defaults DEFAULT = new Defaults(null);
    private String eventName;
    private String eventValue;

    public static final class Defaults {
        private Defaults() {
        }

        public Defaults(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final String getEventValue() {
        return this.eventValue;
    }

    public TrackEvent(@Nullable String str, Class<?> cls, String str2, String str3) {
        // Only the third and fourth arguments are stored, so eventName and eventValue are null
        // whenever those arguments are null.
        this.eventName = str2;
        this.eventValue = str3;
    }

    public TrackEvent(Builder builder) {
        this(builder.getAction(), builder.getEventClass(), builder.getLabel(), builder.getCategory());
        // A null builder already throws NullPointerException in the delegated call's getters
        // before this check is reached.
        Intrinsics.checkNotNullParameter(builder, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static final class Builder {
        /**
         * Builder has no setter for action, so getAction returns null.
         */
        private String action;
        private String category;
        private Class<?> eventClass;
        private String label;

        public final String getAction() {
            return this.action;
        }

        public final Class<?> getEventClass() {
            return this.eventClass;
        }

        public final String getCategory() {
            return this.category;
        }

        public final String getLabel() {
            return this.label;
        }

        public final void setEventClass(Class<?> cls) {
            this.eventClass = cls;
        }

        public final void setCategory(String str) {
            this.category = str;
        }

        public final void setLabel(String str) {
            this.label = str;
        }

        public final TrackEvent build() {
            return new TrackEvent(this);
        }
    }
}
