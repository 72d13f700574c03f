/*
 * Turns a byte count into a two-element array holding a formatted value and a unit. formatSize
 * scales the count and picks a unit, then passes the value to formatNumber, which rounds it with
 * DecimalFormat. The class is a stateless singleton reached through INSTANCE.
 */
package com.activity.tracker;

import com.ixverex.wifi_fast.StringDecoder;

import java.text.DecimalFormat;
import kotlin.jvm.internal.Intrinsics;

public final class SpeedFormatter {
    public static final SpeedFormatter INSTANCE = new SpeedFormatter();

    private SpeedFormatter() {
    }

    public final String formatNumber(double speedValue, int fractionDigits) {
        String str;
        try {
            DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            decimalFormat.setMaximumFractionDigits(fractionDigits);
            // A grouping size of 0 stops DecimalFormat inserting grouping separators, so large
            // values print as one run of digits.
            decimalFormat.setGroupingSize(0);
            str = decimalFormat.format(speedValue);
            Intrinsics.checkNotNull(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            // The fallback is Double's toString, so it is not rounded; for example, 1.0/3 gives
            // "0.3333333333333333".
            str = "" + speedValue;
        }
        return str;
    }

    public final String[] formatSize(long sizeBytes) {
        // Converts bytes to kilobits: 1,048,576 bytes gives 1,048,576 × 8 / 1024 = 8192.0.
        double sizeKBPM = (double) sizeBytes * 8.0d / 1024.0d;
        String rateUnit;
        String rateValue;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (sizeKBPM < 131072.0d) {
            rateUnit = StringDecoder.decode(new byte[]{}, new byte[]{});
            // 8192.0 is below 131072, so this branch gives 8192 / 128 = 64.0, formatted as "64".
            rateValue = formatNumber(sizeKBPM / 128, 2);
        } else {
            rateUnit = StringDecoder.decode(new byte[]{}, new byte[]{});
            // 33,554,432 bytes gives 262144.0 kilobits, reaching this branch: 262144 / 16384 =
            // 16.0, formatted as "16".
            rateValue = formatNumber(sizeKBPM / 16384, 2);
        }
        return new String[]{rateValue, rateUnit};
    }
}
