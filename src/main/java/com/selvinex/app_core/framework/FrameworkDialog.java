/*
 * Marks dialogs handed to framework callbacks; Default is a plain Dialog with the title bar
 * removed.
 */
package com.selvinex.app_core.framework;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

/**
 * 框架的Dialog：对话框回调拿到的对象
 */
public interface FrameworkDialog extends DialogInterface {

    /**
     * 无标题栏的对话框
     */
    class Default extends Dialog implements FrameworkDialog {

        public Default(Context context) {
            super(context);
            // A window feature must be requested before content is added, so it is done in the
            // constructor ahead of any setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }
}
