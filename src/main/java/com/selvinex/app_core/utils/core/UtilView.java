/*
 * Attaches one click or long-click listener to several views at once.
 */
package com.selvinex.app_core.utils.core;

import android.view.View;

/**
 * 控件事件
 */
public class UtilView {

    //给多个控件设置同一个点击监听
    public static void viewOnClick(View.OnClickListener listener, View... views) {
        for (View view : views) {
            // Null entries are skipped, so optional views can be passed without checks.
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    //给多个控件设置同一个长按监听
    public static void viewOnLongClick(View.OnLongClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnLongClickListener(listener);
            }
        }
    }
}
