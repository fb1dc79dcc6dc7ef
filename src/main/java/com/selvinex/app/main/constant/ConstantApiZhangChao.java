/*
 * Registers the configuration group's eight endpoints into the shared ConstantApi map, using ids
 * "000-000-9-000-000-1" to "-8". Each entry pairs an HTTP method, a label and a path under
 * "/yifu/yipay/facade/config/" with the server string handed to initUrls. The class holds no
 * state, so nothing is reachable by these ids until initUrls has run.
 */
package com.selvinex.app.main.constant;

import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.utils.core.UtilHttp;

/**
 * 接口地址
 */

public class ConstantApiZhangChao implements ConstantApiCommon {

    /**
     * Registers ids 1 to 8 in suffix order. Only the opinion create entry, suffix 5, is POST; the
     * other seven are GET. The last three, the notice, contact and banner lists at suffixes 6 to
     * 8, pass 864000 as a leading argument and so use the longer BeanNetUrls constructor, while
     * suffixes 1 to 5 use the shorter one. The notice entry's label argument is "广告", matching its
     * constant's Javadoc rather than the "公告" line comment above the call, and that label string
     * is what BeanNetUrls receives.
     */
    public static void initUrls(String mUrlServer){
        //对公账户列表查询
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_FACADE_CONFIG_CORP_ACCOUNT_GET_LIST_APP, UtilHttp.RequestMethod.GET,"对公账户列表查询","/v4.00/yifu/yipay/facade/config/corpAccount/getList/app",mUrlServer));
        //二维码推广
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_FACADE_CONFIG_PROMO_QRCODE_GET_PAGE_APP, UtilHttp.RequestMethod.GET,"二维码推广","/v4.00/yifu/yipay/facade/config/promo/qrcode/getPage/app",mUrlServer));
        //图文推广
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_FACADE_CONFIG_PROMO_ARTICLE_GET_PAGE_APP, UtilHttp.RequestMethod.GET,"图文推广","/v4.00/yifu/yipay/facade/config/promo/article/getPage/app",mUrlServer));
        //基础配置查询
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_FACADE_CONFIG_PROPS_GET_LIST_APP, UtilHttp.RequestMethod.GET,"基础配置查询","/v4.00/yifu/yipay/facade/config/props/getList/app",mUrlServer));
        //意见反馈
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_FACADE_CONFIG_OPINION_CREATE_APP, UtilHttp.RequestMethod.POST,"意见反馈","/v4.00/yifu/yipay/facade/config/opinion/create/app",mUrlServer));
        //公告
        ConstantApi.putUrlMap(new BeanNetUrls(864000,URL_YIFU_YIPAY_FACADE_CONFIG_NOTICE_GET_LIST_APP, UtilHttp.RequestMethod.GET,"广告","/v4.00/yifu/yipay/facade/config/notice/getList/app",mUrlServer));
        //客服查询
        ConstantApi.putUrlMap(new BeanNetUrls(864000,URL_YIFU_YIPAY_FACADE_CONFIG_CONTACT_GET_LIST_APP, UtilHttp.RequestMethod.GET,"客服查询","/v4.00/yifu/yipay/facade/config/contact/getList/app",mUrlServer));
        //banner图片
        ConstantApi.putUrlMap(new BeanNetUrls(864000,URL_YIFU_YIPAY_FACADE_CONFIG_BANNER_GET_LIST_APP, UtilHttp.RequestMethod.GET,"banner图片","/v4.00/yifu/yipay/facade/config/banner/getList/app",mUrlServer));
    }

    /**
     * 对公账户列表查询
     *
     */
    public static final String URL_YIFU_YIPAY_FACADE_CONFIG_CORP_ACCOUNT_GET_LIST_APP = "000-000-9-000-000-1";
    /**
     * 二维码推广
     *
     */
    public static final String URL_YIFU_YIPAY_FACADE_CONFIG_PROMO_QRCODE_GET_PAGE_APP = "000-000-9-000-000-2";
    /**
     * 图文推广
     *
     */
    public static final String URL_YIFU_YIPAY_FACADE_CONFIG_PROMO_ARTICLE_GET_PAGE_APP = "000-000-9-000-000-3";
    /**
     * 基础配置查询
     *
     */
    public static final String URL_YIFU_YIPAY_FACADE_CONFIG_PROPS_GET_LIST_APP = "000-000-9-000-000-4";
    /**
     * 意见反馈
     *
     */
    public static final String URL_YIFU_YIPAY_FACADE_CONFIG_OPINION_CREATE_APP = "000-000-9-000-000-5";
    /**
     * 广告
     *
     */
    public static final String URL_YIFU_YIPAY_FACADE_CONFIG_NOTICE_GET_LIST_APP = "000-000-9-000-000-6";
    /**
     * 客服查询
     *
     */
    public static final String URL_YIFU_YIPAY_FACADE_CONFIG_CONTACT_GET_LIST_APP = "000-000-9-000-000-7";
    /**
     * Banner图管理查询
     *
     */
    public static final String URL_YIFU_YIPAY_FACADE_CONFIG_BANNER_GET_LIST_APP = "000-000-9-000-000-8";


}
