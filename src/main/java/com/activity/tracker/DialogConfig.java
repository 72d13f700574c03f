/*
 * Holds a dialog's title, message, hint, cancelable flag and target class, which are read through
 * getters. Values arrive through the eight-argument constructor or from a Builder, whose build()
 * passes itself to the second constructor. Only five of the eight constructor arguments are
 * stored; subtitle, positiveText and icon are accepted but not kept.
 */
package com.activity.tracker;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.ixverex.wifi_fast.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class DialogConfig {
    public static final Companion EMPTY = new Companion();

    private String title;

    private String message;

    private String hint;

    private boolean cancelable;

    private Class<?> targetClass;

    /**
     * The message comes from negativeText and the hint from iconText, so callers must put the text
     * they want in those positions.
     */
    public DialogConfig(@Nullable String title, @Nullable String subtitle, String positiveText, @Nullable String negativeText, @DrawableRes Integer icon, String iconText, boolean cancelable, Class<?> navigate) {
        this.title = title;
        this.message = negativeText;
        this.hint = iconText;
        this.cancelable = cancelable;
        this.targetClass = navigate;
    }

    public final Class<?> getTargetClass() {
        return this.targetClass;
    }

    public final boolean isCancelable() {
        return this.cancelable;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getHint() {
        return this.hint;
    }

    public DialogConfig(Builder builder) {
        // Arguments map by position: tag fills the unkept positiveText slot, the builder's message
        // becomes message, and its hint becomes hint.
        this(builder.getTitle(), builder.getSubtitle(), builder.getTag(), builder.getMessage(), builder.getIconRes(), builder.getHint(), builder.isCancelable(), builder.getTargetClass());
        // Java requires this(...) to come first, so this check runs after the builder's getters; a
        // null builder throws at the first getter call.
        Intrinsics.checkNotNullParameter(builder, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Mutable holder whose fields stay null, or false for cancelable, until set; build() accepts
     * any of them unset.
     */
    public static final class Builder {
        private String title;

        private String subtitle;

        private String message;

        private String hint;

        private String tag;

        @DrawableRes
        private Integer iconRes;

        private boolean cancelable;

        private Class<?> targetClass;

        public final String getTitle() {
            return title;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final String getSubtitle() {
            return subtitle;
        }

        public final void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public final String getMessage() {
            return message;
        }

        public final String getHint() {
            return hint;
        }

        public final void setHint(String hint) {
            this.hint = hint;
        }

        public final String getTag() {
            return tag;
        }

        public final void setTag(String tag) {
            this.tag = tag;
        }

        public final Integer getIconRes() {
            return iconRes;
        }

        public final boolean isCancelable() {
            return cancelable;
        }

        public final void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public final Class<?> getTargetClass() {
            return targetClass;
        }

        public final void setTargetClass(Class<?> targetClass) {
            this.targetClass = targetClass;
        }

        /**
         * Each call copies the current values into a new DialogConfig, so later setter calls leave
         * configs already built unchanged.
         */
        public final DialogConfig build() {
            return new DialogConfig(this);
        }

    }

    public static final class Companion {
        private Companion() {}
    }
}
