/*
 * Registers the device-management endpoints with ConstantApi. Each string constant is a lookup
 * key, and initUrls wraps it in a BeanNetUrls with an HTTP method, a description, a path and the
 * shared baseUrl, then hands it to putUrlMap. Requests looked up by these keys depend on initUrls
 * having run first. Every path begins with URL_VERSION_4_0_0 inherited from ConstantApiCommon. The
 * first twelve keys are in group 6, numbered 1 to 12; the last four are in group 8, numbered 13 to
 * 16.
 */
package com.selvinex.app.main.constant;

import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.utils.core.UtilHttp;

/**
 * 机具管理
 */
@SuppressWarnings("all")
public class ConstantApiLiGX implements ConstantApiCommon {

    /** 机具统计信息查询-看自己 */
    public static final String URL_YIFU_YIPAY_DEVICE_STATS_BY_TOKEN_GET_LIST_APP = "000-000-6-000-000-1";
    /** 机具统计信息查询-看下级 */
    public static final String URL_YIFU_YIPAY_DEVICE_STATS_BY_AGENT_ID_GET_LIST_APP = "000-000-6-000-000-2";
    /** 划拨单分页查询all */
    public static final String URL_YIFU_YIPAY_DEVICE_ALLOCATE_DOC_GET_PAGE_ALL_APP = "000-000-6-000-000-3";
    /** 划拨详情单（不连号操作才有） */
    public static final String URL_YIFU_YIPAY_DEVICE_ALLOCATE_DETAIL_GET_PAGE_APP = "000-000-6-000-000-4";
    /** 下级自购机具统计查询 */
    public static final String URL_YIFU_YIPAY_DEVICE_DEVICE_STATS_GET_SUB_BUY_APP = "000-000-6-000-000-5";
    /** 在库机具分页查询 */
    public static final String URL_YIFU_YIPAY_DEVICE_AT_STOCK_GET_PAGE_APP = "000-000-6-000-000-6";
    /** 代理划拨 */
    public static final String URL_YIFU_YIPAY_DEVICE_ALLOCATE_APP = "000-000-6-000-000-7";
    /** 已绑定机具分页查询 */
    public static final String URL_YIFU_YIPAY_DEVICE_BINDED_GET_PAGE_APP = "000-000-6-000-000-8";
    /** 已划拨机具详情分页查询 */
    public static final String URL_YIFU_YIPAY_DEVICE_ALLOCATED_GET_PAGE_APP = "000-000-6-000-000-9";
    /** 代理自购机具详情分页查询 */
    public static final String URL_YIFU_YIPAY_DEVICE_SUB_LINE_BUY_GET_PAGE_APP = "000-000-6-000-000-10";
    /** 已划拨机具统计分页查询 */
    public static final String URL_YIFU_YIPAY_DEVICE_ALLOCATED_STATS_GET_PAGE_APP = "000-000-6-000-000-11";
    /** 机具撤回 */
    public static final String URL_YIFU_YIPAY_DEVICE_DEVICE_RETURN_APP = "000-000-6-000-000-12";
    /** 新老用户查询 */
    public static final String URL_YIFU_YIPAY_DEVICE_CHECK_USER_NEW_OR_OLD_APP = "000-000-8-000-000-13";
    /** 查询机具信息 */
    public static final String URL_YIFU_YIPAY_DEVICE_GET_ONE_APP = "000-000-8-000-000-14";
    /** 查询单条划拨流水（机具号+操作代理） */
    public static final String URL_YIFU_YIPAY_DEVICE_GETALLOC_FLOW_BY_OPER_ID_APP = "000-000-8-000-000-15";
    /** 查询机具冻结标识和激活状态 */
    public static final String URL_YIFU_YIPAY_DEVICE_FRE_FLAG_AND_ACT_STATUS_APP = "000-000-8-000-000-16";

