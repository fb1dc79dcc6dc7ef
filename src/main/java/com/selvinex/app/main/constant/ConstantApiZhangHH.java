/*
 * Holds string keys for two groups of backend endpoints and, through two static methods, registers
 * each key in ConstantApi's URL map together with a request method, a label, a path and the
 * caller's phoneUrl. initUrls registers the user group and initRouterUrls registers the router
 * group. The class keeps no state of its own, so the two methods share only the map they write
 * into, and the key strings of the two groups differ in the group number. Calls made with a
 * leading int pass either 10000 or a value computed in initUrls from BeanOemInfo entries, so that
 * store must be readable when initUrls runs. Other calls omit the int.
 */
package com.selvinex.app.main.constant;

import com.selvinex.app.core.bean.BeanOemInfo;
import com.selvinex.app.core.bean.BeanOemInfo.EnumBeanOemInfoKey;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilHttp.RequestMethod;

/**
 * Each constant is a key of the form "000-000-G-000-000-N". G is the group: 26 for the router
 * endpoints registered by initRouterUrls, and 1 for the endpoints registered by initUrls. N counts
 * within the group. The numbers are not in declaration order: "000-000-1-000-000-11" sits after
 * "-3". A new user-group key should take the next unused number, 70, not a number taken from its
 * position in the list. Every value must stay distinct, or two constants become the same key. The
 * trailing comments are short labels only; the method bodies hold the registered label and path.
 */
public  class ConstantApiZhangHH implements ConstantApiCommon{
    //统一路由接口
    public static final String URL_YIFU_ROUTER_VERIFY_CRED_ITEM_2_AUTH_APP = "000-000-26-000-000-1";//二要素验证
    public static final String URL_YIFU_ROUTER_NOTICE_SMS_MAKE_CAPTCHA_APP = "000-000-26-000-000-2";//图形验证码
    public static final String URL_YIFU_ROUTER_NOTICE_JPUSH_SYSTEM_GET_NO_PAGE_APP = "000-000-26-000-000-3";//系统消息
    public static final String URL_YIFU_ROUTER_NOTICE_JPUSH_PERSON_GET_NO_PAGE_APP = "000-000-26-000-000-4";//个人消息
    /**
     * Highest router number in use, so the next router key is "000-000-26-000-000-6". It is also
     * the last call in initRouterUrls.
     */
    public static final String URL_YIFU_ROUTER_RISK_REBATE_PSAM_IS_PROFITABLE_APP = "000-000-26-000-000-5";//查看返现是否能拿

