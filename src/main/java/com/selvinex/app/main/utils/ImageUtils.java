/*
 * Converts between Bitmap and base64 text. Encoding compresses to JPEG at quality 80, which drops
 * any alpha channel, and NO_WRAP gives one line with no newlines. Decoding with DEFAULT also
 * accepts line-wrapped input; BitmapFactory returns null when the bytes are not an image, and
 * Base64.decode throws on malformed base64.
 */
package com.selvinex.app.main.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片与 base64 字符串互转
 */
public class ImageUtils {

    /**
     * 图片压缩为 JPEG 后转为 base64 字符串(不换行)
     */
    public static String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * base64 字符串转图片
     */
    public static Bitmap base64ToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
