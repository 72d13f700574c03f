/*
 * Holds one configuration item as a value object: six fields fixed at construction plus a nullable
 * payload, an enabled flag and a sequence number. Equality, hashing and the string form all cover
 * the nine fields, so two entries holding the same data compare equal. The second constructor
 * applies defaults to the last three parameters before delegating to the first, which rejects a
 * null name, label or version.
 */
package com.activity.tracker;

import com.ixverex.wifi_fast.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigEntry {

    /**
     * Intrinsics.checkNotNullParameter throws a NullPointerException for a null name, label or
     * version, which is what lets hashCode dereference them without checks; payload may be null.
     */
    public ConfigEntry(int id, int type, String name, String label, long timestamp,
                       String version, ConfigPayload payload, boolean enabled,
                       long sequence) {
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(label, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(version, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.id = id;
        this.type = type;
        this.name = name;
        this.label = label;
        this.timestamp = timestamp;
        this.version = version;
        this.payload = payload;
        this.enabled = enabled;
        this.sequence = sequence;
    }

    // Uses the default for each parameter whose bit is set in defaultMask
    public ConfigEntry(int id, int type, String name, String label, long timestamp,
                       String version, ConfigPayload payload, boolean enabled,
                       long sequence, int defaultMask, DefaultConstructorMarker marker) {
        // Bits 64, 128 and 256 match the seventh, eighth and ninth parameters and other bits are
        // ignored; for example, mask 192 passes a null payload and enabled false but keeps the
        // given sequence.
        this(id, type, name, label, timestamp, version,
                (defaultMask & 64) != 0 ? null : payload,
                (defaultMask & 128) != 0 ? false : enabled,
                (defaultMask & 256) != 0 ? 0L : sequence);
    }

    private final int id;
    private final int type;
    private final String name;
    private final String label;
    private final long timestamp;
    private final String version;
    /**
     * These three fields are not final, but within this class only enabled can change after
     * construction, through setEnabled.
     */
    private ConfigPayload payload;
    private boolean enabled;
    private long sequence;

    public final int getId() {
        return this.id;
    }

    public final int getType() {
        return this.type;
    }

    public final String getName() {
        return this.name;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final ConfigPayload getPayload() {
        return this.payload;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Because enabled takes part in equals and hashCode, toggling it on an entry stored in a hash
     * set or used as a map key leaves it in the wrong bucket.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    @Override
    public boolean equals(Object other) {
        // Compares all nine fields; Intrinsics.areEqual is a null-safe equals, so two null
        // payloads match, and otherwise payload equality rests on ConfigPayload.equals.
        if (this == other) return true;
        if (!(other instanceof ConfigEntry)) return false;
        ConfigEntry that = (ConfigEntry) other;
        if (this.id != that.id) return false;
        if (this.type != that.type) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.label, that.label)) return false;
        if (this.timestamp != that.timestamp) return false;
        if (!Intrinsics.areEqual(this.version, that.version)) return false;
        if (!Intrinsics.areEqual(this.payload, that.payload)) return false;
        if (this.enabled != that.enabled) return false;
        return this.sequence == that.sequence;
    }

    @Override
    public int hashCode() {
        // Folds each field into the hash with a 31 multiplier, in the order equals checks them;
        // e.g. id 1 and type 2 give 1*31+2 = 33 after two steps, and a null payload adds 0.
        int hash = this.id;
        hash = hash * 31 + this.type;
        hash = hash * 31 + this.name.hashCode();
        hash = hash * 31 + this.label.hashCode();
        hash = hash * 31 + Long.hashCode(this.timestamp);
        hash = hash * 31 + this.version.hashCode();
        hash = hash * 31 + (this.payload != null ? this.payload.hashCode() : 0);
        int enabledInt = this.enabled ? 1 : 0;
        hash = hash * 31 + enabledInt;
        hash = hash * 31 + Long.hashCode(this.sequence);
        return hash;
    }

    @Override
    
    public String toString() {
        // Joins every field with separators from StringDecoder.decode and closes with a
        // parenthesis.
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.id + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.type + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.name + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.label + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.timestamp + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.version + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.payload + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.enabled + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.sequence + ")";
    }

}
