/*
 * Returns the path of the app's folder, named after the package, at the root of shared external
 * storage, creating it when missing; the path is returned whether or not creation succeeds.
 */
package com.selvinex.app_core.utils.core;

import android.os.Environment;

import com.selvinex.app_core.framework.FrameworkApp;

import java.io.File;

/**
 * 文件
 */
public class UtilFile {

    /**
     * 应用在外部存储上的公共目录(下载、保存图片用)，不存在时创建
     */
    public static String fileToAppDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), FrameworkApp.getInstance().getPackageName());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
