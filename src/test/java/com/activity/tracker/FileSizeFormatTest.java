package com.activity.tracker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FileSizeFormatTest {
    @Test
    public void picksUnitAt1024AndRoundsToOneDecimal() {
        assertEquals("1023B", FileSizeFormat.formatSize(1023L));
        assertEquals("1.0KB", FileSizeFormat.formatSize(1024L));
        assertEquals("1.5KB", FileSizeFormat.formatSize(1536L));
        assertEquals("1.0MB", FileSizeFormat.formatSize(1024L * 1024 - 1));
        assertEquals("5.3MB", FileSizeFormat.formatSize(5L * 1024 * 1024 + 300L * 1024));
        assertEquals("2.0GB", FileSizeFormat.formatSize(2L * 1024 * 1024 * 1024));
    }
}