    /**
     * Makes sixteen registrations, one per key constant, in declaration order. Two are POST, the
     * allocation and the device return; the other fourteen are GET. Calling it again with a
     * different baseUrl passes the same keys to putUrlMap again, so what happens to the earlier
     * entries depends on that map.
     */
    public static void initUrls(String baseUrl) {
        /** 机具统计信息查询 */
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_STATS_BY_TOKEN_GET_LIST_APP, UtilHttp.RequestMethod.GET,
                "代理机具统计信息查询-看自己", URL_VERSION_4_0_0+"/yifu/yipay/device/StatsByToken/getList/app", baseUrl));
        // Belongs to the same statistics family as the registration above, but the path ends in
        // StatsByAgentId instead of StatsByToken. The subordinate view is therefore reached
        // through a different path.
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_STATS_BY_AGENT_ID_GET_LIST_APP, UtilHttp.RequestMethod.GET,
                "代理机具统计信息查询-看下级", URL_VERSION_4_0_0+"/yifu/yipay/device/StatsByAgentId/getList/app", baseUrl));
        /** 划拨单 */
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_ALLOCATE_DOC_GET_PAGE_ALL_APP, UtilHttp.RequestMethod.GET,
                "划拨单分页查询all", URL_VERSION_4_0_0+"/yifu/yipay/device/allocateDoc/getPageAll/app", baseUrl));
        // Its description limits this detail list to non-consecutive serial operations, and it
        // pairs with the allocateDoc page registered just before it.
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_ALLOCATE_DETAIL_GET_PAGE_APP, UtilHttp.RequestMethod.GET,
                "划拨详情单（不连号操作才有）", URL_VERSION_4_0_0+"/yifu/yipay/device/allocateDetail/getPage/app", baseUrl));
        // Registers statistics for subordinates' own purchases. The per-device detail for the same
        // case is the subLineBuy registration further down.
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_DEVICE_STATS_GET_SUB_BUY_APP, UtilHttp.RequestMethod.GET,
                "下级自购机具统计查询", URL_VERSION_4_0_0+"/yifu/yipay/device/deviceStats/getSubBuy/app", baseUrl));
        /** 在库机具分页查询 */
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_AT_STOCK_GET_PAGE_APP, UtilHttp.RequestMethod.GET,
                "在库机具分页查询", URL_VERSION_4_0_0+"/yifu/yipay/device/atStock/getPage/app", baseUrl));
        /** 代理划拨 */
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_ALLOCATE_APP, UtilHttp.RequestMethod.POST,
                "代理划拨", URL_VERSION_4_0_0+"/yifu/yipay/device/allocate/app", baseUrl));
        /** 已绑定机具分页查询 */
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_BINDED_GET_PAGE_APP, UtilHttp.RequestMethod.GET,
                "已绑定机具分页查询", URL_VERSION_4_0_0+"/yifu/yipay/device/Binded/getPage/app", baseUrl));
        /** 已划拨机具详情分页查询 */
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_ALLOCATED_GET_PAGE_APP, UtilHttp.RequestMethod.GET,
                "已划拨机具详情分页查询", URL_VERSION_4_0_0+"/yifu/yipay/device/allocated/getPage/app", baseUrl));
        /** 代理自购机具详情分页查询 */
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_SUB_LINE_BUY_GET_PAGE_APP, UtilHttp.RequestMethod.GET,
                "代理自购机具详情分页查询", URL_VERSION_4_0_0+"/yifu/yipay/device/subLineBuy/getPage/app", baseUrl));
        /** 已划拨机具统计分页查询 */
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_ALLOCATED_STATS_GET_PAGE_APP, UtilHttp.RequestMethod.GET,
                "已划拨机具统计分页查询", URL_VERSION_4_0_0+"/yifu/yipay/device/allocatedStats/getPage/app", baseUrl));
        /** 机具撤回 */
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_DEVICE_RETURN_APP, UtilHttp.RequestMethod.POST,
                "机具撤回", URL_VERSION_4_0_0+"/yifu/yipay/device/deviceReturn/app", baseUrl));

        /** 新老用户查询 */
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_CHECK_USER_NEW_OR_OLD_APP, UtilHttp.RequestMethod.GET,
                "新老用户查询", URL_VERSION_4_0_0+"/yifu/yipay/device/checkUser/newOrOld/app", baseUrl));
        /** 查询机具信息 */
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_GET_ONE_APP, UtilHttp.RequestMethod.GET,
                "查询机具信息", URL_VERSION_4_0_0+"/yifu/yipay/device/getOne/app", baseUrl));
        /** 查询单条划拨流水（机具号+操作代理） */
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_GETALLOC_FLOW_BY_OPER_ID_APP, UtilHttp.RequestMethod.GET,
                "查询单条划拨流水（机具号+操作代理）", URL_VERSION_4_0_0+"/yifu/yipay/device/getAllocFlow/byOperId/app", baseUrl));
        /** 查询机具冻结标识和激活状态 */
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_FRE_FLAG_AND_ACT_STATUS_APP, UtilHttp.RequestMethod.GET,
                "查询机具冻结标识和激活状态", URL_VERSION_4_0_0+"/yifu/yipay/device/freFlagAndActStatus/app", baseUrl));

    }
}
