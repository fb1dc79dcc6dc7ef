// Stand-in for the card-reader library com.zenrebex.anf01 (not served by any registry): only the members its two classes in this app call.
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