    //用户接口
    public static final String URL_YIFU_YIPAY_USER_PASS_LOGIN_AUTH_ALIAS_APP = "000-000-1-000-000-1";//用户登录
    /**
     * Key 1 is the first call in initUrls and has no leading int, as do the other /v4.00 user
     * calls except those for keys 11 and 62.
     */
    public static final String URL_YIFU_YIPAY_USER_REAL_ITEM_2_SYNC_APP = "000-000-1-000-000-2";//实名同步
    public static final String URL_YIFU_YIPAY_USER_CARD_DR_LIST_GET_APP = "000-000-1-000-000-3";//结算卡列表
    /**
     * Key 11 is the only card or password key whose registration passes 10000. Its neighbours 3 to
     * 10 are registered with the shorter constructor.
     */
    public static final String URL_YIFU_YIPAY_USER_CARD_DR_INFO_SYNC_APP = "000-000-1-000-000-11";//结算卡同步
    public static final String URL_YIFU_YIPAY_USER_CARD_WR_INFO_SMS_APP = "000-000-1-000-000-4";//提现卡发送短信
    public static final String URL_YIFU_YIPAY_USER_CARD_WR_INFO_DROP_APP = "000-000-1-000-000-5";//提现卡删除
    public static final String URL_YIFU_YIPAY_USER_CARD_WR_LIST_GET_APP = "000-000-1-000-000-6";//提现卡列表
    public static final String URL_YIFU_YIPAY_USER_CARD_WR_INFO_SAVE_APP = "000-000-1-000-000-7";//提现卡绑卡
    public static final String URL_YIFU_YIPAY_USER_CARD_CR_INFO_DROP_APP = "000-000-1-000-000-8";//信用卡删除
    public static final String URL_YIFU_YIPAY_USER_CARD_CR_LIST_GET_APP = "000-000-1-000-000-9";//信用卡列表
    public static final String URL_YIFU_YIPAY_USER_CARD_CR_INFO_SAVE_APP = "000-000-1-000-000-10";//信用卡绑卡
    public static final String URL_YIFU_YIPAY_USER_INFO_ADD_REG_INVITE_BY_ALIAS_APP = "000-000-1-000-000-12";//用户注册
    public static final String URL_YIFU_YIPAY_USER_INFO_ADD_SMS_INVITE_BY_ALIAS_APP = "000-000-1-000-000-13";//用户注册短信发送
    public static final String URL_YIFU_YIPAY_USER_PASS_LOGIN_LOST_SET_APP = "000-000-1-000-000-14";//用户密码修改
    public static final String URL_YIFU_YIPAY_USER_PASS_LOGIN_LOST_SMS_APP = "000-000-1-000-000-15";//用户密码修改短信发送
    public static final String URL_YIFU_YIPAY_USER_PASS_ALTER_LOST_SET_APP = "000-000-1-000-000-16";//用户提现密码修改
    public static final String URL_YIFU_YIPAY_USER_PASS_ALTER_LOST_SMS_APP = "000-000-1-000-000-17";//用户提现密码修改短信发送
    /**
     * Key 18 is registered without a leading int, although keys 19 to 33 that follow it in
     * initUrls all pass 10000.
     */
    public static final String URL_YIFU_YIPAY_STATIS_DESC_GET_SONS_NO_PAGE_APP = "000-000-1-000-000-18";//下级代理用户信息查询(无分页）
    public static final String URL_YIFU_YIPAY_STATIS_TXN_TOTAL_MACRO_GET_INFO_BY_USERID_APP = "000-000-1-000-000-19";//我的累积交易汇总详情查询
    public static final String URL_YIFU_YIPAY_STATIS_TXN_MONTH_MACRO_GET_INFO_BY_USERID_APP = "000-000-1-000-000-20";//我的月度交易汇总详情查询(单日)
    public static final String URL_YIFU_YIPAY_STATIS_TXN_DAILY_MACRO_GET_INFO_BY_USERID_APP = "000-000-1-000-000-21";//我的每日交易汇总详情查询(单日)
    public static final String URL_YIFU_YIPAY_STATIS_TXN_MONTH_MACRO_GET_MTHS_BY_USERID_APP = "000-000-1-000-000-22";//我的月度交易汇总详情查询(列表)
    public static final String URL_YIFU_YIPAY_STATIS_TXN_DAILY_MACRO_GET_DAYS_BY_USERID_APP = "000-000-1-000-000-23";//我的每日交易汇总详情查询(列表)
    public static final String URL_YIFU_YIPAY_STATIS_SHARE_TOTAL_GET_INFO_BY_USERID_APP = "000-000-1-000-000-24";//我的累积业绩详情查询
    public static final String URL_YIFU_YIPAY_STATIS_SHARE_MONTH_GET_INFO_BY_USERID_APP = "000-000-1-000-000-25";//我的月度业绩详情查询(单月)
    public static final String URL_YIFU_YIPAY_STATIS_SHARE_DAILY_GET_INFO_BY_USERID_APP = "000-000-1-000-000-26";//我的每日业绩详情查询(单日)
    public static final String URL_YIFU_YIPAY_STATIS_SHARE_MONTH_GET_MTHS_BY_USERID_APP = "000-000-1-000-000-27";//我的月度业绩区间查询(列表)
    public static final String URL_YIFU_YIPAY_STATIS_SHARE_DAILY_GET_DAYS_BY_USERID_APP = "000-000-1-000-000-28";//我的月度业绩区间查询(列表)
    public static final String URL_YIFU_YIPAY_STATIS_TXN_TOTAL_MICRO_GET_INFO_BY_USERID_APP = "000-000-1-000-000-29";//我的累积交易分类详情查询
    public static final String URL_YIFU_YIPAY_STATIS_TXN_MONTH_MICRO_GET_INFO_BY_USERID_APP = "000-000-1-000-000-30";//我的月度交易分类详情查询(单日)
    public static final String URL_YIFU_YIPAY_STATIS_TXN_DAILY_MICRO_GET_INFO_BY_USERID_APP = "000-000-1-000-000-31";//我的每日交易分类详情查询(单日)
    public static final String URL_YIFU_YIPAY_STATIS_TXN_MONTH_MICRO_GET_MTHS_BY_USERID_APP = "000-000-1-000-000-32";//我的月度交易分类详情查询(列表)
    public static final String URL_YIFU_YIPAY_STATIS_TXN_DAILY_MICRO_GET_DAYS_BY_USERID_APP = "000-000-1-000-000-33";//我的每日交易分类详情查询(列表)
    /**
     * Key 34 is the only path under /v4.11, and its path segment is "major", not "main". The
     * registration, not this constant's name, decides the URL.
     */
    public static final String URL_YIFU_YIPAY_FACADE_MAIN_GET_VERTICAL_PROFIT_APP = "000-000-1-000-000-34";//分润首页数据详情
    public static final String URL_YIFU_YIPAY_STATIS_PFT_TOTAL_MICRO_GET_INFO_BY_USER_ID_APP = "000-000-1-000-000-35";//累积分润分类详情查询
    public static final String URL_YIFU_YIPAY_STATIS_PFT_MONTH_MICRO_GET_INFO_BY_USER_ID_APP = "000-000-1-000-000-36";//月度分润分类详情查询
    public static final String URL_YIFU_YIPAY_STATIS_PFT_MONTH_MICRO_GET_MTHS_BY_USER_ID_APP = "000-000-1-000-000-37";//月度分润分类区间查询
    public static final String URL_YIFU_YIPAY_STATIS_PFT_DAILY_MICRO_GET_INFO_BY_USER_ID_APP = "000-000-1-000-000-38";//每日分润分类详情查询
    public static final String URL_YIFU_YIPAY_STATIS_PFT_DAILY_MICRO_GET_MTHS_BY_USER_ID_APP = "000-000-1-000-000-39";//每日分润分类区间查询
    public static final String URL_YIFU_YIPAY_USER_PASS_ALTER_INIT_IS_APP = "000-000-1-000-000-40";//查询提现密码是否设置
    /**
     * Keys 40, 41 and 42 are registered near the end of initUrls, after keys 68 and 69, so
     * registration order does not follow key number.
     */
    public static final String URL_YIFU_YIPAY_ACCT_BALS_GET_BAL_WITHDRAWN_APP = "000-000-1-000-000-41";//提现余额查询
    public static final String URL_YIFU_YIPAY_USER_INFO_MODIFY_NICKNAME_APP = "000-000-1-000-000-42";//设置公司名称
    public static final String URL_YIFU_YIPAY_FACADE_BONUS_MONTH_TXN_APP = "000-000-1-000-000-43";//交易排行榜
    public static final String URL_YIFU_YIPAY_FACADE_BONUS_MONTH_ACTIVE_APP = "000-000-1-000-000-44";//激活排行榜
    /**
     * The leading int for key 45 comes from the CACHE_TIME_BONUS_LIST entry of BeanOemInfo, not
     * from a literal.
     */
    public static final String URL_YIFU_YIPAY_FACADE_BONUS_MONTH_JACKPOT_INFO_APP = "000-000-1-000-000-45";//月度奖金池查询
    /**
     * The leading int for key 46 comes from the CACHE_TIME_BONUS entry. It is read separately from
     * key 45, so the two can hold different values.
     */
    public static final String URL_YIFU_YIPAY_FACADE_BONUS_SCROLL_GET_APP = "000-000-1-000-000-46";//跑马灯列表
    /**
     * Keys 47 to 61 mirror keys 19 to 33 one for one, with the same order and the same registered
     * labels. Their paths differ only in ending BySonId instead of ByUserId, so the path is what
     * tells a pair apart.
     */
    public static final String URL_YIFU_YIPAY_STATIS_TXN_TOTAL_MACRO_GET_INFO_BY_SONID_APP = "000-000-1-000-000-47";//我的累积交易汇总详情查询
    public static final String URL_YIFU_YIPAY_STATIS_TXN_MONTH_MACRO_GET_INFO_BY_SONID_APP = "000-000-1-000-000-48";//我的月度交易汇总详情查询(单日)
    public static final String URL_YIFU_YIPAY_STATIS_TXN_DAILY_MACRO_GET_INFO_BY_SONID_APP = "000-000-1-000-000-49";//我的每日交易汇总详情查询(单日)
    public static final String URL_YIFU_YIPAY_STATIS_TXN_MONTH_MACRO_GET_MTHS_BY_SONID_APP = "000-000-1-000-000-50";//我的月度交易汇总详情查询(列表)
    public static final String URL_YIFU_YIPAY_STATIS_TXN_DAILY_MACRO_GET_DAYS_BY_SONID_APP = "000-000-1-000-000-51";//我的每日交易汇总详情查询(列表)
    public static final String URL_YIFU_YIPAY_STATIS_SHARE_TOTAL_GET_INFO_BY_SONID_APP = "000-000-1-000-000-52";//我的累积业绩详情查询
    public static final String URL_YIFU_YIPAY_STATIS_SHARE_MONTH_GET_INFO_BY_SONID_APP = "000-000-1-000-000-53";//我的月度业绩详情查询(单月)
    public static final String URL_YIFU_YIPAY_STATIS_SHARE_DAILY_GET_INFO_BY_SONID_APP = "000-000-1-000-000-54";//我的每日业绩详情查询(单日)
    public static final String URL_YIFU_YIPAY_STATIS_SHARE_MONTH_GET_MTHS_BY_SONID_APP = "000-000-1-000-000-55";//我的月度业绩区间查询(列表)
    public static final String URL_YIFU_YIPAY_STATIS_SHARE_DAILY_GET_DAYS_BY_SONID_APP = "000-000-1-000-000-56";//我的月度业绩区间查询(列表)
    public static final String URL_YIFU_YIPAY_STATIS_TXN_TOTAL_MICRO_GET_INFO_BY_SONID_APP = "000-000-1-000-000-57";//我的累积交易分类详情查询
    public static final String URL_YIFU_YIPAY_STATIS_TXN_MONTH_MICRO_GET_INFO_BY_SONID_APP = "000-000-1-000-000-58";//我的月度交易分类详情查询(单日)
    public static final String URL_YIFU_YIPAY_STATIS_TXN_DAILY_MICRO_GET_INFO_BY_SONID_APP = "000-000-1-000-000-59";//我的每日交易分类详情查询(单日)
    public static final String URL_YIFU_YIPAY_STATIS_TXN_MONTH_MICRO_GET_MTHS_BY_SONID_APP = "000-000-1-000-000-60";//我的月度交易分类详情查询(列表)
    public static final String URL_YIFU_YIPAY_STATIS_TXN_DAILY_MICRO_GET_DAYS_BY_SONID_APP = "000-000-1-000-000-61";//我的每日交易分类详情查询(列表)
    /**
     * Key 62 is the last call in initUrls, placed after the bonus registrations. It passes 10000.
     */
    public static final String URL_YIFU_YIPAY_INTEGRAL_STORE_GET_BAL_CUR_BY_UID_GET_APP = "000-000-1-000-000-62";//积分可用余额查询
    /**
     * Keys 63 to 67 are the "macro" paths, matching keys 35 to 39, which are the "micro" ones.
     * Each pair is registered under an identical label.
     */
    public static final String URL_YIFU_YIPAY_STATIS_PFT_TOTAL_MACRO_GET_INFO_BY_USER_ID_APP = "000-000-1-000-000-63";//累积分润详情查询
    public static final String URL_YIFU_YIPAY_STATIS_PFT_MONTH_MACRO_GET_INFO_BY_USER_ID_APP = "000-000-1-000-000-64";//月度分润分类详情查询
    public static final String URL_YIFU_YIPAY_STATIS_PFT_MONTH_MACRO_GET_MTHS_BY_USER_ID_APP = "000-000-1-000-000-65";//月度分润分类区间查询
    public static final String URL_YIFU_YIPAY_STATIS_PFT_DAILY_MACRO_GET_INFO_BY_USER_ID_APP = "000-000-1-000-000-66";//每日分润分类详情查询
    public static final String URL_YIFU_YIPAY_STATIS_PFT_DAILY_MACRO_GET_MTHS_BY_USER_ID_APP = "000-000-1-000-000-67";//每日分润分类区间查询
    /**
     * Keys 68 and 69 are registered directly after key 67's call and before key 40, with no
     * leading int.
     */
    public static final String URL_YIFU_YIPAY_USER_REAL_IMAGE_UPLOAD_APP = "000-000-1-000-000-68";//实名图片上传
    public static final String URL_YIFU_YIPAY_USER_REAL_OCR_AUTH_APP = "000-000-1-000-000-69";//OCR实名认证

