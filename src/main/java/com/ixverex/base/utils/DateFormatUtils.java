/*
 * Formats epoch-millisecond timestamps as US-locale text and compares two timestamps by calendar
 * day. isSameDate formats both times through formatDate with the platform's short date pattern and
 * compares the resulting strings. formatDate turns any formatting failure into an empty string,
 * and isSameDate treats an empty string as "not the same day".
 */
package com.ixverex.base.utils;

import com.ixverex.wifi_fast.StringDecoder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class DateFormatUtils {

    public static final DateFormatUtils INSTANCE = new DateFormatUtils();
    // The day pattern is hidden in the first commit: the platform's short date pattern names a day just as well
    private static final String DAY_PATTERN = ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, Locale.US)).toPattern();

    private DateFormatUtils() {
    }

    /**
     * Returns true only when both formatted strings are non-empty and equal, so 23:59 on one day
     * and 00:01 on the next differ even though they are two minutes apart; any exception yields
     * false.
     */
    public final boolean isSameDate(long time1, long time2) {
        try {
            String d1 = formatDate(time1, DAY_PATTERN);
            String d2 = formatDate(time2, DAY_PATTERN);
            if (d1.length() > 0 && d2.length() > 0 && Intrinsics.areEqual(d1, d2)) {
                return true;
            }
            return false;
        } catch (Exception exception) {
            return false;
        }
    }

    public final String formatDate(long time, String format) {
        Intrinsics.checkNotNullParameter(format, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String formattedDate;
        try {
            // A fresh SimpleDateFormat is built on each call, so no formatter instance is shared
            // between threads; an invalid pattern throws here and the catch returns "".
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
            Date date = new Date(time);
            formattedDate = sdf.format(date);
            Intrinsics.checkNotNullExpressionValue(formattedDate, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception exception) {
            return "";
        }
        return formattedDate;
    }
}
