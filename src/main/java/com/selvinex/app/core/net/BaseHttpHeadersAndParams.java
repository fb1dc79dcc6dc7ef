/*
 * Implements UtilHttp's hook for adding shared data to outgoing requests. addParams puts the OEM
 * brand id into the parameters and, when user info exists, the token and user id too. addHeaders
 * sets a User-Agent built by getUserAgent from the user id, package, version and build type, OS
 * release, locale and device.
 */
package com.selvinex.app.core.net;

import android.os.Build;
import android.text.TextUtils;

import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilApk;
import com.selvinex.app_core.utils.core.UtilHttp;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.util.Locale;

/**
 * @desc:添加公共key的实现类
 */
public class BaseHttpHeadersAndParams implements UtilHttp.HttpHeadersAndParams {
    @Override
    public HttpParams addParams(HttpParams params) {
        UtilLog.logE("addParams");
        // brandId is sent whether or not user info exists, so anonymous requests carry brandId
        // alone; token and userId are added only when AbstractApp.getBeanUserInfo() is non-null.
        params.put("brandId", AbstractApp.getInstance().getBeanOneKeyBootstrap().getBeanOkPropOem().getBrandId());
        if (AbstractApp.getBeanUserInfo() != null) {
            params.put("token", AbstractApp.getBeanUserInfo().getToken());
            params.put("userId", AbstractApp.getBeanUserInfo().getUid());
        }
        return params;
    }

    @Override
    public HttpHeaders addHeaders(HttpHeaders headers) {
        headers.put("User-Agent", getUserAgent(true));
        return headers;
    }

    /**
     * Fields are separated by ";" and the string ends with ";", e.g.
     * "IOU:<uid>;<package>;<version>.r;Android <release>;zh-cn;<brand> <model>;"; with isUid
     * false, no user info or an empty uid, the uid slot is a single space.
     */
    public static String getUserAgent(boolean isUid) {
        Locale locale = Locale.getDefault();
        StringBuilder buf = new StringBuilder();
        String uid = " ";
        if (isUid && AbstractApp.getBeanUserInfo() != null) {
            if (!TextUtils.isEmpty(AbstractApp.getBeanUserInfo().getUid()))
                uid = AbstractApp.getBeanUserInfo().getUid();
        }

        buf.append("IOU:").append(uid).append(";")
                .append(FrameworkApp.getInstance().getPackageName())
                .append(";")
                .append(FrameworkApp.getVersionName()).append(UtilApk.isApkDebug() ? ".d" : ".r")
                .append(";")

                .append("Android ").append(android.os.Build.VERSION.RELEASE)
                // /*Locale*/
                .append(";");
        String language = locale.getLanguage();
        if (language != null) {
            buf.append(language.toLowerCase(locale));
            String country = locale.getCountry();
            // The country is added only when non-empty, so a language-only locale gives "en"
            // rather than "en-".
            if (!TextUtils.isEmpty(country)) {
                buf.append("-").append(country.toLowerCase(locale));
            }
        } else {
            buf.append("en");
        }
        buf.append(";");

        // /*Model*/
        String model = android.os.Build.MODEL;
        buf.append(android.os.Build.BRAND).append(" ").append(model);
        buf.append(";");

        return buf.toString();
    }
}
