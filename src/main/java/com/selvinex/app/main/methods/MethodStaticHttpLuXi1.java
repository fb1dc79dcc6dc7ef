/*
 * Wraps merchant onboarding requests: a status query that takes caller-built params, a shop-name
 * update, a picture upload, and lookups returning BeanXwUpdateNum, BeanQueryXw and a list of
 * BeanWxAreaInfo. Each method resolves its endpoint by a fixed key through ConstantApi.getNetUrls
 * and sends through MethodStaticHttpCommon.httpCommonQueryAppNew, with a TypeReference fixing the
 * parsed type. Only the last three methods set the builder's sync flag.
 */
package com.selvinex.app.main.methods;

import android.app.Activity;

import com.alibaba.fastjson.TypeReference;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.PicBean;
import com.selvinex.app.main.bean.bpos.BeanBPOSRealMerchant;
import com.selvinex.app.main.bean.bpos.BeanQueryXw;
import com.selvinex.app.main.bean.bpos.BeanWxAreaInfo;
import com.selvinex.app.main.bean.bpos.BeanXwUpdateNum;
import com.selvinex.app.main.utils.UtilHttpBuilder;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class MethodStaticHttpLuXi1 {

    /**
     * 客户端分类
     * 01：在线公众号等
     * （此类微信支付，采用的商户号不区分 ）
     * 02：app手机调起微信支付
     * （此类微信支付，采用的商户号区分提供 # 商户引用支付宝的对公账号来申请的微信收款，即区别于支付宝的账号主体或者自由账号）
     * 03：延迟，暂未复用
     */
    public static String clientType = "02";



    /**
     * 通用查询商户状态（入驻中状态 提交初审 初审通过）
     * @param context 上下文
     * @param params httpParams
     * @param runnable 回调
     */
    public static void yifuYipayPaymentBposTinyMerchantApp(final Activity context, final HttpParams params, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanBPOSRealMerchant>> runnable) {
        // No HttpParams is built here. The caller's params are sent unchanged, so the caller
        // decides every field of the status query.
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-2-000-000-31");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanBPOSRealMerchant>>() {
        }).build());

    }

    /**
     *
     * @param context 上下文
     * @param shopName 门店名称
     * @param accoutNo 手机号
     * @param msgCodeTool 回调
     */
    public static void yifuYipayUpdateShop(final Activity context, final String accoutNo, final String shopName,  final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>> msgCodeTool) {
        HttpParams httpParams = new HttpParams();
        // The accoutNo argument is sent under the key accountNo, and the new shop name goes out
        // beside it.
        httpParams.put("accountNo", accoutNo);
        httpParams.put("shopName", shopName);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-2-000-000-30");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, msgCodeTool, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     *
     * @param context 上下文
     * @param picStr base64
     * @param accoutNo 手机号
     * @param msgCodeTool 回调
     */
    public static void yifuYipayUpdateFile(final Activity context, final String accoutNo, final String picStr,  final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<PicBean>> msgCodeTool) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("accountNo", accoutNo);
        httpParams.put("picStr", picStr);
        // picType is fixed to C for every upload, so the caller supplies only the account and the
        // picture string.
        httpParams.put("picType", "C");
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-2-000-000-33");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, msgCodeTool, new TypeReference<BeanBasicHttpResponse<PicBean>>() {
        }).build());
    }

    /**
     *
     * @param context 上下文
     * @param accoutNo 手机号
     * @param msgCodeTool 回调
     */
    public static void yifuYipayUpdateNum(final Activity context, final String accoutNo, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanXwUpdateNum>> msgCodeTool) {
        HttpParams httpParams = new HttpParams();
        // Here the account argument is sent under phone, not under accountNo as in the two methods
        // above.
        httpParams.put("phone", accoutNo);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-2-000-000-32");
        // setSync(true) is set on this call and on the next two methods only; the earlier calls
        // leave the builder's sync flag at its default.
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, msgCodeTool, new TypeReference<BeanBasicHttpResponse<BeanXwUpdateNum>>() {
        }).setSync(true).build());
    }

    /**
     *
     * @param context 上下文
     * @param msgCodeTool 回调
     */
    public static void yifuYipayPaymentXwMerchantQueryApp(final Activity context, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanQueryXw>> msgCodeTool) {
        HttpParams httpParams = new HttpParams();
        // There is no account parameter here. The phone comes from AbstractApp.getBeanUserInfo(),
        // which must return a non-null user when this method is called.
        httpParams.put("accountNo", AbstractApp.getBeanUserInfo().getPhone());
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-2-000-000-34");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, msgCodeTool, new TypeReference<BeanBasicHttpResponse<BeanQueryXw>>() {
        }).setSync(true).build());
    }

    /**
     *
     * @param context 上下文
     * @param type 接口类型
     * @param pcode 区域码
     * @param msgCodeTool 回调
     */
    public static void NyifuYipayPaymentAreaInfoApp(final Activity context, final String type, final String pcode,final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanWxAreaInfo>>> msgCodeTool) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", type);
        // type and pcode are both sent as given, with no check that they are non-empty.
        httpParams.put("pcode", pcode);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-2-000-000-35");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, msgCodeTool, new TypeReference<BeanBasicHttpResponse<List<BeanWxAreaInfo>>>() {
        }).setSync(true).build());
    }

}
