/*
 * Fills the shared ConstantApi endpoint map with the payment group's requests. Each putUrlMap call
 * wraps one id constant from the bottom of the class, an HTTP method, a Chinese label, a path and
 * the caller's server string in a BeanNetUrls. Every id here starts with "000-000-2-000-000-",
 * while the other groups use 5 and 9 in that third segment, so ids stay distinct across the
 * classes that share the map. The class holds no state of its own, and an entry is in the map only
 * once initUrls or initBposMicroUrls has run. Nothing here ties the two methods to each other, so
 * each can be called on its own. Paths from initUrls sit under "/yifu/yipay/payment/", while those
 * from initBposMicroUrls sit under "/yifu/router/flm/".
 */
package com.selvinex.app.main.constant;

import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.utils.core.UtilHttp;

/**
 * 接口地址
 */

public class ConstantApiLuXi implements ConstantApiCommon {

    /**
     * Makes 29 putUrlMap calls, one for each id suffix from 1 to 29, in the same order as the
     * suffixes. Three of them, suffixes 1, 9 and 10, pass 86400000 as an extra leading argument,
     * which selects the longer BeanNetUrls constructor; the other 26 use the shorter one, so
     * adding or removing that number changes which overload builds the entry. Suffixes 6 and 7
     * point at the same queryGqrMerchant path and differ only by GET versus POST, so the id, not
     * the path, tells them apart. mUrlServer goes unchanged into every entry and is not checked
     * here for null or empty.
     */
    public static void initUrls(String mUrlServer){

        //通道列表
        ConstantApi.putUrlMap(new BeanNetUrls(86400000,URL_YIFU_YIPAY_PAYMENT_CHANNEL_LIST_POST_APP, UtilHttp.RequestMethod.GET,"通道列表","/v4.00/yifu/yipay/payment/channelList/app",mUrlServer));
        //POS交易申请
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_TRADE_APPLY_POST_APP, UtilHttp.RequestMethod.POST,"POS交易申请","/v4.00/yifu/yipay/payment/tradeApply/app",mUrlServer));
        //获取阿里云OSS临时TOKEN
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_ALIYUN_OSS_TMPTOKEN_POST_APP, UtilHttp.RequestMethod.POST,"获取阿里云OSS临时TOKEN","/v4.00/yifu/yipay/payment/aliyunOssTmptoken/app",mUrlServer));
        //获取扫码经营类目
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_GET_BUS_CATEGORY_LIST_POST_APP, UtilHttp.RequestMethod.POST,"查询扫码经营类目","/v4.00/yifu/yipay/payment/getBusCategoryList/app",mUrlServer));
        //商户申请
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_APPLY_GQR_MERCHANT_POST_APP, UtilHttp.RequestMethod.POST,"商户申请","/v4.00/yifu/yipay/payment/applyGqrMerchant/app",mUrlServer));
        //商户信息查询
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_QUERY_GQR_MERCHANT_GET_APP, UtilHttp.RequestMethod.GET,"商户信息查询","/v4.00/yifu/yipay/payment/queryGqrMerchant/app",mUrlServer));
        //商户交易申请
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_QUERY_GQR_MERCHANT_POST_APP, UtilHttp.RequestMethod.POST,"商户交易申请","/v4.00/yifu/yipay/payment/queryGqrMerchant/app",mUrlServer));
        //提现申请
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_WITHDRAW_APP, UtilHttp.RequestMethod.POST,"提现申请","/v4.00/yifu/yipay/payment/withdraw/app",mUrlServer));
        //查询BPOS型号
        ConstantApi.putUrlMap(new BeanNetUrls(86400000,URL_YIFU_YIPAY_PAYMENY_BPOS_MODE_LIST_APP, UtilHttp.RequestMethod.GET,"查询BPOS型号","/v4.00/yifu/yipay/payment/bposQueryModeList/app",mUrlServer));
        //查询BPOS品牌列表
        ConstantApi.putUrlMap(new BeanNetUrls(86400000,URL_YIFU_YIPAY_PAYMENT_BPOS_BRAND_LIST_APP, UtilHttp.RequestMethod.GET,"查询BPOS品牌列表","/v4.00/yifu/yipay/payment/bposQueryBrandList/app",mUrlServer));
        //注册信息查询
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOS_QUERY_REGISTER_APP, UtilHttp.RequestMethod.POST,"注册信息查询","/v4.00/yifu/yipay/payment/bposQueryRegister/app",mUrlServer));
        //已绑定的SN列表
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOS_SN_BIND_LIST_APP, UtilHttp.RequestMethod.GET,"已绑定的SN列表","/v4.00/yifu/yipay/payment/bposSnBindList/app",mUrlServer));
        //查询最近的签到记录
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOS_QUERY_SIGNIN_NR_APP, UtilHttp.RequestMethod.GET,"查询最近的签到记录","/v4.00/yifu/yipay/payment/bposQuerySignInNr/app",mUrlServer));
        //签到
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOSSIGNIN_APP, UtilHttp.RequestMethod.POST,"签到","/v4.00/yifu/yipay/payment/bposSignIn/app",mUrlServer));
        //SN解绑
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOS_SN_UN_BIND_APP, UtilHttp.RequestMethod.POST,"SN解绑","/v4.00/yifu/yipay/payment/bposSnUnbind/app",mUrlServer));
        //SN绑定
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOS_SN_BIND_APP, UtilHttp.RequestMethod.POST,"SN绑定","/v4.00/yifu/yipay/payment/bposSnBind/app",mUrlServer));
        //磁条卡认证
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOS_MSCAUTH_APP, UtilHttp.RequestMethod.POST,"磁条卡认证","/v4.00/yifu/yipay/payment/bposMSCAuth/app",mUrlServer));
        //查询电子签购单
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOS_QUERY_INVOICE_APP, UtilHttp.RequestMethod.GET,"查询电子签购单","/v4.00/yifu/yipay/payment/bposQueryInvoice/app",mUrlServer));
        //变更服务类型
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOS_CHANGE_SERTYPE_APP, UtilHttp.RequestMethod.POST,"变更服务类型","/v4.00/yifu/yipay/payment/bposChangeSertype/app",mUrlServer));
        //大POS真实商户查询进件
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOS_BPOSREALMERCHANT_APP, UtilHttp.RequestMethod.POST,"大POS真实商户查询进件","/v4.00/yifu/yipay/payment/bposRealMerchant/app",mUrlServer));
        //微信区域码/国际码查询
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOS_WXAREAINFO_APP, UtilHttp.RequestMethod.GET,"微信区域码/国际码查询","/v4.00/yifu/yipay/payment/wxAreaInfo/app",mUrlServer));
        //MCC码查询
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOS_MCCINFO_APP, UtilHttp.RequestMethod.GET,"MCC码查询","/v4.00/yifu/yipay/payment/mccInfo/app",mUrlServer));
        //银标码查询
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOS_AREAINFO_APP, UtilHttp.RequestMethod.GET,"银标码查询","/v4.00/yifu/yipay/payment/areaInfo/app",mUrlServer));
        //微信经营类目
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOS_WXCATEGORY_APP, UtilHttp.RequestMethod.GET,"微信经营类目","/v4.00/yifu/yipay/payment/wxCategory/app",mUrlServer));
        //查询用户最后一笔MPOS交易记录
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_MPOSLASTTRADE_APP, UtilHttp.RequestMethod.GET,"查询用户最后一笔MPOS交易记录","/v4.00/yifu/yipay/payment/mposLastTrade/app",mUrlServer));
        //真实商户绑定/解绑
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOSUSEREALMERCHANT_APP, UtilHttp.RequestMethod.POST,"真实商户绑定/解绑","/v4.00/yifu/yipay/payment/bposUseRealMerchant/app",mUrlServer));
        //小微商户申请
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOS_BPOSTINYMERCHANT_APP, UtilHttp.RequestMethod.POST,"小微商户申请","/v4.00/yifu/yipay/payment/xwMerchantApply/app",mUrlServer));
        //小微商户查询
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOS_XWMERCHANTQUERY_APP, UtilHttp.RequestMethod.GET,"小微商户查询","/v4.00/yifu/yipay/payment/xwMerchantQuery/app",mUrlServer));
        //小微商户切换
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_BPOS_XWMERCHANTSWITCH_APP, UtilHttp.RequestMethod.POST,"小微商户切换","/v4.00/yifu/yipay/payment/xwMerchantSwitch/app",mUrlServer));
    }

    /**
     * Registers the rest of the payment group under the same "000-000-2-000-000-" prefix, with
     * suffixes 30 to 35. initUrls already uses 1 to 29, so the two methods must keep their
     * suffixes apart. The calls run in a different order from the ids, and only the id identifies
     * an entry. The area-code path ends in "/ecs", while every other path here ends in "/app".
     */
    public static void initBposMicroUrls(String mUrlServer){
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
     * 获取阿里云OSS临时TOKEN
     * POST
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_ALIYUN_OSS_TMPTOKEN_POST_APP = "000-000-2-000-000-3";
    /**
     * POS交易申请
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_TRADE_APPLY_POST_APP = "000-000-2-000-000-2";
    /**
     * 通道列表
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_CHANNEL_LIST_POST_APP = "000-000-2-000-000-1";
    /**
     * 获取扫码经营类目
     * POST
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_GET_BUS_CATEGORY_LIST_POST_APP = "000-000-2-000-000-4";
    /**
     * 商户申请
     * POST
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_APPLY_GQR_MERCHANT_POST_APP = "000-000-2-000-000-5";
    /**
     * 商户信息查询
     *
     * GET
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_QUERY_GQR_MERCHANT_GET_APP = "000-000-2-000-000-6";
    /**
     * 商户交易申请
     * POST
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_QUERY_GQR_MERCHANT_POST_APP = "000-000-2-000-000-7";
    /**
     * 提现申请
     * POST
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_WITHDRAW_APP = "000-000-2-000-000-8";
    /**
     * 查询BPOS型号
     * GET
     */
    public static final String URL_YIFU_YIPAY_PAYMENY_BPOS_MODE_LIST_APP = "000-000-2-000-000-9";
    /**
     * 查询BPOS品牌列表
     * GET
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_BRAND_LIST_APP = "000-000-2-000-000-10";
    /**
     * 注册信息查询
     * POST
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_QUERY_REGISTER_APP = "000-000-2-000-000-11";
    /**
     * 已绑定的SN列表
     * GET
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_SN_BIND_LIST_APP = "000-000-2-000-000-12";
    /**
     * 查询最近的签到记录
     * GET
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_QUERY_SIGNIN_NR_APP = "000-000-2-000-000-13";
    /**
     * 签到
     * POST
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOSSIGNIN_APP = "000-000-2-000-000-14";
    /**
     * SN解绑
     * POST
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_SN_UN_BIND_APP = "000-000-2-000-000-15";
    /**
     * SN绑定
     * POST
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_SN_BIND_APP = "000-000-2-000-000-16";
    /**
     * 磁条卡认证
     * POST
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_MSCAUTH_APP = "000-000-2-000-000-17";
    /**
     * 查询电子签购单
     * GET
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_QUERY_INVOICE_APP = "000-000-2-000-000-18";
    /**
     * 变更服务类型
     * POST
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_CHANGE_SERTYPE_APP = "000-000-2-000-000-19";
    /**
     * 大POS真实商户查询进件
     * POST
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_BPOSREALMERCHANT_APP = "000-000-2-000-000-20";
    /**
     * 微信区域码/国际码查询
     *
     * GET
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_WXAREAINFO_APP = "000-000-2-000-000-21";
    /**
     * MCC码查询
     * GET
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_MCCINFO_APP = "000-000-2-000-000-22";
    /**
     * 银标码查询
     *
     * GET
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_AREAINFO_APP = "000-000-2-000-000-23";
    /**
     * 微信经营类目
     * GET
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_WXCATEGORY_APP = "000-000-2-000-000-24";
    /**
     * 查询用户最后一笔MPOS交易记录
     * GET
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_MPOSLASTTRADE_APP = "000-000-2-000-000-25";
    /**
     * 真实商户绑定/解绑
     * POST
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOSUSEREALMERCHANT_APP = "000-000-2-000-000-26";
    /**
     * 小微商户申请
     * POST
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_BPOSTINYMERCHANT_APP = "000-000-2-000-000-27";
    /**
     * 小微商户查询
     * GET
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_XWMERCHANTQUERY_APP = "000-000-2-000-000-28";
    /**
     * 小微商户切换
     * POST
     */
    public static final String URL_YIFU_YIPAY_PAYMENT_BPOS_XWMERCHANTSWITCH_APP = "000-000-2-000-000-29";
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
