/*
 * Implements a press-N-times-to-exit rule. Each call counts one press and shows the toast text
 * until the count reaches exitNum. At that point it finishes every activity in FrameworkActivity's
 * list, releases the push service and kills the process. A static counter and one shared Handler
 * carry the count and reset it across calls.
 */
package com.selvinex.app_core.utils.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;

import com.selvinex.app_core.framework.FrameworkActivity;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.libs.push.UtilPush;

//系统核心帮助类
public class UtilSystem {

    /**
     * Starts at 1, so the first call compares 1 with exitNum.
     */
    private static int exitCount = 1;
    private static final int intervalTime = 1500;
    private static final Handler handler = new Handler();
    //退出系统
    public static void systemToExitAndToast(String exitText, int exitNum) {
        // With exitNum 2, the first call sees 1 < 2 and toasts, and the count becomes 2. A second
        // call within 1.5 s sees 2 and exits.
        if (exitCount < exitNum){
            if(!UtilEmpty.isEmpty(exitText)){
                UtilToast.toast(exitText);
            }
        }else {
           //强制回收所有Activity
            for (Activity activity : FrameworkActivity.getActList()) {
                activity.finish();
            }
            if(UtilPush.getInstance() != null){
                UtilPush.getInstance().release();
            }
            // The 200 ms delay gives the finish calls and the push release time to run before the
            // process is killed.
            handler.postDelayed(() -> {
                ActivityManager activityManager = (ActivityManager) FrameworkApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    activityManager.killBackgroundProcesses(FrameworkApp.getInstance().getPackageName());
                }
                android.os.Process.killProcess(android.os.Process.myPid());
                System.gc();
            },200);
        }
        // Each call posts its own reset, and earlier resets are not cancelled, so the window runs
        // from the oldest pending press.
        handler.postDelayed(() -> exitCount = 1,intervalTime);
        exitCount += 1;
    }
}
