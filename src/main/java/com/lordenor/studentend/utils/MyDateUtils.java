package com.lordenor.studentend.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：a date as the "yyyy-MM-dd" text that the date fields show and are parsed with.
 */
public class MyDateUtils {

    public static String dateToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
