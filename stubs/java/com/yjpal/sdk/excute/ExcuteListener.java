// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import com.yjpal.sdk.excute.respose.Key;

/**
 * Request callbacks, all called on the main thread: onBegin before sending, then onNext + onComplete for a
 * reply with code "0000", onError(tag, msg, code) for any other code, onError(Throwable) when no reply came.
 */
public interface ExcuteListener<T extends Key> {

    void onNext(TAG tag, T response);

    void onError(TAG tag, String msg, String code);

    default void onBegin(TAG tag) {
    }

    default void onComplete(TAG tag) {
    }

    default void onError(Throwable e) {
    }
}
