/*
 * Runs an action behind runtime permissions. openPermission checks each permission and runs the
 * action at once when none is missing. Otherwise it stores the action and its isMust flag in
 * static fields and requests the missing permissions under one fixed request code. The hosting
 * activity must forward its result to onRequestPermissionsResult, which takes the stored action
 * once and runs it depending on the grants and isMust. Only one request can be pending, so a
 * second openPermission before the result replaces the first action.
 */
package com.selvinex.app_core.utils.core;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.selvinex.app_core.interfaces.InterRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：已全部授予时直接执行，否则申请后在 FrameworkActivity.onRequestPermissionsResult 回调中执行
 */
public class UtilPermission {

    //启动时申请的基础权限
    public static final String[] permissions_base = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private static final int REQUEST_CODE_PERMISSION = 0x1001;

    private static InterRunnable.UtilNoneTypesRunnable pendingRunnable;
    private static boolean pendingIsMust;

    /**
     * @param isMust   true：全部授予后才执行runnable；false：无论是否授予，申请结束后都执行
     * @param runnable 权限申请结束后执行
     */
    public static void openPermission(Activity activity, boolean isMust, InterRunnable.UtilNoneTypesRunnable runnable, String... permissions) {
        // Only missing permissions are requested: with location granted and storage not, only the
        // storage ones are asked for. An empty permissions list runs the action at once.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            runnable.run();
            return;
        }
        pendingRunnable = runnable;
        pendingIsMust = isMust;
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE_PERMISSION);
    }

    /**
     * 由 FrameworkActivity.onRequestPermissionsResult 调用
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE_PERMISSION || pendingRunnable == null) {
            return;
        }
        InterRunnable.UtilNoneTypesRunnable runnable = pendingRunnable;
        // Cleared before running, so a repeated result for the same code does nothing.
        pendingRunnable = null;
        // An empty result, as when the request is interrupted, counts as denied; with isMust false
        // the action still runs.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted || !pendingIsMust) {
            runnable.run();
        }
    }
}
