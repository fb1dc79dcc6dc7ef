package com.selvinex.app.main.constant;

import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.utils.core.UtilHttp;

/**
 * Registers the skip-generation allocation (POST) and the allocation check (GET).
 */
@SuppressWarnings("all")
public class ConstantApiLiuHao implements ConstantApiCommon {
    /** 隔代划拨 */
    public static final String URL_YIFU_YIPAY_DEVICE_SKIP_ALLOCATE_APP = "000-000-8-000-000-1";
    /** 指定划拨检验 */
    public static final String URL_YIFU_YIPAY_DEVICE_CHECK_ALLOCATE_APP = "000-000-8-000-000-2";

    /**
     * Keys use group 8 with final numbers 1 and 2. ConstantApiLiGX holds 13–16 in the same group,
     * so new keys need distinct numbers.
     */
    public static void initUrls(String baseUrl) {
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_SKIP_ALLOCATE_APP, UtilHttp.RequestMethod.POST,
                "隔代划拨", URL_VERSION_4_0_0+"/yifu/yipay/device/skipAllocate/app", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(
                URL_YIFU_YIPAY_DEVICE_CHECK_ALLOCATE_APP, UtilHttp.RequestMethod.GET,
                "指定划拨检验", URL_VERSION_4_0_0+"/yifu/yipay/device/check/allocate/app", baseUrl));
    }

}
