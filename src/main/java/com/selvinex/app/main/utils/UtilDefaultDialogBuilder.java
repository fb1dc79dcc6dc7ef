/*
 * Builds the app's default dialogs with a tips line made of the app version, the signed-in user's
 * uid when user info is present, the current time and the device brand and model; both
 * constructors pass their context or parent view straight to the base builder.
 */
package com.selvinex.app.main.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.core.UtilDialogBuilder;

import java.text.SimpleDateFormat;

public class UtilDefaultDialogBuilder extends UtilDialogBuilder {


    public UtilDefaultDialogBuilder(Context activity) {
        super(activity);
    }

    public UtilDefaultDialogBuilder(View parent) {
        super(parent);
    }

    @Override
    public CharSequence tipsString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(FrameworkApp.getVersionName()).append("  ");

        if (AbstractApp.getBeanUserInfo() != null) {
            stringBuffer.append(AbstractApp.getBeanUserInfo().getUid()).append("  ");
        }
        // Time is formatted as month and day, then 24-hour hours, minutes and seconds, and two
        // spaces separate every field.
        stringBuffer.append(new SimpleDateFormat("MMdd HHmmss").format(System.currentTimeMillis())).append("  ");
        stringBuffer.append(Build.BRAND).append("  ").append(Build.MODEL);
        return stringBuffer.toString();

    }

}
