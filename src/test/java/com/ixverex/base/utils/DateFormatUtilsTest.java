package com.ixverex.base.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class DateFormatUtilsTest {
    @Test
    public void sameDayOnlyWithinOneCalendarDay() {
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MARCH, 4, 0, 5, 0);
        long morning = day.getTimeInMillis();
        day.set(Calendar.HOUR_OF_DAY, 23);
        long night = day.getTimeInMillis();
        day.add(Calendar.HOUR_OF_DAY, 1);
        assertTrue(DateFormatUtils.INSTANCE.isSameDate(morning, night));
        assertFalse(DateFormatUtils.INSTANCE.isSameDate(night, day.getTimeInMillis()));
    }
}
