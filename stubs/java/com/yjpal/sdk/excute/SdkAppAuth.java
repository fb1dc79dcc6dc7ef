// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yjpal.sdk.excute.respose.Key;

/**
 * App-key authorisation (a licence check). This stand-in holds no licence: every check is refused through
 * the listener's onError, and no server is contacted.
 */
public class SdkAppAuth extends Excute<Key> {

    public static final String CODE_REFUSED = "9999";

    @Override
    public TAG getTag() {
        return TAG.AppAuth;
    }

    public SdkAppAuth appkey(String appkey) {
        mRequest.a("appkey", appkey);
        return this;
    }

    @Override
    public void excute(Context context, ExcuteListener<Key> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(getTag(), "应用授权失败", CODE_REFUSED));
    }
}
