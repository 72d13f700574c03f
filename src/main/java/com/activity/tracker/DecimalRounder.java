/*
 * Rounds a decimal string to a given number of places with HALF_UP, returning the input unchanged
 * when it cannot be parsed.
 */
package com.activity.tracker;

import com.ixverex.wifi_fast.StringCipher;

import java.math.BigDecimal;
import java.math.RoundingMode;
import kotlin.jvm.internal.Intrinsics;

public final class DecimalRounder {
    public static final DecimalRounder INSTANCE = new DecimalRounder();

    private DecimalRounder() {
    }


    // 四舍五入到指定小数位数
    public final String formatScale(String price, int scale) {

        // 检查空
        Intrinsics.checkNotNullParameter(
                price,
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        String ret;
        try {
            BigDecimal big = new BigDecimal(price);
            // HALF_UP rounds ties away from zero, e.g. "2.345" at scale 2 gives "2.35" and
            // "-2.345" gives "-2.35".
            big = big.setScale(scale, RoundingMode.HALF_UP);
            ret = big.toString();
            // 检查空
            Intrinsics.checkNotNullExpressionValue(
                    ret,
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            // Any parse or rounding failure, such as input "abc", returns the original text.
            ret = Intrinsics.stringPlus(price, "");
        }
        return ret;
    }
}
