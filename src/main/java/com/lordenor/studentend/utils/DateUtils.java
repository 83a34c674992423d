/*
 * Turns the server's "yyyy-MM-dd HH:mm:ss" text into its date part or its hour and minute, and
 * formats millisecond timestamps for display. Every call builds its own SimpleDateFormat, so no
 * formatter instance is shared between callers.
 */
package com.lordenor.studentend.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：the server sends date-times as "yyyy-MM-dd HH:mm:ss"; lists show their date part or
 * their time of day.
 */
public class DateUtils {
    private static DateUtils dateUtils;

    public static synchronized DateUtils getInstance() {
        if (dateUtils == null) {
            dateUtils = new DateUtils();
        }
        return dateUtils;
    }

    /**
     * Null or empty input gives "", and text that does not start with the full date-time gives
     * itself back unchanged. For example, a value that has only "yyyy-MM-dd" fails to parse and is
     * returned as it came.
     */
    private String format(String dateTime, String pattern) {
        if (dateTime == null || dateTime.isEmpty()) {
            return "";
        }
        try {
            // Parsing stops after the seconds field, so text ending in 14:07:30 gives 14:07 from
            // getTime: seconds are dropped, not rounded.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(dateTime);
            return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        } catch (ParseException e) {
            return dateTime;
        }
    }

    //日期：yyyy-MM-dd
    public String getDate(String dateTime) {
        return format(dateTime, "yyyy-MM-dd");
    }

    //时间：HH:mm
    public String getTime(String dateTime) {
        return format(dateTime, "HH:mm");
    }

    //时间戳（毫秒）转日期时间
    public String timeStamp2Date(long millis) {
        // Uses the device's default time zone, so the same millis can show a different hour on
        // devices set to other zones.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
