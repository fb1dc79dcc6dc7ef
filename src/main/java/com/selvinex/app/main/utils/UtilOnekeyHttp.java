/*
 * Single shared subclass of the HTTP helper whose only override shows request errors in the app's
 * default dialog.
 */
package com.selvinex.app.main.utils;

import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.core.UtilHttp;
import com.lzy.okgo.model.Response;

import okhttp3.Call;

/**
 * 基类的http 二次封装
 */
public class UtilOnekeyHttp extends UtilHttp {

    /**
     * 单例模式，请求数据的基类
     */
    public static UtilHttp getInstance(){
        return Util_Onekey_Http_Holder.holder;
    }

    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily,
     * once.
     */
    private static class Util_Onekey_Http_Holder {
        private static UtilHttp holder = new UtilOnekeyHttp();
    }

    @Override
    public void showErrorDialog(String message, Call call, Response response, Throwable exception, boolean isDefaultState) {
        // Nothing is shown when isDefaultState is false; call, response and exception are ignored.
        if (isDefaultState) {
            FrameworkApp.getInstance().getDefaultDialogBuilder(FrameworkApp.getInstance()).setContentText(message).setRightText("确认").showDialog();
        }
    }


}
