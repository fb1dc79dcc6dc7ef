/*
 * Tells whether a string is an http or https link.
 */
package com.selvinex.app_core.utils.core;

import android.text.TextUtils;

/**
 * 网页链接帮助类
 */
public class UtilWeb {

    /**
     * 是否为网页链接（http/https）
     */
    public static boolean parseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
