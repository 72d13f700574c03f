package com.vivo.didils.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date texts of the lock screen: the date pattern and today's week day in the device's language. */
public final class DateTimeUtils {
    public static final String DATE_PATTERN = "MM-dd";

    private DateTimeUtils() {
    }

    public static String getWeekDay() {
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date());
    }
}
