/*
 * Serializable value pairing a start and an end with a flag saying whether the range is inclusive;
 * the constructor sets all three and getters only read them.
 */
package com.activity.tracker;

import com.ixverex.wifi_fast.StringDecoder;

import java.io.Serializable;

public final class RangeInfo implements Serializable {
    private long start;
    
    private long end;

    private boolean inclusive;

    /**
     * The equals argument is stored as the inclusive flag.
     */
    public RangeInfo(long start, long end, boolean equals) {
        this.start = start;
        this.end = end;
        this.inclusive = equals;
    }

    public final long getEnd() {
        return this.end;
    }

    public final long getStart() {
        return this.start;
    }

    public final boolean isInclusive() {
        return this.inclusive;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.start);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.end);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.inclusive);
        sb.append('}');
        return sb.toString();
    }
}
