package com.oppo.didios;

import androidx.annotation.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;


public final class AdSlotConfig {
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

        public final void setPrimaryClass(Class<?> cls) {
            this.primaryClass = cls;
        }

        public final Class<?> getPrimaryClass() {
            return primaryClass;
        }

        public final void setName(String str) {
            this.name = str;
        }

        public final AdSlotConfig build() {
            return new AdSlotConfig(this);
        }

        public final Integer getPriority() {
            return priority;
        }

        public final void setSecondaryClass(Class<?> cls) {
            this.secondaryClass = cls;
        }

        public final String getName() {
            return name;
        }

        public final void setPriority(Integer num) {
            this.priority = num;
        }
    }

    public AdSlotConfig(@Nullable Class<?> cls, @Nullable Class<?> cls2, Integer num, @Nullable String str) {
        this.primaryClass = cls;
        this.secondaryClass = cls2;
    }

    public final Class<?> getSecondaryClass() {
        return secondaryClass;
    }

    public final Class<?> getPrimaryClass() {
        return primaryClass;
    }

    public AdSlotConfig(Builder builder) {
        this(builder.getPrimaryClass(), builder.getSecondaryClass(), builder.getPriority(), builder.getName());
    }
}
