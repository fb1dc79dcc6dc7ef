/*
 * Registers the market group's six endpoints into the shared ConstantApi map, using ids
 * "000-000-5-000-000-1" to "-6". Each entry pairs its id with an HTTP method, a label, a path
 * under "/yifu/yipay/market/" and the server string handed to initUrls. The class keeps no state,
 * so none of these ids can be found in the map until initUrls has run.
 */
package com.selvinex.app.main.constant;

import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.utils.core.UtilHttp;

/**
 * 接口地址
 */

public class ConstantApiWuZX implements ConstantApiCommon {

    /**
     * Calls putUrlMap once per id, in suffix order from 1 to 6, and mixes GET and POST as each
     * call states. Only the first entry, the member info request, passes 10000 as a leading
     * argument and so goes through the longer BeanNetUrls constructor; the other five omit it.
     * mUrlServer is forwarded to every entry without any check.
     */
    public static void initUrls(String mUrlServer){

        //获取会员等级信息
        ConstantApi.putUrlMap(new BeanNetUrls(10000,URL_YIFU_YIPAY_MARKET_GET_MEMBER_INFO_APP, UtilHttp.RequestMethod.GET,"获取会员等级信息","/v4.00/yifu/yipay/market/getMemberInfo/app",mUrlServer));
        //获取低等级激活政策
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_MARKET_GET_SUIT_REWARD_POLICY_APP, UtilHttp.RequestMethod.GET,"获取低等级激活政策","/v4.00/yifu/yipay/market/getSuitRewardPolicy/app",mUrlServer));
        //代理设置等级（激活政策）
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_MARKET_AGENT_SET_GRADE_APP, UtilHttp.RequestMethod.POST,"获取低等级激活政策","/v4.00/yifu/yipay/market/agentSetGrade/app",mUrlServer));
        //获取设备冻结考核详情（ 上级可查）
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_MARKET_GET_DEPOSIT_CHECK_INFO_APP, UtilHttp.RequestMethod.GET,"获取设备冻结考核详情（ 上级可查）","/v4.00/yifu/yipay/market/getDepositCheckInfo/app",mUrlServer));
        //根据提货量获取可设置等级
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_MARKET_GET_SUIT_GRADE_APP, UtilHttp.RequestMethod.GET,"根据提货量获取可设置等级","/v4.00/yifu/yipay/market/getSuitGrade/app",mUrlServer));
        //设置永久V2
        ConstantApi.putUrlMap(new BeanNetUrls(URL_YIFU_YIPAY_MARKET_POST_PERMANENT_GRADE, UtilHttp.RequestMethod.POST,"设置永久V2","/v4.00/yifu/yipay/market/permanentGrade/app",mUrlServer));
    }

    /**
     * 获取会员等级信息
     * GET
     */
    public static final String URL_YIFU_YIPAY_MARKET_GET_MEMBER_INFO_APP = "000-000-5-000-000-1";

    /**
     * 获取低等级激活政策
     * GET
     */
    public static final String URL_YIFU_YIPAY_MARKET_GET_SUIT_REWARD_POLICY_APP = "000-000-5-000-000-2";

    /**
     * 代理设置等级（激活政策）
     * POST
     */
    public static final String URL_YIFU_YIPAY_MARKET_AGENT_SET_GRADE_APP = "000-000-5-000-000-3";

    /**
     * 获取设备冻结考核详情（ 上级可查）
     * GET
     */
    public static final String URL_YIFU_YIPAY_MARKET_GET_DEPOSIT_CHECK_INFO_APP = "000-000-5-000-000-4";

    /**
     * 根据提货量获取可设置等级
     * GET
     */
    public static final String URL_YIFU_YIPAY_MARKET_GET_SUIT_GRADE_APP = "000-000-5-000-000-5";

    /**
     * 设置永久
     */
    public static final String URL_YIFU_YIPAY_MARKET_POST_PERMANENT_GRADE = "000-000-5-000-000-6";

}
