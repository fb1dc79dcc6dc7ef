/*
 * Registers three GET requests for static JSON files with ConstantApi, each under a group-3 string
 * key. Lookups by these keys rely on initUrls(baseUrl) having run.
 */
package com.selvinex.app.main.constant;

import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.utils.core.UtilHttp;

/*
 * Url静态写入库
 * */
@SuppressWarnings("all")
public class ConstantApiJson implements ConstantApiCommon {
    public static final String URL_YQB_CARD_ITEMS_JSON = "000-000-3-000-000-1";
    public static final String URL_YQB_POS_COLLECTION_LIST_JSON = "000-000-3-000-000-2";
    public static final String URL_YQB_POS_NO_CARD_COLLECTION_LIST_JSON = "000-000-3-000-000-3";

    public static void initUrls(String baseUrl) {
        // Unlike the other registrations, these use a constructor that takes a leading integer,
        // the same for all three. Their paths carry no URL_VERSION prefix.
        ConstantApi.putUrlMap(new BeanNetUrls(864001000,
                URL_YQB_CARD_ITEMS_JSON, UtilHttp.RequestMethod.GET,
                "用户储蓄卡绑卡限制", "/yzf/android/json/CardItems.json",
                baseUrl));

        ConstantApi.putUrlMap(new BeanNetUrls(864001000,
                URL_YQB_POS_COLLECTION_LIST_JSON, UtilHttp.RequestMethod.GET,
                "POS交易方式选择页面", "/yzf/android/json/ActMPosCollectionList6.json",
                baseUrl));

        ConstantApi.putUrlMap(new BeanNetUrls(864001000,
                URL_YQB_POS_NO_CARD_COLLECTION_LIST_JSON, UtilHttp.RequestMethod.GET,
                "手机POS收款页面", "/yzf/android/json/ActPosNoCardCollectionList2.json",
                baseUrl));
    }
}
