/*
 * Declares string keys for remote endpoints and in-app web pages. It registers each key into the
 * shared URL map held by ConstantApi, together with its HTTP method, a Chinese label, a path and a
 * caller-supplied base URL. Keys with the "000-000-4-" prefix belong to the paged record and grade
 * list endpoints and are registered by initUrls. Keys with the "000-000-25-" prefix belong to
 * pages and are registered by initHtmlUrls. Every key declared here is distinct and is registered
 * by exactly one of the two methods, always as a GET, and an entry exists in the map only once the
 * matching method has run.
 */
package com.selvinex.app.main.constant;

import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.utils.core.UtilHttp;

/**
 * @Description 网络接口地址常量
 */
public class ConstantApiZhangJL implements ConstantApiCommon {

    //分润等级列表
    public final static String URL_YIFU_YIPAY_MARKET_GET_PROFIT_GRADE_LIST_APP = "000-000-4-000-000-1";
    //分润记录分页查询
    public final static String URL_YIFU_YIPAY_PAYMENT_PROFIT_RECROD_PAGE_APP = "000-000-4-000-000-2";
    //激活奖励记录分页查询
    public final static String URL_YIFU_YIPAY_PAYMENT_ACT_REWARD_RECROD_PAGE_APP = "000-000-4-000-000-3";
    //连续考核押金奖励记录
    public final static String URL_YIFU_YIPAY_PAYMENT_CON_REWARD_RECROD_PAGE_APP = "000-000-4-000-000-4";

    //提现记录分页查询列表
    public final static String URL_YIFU_YIPAY_PAYMENT_WITHDRAW_RECORD_PAGE_APP = "000-000-4-000-000-5";
    //交易记录分页查询列表
    public final static String URL_YIFU_YIPAY_PAYMENT_TRADE_RECORD_PAGE_APP = "000-000-4-000-000-6";


    //app使用的前端页面接口

    //注册页
    public final static String URL_YZF_HTML_REGIST_INDEX_HTML = "000-000-25-000-000-1";
    //提现协议
    public final static String URL_YZF_HTML_AGREE_MENT_INDEX_HTML = "000-000-25-000-000-2";
    //用户注册协议
    public final static String URL_YZF_HTML_REGIST_AGREEMENT_INDEX_HTML = "000-000-25-000-000-3";
    //关于我们
    public final static String URL_YZF_HTML_ABOUT_YZF_INDEX_HTML = "000-000-25-000-000-4";
    //增值业务
    public final static String URL_YZF_HTML_BUILDING_ADD_SERVICE_HTML = "000-000-25-000-000-5";
    //云闪付收款
    public final static String URL_YZF_HTML_BUILDING_CLOUD_RECEIPT_HELP_HTML = "000-000-25-000-000-6";
    //常见问题
    public final static String URL_YZF_HTML_COMMON_QUESTION_INDEX_HTML = "000-000-25-000-000-7";
    //我要贷款
    public final static String URL_YZF_HTML_BUILDING_MELOAN_HTML = "000-000-25-000-000-8";
    //刷卡收款
    public final static String URL_YZF_HTML_BUILDING_RECEIPT_HELP_HTML = "000-000-25-000-000-9";
    //天空课堂
    public final static String URL_YZF_HTML_SKY_CLASS_ROOM_INDEX_HTML = "000-000-25-000-000-10";
    //我要办卡
    public final static String URL_YZF_HTML_BUILDING_WANT_CARD_HTML = "000-000-25-000-000-11";
    //微信支付宝收款
    public final static String URL_YZF_HTML_BUILDING_WECHATALIPAY_HELP_HTML = "000-000-25-000-000-12";
    //代理合作标准协议
    public final static String URL_YZF_HTML_BUILDING_AGENCY_HTML = "000-000-25-000-000-13";
    //信用卡验证页面的用户须知
    public final static String URL_YZF_HTML_BUILDING_CREDIT_CARD_CERTIFICATION_HTML = "000-000-25-000-000-14";
    //特约商户受理银行卡协议书
    public final static String URL_YZF_HTML_BUILDING_REPAY_BANK_HTML = "000-000-25-000-000-15";
    //MPOS档位页面
    public final static String URL_YZF_HTML_BUILDING_BGC_IMG_20200817_INDEX_HTML = "000-000-25-000-000-16";
    //商城
    public final static String URL_YZF_HTML_BUILDING_SHOP_HTML = "000-000-25-000-000-17";
    //领积分
    public final static String URL_YZF_HTML_BUILDING_SCORESHOP_HTML = "000-000-25-000-000-18";
    //分红榜
    public final static String URL_YZF_HTML_BUILDING_BOUNS_HTML = "000-000-25-000-000-20";
    //大pos代理合作标准协议
    public final static String URL_YZF_HTML_BUILDING_BIGPOS_AGENCY_INDEX_HTML = "000-000-25-000-000-21";

