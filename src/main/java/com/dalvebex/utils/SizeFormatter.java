/*
 * Formats a size counted in kilobytes as KB, MB or GB, either with the unit appended or with the
 * unit left to unitFor, and formats a Date as a timestamp string.
 */
package com.dalvebex.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SizeFormatter {
    static final byte[] hexDigits = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};

    public static String unitFor(long value) {
        if (value >= 1048576L) return "GB";
        if (value >= 1024L) return "MB";
        return "KB";
    }

    public static String formatBytes(long value, DecimalFormat fmt) {
        if (value >= 1048576L)
            return fmt.format(new BigDecimal(value).divide(new BigDecimal(1048576f), 1, 4)) + "GB";
        if (value >= 1024L)
            return fmt.format(new BigDecimal(value).divide(new BigDecimal(1024f), 1, 4)) + "MB";
        return value + "KB";
    }

    public static String formatDate(Date date) {
        String ret = "";
        try {
            ret = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
            return ret;
        } catch (Exception e) {
            Logger.log("Data", "formatDate: " + e.toString());
            // Any formatting failure gives a fixed placeholder timestamp instead of an exception.
            ret = "1977-01-01 00:00:00";
            return ret;
        }
    }

    public static String formatBytesValue(long value, DecimalFormat fmt) {
        if (value >= 1048576L)
            return fmt.format(new BigDecimal(value).divide(new BigDecimal(1048576f), 1, 4));
        if (value >= 1024L)
            return fmt.format(new BigDecimal(value).divide(new BigDecimal(1024f), 1, 4));
        return value + "";
    }
}
