/*
 * Registry that maps request ids to BeanNetUrls entries. init picks the two base hosts from string
 * resources, online or debug and then SIT or UAT by the saved flag, clears the map and has each
 * ConstantApi* class register its entries against host A or host Y. putUrlMap and getNetUrls share
 * one static map, so init must run before lookups, and running it again rebuilds every entry.
 */
package com.selvinex.app.core.constants;

import android.content.Context;

import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.main.constant.ConstantApiJson;
import com.selvinex.app.main.constant.ConstantApiLiGX;
import com.selvinex.app.main.constant.ConstantApiLiuHao;
import com.selvinex.app.main.constant.ConstantApiLuXi;
import com.selvinex.app.main.constant.ConstantApiWuZX;
import com.selvinex.app.main.constant.ConstantApiZhangChao;
import com.selvinex.app.main.constant.ConstantApiZhangHH;
import com.selvinex.app.main.constant.ConstantApiZhangJL;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.utils.core.UtilSharePreference;
import com.selvinex.app_tongqi_onekey.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Url注册表: 各ConstantApi*把接口登记到这里, MethodStaticHttp*按id取出.
 * 基础域名不写在代码里: online时取字符串资源host_url_a/host_url_y,
 * debug时按环境切换页保存的KEY_IS_SIT取host_url_a_sit/host_url_y_sit或host_url_a_uat/host_url_y_uat.
 */
public class ConstantApi {

    /**
     * true: 线上地址; false: 调试地址
     */
    public static boolean online = true;

    /**
     * 接口域名(/v4.00/yifu/...)
     */
    public static String HOST_URL_A = "";
    /**
     * 页面/静态资源域名(/yzf/html/, /yzf/android/json/, 图片)
     */
    public static String HOST_URL_Y = "";

    /**
     * Keyed by getSeq(); a second entry with the same seq replaces the first.
     */
    private static final Map<String, BeanNetUrls> urlMap = new HashMap<>();

    /**
     * 登记一条接口; 构造时传入的基础域名放在area里, 这里作为请求域名.
     */
    public static void putUrlMap(BeanNetUrls beanNetUrls) {
        // An explicitly set domain is kept; only a null one falls back to the area.
        if (beanNetUrls.getDomain() == null) {
            beanNetUrls.setDomain(beanNetUrls.getArea());
        }
        urlMap.put(beanNetUrls.getSeq(), beanNetUrls);
    }

    public static BeanNetUrls getNetUrls(String key) {
        return urlMap.get(key);
    }

    public static void init(Context context, boolean isOnline) {
        online = isOnline;
        boolean isSit = UtilSharePreference.getBoolean(AbstractApp.KEY_IS_SIT);
        HOST_URL_A = getHost(context, online ? R.string.host_url_a : isSit ? R.string.host_url_a_sit : R.string.host_url_a_uat);
        HOST_URL_Y = getHost(context, online ? R.string.host_url_y : isSit ? R.string.host_url_y_sit : R.string.host_url_y_uat);

        // Cleared so that calling init again after switching environment leaves no entries
        // pointing at the old host.
        urlMap.clear();
        ConstantApiZhangHH.initUrls(HOST_URL_A);
        ConstantApiZhangHH.initRouterUrls(HOST_URL_A);
        ConstantApiLuXi.initUrls(HOST_URL_A);
        ConstantApiLuXi.initBposMicroUrls(HOST_URL_A);
        ConstantApiZhangJL.initUrls(HOST_URL_A);
        ConstantApiWuZX.initUrls(HOST_URL_A);
        ConstantApiLiGX.initUrls(HOST_URL_A);
        ConstantApiLiuHao.initUrls(HOST_URL_A);
        ConstantApiZhangChao.initUrls(HOST_URL_A);

        ConstantApiJson.initUrls(HOST_URL_Y);
        ConstantApiZhangJL.initHtmlUrls(HOST_URL_Y);
    }

    /**
     * 去掉结尾的"/", 因为登记的路径都以"/"开头.
     */
    private static String getHost(Context context, int resId) {
        String host = context.getString(resId);
        // Loops rather than trimming once, so a host ending in two slashes loses both, e.g.
        // "a.b//" becomes "a.b".
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host;
    }
}