    //教程页面入口
    //1 微信支付宝
    public final static String URL_YZF_HTML_TEACHUSE_INDEX_ALIPAY_HTML = "000-000-25-000-000-22";
    //2 云闪付
    public final static String URL_YZF_HTML_TEACHUSE_INDEX_CLOUDPAY_HTML = "000-000-25-000-000-23";
    //3 扫一扫
    public final static String URL_YZF_HTML_TEACHUSE_INDEX_QRPAY_HTML = "000-000-25-000-000-24";
    //4 刷卡
    public final static String URL_YZF_HTML_TEACHUSE_INDEX_SWIPINGCARD_HTML = "000-000-25-000-000-25";
    //5 大pos
    public final static String URL_YZF_HTML_TEACHUSE_INDEX_BIGPOS_HTML = "000-000-25-000-000-26";
    //6 奖金池规则
    public final static String URL_YZF_HTML_TEACHUSE_INDEX_BONUS_HTML = "000-000-25-000-000-27";

    //分润表格
    public final static String URL_YZF_HTML_ECHARTS_20200817_INDEX_HTML = "000-000-25-000-000-28";
    //手机pos说明使用链接
    public final static String URL_YZF_HTML_PPOS_HELP = "000-000-25-000-000-29";
    //手机pos支持银行列表
    public final static String URL_YZF_HTML_PPOS_BANK_LIST = "000-000-25-000-000-30";
    //手机pos用户须知
    public final static String URL_YZF_HTML_PPOS_USER_HELP = "000-000-25-000-000-31";
    /**
     * 成长历程
     */
    public final static String URL_YZF_HTML_GROW_UP_COURSE = "000-000-25-000-000-32";
    //商学院
    public final static String URL_YZF_HTML_SHOPSCHOOL = "000-000-25-000-000-33";
    //装机指南
    public final static String URL_YZF_HTML_INSTALLINSTRUCTION = "000-000-25-000-000-34";
    //展业专区
    public final static String URL_YZF_HTML_ADVERTISE = "000-000-25-000-000-35";
    //测试商城
    public final static String URL_YZF_HTML_TEST_SHOP_HTML = "000-000-25-000-000-36";


    /**
     * Shared prefix for every page path registered in initHtmlUrls. It both starts and ends with a
     * slash, so the relative paths appended to it carry no leading slash; for example, YZF_HTML +
     * "regist/index.html" yields "/yzf/html/regist/index.html".
     */
    public final static String YZF_HTML = "/yzf/html/";


    /**
     * Registers the six API endpoints under "/v4.00/yifu/yipay/" paths, passing the same baseUrl
     * to every entry. A repeat call builds new BeanNetUrls objects and puts them under the same
     * key constants again.
     */
    public static void initUrls(String baseUrl) {
        // 分润等级列表缓存一天(毫秒)
        ConstantApi.putUrlMap(new BeanNetUrls(86400000, URL_YIFU_YIPAY_MARKET_GET_PROFIT_GRADE_LIST_APP, UtilHttp.RequestMethod.GET, "分润等级列表", "/v4.00/yifu/yipay/market/getProfitGradeList/app", baseUrl));
        // Uses the constructor form that has no leading duration argument. Only the grade list
        // entry above carries the one-day value, where 24 × 60 × 60 × 1000 = 86400000 ms.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_PROFIT_RECROD_PAGE_APP, UtilHttp.RequestMethod.GET, "分润记录分页查询", "/v4.00/yifu/yipay/payment/profitRecordPage/app", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_ACT_REWARD_RECROD_PAGE_APP, UtilHttp.RequestMethod.GET, "激活奖励记录分页查询", "/v4.00/yifu/yipay/payment/actRewardRecordPage/app", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_CON_REWARD_RECROD_PAGE_APP, UtilHttp.RequestMethod.GET, "连续考核押金奖励记录", "/v4.00/yifu/yipay/payment/conRewardRecordPage/app", baseUrl));
        // The trade record entry is put before the withdraw record entry, which is the reverse of
        // their declaration order. The keys differ, so each still pairs with its own path.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_TRADE_RECORD_PAGE_APP, UtilHttp.RequestMethod.GET, "交易记录分页查询", "/v4.00/yifu/yipay/payment/tradeRecordPage/app", baseUrl));
        // The label "提现记录" is shorter than the constant's comment. The label is the third
        // constructor argument and takes no part in the path.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_PAYMENT_WITHDRAW_RECORD_PAGE_APP, UtilHttp.RequestMethod.GET, "提现记录", "/v4.00/yifu/yipay/payment/withdrawRecordPage/app", baseUrl));
    }

