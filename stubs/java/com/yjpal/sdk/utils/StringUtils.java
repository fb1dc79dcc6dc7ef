// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.utils;

import android.text.TextUtils;

import com.yjpal.sdk.excute.ExcuteListener;
import com.yjpal.sdk.excute.TAG;

public class StringUtils {

    /** True when the text is not empty. */
    public static boolean a(String value) {
        return !TextUtils.isEmpty(value);
    }

    /** True when the value is not empty; otherwise reports msg with code "0001" and returns false. */
    public static boolean a(TAG tag, ExcuteListener listener, String msg, String value) {
        if (TextUtils.isEmpty(value)) {
            listener.onError(tag, msg, "0001");
            return false;
        }
        return true;
    }
}
