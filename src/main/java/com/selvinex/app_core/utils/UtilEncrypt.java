/*
 * Computes the MD5 digest of a string's UTF-8 bytes and renders it as hex, returning an empty
 * string if the runtime has no MD5 implementation.
 */
package com.selvinex.app_core.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密
 */
public class UtilEncrypt {

    /**
     * MD5 摘要(32 位十六进制)，isUpperCase 为 true 时返回大写
     */
    public static String md5(String text, boolean isUpperCase) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0..255 and %02x pads it, so -1
                // becomes "ff" and 10 becomes "0a", giving 32 characters for the 16-byte digest.
                builder.append(String.format("%02x", b & 0xff));
            }
            return isUpperCase ? builder.toString().toUpperCase() : builder.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
