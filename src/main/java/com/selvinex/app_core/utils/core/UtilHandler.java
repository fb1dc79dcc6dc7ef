/*
 * Shared handler on the main looper: posted runnables run on the main thread, and each sent
 * message with a non-null obj shows obj.toString() as a short toast; its what and arg fields are
 * ignored.
 */
package com.selvinex.app_core.utils.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.selvinex.app_core.framework.FrameworkApp;

/**
 * 主线程Handler：post到主线程执行；sendMessage的obj作为文字Toast显示
 */
public class UtilHandler {

    public static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                Toast.makeText(FrameworkApp.getInstance(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    };
}
