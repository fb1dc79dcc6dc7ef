/*
 * Fills ConstantApi's URL map with the allocation and shop endpoints. Each key constant is
 * wrapped, together with its HTTP method, its description and a path under URL_VERSION_4_0_0, into
 * a BeanNetUrls built against the baseUrl passed to initUrls. There is one putUrlMap call per
 * constant, in declaration order, and lookups by these keys rely on initUrls having run. Four
 * registrations are POST (skip allocation, address edit, receipt confirmation and order
 * placement), and the other eight are GET.
 */
package com.selvinex.app.main.constant;

import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.utils.core.UtilHttp;

/**
 * Registers the skip-generation allocation (POST), the allocation check (GET) and the shop
 * (address, order, logistics) requests, keys 3–12 of group 8.
 */
@SuppressWarnings("all")
public class ConstantApiLiuHao implements ConstantApiCommon {
    /** 隔代划拨 */
    public static final String URL_YIFU_YIPAY_DEVICE_SKIP_ALLOCATE_APP = "000-000-8-000-000-1";
    /** 指定划拨检验 */
    public static final String URL_YIFU_YIPAY_DEVICE_CHECK_ALLOCATE_APP = "000-000-8-000-000-2";
    /** 商城-收货地址新增/编辑/删除 */
    public static final String URL_YIFU_YIPAY_DEVICE_ADDRESS_EDIT_APP = "000-000-8-000-000-3";
    /** 商城-确认收货 */
    public static final String URL_YIFU_YIPAY_DEVICE_CONFIRM_RECEIVE_APP = "000-000-8-000-000-4";
    /** 商城-生成订单号 */
    public static final String URL_YIFU_YIPAY_DEVICE_INIT_ORDER_APP = "000-000-8-000-000-5";
    /** 商城-下单 */
    public static final String URL_YIFU_YIPAY_DEVICE_ORDER_OPERATE_APP = "000-000-8-000-000-6";
    /** 商城-收货地址列表 */
    public static final String URL_YIFU_YIPAY_DEVICE_QUERY_ADDRESS_LIST_APP = "000-000-8-000-000-7";
    /** 商城-收货地址分页 */
    public static final String URL_YIFU_YIPAY_DEVICE_QUERY_ADDRESS_PAGE_APP = "000-000-8-000-000-8";
    /** 商城-物流轨迹 */
    public static final String URL_YIFU_YIPAY_DEVICE_QUERY_LOGISTIC_DETAIL_APP = "000-000-8-000-000-9";
    /** 商城-订单物流列表 */
    public static final String URL_YIFU_YIPAY_DEVICE_QUERY_LOGISTIC_LIST_APP = "000-000-8-000-000-10";
    /** 商城-订单分页 */
    public static final String URL_YIFU_YIPAY_DEVICE_QUERY_ORDER_PAGE_APP = "000-000-8-000-000-11";
    /** 商城-机具套餐分页 */
    public static final String URL_YIFU_YIPAY_DEVICE_QUERY_PACKAGE_PAGE_APP = "000-000-8-000-000-12";

    /**
     * Keys use group 8 with final numbers 1 to 12. ConstantApiLiGX holds 13–16 in the same group,
     * so new keys need distinct numbers.
     */
    public static void initUrls(String baseUrl) {
        // Registers skip-generation allocation as POST. Its companion check on the next call is a
        // GET with its own key.
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_SKIP_ALLOCATE_APP, UtilHttp.RequestMethod.POST,
                "隔代划拨", URL_VERSION_4_0_0+"/yifu/yipay/device/skipAllocate/app", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_CHECK_ALLOCATE_APP, UtilHttp.RequestMethod.GET,
                "指定划拨检验", URL_VERSION_4_0_0+"/yifu/yipay/device/check/allocate/app", baseUrl));
        // A single POST endpoint covers adding, editing and deleting shipping addresses, as its
        // description says. Reading the addresses goes through the two separate GET registrations
        // below.
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_ADDRESS_EDIT_APP, UtilHttp.RequestMethod.POST,
                "商城-收货地址新增/编辑/删除", URL_VERSION_4_0_0+"/yifu/yipay/device/addressEdit/app", baseUrl));
        // Registers receipt confirmation as POST, next to the order steps.
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_CONFIRM_RECEIVE_APP, UtilHttp.RequestMethod.POST,
                "商城-确认收货", URL_VERSION_4_0_0+"/yifu/yipay/device/confirmReceive/app", baseUrl));
        // Registers order-number generation as GET, separately from the POST order placement
        // registered on the next call.
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_INIT_ORDER_APP, UtilHttp.RequestMethod.GET,
                "商城-生成订单号", URL_VERSION_4_0_0+"/yifu/yipay/device/initOrder/app", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_ORDER_OPERATE_APP, UtilHttp.RequestMethod.POST,
                "商城-下单", URL_VERSION_4_0_0+"/yifu/yipay/device/orderOperate/app", baseUrl));
        // The address list and the address page are two GET registrations that differ only in key,
        // path and description.
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_QUERY_ADDRESS_LIST_APP, UtilHttp.RequestMethod.GET,
                "商城-收货地址列表", URL_VERSION_4_0_0+"/yifu/yipay/device/queryAddressList/app", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_QUERY_ADDRESS_PAGE_APP, UtilHttp.RequestMethod.GET,
                "商城-收货地址分页", URL_VERSION_4_0_0+"/yifu/yipay/device/queryAddressPage/app", baseUrl));
        // Registers the logistics trail. The next registration is the list of an order's
        // logistics, so the two differ in scope.
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_QUERY_LOGISTIC_DETAIL_APP, UtilHttp.RequestMethod.GET,
                "商城-物流轨迹", URL_VERSION_4_0_0+"/yifu/yipay/device/queryLogisticDetail/app", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_QUERY_LOGISTIC_LIST_APP, UtilHttp.RequestMethod.GET,
                "商城-订单物流列表", URL_VERSION_4_0_0+"/yifu/yipay/device/queryLogisticList/app", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_QUERY_ORDER_PAGE_APP, UtilHttp.RequestMethod.GET,
                "商城-订单分页", URL_VERSION_4_0_0+"/yifu/yipay/device/queryOrderPage/app", baseUrl));
        // Registers the package page, the last shop read, under key 12 of group 8.
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_QUERY_PACKAGE_PAGE_APP, UtilHttp.RequestMethod.GET,
                "商城-机具套餐分页", URL_VERSION_4_0_0+"/yifu/yipay/device/queryPackagePage/app", baseUrl));
    }

}
