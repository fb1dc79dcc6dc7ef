package com.zenrebex.anf01.lib.log;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
