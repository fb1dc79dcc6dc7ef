/*
 * Writes log lines under a fixed tag per category, all at error level through android.util.Log.e,
 * with each category method delegating to one private formatter that joins its arguments.
 */
package com.selvinex.app_core.utils;

import android.util.Log;

/**
 * 日志：每类日志一个 tag，内容为 "第一个参数 : 其余参数(以 , 分隔)"
 */
public class UtilLog {

    private static final String TAG_E = "OneKey_E";
    private static final String TAG_WEB = "OneKey_Web";
    private static final String TAG_TEST = "OneKey_Test";
    private static final String TAG_PUSH = "OneKey_Push";
    private static final String TAG_OCR = "OneKey_OCR";
    private static final String TAG_SHARE = "OneKey_Share";
    private static final String TAG_SMS = "OneKey_SMS";

    //普通日志
    public static void logE(Object key, Object... values) {
        log(TAG_E, key, values);
    }

    //网页日志
    public static void logWeb(Object key, Object... values) {
        log(TAG_WEB, key, values);
    }

    //测试日志
    public static void logTest(Object key, Object... values) {
        log(TAG_TEST, key, values);
    }

    //推送日志
    public static void logPush(Object key, Object... values) {
        log(TAG_PUSH, key, values);
    }

    //OCR日志
    public static void logOCR(Object key, Object... values) {
        log(TAG_OCR, key, values);
    }

    //分享日志
    public static void logShare(Object key, Object... values) {
        log(TAG_SHARE, key, values);
    }

    //短信日志
    public static void logSMS(Object key, Object... values) {
        log(TAG_SMS, key, values);
    }

    /**
     * Example: logE("login", 200, null) logs "login : 200 , null"; a null key prints "null", and
     * with no values, or a null array, only the key is written.
     */
    private static void log(String tag, Object key, Object... values) {
        StringBuilder builder = new StringBuilder(String.valueOf(key));
        if (values != null && values.length > 0) {
            builder.append(" : ");
            for (int i = 0; i < values.length; i++) {
                if (i > 0) {
                    builder.append(" , ");
                }
                builder.append(values[i]);
            }
        }
        // Error level is used for every category, so these lines still appear when logcat is
        // filtered down to errors.
        Log.e(tag, builder.toString());
    }
}
