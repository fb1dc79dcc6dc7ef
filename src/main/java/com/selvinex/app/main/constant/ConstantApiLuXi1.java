package com.selvinex.app.main.constant;

import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.utils.core.UtilHttp;

/**
 * 接口地址
 */

public class ConstantApiLuXi1 implements ConstantApiCommon {

    /**
     * Registers the rest of the payment group under the same "000-000-2-000-000-" prefix, with
     * suffixes 30 to 35. ConstantApiLuXi already uses 1 to 29, so the two classes must keep their
     * suffixes apart. The calls run in a different order from the ids, and only the id identifies
     * an entry. The area-code path ends in "/ecs", while every other path here ends in "/app".
     */
    public static void initUrls(String mUrlServer){
        //小微商户信息入网提交
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOS_XWINFOCOMMIT_APP, UtilHttp.RequestMethod.POST,"小微商户信息入网提交","/v4.00/yifu/router/flm/microMchtNetwork/app",mUrlServer));
        //查询小微商铺名称修改次数
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOS_QUERYXWCOUNT_APP, UtilHttp.RequestMethod.GET,"查询小微商铺名称修改次数","/v4.00/yifu/router/flm/microQcnNum/app",mUrlServer));
        //小微商户信息查询
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOS_XWQUERY_APP, UtilHttp.RequestMethod.GET,"小微商户信息查询","/v4.00/yifu/router/flm/microMchtQuery/app",mUrlServer));
        //小微商户店铺名称修改
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOS_XWUPDATESHOP_APP, UtilHttp.RequestMethod.POST,"小微商户店铺名称修改","/v4.00/yifu/router/flm/microCnShopname/app",mUrlServer));
        //图片上传
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOS_UPDATEFILE_APP, UtilHttp.RequestMethod.POST,"图片上传","/v4.00/yifu/router/flm/microUpfile/app",mUrlServer));
        //经营省市区编码查询
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOS_ADDRESS_APP, UtilHttp.RequestMethod.GET,"经营省市区编码查询","/v4.00/yifu/router/flm/wxAreaInfo/ecs",mUrlServer));

    }

    /**
     * 小微商户店铺名称修改
     * POST
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_XWUPDATESHOP_APP = "000-000-2-000-000-30";
    /**
     * 小微商户信息入网提交
     * POST
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_XWINFOCOMMIT_APP = "000-000-2-000-000-31";
    /**
     * 查询小微商铺名称修改次数
     * GET
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_QUERYXWCOUNT_APP = "000-000-2-000-000-32";
    /**
     * 图片上传
     * POST
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_UPDATEFILE_APP = "000-000-2-000-000-33";
    /**
     * 小微商户信息查询
     * GET
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_XWQUERY_APP = "000-000-2-000-000-34";
    /**
     * 经营省市区编码查询
     * GET
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_ADDRESS_APP = "000-000-2-000-000-35";

}
