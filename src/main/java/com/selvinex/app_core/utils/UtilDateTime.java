/*
 * Converts between epoch milliseconds and formatted strings, building a fresh SimpleDateFormat
 * with the Chinese locale on every call so no formatter is shared between threads; parse failures
 * fall back to 0 or to the input string.
 */
package com.selvinex.app_core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间格式转换
 */
public class UtilDateTime {

    /**
     * 毫秒时间 -> 指定格式的字符串
     */
    public static String dateToString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 指定格式的字符串 -> 毫秒时间，无法解析时返回 0
     */
    public static long stringToLong(String time, String pattern) {
        if (time == null) {
            return 0;
        }
        try {
            // The result uses the device's default time zone, so the same string gives different
            // milliseconds on devices set to other zones.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 字符串从一种格式转成另一种格式，无法解析时原样返回
     */
    public static String stringToString(String time, String fromPattern, String toPattern) {
        if (time == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.CHINA).parse(time);
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(date);
        } catch (ParseException e) {
            // An unparsable input comes back unchanged, so callers can still display the raw
            // value.
            return time;
        }
    }
}
