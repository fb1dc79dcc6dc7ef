/*
 * Supplies default ExcuteListener callbacks so an implementer overrides only what it needs: the
 * message-and-code onError shows a one-button dialog, and every other callback does nothing.
 */
package com.selvinex.app.core.listener;

import com.selvinex.app_core.framework.FrameworkApp;
import com.yjpal.sdk.excute.ExcuteListener;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.respose.Key;

public interface IExcuteListener<T extends Key> extends ExcuteListener<T> {

    /**
     * 通用的错误弹出dialog
     *
     * @param TAG
     * @param msg
     * @param code
     */
    @Override
    default void onError(TAG TAG, String msg, String code) {
        // The code goes in a prefix before the message, so code 0002 with message X shows
        // "[S:0002]X".
        FrameworkApp.getInstance().getDefaultDialogBuilder(FrameworkApp.getInstance())
                .setContentText("[S:" + code + "]" + msg)
                .setRightText("确定")
                .showDialog();
    }

    @Override
    default void onNext(TAG TAG, T response) {


    }

    @Override
    default void onBegin(TAG TAG) {

    }

    @Override
    default void onComplete(TAG TAG) {

    }

    @Override
    default void onError(Throwable e) {


    }
}