    /**
     * Registers every page key. Each path is YZF_HTML joined with a path relative to it, and
     * several paths end in a query string that is stored as part of the path itself. No entry here
     * passes the leading duration argument.
     */
    public static void initHtmlUrls(String baseUrl) {
        // Page paths end either in a folder's index.html or in a single named .html file, as with
        // the shop, score and bonus entries further down.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_REGIST_INDEX_HTML, UtilHttp.RequestMethod.GET, "注册页", YZF_HTML + "regist/index.html", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_AGREE_MENT_INDEX_HTML, UtilHttp.RequestMethod.GET, "提现协议", YZF_HTML + "agreeMent20200817/index.html", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_REGIST_AGREEMENT_INDEX_HTML, UtilHttp.RequestMethod.GET, "用户注册协议", YZF_HTML + "registAgreement20200817/index.html", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_ABOUT_YZF_INDEX_HTML, UtilHttp.RequestMethod.GET, "关于我们", YZF_HTML + "aboutYzf20200817/index.html", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_BUILDING_ADD_SERVICE_HTML, UtilHttp.RequestMethod.GET, "增值业务", YZF_HTML + "building/addService/index.html", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_BUILDING_CLOUD_RECEIPT_HELP_HTML, UtilHttp.RequestMethod.GET, "云闪付收款", YZF_HTML + "building/cloudReceiptHelp20200817/index.html", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_COMMON_QUESTION_INDEX_HTML, UtilHttp.RequestMethod.GET, "常见问题", YZF_HTML + "commonQuestion/index.html", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_BUILDING_MELOAN_HTML, UtilHttp.RequestMethod.GET, "我要贷款", YZF_HTML + "building/meloan/index.html", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_BUILDING_RECEIPT_HELP_HTML, UtilHttp.RequestMethod.GET, "刷卡收款", YZF_HTML + "building/receiptHelp20200817/index.html", baseUrl));
        // This entry opens skyClassRoom/index.html with no query string. The same file is reused
        // at the end of this method with a type value.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_SKY_CLASS_ROOM_INDEX_HTML, UtilHttp.RequestMethod.GET, "天空课堂", YZF_HTML + "skyClassRoom/index.html", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_BUILDING_WANT_CARD_HTML, UtilHttp.RequestMethod.GET, "我要办卡", YZF_HTML + "building/wantCard/index.html", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_BUILDING_WECHATALIPAY_HELP_HTML, UtilHttp.RequestMethod.GET, "微信支付宝收款", YZF_HTML + "building/wechatalipayHelp/index.html", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_BUILDING_AGENCY_HTML, UtilHttp.RequestMethod.GET, "代理合作标准协议", YZF_HTML + "building/agency20200817/index.html", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_BUILDING_CREDIT_CARD_CERTIFICATION_HTML, UtilHttp.RequestMethod.GET, "信用卡验证页面的用户须知", YZF_HTML + "building/creditCardCertification20200817/index.html", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_BUILDING_REPAY_BANK_HTML, UtilHttp.RequestMethod.GET, "特约商户受理银行卡协议书", YZF_HTML + "building/repayBank/index.html", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_BUILDING_BGC_IMG_20200817_INDEX_HTML, UtilHttp.RequestMethod.GET, "MPOS档位页面", YZF_HTML + "building/bgcImg20200817/index.html", baseUrl));
        // The shop and test shop entries point at two separate files directly under building/. The
        // label "跳转商城" differs from the constant comment, as the label is free text.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_BUILDING_SHOP_HTML, UtilHttp.RequestMethod.GET, "跳转商城", YZF_HTML + "building/shop.html", baseUrl));

        // The test shop key is registered here, between the shop and score entries, although it is
        // the last page key declared. The registration order does not follow the key numbers.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_TEST_SHOP_HTML, UtilHttp.RequestMethod.GET, "跳转测试商城", YZF_HTML + "building/shoptest.html", baseUrl));

        // Registered under the key whose constant comment reads 领积分, and the file it points at is
        // building/scoreActive.html.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_BUILDING_SCORESHOP_HTML, UtilHttp.RequestMethod.GET, "领积分", YZF_HTML + "building/scoreActive.html", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_BUILDING_BOUNS_HTML, UtilHttp.RequestMethod.GET, "分红榜", YZF_HTML + "building/bouns.html", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_BUILDING_BIGPOS_AGENCY_INDEX_HTML, UtilHttp.RequestMethod.GET, "大pos代理合作标准协议", YZF_HTML + "building/bigposagency/index.html", baseUrl));
        // The six tutorial entries all point at teachuse/index.html and differ only in the tag
        // query value. The same page is therefore opened under six keys; for example, the QR entry
        // stores the path "/yzf/html/teachuse/index.html?tag=qrPay".
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_TEACHUSE_INDEX_ALIPAY_HTML, UtilHttp.RequestMethod.GET, "教程页面入口(微信支付宝)", YZF_HTML + "teachuse/index.html?tag=aliPay", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_TEACHUSE_INDEX_CLOUDPAY_HTML, UtilHttp.RequestMethod.GET, "教程页面入口(云闪付)", YZF_HTML + "teachuse/index.html?tag=cloudPay", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_TEACHUSE_INDEX_QRPAY_HTML, UtilHttp.RequestMethod.GET, "教程页面入口(扫一扫)", YZF_HTML + "teachuse/index.html?tag=qrPay", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_TEACHUSE_INDEX_SWIPINGCARD_HTML, UtilHttp.RequestMethod.GET, "教程页面入口(刷卡)", YZF_HTML + "teachuse/index.html?tag=swipingCard", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_TEACHUSE_INDEX_BIGPOS_HTML, UtilHttp.RequestMethod.GET, "教程页面入口(大pos)", YZF_HTML + "teachuse/index.html?tag=bigPos", baseUrl));
        // This is the only tutorial entry whose tag is not a payment channel. It carries
        // tag=bonus, matching the bonus pool rules label.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_TEACHUSE_INDEX_BONUS_HTML, UtilHttp.RequestMethod.GET, "教程页面入口(奖金池规则)", YZF_HTML + "teachuse/index.html?tag=bonus", baseUrl));
        // The profit table page has its own folder under building/ and takes no query string,
        // unlike the tag-based entries just above.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_ECHARTS_20200817_INDEX_HTML, UtilHttp.RequestMethod.GET, "分润表格", YZF_HTML + "building/echarts20200817/index.html", baseUrl));
        // The three handset POS entries each use a separate folder under building/. Their keys are
        // consecutive and they are registered in key order.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_PPOS_HELP, UtilHttp.RequestMethod.GET, "手机pos说明使用链接", YZF_HTML + "building/usehpos/index.html", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_PPOS_BANK_LIST, UtilHttp.RequestMethod.GET, "手机pos支持银行列表", YZF_HTML + "building/supportbank/index.html", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_PPOS_USER_HELP, UtilHttp.RequestMethod.GET, "手机pos用户须知", YZF_HTML + "building/userinstruction/index.html", baseUrl));
        // The growth history page also lives in its own building/ folder and takes no query
        // string.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_GROW_UP_COURSE, UtilHttp.RequestMethod.GET, "成长历程", YZF_HTML + "building/developmenthistory/index.html", baseUrl));
        // These three entries reuse skyClassRoom/index.html with a type query value of shopschool,
        // installinstruction or advertise. For example, the 商学院 entry stores
        // "/yzf/html/skyClassRoom/index.html?type=shopschool", while the unparameterised page is
        // the 天空课堂 entry.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_SHOPSCHOOL, UtilHttp.RequestMethod.GET, "商学院", YZF_HTML + "skyClassRoom/index.html?type=shopschool", baseUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_INSTALLINSTRUCTION, UtilHttp.RequestMethod.GET, "装机指南", YZF_HTML + "skyClassRoom/index.html?type=installinstruction", baseUrl));
        // The last page registered. With it, every "000-000-25-" key declared in this class has an
        // entry, and the highest key is the test shop registered earlier.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YZF_HTML_ADVERTISE, UtilHttp.RequestMethod.GET, "展业专区", YZF_HTML + "skyClassRoom/index.html?type=advertise", baseUrl));


    }
}
