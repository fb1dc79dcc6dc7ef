/*
 * Reports whether the app counts as in the background: its process is looked up by name among the
 * running processes and its importance compared with foreground, while an absent service, a null
 * list or no match all yield true.
 */
package com.selvinex.app_core.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 应用状态
 */
public class UtilApplication {

    /**
     * 本应用是否处于后台(没有前台进程)
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named exactly like the package is matched, so secondary processes
            // with a suffixed name are never considered.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }
}