    /**
     * Makes one ConstantApi.putUrlMap call for each of the 69 user keys, 1 to 69, and no key
     * appears twice. Every call uses POST and passes phoneUrl unchanged as its last argument. Keys
     * 45 and 46 need Integer.parseInt to succeed on BeanOemInfo values, so a non-numeric stored
     * value throws NumberFormatException at that point. Registrations made before the failing line
     * stay in the map, and the ones after it never run.
     */
    public static void  initUrls(String phoneUrl){
        // Paths from here through key 17 sit under /v4.00. The statistics paths that follow sit
        // under /v4.10.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_USER_PASS_LOGIN_AUTH_ALIAS_APP , RequestMethod.POST , "用户登录" , "/v4.00/yifu/yipay/user/pass/login/auth/alias/adr",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_USER_REAL_ITEM_2_SYNC_APP , RequestMethod.POST , "实名同步" , "/v4.00/yifu/yipay/user/real/item2/sync/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_USER_CARD_DR_LIST_GET_APP , RequestMethod.POST , "结算卡信息查询" , "/v4.00/yifu/yipay/user/card/dr/list/get/app",phoneUrl));
        // Uses the constructor form with a leading int, 10000. The other calls on this stretch use
        // the five-argument form without it.
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_USER_CARD_DR_INFO_SYNC_APP , RequestMethod.POST , "结算卡绑卡同步" , "/v4.00/yifu/yipay/user/card/dr/info/sync/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_USER_CARD_WR_INFO_SMS_APP , RequestMethod.POST , "提现卡发送短信" , "/v4.00/yifu/yipay/user/card/wr/info/sms/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_USER_CARD_WR_INFO_DROP_APP , RequestMethod.POST , "提现卡信息删除" , "/v4.00/yifu/yipay/user/card/wr/info/drop/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_USER_CARD_WR_LIST_GET_APP , RequestMethod.POST , "提现卡列表查询" , "/v4.00/yifu/yipay/user/card/wr/list/get/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_USER_CARD_WR_INFO_SAVE_APP , RequestMethod.POST , "提现卡绑卡申请" , "/v4.00/yifu/yipay/user/card/wr/info/save/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_USER_CARD_CR_INFO_DROP_APP , RequestMethod.POST , "信用卡信息删除" , "/v4.00/yifu/yipay/user/card/cr/info/drop/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_USER_CARD_CR_LIST_GET_APP , RequestMethod.POST , "信用卡列表查询" , "/v4.00/yifu/yipay/user/card/cr/list/get/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_USER_CARD_CR_INFO_SAVE_APP , RequestMethod.POST , "信用卡绑卡申请" , "/v4.00/yifu/yipay/user/card/cr/info/save/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_USER_INFO_ADD_REG_INVITE_BY_ALIAS_APP , RequestMethod.POST , "用户注册" , "/v4.00/yifu/yipay/user/info/add/regInviteByAlias/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_USER_INFO_ADD_SMS_INVITE_BY_ALIAS_APP , RequestMethod.POST , "用户注册短信发送" , "/v4.00/yifu/yipay/user/info/add/smsInviteByAlias/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_USER_PASS_LOGIN_LOST_SET_APP , RequestMethod.POST , "用户密码修改" , "/v4.00/yifu/yipay/user/pass/login/lost/set/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_USER_PASS_LOGIN_LOST_SMS_APP , RequestMethod.POST , "用户密码修改短信发送" , "/v4.00/yifu/yipay/user/pass/login/lost/sms/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_USER_PASS_ALTER_LOST_SET_APP , RequestMethod.POST , "用户提现密码修改" , "/v4.00/yifu/yipay/user/pass/alter/lost/set/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_USER_PASS_ALTER_LOST_SMS_APP , RequestMethod.POST , "用户提现密码修改短信发送" , "/v4.00/yifu/yipay/user/pass/alter/lost/sms/app",phoneUrl));
        // Key 18's path is /v4.10 like the statistics block, but the call passes no leading int,
        // unlike the fifteen calls that follow.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_STATIS_DESC_GET_SONS_NO_PAGE_APP , RequestMethod.POST , "下级代理用户信息查询" , "/v4.10/yifu/yipay/statis/desc/getSonsNoPage/app",phoneUrl));
        // This block registers keys 19 to 33 in numeric order, each with a leading 10000. It
        // covers total, month and daily figures, in "macro" and "micro" variants, all for ByUserId
        // paths.
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_TXN_TOTAL_MACRO_GET_INFO_BY_USERID_APP , RequestMethod.POST , "我的累积交易汇总详情查询" , "/v4.10/yifu/yipay/statis/txn/total/macro/getInfoByUserId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_TXN_MONTH_MACRO_GET_INFO_BY_USERID_APP , RequestMethod.POST , "我的月度交易汇总详情查询(单日)" , "/v4.10/yifu/yipay/statis/txn/month/macro/getInfoByUserId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_TXN_DAILY_MACRO_GET_INFO_BY_USERID_APP , RequestMethod.POST , "我的每日交易汇总详情查询(单日)" , "/v4.10/yifu/yipay/statis/txn/daily/macro/getInfoByUserId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_TXN_MONTH_MACRO_GET_MTHS_BY_USERID_APP , RequestMethod.POST , "我的月度交易汇总详情查询(列表)" , "/v4.10/yifu/yipay/statis/txn/month/macro/getMthsByUserId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_TXN_DAILY_MACRO_GET_DAYS_BY_USERID_APP , RequestMethod.POST , "我的每日交易汇总详情查询(列表)" , "/v4.10/yifu/yipay/statis/txn/daily/macro/getDaysByUserId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_SHARE_TOTAL_GET_INFO_BY_USERID_APP , RequestMethod.POST , "我的累积业绩详情查询" , "/v4.10/yifu/yipay/statis/share/total/getInfoByUserId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_SHARE_MONTH_GET_INFO_BY_USERID_APP , RequestMethod.POST , "我的月度业绩详情查询(单月)" , "/v4.10/yifu/yipay/statis/share/month/getInfoByUserId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_SHARE_DAILY_GET_INFO_BY_USERID_APP , RequestMethod.POST , "我的每日业绩详情查询(单日)" , "/v4.10/yifu/yipay/statis/share/daily/getInfoByUserId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_SHARE_MONTH_GET_MTHS_BY_USERID_APP , RequestMethod.POST , "我的月度业绩区间查询(列表)" , "/v4.10/yifu/yipay/statis/share/month/getMthsByUserId/app",phoneUrl));
        // Carries the same label as the line above. Only the path, month/getMthsByUserId versus
        // daily/getDaysByUserId, separates the two entries.
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_SHARE_DAILY_GET_DAYS_BY_USERID_APP , RequestMethod.POST , "我的月度业绩区间查询(列表)" , "/v4.10/yifu/yipay/statis/share/daily/getDaysByUserId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_TXN_TOTAL_MICRO_GET_INFO_BY_USERID_APP , RequestMethod.POST , "我的累积交易分类详情查询" , "/v4.10/yifu/yipay/statis/txn/total/micro/getInfoByUserId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_TXN_MONTH_MICRO_GET_INFO_BY_USERID_APP , RequestMethod.POST , "我的月度交易分类详情查询(单日)" , "/v4.10/yifu/yipay/statis/txn/month/micro/getInfoByUserId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_TXN_DAILY_MICRO_GET_INFO_BY_USERID_APP , RequestMethod.POST , "我的每日交易分类详情查询(单日)" , "/v4.10/yifu/yipay/statis/txn/daily/micro/getInfoByUserId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_TXN_MONTH_MICRO_GET_MTHS_BY_USERID_APP , RequestMethod.POST , "我的月度交易分类详情查询(列表)" , "/v4.10/yifu/yipay/statis/txn/month/micro/getMthsByUserId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_TXN_DAILY_MICRO_GET_DAYS_BY_USERID_APP , RequestMethod.POST , "我的每日交易分类详情查询(列表)" , "/v4.10/yifu/yipay/statis/txn/daily/micro/getDaysByUserId/app",phoneUrl));
        // This block registers keys 47 to 61, again each with 10000. The labels repeat those of
        // keys 19 to 33, so two map entries can share a label.
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_TXN_TOTAL_MACRO_GET_INFO_BY_SONID_APP , RequestMethod.POST , "我的累积交易汇总详情查询" , "/v4.10/yifu/yipay/statis/txn/total/macro/getInfoBySonId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_TXN_MONTH_MACRO_GET_INFO_BY_SONID_APP , RequestMethod.POST , "我的月度交易汇总详情查询(单日)" , "/v4.10/yifu/yipay/statis/txn/month/macro/getInfoBySonId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_TXN_DAILY_MACRO_GET_INFO_BY_SONID_APP , RequestMethod.POST , "我的每日交易汇总详情查询(单日)" , "/v4.10/yifu/yipay/statis/txn/daily/macro/getInfoBySonId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_TXN_MONTH_MACRO_GET_MTHS_BY_SONID_APP , RequestMethod.POST , "我的月度交易汇总详情查询(列表)" , "/v4.10/yifu/yipay/statis/txn/month/macro/getMthsBySonId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_TXN_DAILY_MACRO_GET_DAYS_BY_SONID_APP , RequestMethod.POST , "我的每日交易汇总详情查询(列表)" , "/v4.10/yifu/yipay/statis/txn/daily/macro/getDaysBySonId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_SHARE_TOTAL_GET_INFO_BY_SONID_APP , RequestMethod.POST , "我的累积业绩详情查询" , "/v4.10/yifu/yipay/statis/share/total/getInfoBySonId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_SHARE_MONTH_GET_INFO_BY_SONID_APP , RequestMethod.POST , "我的月度业绩详情查询(单月)" , "/v4.10/yifu/yipay/statis/share/month/getInfoBySonId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_SHARE_DAILY_GET_INFO_BY_SONID_APP , RequestMethod.POST , "我的每日业绩详情查询(单日)" , "/v4.10/yifu/yipay/statis/share/daily/getInfoBySonId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_SHARE_MONTH_GET_MTHS_BY_SONID_APP , RequestMethod.POST , "我的月度业绩区间查询(列表)" , "/v4.10/yifu/yipay/statis/share/month/getMthsBySonId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_SHARE_DAILY_GET_DAYS_BY_SONID_APP , RequestMethod.POST , "我的月度业绩区间查询(列表)" , "/v4.10/yifu/yipay/statis/share/daily/getDaysBySonId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_TXN_TOTAL_MICRO_GET_INFO_BY_SONID_APP , RequestMethod.POST , "我的累积交易分类详情查询" , "/v4.10/yifu/yipay/statis/txn/total/micro/getInfoBySonId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_TXN_MONTH_MICRO_GET_INFO_BY_SONID_APP , RequestMethod.POST , "我的月度交易分类详情查询(单日)" , "/v4.10/yifu/yipay/statis/txn/month/micro/getInfoBySonId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_TXN_DAILY_MICRO_GET_INFO_BY_SONID_APP , RequestMethod.POST , "我的每日交易分类详情查询(单日)" , "/v4.10/yifu/yipay/statis/txn/daily/micro/getInfoBySonId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_TXN_MONTH_MICRO_GET_MTHS_BY_SONID_APP , RequestMethod.POST , "我的月度交易分类详情查询(列表)" , "/v4.10/yifu/yipay/statis/txn/month/micro/getMthsBySonId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_TXN_DAILY_MICRO_GET_DAYS_BY_SONID_APP , RequestMethod.POST , "我的每日交易分类详情查询(列表)" , "/v4.10/yifu/yipay/statis/txn/daily/micro/getDaysBySonId/app",phoneUrl));
        // Key 34 has no leading int and is placed between the SonId block and the pft block, not
        // in key order.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_FACADE_MAIN_GET_VERTICAL_PROFIT_APP , RequestMethod.POST , "分润首页数据详情" , "/v4.11/yifu/yipay/facade/major/getVerticalProfit/app",phoneUrl));
        // Keys 35 to 39 use pft "micro" paths with 10000. The call for key 35 shares its label
        // with key 63's call further down.
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_PFT_TOTAL_MICRO_GET_INFO_BY_USER_ID_APP , RequestMethod.POST , "累积分润分类详情查询" , "/v4.10/yifu/yipay/statis/pft/total/micro/getInfoByUserId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_PFT_MONTH_MICRO_GET_INFO_BY_USER_ID_APP , RequestMethod.POST , "月度分润分类详情查询" , "/v4.10/yifu/yipay/statis/pft/month/micro/getInfoByUserId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_PFT_MONTH_MICRO_GET_MTHS_BY_USER_ID_APP , RequestMethod.POST , "月度分润分类区间查询" , "/v4.10/yifu/yipay/statis/pft/month/micro/getMthsByUserId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_PFT_DAILY_MICRO_GET_INFO_BY_USER_ID_APP , RequestMethod.POST , "每日分润分类详情查询" , "/v4.10/yifu/yipay/statis/pft/daily/micro/getInfoByUserId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_PFT_DAILY_MICRO_GET_MTHS_BY_USER_ID_APP , RequestMethod.POST , "每日分润分类区间查询" , "/v4.10/yifu/yipay/statis/pft/daily/micro/getMthsByUserId/app",phoneUrl));
        // Keys 63 to 67 use pft "macro" paths and repeat the labels used for keys 35 to 39
        // exactly.
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_PFT_TOTAL_MACRO_GET_INFO_BY_USER_ID_APP , RequestMethod.POST , "累积分润分类详情查询" , "/v4.10/yifu/yipay/statis/pft/total/macro/getInfoByUserId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_PFT_MONTH_MACRO_GET_INFO_BY_USER_ID_APP , RequestMethod.POST , "月度分润分类详情查询" , "/v4.10/yifu/yipay/statis/pft/month/macro/getInfoByUserId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_PFT_MONTH_MACRO_GET_MTHS_BY_USER_ID_APP , RequestMethod.POST , "月度分润分类区间查询" , "/v4.10/yifu/yipay/statis/pft/month/macro/getMthsByUserId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_PFT_DAILY_MACRO_GET_INFO_BY_USER_ID_APP , RequestMethod.POST , "每日分润分类详情查询" , "/v4.10/yifu/yipay/statis/pft/daily/macro/getInfoByUserId/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_STATIS_PFT_DAILY_MACRO_GET_MTHS_BY_USER_ID_APP , RequestMethod.POST , "每日分润分类区间查询" , "/v4.10/yifu/yipay/statis/pft/daily/macro/getMthsByUserId/app",phoneUrl));
        // Keys 68 and 69 are back on /v4.00 paths and have no leading int.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_USER_REAL_IMAGE_UPLOAD_APP , RequestMethod.POST , "实名图片上传" , "/v4.00/yifu/yipay/user/real/image/upload/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_USER_REAL_OCR_AUTH_APP , RequestMethod.POST , "OCR实名认证" , "/v4.00/yifu/yipay/user/real/ocr/auth/app",phoneUrl));
        // Keys 40, 41 and 42 are registered after 68 and 69. All three use /v4.00 paths without a
        // leading int.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_USER_PASS_ALTER_INIT_IS_APP , RequestMethod.POST , "查询提现密码是否设置" , "/v4.00/yifu/yipay/user/pass/alter/init/is/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_ACCT_BALS_GET_BAL_WITHDRAWN_APP , RequestMethod.POST , "提现余额查询" , "/v4.00/yifu/yipay/acct/bals/getBalWithdrawn/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_USER_INFO_MODIFY_NICKNAME_APP , RequestMethod.POST , "设置公司名称" , "/v4.00/yifu/yipay/user/info/modify/nickname/app",phoneUrl));

        // The leaderboard keys 43 and 44 take no leading int, whereas keys 45 and 46 below take
        // ints computed at call time.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_FACADE_BONUS_MONTH_TXN_APP , RequestMethod.POST , "交易排行榜" , "/v4.10/yifu/yipay/facade/bonus/month/txn/app",phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_FACADE_BONUS_MONTH_ACTIVE_APP , RequestMethod.POST , "激活排行榜" , "/v4.10/yifu/yipay/facade/bonus/month/active/app",phoneUrl));
        // Looks up the CACHE_TIME_BONUS_LIST entry, passing the string "30" as the second
        // argument, then parses its pv and multiplies by 1000. A pv of "30" gives 30000, and "5"
        // gives 5000. The multiply is done in int, so a pv above 2147483 wraps. For example,
        // 2147484 times 1000 gives -2147483296.
        int jackpotCacheTime = Integer.parseInt(BeanOemInfo.getBeanFormKey(EnumBeanOemInfoKey.CACHE_TIME_BONUS_LIST.getStr(), String.valueOf(30)).getPv())*1000;
        // Logs the computed value at error level under the tag "cache" before it is used, so the
        // value each run actually applies shows in the log.
        UtilLog.logE("cache",jackpotCacheTime);
        // Key 45 is registered with the value computed above in place of the 10000 the statistics
        // calls use.
        ConstantApi.putUrlMap(new BeanNetUrls(jackpotCacheTime,URL_YIFU_YIPAY_FACADE_BONUS_MONTH_JACKPOT_INFO_APP , RequestMethod.POST , "月度奖金池查询" , "/v4.10/yifu/yipay/facade/bonus/month/jackpot/info/app",phoneUrl));
        // Repeats the computation for the CACHE_TIME_BONUS key, with the same "30" second
        // argument, ×1000 scaling and int wrap. A pv of "60" yields 60000.
        int scrollCacheTime = Integer.parseInt(BeanOemInfo.getBeanFormKey(EnumBeanOemInfoKey.CACHE_TIME_BONUS.getStr(), String.valueOf(30)).getPv())*1000;
        // Logs this second value under the tag "cache2" so the two computed ints can be told apart
        // in the log.
        UtilLog.logE("cache2",scrollCacheTime);
        // Key 46 takes scrollCacheTime as its leading int. Changing the CACHE_TIME_BONUS entry
        // affects only this registration.
        ConstantApi.putUrlMap(new BeanNetUrls(scrollCacheTime,URL_YIFU_YIPAY_FACADE_BONUS_SCROLL_GET_APP , RequestMethod.POST , "跑马灯列表" , "/v4.10/yifu/yipay/facade/bonus/scroll/get/app",phoneUrl));


        // Final call of initUrls. Key 62 is registered with 10000, after both computed-int
        // registrations.
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_INTEGRAL_STORE_GET_BAL_CUR_BY_UID_GET_APP , RequestMethod.POST , "积分可用余额查询" , "/v4.00/yifu/yipay/integral/store/getBalCurByUid/app",phoneUrl));

    }


    /**
     * Registers all five router keys, 1 to 5, in numeric order. Each call uses POST, has no
     * leading int, has a /v4.00/yifu/router path and passes phoneUrl last. It reads nothing from
     * BeanOemInfo, so it has no parse step that can throw, and it does not depend on initUrls
     * having run.
     */
    public static void initRouterUrls(String phoneUrl){
        // Key 1's path ends item2/auth, so the constant's "ITEM_2" is written without the
        // underscore in the URL.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_ROUTER_VERIFY_CRED_ITEM_2_AUTH_APP, RequestMethod.POST, "二要素验证", "/v4.00/yifu/router/verify/cred/item2/auth/app", phoneUrl));
        // Key 2's path segment is makeCaptcha in camel case, while the constant name splits it as
        // MAKE_CAPTCHA.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_ROUTER_NOTICE_SMS_MAKE_CAPTCHA_APP, RequestMethod.POST, "图形验证码", "/v4.00/yifu/router/notice/sms/makeCaptcha/app", phoneUrl));
        // Keys 3 and 4 differ only in the system versus person path segment. Both end getNoPage.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_ROUTER_NOTICE_JPUSH_SYSTEM_GET_NO_PAGE_APP, RequestMethod.POST, "系统消息", "/v4.00/yifu/router/notice/jpush/system/getNoPage/app", phoneUrl));
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_ROUTER_NOTICE_JPUSH_PERSON_GET_NO_PAGE_APP, RequestMethod.POST, "个人消息", "/v4.00/yifu/router/notice/jpush/person/getNoPage/app", phoneUrl));
        // Key 5's path runs under risk/rebate/psam rather than notice, unlike keys 2 to 4.
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_ROUTER_RISK_REBATE_PSAM_IS_PROFITABLE_APP, RequestMethod.POST, "查看返现是否能拿", "/v4.00/yifu/router/risk/rebate/psam/isProfitable/app", phoneUrl));
    }
}
