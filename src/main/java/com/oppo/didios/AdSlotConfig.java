/*
 * Holds the pair of classes chosen for an ad slot. Builder gathers a name, primary class,
 * secondary class and priority through setters, and build() passes them to the four-argument
 * constructor. The two getters read the classes back. Nothing is validated, so any field left
 * unset stays null.
 */
package com.oppo.didios;

import androidx.annotation.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;


public final class AdSlotConfig {
    /**
     * A Kotlin-style defaults holder. The null DefaultConstructorMarker only selects the public
     * constructor, which delegates to the private one.
     */
    public static final ConfigDefaults DEFAULT = new ConfigDefaults(null);
    private Class<?> primaryClass;
    private Class<?> secondaryClass;

    public static final class ConfigDefaults {
        private ConfigDefaults() {}

        public ConfigDefaults(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final class Builder {
        @Nullable
        private String name;
        private Class<?> primaryClass;
        private Class<?> secondaryClass;
        private Integer priority;

        public final Class<?> getSecondaryClass() {
            return secondaryClass;
        }

        public final void setPrimaryClass(Class<?> primaryClass) {
            this.primaryClass = primaryClass;
        }

        public final Class<?> getPrimaryClass() {
            return primaryClass;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final AdSlotConfig build() {
            return new AdSlotConfig(this);
        }

        public final Integer getPriority() {
            return priority;
        }

        public final void setSecondaryClass(Class<?> secondaryClass) {
            this.secondaryClass = secondaryClass;
        }

        public final String getName() {
            return name;
        }

        public final void setPriority(Integer priority) {
            this.priority = priority;
        }
    }

    /**
     * Priority and name are accepted but not stored, so a built config cannot return them.
     */
    public AdSlotConfig(@Nullable Class<?> primaryClass, @Nullable Class<?> secondaryClass, Integer priority, @Nullable String name) {
        this.primaryClass = primaryClass;
        this.secondaryClass = secondaryClass;
    }

    public final Class<?> getSecondaryClass() {
        return secondaryClass;
    }

    public final Class<?> getPrimaryClass() {
        return primaryClass;
    }

    /**
     * For example, a Builder given only setPrimaryClass(String.class) yields a config whose
     * getPrimaryClass() is String.class and getSecondaryClass() is null.
     */
    public AdSlotConfig(Builder builder) {
        this(builder.getPrimaryClass(), builder.getSecondaryClass(), builder.getPriority(), builder.getName());
    }
}
