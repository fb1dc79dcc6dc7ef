package com.selvinex.app_core.utils.core;

import android.net.Uri;

import com.facebook.common.util.UriUtil;

/**
 * 资源
 */
public class UtilResourse {

    /**
     * 本地资源 id -> Fresco 可加载的 res:/// Uri
     */
    public static Uri getResourseUri(int resId) {
        return UriUtil.getUriForResourceId(resId);
    }
}
