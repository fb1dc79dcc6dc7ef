/*
 * Sends the toast text as a Message obj to the shared UtilHandler.handler.
 */
package com.selvinex.app_core.utils.core;

import android.os.Message;

public class UtilToast {
    //文字Toast
    public static void toast(String text) {
        Message msg = new Message();
        msg.obj = text;
        UtilHandler.handler.sendMessage(msg);
    }
}
