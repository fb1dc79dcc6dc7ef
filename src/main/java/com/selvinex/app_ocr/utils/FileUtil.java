/*
 * Hands out one JPEG path per picture kind in the app's internal files directory. Each path is
 * built on first request and kept in a static field, so later calls return the same path for the
 * life of the process, whatever context is passed. Building a File only forms a path; nothing is
 * written here.
 */
package com.selvinex.app_ocr.utils;

import android.content.Context;

import java.io.File;

/**
 * 缓存工具类
 */
public class FileUtil {

    /**
     * Null until first requested; no shown code resets them.
     */
    private static File frontFile;
    private static File backFile;
    private static File bankCardFile;
    private static File bestPhotoFile;

    public static File getSaveFrontFile(Context context) {
        if (frontFile == null) {
            frontFile = new File(context.getFilesDir(), "front_pic_" + System.currentTimeMillis() + ".jpg");
        }
        return frontFile;
    }

    public static File getSaveBackFile(Context context) {
        if (backFile == null) {
            backFile = new File(context.getFilesDir(), "back_pic_" + System.currentTimeMillis() + ".jpg");
        }
        return backFile;
    }

    public static File getSaveBankCardFile(Context context) {
        if (bankCardFile == null) {
            bankCardFile = new File(context.getFilesDir(), "bank_card_pic_" + System.currentTimeMillis() + ".jpg");
        }
        return bankCardFile;
    }

    public static File getSaveBestPhotoFile(Context context) {
        if (bestPhotoFile == null) {
            bestPhotoFile = new File(context.getFilesDir(), "photo_pic_" + System.currentTimeMillis() + ".jpg");
        }
        return bestPhotoFile;
    }

}
