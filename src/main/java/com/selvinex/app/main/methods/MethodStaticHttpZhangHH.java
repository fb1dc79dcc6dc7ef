/*
 * Wraps a set of server endpoints as static calls that return nothing, so the passed runnable is
 * the only handle on each result. Each method fills an OkGo HttpParams with form fields and looks
 * up a BeanNetUrls through ConstantApi.getNetUrls with a fixed key string. It then hands a
 * UtilHttpBuilder, built from the activity or context, the params, the URL bean, the callback and
 * a fastjson TypeReference, to MethodStaticHttpCommon.httpCommonQueryAppNew. The anonymous
 * TypeReference subclasses keep the full generic reply type past erasure, so replies can be parsed
 * into BeanBasicHttpResponse of a bean or a list. The statistics methods that take a sonId choose
 * between two keys, one for the signed-in user and one for another account, by reading the current
 * uid from AbstractApp. Some calls also switch off the builder's error dialog, attach a failure
 * callback or attach a ViewXRefreshStatusView.
 */
package com.selvinex.app.main.methods;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanUserInfo;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.main.bean.BeanBankCardInfo;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.BeanFacadeBonusMonth;
import com.selvinex.app.main.bean.BeanFacadeBounsActive;
import com.selvinex.app.main.bean.BeanFacadeBounsTxn;
import com.selvinex.app.main.bean.BeanFacadeVerticalProfit;
import com.selvinex.app.main.bean.BeanImageCode;
import com.selvinex.app.main.bean.BeanMessage;
import com.selvinex.app.main.bean.BeanStatisPftMa;
import com.selvinex.app.main.bean.BeanStatisPftMi;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.bean.performance.BeanPerformanceCollection;
import com.selvinex.app.main.bean.performance.BeanPerformanceTotal;
import com.selvinex.app.main.bean.performance.BeanStatisAgentTxn;
import com.selvinex.app.main.enums.EnumPayType;
import com.selvinex.app.main.utils.UtilHttpBuilder;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.interfaces.InterRunnable.UtilTypeRunnable;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**
 * 服务端接口实现
 */
public class MethodStaticHttpZhangHH {


    /**
     * OCR鉴权
     *
     * @param mActivity
     * @param idNo
     * @param idName
     */
    public static void verify2(Activity mActivity, String idNo, String idName, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // Both identity fields are forwarded exactly as passed. This method does no null or empty
        // check of its own, so any validation has to happen in the caller or on the server.
        params.put("idNo", idNo);
        // The same idNo and idName wire keys recur in yifuYipayUserRealItem2SyncApp and
        // yifuYipayUserCardWrInfoSaveApp. A change to these key names has to be made in each of
        // those places too.
        params.put("idName", idName);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-26-000-000-1");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     * 用户应用-用户账号与密码登录
     *
     * @param mActivity
     * @param alias
     * @param loginPwd
     */
    public static void yifuUipayUserPassLoginAuthAliasApp(Activity mActivity, String alias, String loginPwd, UtilTypeRunnable<BeanBasicHttpResponse<BeanUserInfo>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // alias is the account name as typed. The reply is typed as
        // BeanBasicHttpResponse<BeanUserInfo>, so on success the runnable gets a parsed user bean
        // rather than a bare string.
        params.put("alias", alias);
        // The password goes into the params unchanged. This method applies no transformation to it
        // before the request is built.
        params.put("loginPwd", loginPwd);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-1");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanUserInfo>>() {
        }).build());
    }

    /**
     * OCR-OCR修改实名认证信息_针对SDK
     *
     * @param mActivity
     * @param alpha     实名认证状态 A=实名认证通过，其他值为待认证
     * @param idno      身份证号
     * @param realName  真实姓名
     */
    public static void yifuYipayUserRealItem2SyncApp(Activity mActivity, String alias, String alpha, String idno, String realName, UtilTypeRunnable<BeanBasicHttpResponse<BeanUserInfo>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // The Java parameter idno is sent under the key idNo, so renaming method parameters never
        // changes what the server receives; only these string keys do.
        params.put("idNo", idno);
        // realName fills the idName key, the same key verify2 uses for its idName argument.
        params.put("idName", realName);
        // alpha is sent as realStatus; per the javadoc only A means verified, so any other value
        // records the pending state. This request, like the debit-card sync and the two
        // bonus-scroll and jackpot calls, is built with setHasErrorDialog(false), where most
        // methods here keep the builder's default.
        params.put("realStatus", alpha);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-2");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanUserInfo>>() {
        }).setHasErrorDialog(false).build());
    }

    /**
     * 用户应用-获取传递用户实名信息接口_消费卡查询使用
     *
     * @param mActivity
     */
    public static void yifuYipayUserCrdDrListGetApp(Activity mActivity, UtilTypeRunnable<BeanBasicHttpResponse<BeanBankCardInfo>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-3");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanBankCardInfo>>() {
        }).build());
    }

    /**
     * 用户应用-增加信用卡-获取短信验证码
     *
     * @param mActivity
     * @param answer   更新问题答案
     * @param captcha  短信验证码
     */
    public static void yifuYipayUserCardWrInfoSmsApp(Activity mActivity, String answer, String captcha, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable,UtilTypeRunnable<BeanBasicHttpResponse<String>> runnableFailed) {
        //请求参数
        HttpParams params = new HttpParams();
        // This method takes two callbacks, runnable for success and runnableFailed for failure.
        // Both reply types are BeanBasicHttpResponse<String>, so a failure still arrives as a
        // parsed response object.
        params.put("answer", answer);
        // Where a failure callback is attached, the builder is created with explicit type
        // arguments, and the second one matches the type given to setFailedRunnable. Here both are
        // String.
        params.put("captcha", captcha);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-4");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<String, String>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).setFailedRunnable(runnableFailed,new TypeReference<BeanBasicHttpResponse<String>>(){}).build());
    }

    /**
     * 用户应用-删除常用银行卡接口
     *
     * @param mActivity
     * @param cardNo      银行卡号
     */
    public static void yifuYipayUserCardWrInfoDropApp(Activity mActivity, String cardNo, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // cardNo is the whole payload. The credit-card delete below builds the identical payload,
        // so only the URL key, 000-000-1-000-000-5 here and 000-000-1-000-000-8 there, tells the
        // two requests apart.
        params.put("cardNo", cardNo);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-5");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     * 用户应用-获取常用银行卡列表接口
     *
     * @param mActivity
     */
    public static void yifuYipayUserCardWrListGetApp(Activity mActivity, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanBankCardInfo>>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-6");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanBankCardInfo>>>() {
        }).build());
    }

    /**
     * 用户应用-新增常用银行卡接口
     *
     * @param mActivity
     * @param cardNo    银行卡号
     * @param idNo      身份证号
     * @param idName    姓名
     * @param smsCode   短信验证码
     */
    public static void yifuYipayUserCardWrInfoSaveApp(Activity mActivity, String cardNo, String idNo, String idName, String smsCode, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // Saving a debit card sends four fields: card number, holder id number, holder name and
        // SMS code. Each is copied straight from its argument.
        params.put("cardNo", cardNo);
        params.put("idNo", idNo);
        // idName and idNo reuse the keys of verify2, so the same person's data goes out under the
        // same names in both flows.
        params.put("idName", idName);
        // The SMS code is only forwarded here. Producing and sending it happen in a separate
        // request, and this method does not check it.
        params.put("smsCode", smsCode);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-7");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     * 用户应用-删除信用卡接口
     *
     * @param mActivity
     * @param cardNo    银行卡号
     */
    public static void yifuYipayUserCardCrInfoDropApp(Activity mActivity, String cardNo, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // The reply is a String wrapped in BeanBasicHttpResponse, not a card list. A screen
        // showing cards learns the new state only through another call, such as
        // yifuYipayUserCardCrListGetApp.
        params.put("cardNo", cardNo);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-8");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());

    }

    /**
     * 用户应用-获取信用卡列表接口
     *
     * @param mActivity
     */
    public static void yifuYipayUserCardCrListGetApp(Activity mActivity, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanBankCardInfo>>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-9");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanBankCardInfo>>>() {
        }).build());
    }

    /**
     * 用户应用-新增信用卡接口
     *
     * @param mActivity
     * @param cardNo    银行卡号
     * @param phone     手机号
     */
    public static void yifuYipayUserCardCrInfoSaveApp(Activity mActivity, String cardNo, String phone, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // dcFlag is hard-coded to "C" in this credit-card save, while
        // yifuYipayUserCardDrInfoSyncApp sends "D". Callers cannot set this flag through either
        // method.
        params.put("dcFlag", "C");
        // cardNo uses the same key as both delete calls, so one card number string can be passed
        // unchanged between save and delete.
        params.put("cardNo", cardNo);
        // phone travels with the card number. Unlike the debit-card save, this payload carries no
        // SMS code and no identity fields.
        params.put("phone", phone);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-10");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     * 用户应用-POS使用用户信息修改接口
     *
     * @param mActivity
     * @param cardNo               银行卡号
     */
    public static void yifuYipayUserCardDrInfoSyncApp(Activity mActivity, String cardNo, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // The literal "D" contrasts with "C" in yifuYipayUserCardCrInfoSaveApp. These two literals
        // are the only places in this class where dcFlag is set.
        params.put("dcFlag", "D");
        // The card number is the one caller-supplied field here; every other value below is
        // gathered from the device or the SDK at call time.
        params.put("cardNo", cardNo);
        // osType carries Build.VERSION.RELEASE, the Android release string such as "13", not the
        // integer SDK level. The server therefore receives a version label.
        params.put("osType", Build.VERSION.RELEASE);
        // The device identifier comes from MethodStatic.getDeviceId(mActivity) when the call runs,
        // so the activity is used here for more than dispatching the request.
        params.put("mobileSerialNum", MethodStatic.getDeviceId(mActivity));
        // cArea is read from the pay SDK singleton's getAddress() when the call runs. The chain
        // dereferences getPaySdkInstance() directly, so the SDK instance has to exist before this
        // method is called. This request also turns off the error dialog.
        params.put("cArea", UtilPaySDK.getInstance().getPaySdkInstance().getAddress());

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-11");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).setHasErrorDialog(false).build());
    }

    /**
     * 用户应用-短信验证码接口
     *
     * @param mActivity
     */
    public static void yifuRouterNoticeSmsMakeCaptchaApp(Activity mActivity, UtilTypeRunnable<BeanBasicHttpResponse<BeanImageCode>> runnable, UtilTypeRunnable<BeanBasicHttpResponse<BeanImageCode>> runnableFailed) {
        //请求参数
        HttpParams params = new HttpParams();
        // The captcha image size is fixed at 500 by 100, a 5:1 strip. These values are put as ints
        // rather than strings.
        params.put("width", 500);
        // A caller cannot request another size; only these literals decide it. The image request
        // is keyed under the same 000-000-26 group as verify2 and the notice queries.
        params.put("height", 100);
        // fontSize 80 is the last of the three fixed values. Success and failure are both parsed
        // as BeanImageCode, so runnableFailed still receives a typed image response.
        params.put("fontSize", 80);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-26-000-000-2");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<BeanImageCode, BeanImageCode>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanImageCode>>() {
        }).setFailedRunnable(runnableFailed,new TypeReference<BeanBasicHttpResponse<BeanImageCode>>(){}).build());
    }

    /**
     * 用户应用-根据对象类型与接收人接收信息接口_通知
     *
     * @param mActivity
     * @param view      刷新
     * @param mtp       个人、公共、成功接收的SKU编号
     */
    public static void yifuRouterNoticeJpushSystemGetNoPageApp(Activity mActivity, ViewXRefreshStatusView view, String mtp, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanMessage>>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // The caller's mtp string is sent under the key tags. The refresh view goes to the builder
        // through setViewXRefreshStatus, so this list call, like the personal-notice and
        // direct-subordinate lists, carries a view along with its request.
        params.put("tags", mtp);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-26-000-000-3");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanMessage>>>() {
        }).setViewXRefreshStatus(view).build());
    }

    /**
     * 用户应用-获取个人对象数据接口
     *
     * @param mActivity
     * @param view      刷新
     * @param mtp       个人、公共、成功接收的SKU编号
     */
    public static void yifuRouterNoticeJpushPersonGetNoPageApp(Activity mActivity, ViewXRefreshStatusView view, String mtp, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanMessage>>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-26-000-000-4");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanMessage>>>() {
        }).setViewXRefreshStatus(view).build());
    }

    /**
     * 风险预控-适合交易-二期使用

     * @param mActivity
     * @param posType   设备类型
     * @param merId    商户编号
     */
    public static void yifuRouterRiskRebatePsamIsProfitableApp(Activity mActivity, String posType, String merId, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // merId is the one field placed in the params, and the reply is String-typed. The key
        // belongs to the 000-000-26 group.
        params.put("merId", merId);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-26-000-000-5");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     * 用户应用-完成注册、完成重置
     *
     * @param mActivity
     * @param alias
     * @param loginPwd
     * @param smsCode
     * @param preAlias
     */
    public static void yifuYipayUserInfoAddRegInviteByAliasApp(Activity mActivity, String alias, String loginPwd, String smsCode, String preAlias, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // alias is the new account name, and it also fills the phone key a few lines down.
        params.put("alias", alias);
        params.put("preAlias", preAlias);
        // smsCode goes with phone and preAlias, which yifuYipayUserInfoAddSmsInviteByAliasApp
        // sends under the same keys for the SMS step that, per both javadocs, belongs to this
        // registration.
        params.put("smsCode", smsCode);
        // phone is filled from alias, not from a separate argument, so within this request the
        // account name and the phone number are always the same value.
        params.put("phone", alias);
        // loginPwd is forwarded exactly as entered, with no transformation in this method.
        params.put("loginPwd", loginPwd);
        // userType is always present with a fixed empty value. The method has no parameter that
        // could change it.
        params.put("userType", "");

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-12");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     * 用户应用-发送注册、重置短信
     *
     * @param mActivity
     * @param phone     手机号
     * @param preAlias
     * @param answer   更新问题答案
     * @param captcha  短信验证码
     */
    public static void yifuYipayUserInfoAddSmsInviteByAliasApp(Activity mActivity, String phone, String preAlias, String answer, String captcha, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable,UtilTypeRunnable<BeanBasicHttpResponse<String>> runnableFailed) {
        //请求参数
        HttpParams params = new HttpParams();
        // preAlias and phone are sent under the same keys the registration-completion request
        // uses, so both steps describe the account the same way.
        params.put("preAlias", preAlias);
        params.put("phone", phone);
        // answer and captcha use the same keys as the card-SMS request. A failure reaches
        // runnableFailed as a String-typed response.
        params.put("answer", answer);
        params.put("captcha", captcha);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-13");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<String, String>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).setFailedRunnable(runnableFailed,new TypeReference<BeanBasicHttpResponse<String>>(){}).build());
    }

    /**
     * 用户应用-完成登录密码的找回接口
     *
     * @param mActivity
     * @param phone      手机号
     * @param newLoginPwd 新登录密码
     * @param smsCode     短信验证码
     */
    public static void yifuYipayUserPassLoginLostSetApp(Activity mActivity, String phone, String newLoginPwd, String smsCode, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // One phone argument fills both phone and alias. The caller cannot give the two keys
        // different values in this request.
        params.put("phone", phone);
        params.put("alias", phone);
        // newLoginPwd is the only password field; no previous password is part of this reset
        // payload.
        params.put("newLoginPwd", newLoginPwd);
        // yifuYipayUserPassLoginLostSmsApp builds the same phone and alias pair, so both recovery
        // steps identify the account identically.
        params.put("smsCode", smsCode);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-14");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     * 用户应用-校验手机号和模板-短信验证码接口
     *
     * @param mActivity
     * @param phone      手机号
     * @param answer   更新问题答案
     * @param captcha  短信验证码
     */
    public static void yifuYipayUserPassLoginLostSmsApp(Activity mActivity, String phone, String answer, String captcha, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable,UtilTypeRunnable<BeanBasicHttpResponse<String>> runnableFailed) {
        //请求参数
        HttpParams params = new HttpParams();
        // Like the registration SMS call, this method pairs a success runnable with
        // runnableFailed. The phone value is again doubled into the alias key.
        params.put("phone", phone);
        params.put("alias", phone);
        // The captcha reply keys match those in the card-SMS and registration-SMS requests, so one
        // captcha input screen can feed all three.
        params.put("answer", answer);
        params.put("captcha", captcha);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-15");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<String, String>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).setFailedRunnable(runnableFailed,new TypeReference<BeanBasicHttpResponse<String>>(){}).build());
    }

    /**
     * 用户应用-完成支付密码的找回接口
     *
     * @param mActivity
     * @param phone     手机号
     * @param newPayPwd 支付密码
     * @param smsCode   短信验证码
     */
    public static void yifuYipayUserPassAlterLostSetApp(Activity mActivity, String phone, String newPayPwd, String smsCode, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // The payment-password reset uses the key newPayPwd, distinct from newLoginPwd in the
        // login reset. Switching only the URL key between the two flows would therefore not
        // produce a valid payload for the other one.
        params.put("newPayPwd", newPayPwd);
        // smsCode goes out with the new payment password under the same key the login reset uses.
        params.put("smsCode", smsCode);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-16");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     * 用户应用-校验手机号和模板-短信验证码接口
     *
     * @param mActivity
     * @param phone     手机号
     * @param answer   更新问题答案
     * @param captcha  短信验证码
     */
    public static void yifuYipayUserPassAlterLostSmsApp(Activity mActivity, String phone, String answer, String captcha, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable,UtilTypeRunnable<BeanBasicHttpResponse<String>> runnableFailed) {
        //请求参数
        HttpParams params = new HttpParams();
        // The pay-password SMS step sends answer and captcha under the shared keys. Its failure
        // callback is typed with BeanBasicHttpResponse<String>, matching the other SMS-style
        // calls.
        params.put("answer", answer);
        params.put("captcha", captcha);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-17");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<String, String>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).setFailedRunnable(runnableFailed,new TypeReference<BeanBasicHttpResponse<String>>(){}).build());
    }

    /**
     * 管理员（OCR使用）-获取直属下级列表接口
     *
     * @param mActivity
     * @param view      刷新试图
     * @param sonId     商户Id
     */
    public static void yifuYipayStatisDescGetSonsNoPageApp(Activity mActivity, ViewXRefreshStatusView view, String sonId, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanUserInfoSelect>>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-18");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanUserInfoSelect>>>() {
        }).setViewXRefreshStatus(view).build());
    }


    /**
     * 统计-获取交易汇总接口
     *
     * @param mActivity
     * @param sonId   下级Id
     * @param runnable
     */
    public static void yifuYipayStatisTxnTotalMacroGetInfoByUserIdApp(Activity mActivity, String sonId, UtilTypeRunnable<BeanBasicHttpResponse<BeanPerformanceCollection>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // The variable is declared without a value. Java's definite-assignment rule makes both
        // branches below set it before it is passed to the builder.
        BeanNetUrls beanNetUrls;

        // TextUtils.isEmpty is true for both null and an empty string, and || short-circuits, so
        // AbstractApp.getBeanUserInfo() is only consulted when sonId has text. Example: if uid is
        // "U1" and sonId is "U1", the own key -19 is picked with no sonId param; if sonId is "U2",
        // key -47 is picked and sonId=U2 is added.
        if (TextUtils.isEmpty(sonId) || TextUtils.equals(sonId, AbstractApp.getBeanUserInfo().getUid())) {
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-19");
        } else {
            //请求参数
            params.put("sonId", sonId);

            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-47");
        }

        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanPerformanceCollection>>() {
        }).build());
    }

    /**
     * 统计-获取各月交易汇总接口
     *
     * @param mActivity
     * @param date    日期
     * @param sonId   下级Id
     */
    public static void yifuYipayStatisTxnMonthMacroGetInfoByUserIdApp(Activity mActivity, String sonId, String date, UtilTypeRunnable<BeanBasicHttpResponse<BeanPerformanceCollection>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // date is put before the branch, so both the own-account request and the other-account
        // request carry it.
        params.put("date", date);

        // The URL choice is the only thing that depends on sonId; the response type and the rest
        // of the builder call are shared by both paths.
        BeanNetUrls beanNetUrls;
        // This uses the same own-versus-other test as the total query. The other-account key here
        // is -48, 28 above the own key -20, and that gap of 28 holds for every own/other key pair
        // in this class.
        if (TextUtils.isEmpty(sonId) || TextUtils.equals(sonId, AbstractApp.getBeanUserInfo().getUid())) {
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-20");
        } else {
            //请求参数
            params.put("sonId", sonId);
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-48");

        }

        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanPerformanceCollection>>() {
        }).build());
    }

    /**
     * 统计-获取各日交易汇总接口
     *
     * @param mActivity
     * @param date    日期
     * @param sonId   下级Id
     */
    public static void yifuYipayStatisTxnDailyMacroGetInfoByUserIdApp(Activity mActivity, String sonId, String date, UtilTypeRunnable<BeanBasicHttpResponse<BeanPerformanceCollection>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // The daily variant sends the same single date field as the monthly one. Only the keys -21
        // and -49 differ.
        params.put("date", date);

        BeanNetUrls beanNetUrls;
        // When sonId equals the logged-in uid, the request counts as the user's own and sonId is
        // left out entirely. The server then sees exactly what it would see for an empty sonId.
        if (TextUtils.isEmpty(sonId) || TextUtils.equals(sonId, AbstractApp.getBeanUserInfo().getUid())) {
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-21");
        } else {
            //请求参数
            params.put("sonId", sonId);
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-49");

        }
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanPerformanceCollection>>() {
        }).build());
    }

    /**
     * 统计-获取各月交易汇总列表接口
     *
     * @param mActivity
     * @param sonId   下级Id
     * @param dateMin 日期
     * @param dateMax 日期
     */
    public static void yifuYipayStatisTxnMonthMacroGetMthsByUserIdApp(Activity mActivity, String sonId, String dateMin, String dateMax, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanPerformanceCollection>>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // dateMin and dateMax bound the month range and are sent exactly as given; their order and
        // format are not checked in this method.
        params.put("dateMin", dateMin);
        params.put("dateMax", dateMax);

        // Because the range fields are added before this declaration, both URL variants below
        // receive the same dateMin and dateMax.
        BeanNetUrls beanNetUrls;
        // Example: if sonId is null, isEmpty is true, so key -22 is used and the params hold only
        // the two dates. The list reply then parses into BeanPerformanceCollection items.
        if (TextUtils.isEmpty(sonId) || TextUtils.equals(sonId, AbstractApp.getBeanUserInfo().getUid())) {
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-22");
        } else {
            //请求参数
            params.put("sonId", sonId);
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-50");

        }
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanPerformanceCollection>>>() {
        }).build());
    }

    /**
     * 统计-获取各日交易汇总列表接口
     *
     * @param mActivity
     * @param sonId   下级Id
     * @param dateMin 日期
     * @param dateMax 日期
     */
    public static void yifuYipayStatisTxnDailyMacroGetDaysByUseridApp(Activity mActivity, String sonId, String dateMin, String dateMax, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanPerformanceCollection>>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // The daily list takes the same range keys as the monthly list, so a caller switches
        // granularity just by calling the other method with daily bounds.
        params.put("dateMin", dateMin);
        params.put("dateMax", dateMax);
        // No blank line separates the params from the declaration here, but the order matches the
        // other methods: fields first, then URL selection.
        BeanNetUrls beanNetUrls;
        // Keys -23 and -51 are chosen exactly as in the other sonId methods. Only the non-own
        // branch adds sonId to the params.
        if (TextUtils.isEmpty(sonId) || TextUtils.equals(sonId, AbstractApp.getBeanUserInfo().getUid())) {
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-23");

        } else {

            //请求参数
            params.put("sonId", sonId);
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-51");

        }

        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanPerformanceCollection>>>() {
        }).build());
    }

    /**
     * 统计-获取分润汇总
     *
     * @param mActivity
     * @param sonId   下级Id
     */
    public static void yifuYipayStatisShareTotalGetInfoByUserIdApp(Activity mActivity, String sonId, UtilTypeRunnable<BeanBasicHttpResponse<BeanPerformanceTotal>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();

        // With no date argument, the own-account path sends empty params; sonId is the only field
        // this method can ever add.
        BeanNetUrls beanNetUrls;
        // From here on the reply type is BeanPerformanceTotal for the profit-share queries. The
        // keys -24 and -52 keep the gap of 28.
        if (TextUtils.isEmpty(sonId) || TextUtils.equals(sonId, AbstractApp.getBeanUserInfo().getUid())) {
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-24");
        } else {
            //请求参数
            params.put("sonId", sonId);
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-52");

        }
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanPerformanceTotal>>() {
        }).build());
    }

    /**
     * 统计-获取各月分润汇总接口
     *
     * @param mActivity
     * @param date    日期
     * @param sonId   下级Id
     */
    public static void yifuYipayStatisShareMonthGetInfoByUserIdApp(Activity mActivity, String sonId, String date, UtilTypeRunnable<BeanBasicHttpResponse<BeanPerformanceTotal>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // The monthly share query sends one date field in both branches, like the monthly
        // transaction query above it.
        params.put("date", date);

        BeanNetUrls beanNetUrls;
        // Example: if uid is "U1" and sonId is "U3", key -53 is chosen and the params become date
        // plus sonId=U3; for sonId "U1", key -25 with date alone.
        if (TextUtils.isEmpty(sonId) || TextUtils.equals(sonId, AbstractApp.getBeanUserInfo().getUid())) {
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-25");

        } else {
            //请求参数
            params.put("sonId", sonId);
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-53");

        }
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanPerformanceTotal>>() {
        }).build());
    }

    /**
     * 统计-获取各日分润汇总接口
     *
     * @param mActivity
     * @param date    日期
     * @param sonId
     */
    public static void yifuYipayStatisShareDailyGetInfoByUserIdApp(Activity mActivity, String sonId, String date, UtilTypeRunnable<BeanBasicHttpResponse<BeanPerformanceTotal>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // The daily share request puts date first, so the field is present regardless of which key
        // is picked.
        params.put("date", date);

        BeanNetUrls beanNetUrls;
        // The own key is -26 and the other-account key -54. The javadoc leaves sonId undocumented
        // here, but the code treats it exactly as in the methods above.
        if (TextUtils.isEmpty(sonId) || TextUtils.equals(sonId, AbstractApp.getBeanUserInfo().getUid())) {
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-26");

        } else {
            //请求参数
            params.put("sonId", sonId);
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-54");

        }
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanPerformanceTotal>>() {
        }).build());
    }

    /**
     * 统计-获取各月分润汇总列表接口
     *
     * @param mActivity
     * @param sonId   下级Id
     * @param dateMin 日期
     * @param dateMax 日期
     */
    public static void yifuYipayStatisShareMonthGetMthsByUserIdApp(Activity mActivity, String sonId, String dateMin, String dateMax, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanPerformanceTotal>>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // Both range bounds are forwarded without any ordering check, as in the transaction range
        // queries.
        params.put("dateMin", dateMin);
        params.put("dateMax", dateMax);

        BeanNetUrls beanNetUrls;
        // The list reply here is List<BeanPerformanceTotal>. The own key -27 and the other-account
        // key -55 follow the usual pairing.
        if (TextUtils.isEmpty(sonId) || TextUtils.equals(sonId, AbstractApp.getBeanUserInfo().getUid())) {
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-27");

        } else {
            //请求参数
            params.put("sonId", sonId);
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-55");

        }


        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanPerformanceTotal>>>() {
        }).build());
    }

    /**
     * 统计-获取各日分润汇总列表接口
     *
     * @param mActivity
     * @param sonId   下级Id
     * @param dateMin 日期
     * @param dateMax 日期
     */
    public static void yifuYipayStatisShareDailyGetDaysByUserIdApp(Activity mActivity, String sonId, String dateMin, String dateMax, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanPerformanceTotal>>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // The daily share list mirrors the monthly one; only the key pair -28 and -56 differs.
        params.put("dateMin", dateMin);
        params.put("dateMax", dateMax);

        BeanNetUrls beanNetUrls;
        // Example: if sonId is "U4" and the current uid is "U1", TextUtils.equals is false, so -56
        // is used and sonId=U4 is sent along with the range.
        if (TextUtils.isEmpty(sonId) || TextUtils.equals(sonId, AbstractApp.getBeanUserInfo().getUid())) {
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-28");

        } else {
            //请求参数
            params.put("sonId", sonId);
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-56");

        }
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanPerformanceTotal>>>() {
        }).build());
    }

    /**
     * 统计-获取下级交易汇总接口
     * 下级表格
     *
     * @param mActivity
     * @param sonId   下级Id
     */
    public static void yifuYipayStatisTxnTotalMicroGetInfoByUserIdApp(Activity mActivity, String sonId, UtilTypeRunnable<BeanBasicHttpResponse<BeanStatisAgentTxn>> runnable) {

        //请求参数
        HttpParams params = new HttpParams();
        //请求地址
        BeanNetUrls beanNetUrls;
        // If sonId is null, isEmpty is already true and TextUtils.equals is never reached, so a
        // null sonId always selects the own key.
        if (TextUtils.isEmpty(sonId) || TextUtils.equals(sonId, AbstractApp.getBeanUserInfo().getUid())) {
            // Key -29 serves the signed-in user's own figures. The reply is a single
            // BeanStatisAgentTxn rather than a list.
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-29");

        } else {
            //请求参数
            params.put("sonId", sonId);
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-57");

        }
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanStatisAgentTxn>>() {
        }).build());
    }

    /**
     * 统计-获取各月下级交易接口
     *
     * @param context
     * @param sonId   下级Id
     */
    public static void yifuYipayStatisTxnMonthMicroGetInfoByUserIdApp(Context context, String sonId, String date, UtilTypeRunnable<BeanBasicHttpResponse<BeanStatisAgentTxn>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // This is the only sonId method that takes a Context instead of an Activity. The context
        // goes straight into UtilHttpBuilder, so callers that hold no Activity can use it.
        params.put("date", date);

        BeanNetUrls beanNetUrls;
        // Example: if sonId is empty and uid is "U1", own key -30 is used and the params hold only
        // date; if sonId is "U7", key -58 is used and the params hold date and sonId.
        if (TextUtils.isEmpty(sonId) || TextUtils.equals(sonId, AbstractApp.getBeanUserInfo().getUid())) {
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-30");

        } else {
            //请求参数
            params.put("sonId", sonId);
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-58");

        }

        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(context, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanStatisAgentTxn>>() {
        }).build());
    }

    /**
     * 统计-获取各日下级交易接口
     *
     * @param mActivity
     * @param sonId   下级Id
     */
    public static void yifuYipayStatisTxnDailyMicroGetInfoByUserIdApp(Activity mActivity, String sonId, String date, UtilTypeRunnable<BeanBasicHttpResponse<BeanStatisAgentTxn>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // The daily subordinate-transaction request carries the same date field, and keys -31 and
        // -59 follow the same pairing.
        params.put("date", date);

        BeanNetUrls beanNetUrls;
        // The uid comparison is exact and case-sensitive through TextUtils.equals, so a sonId that
        // differs only in letter case counts as another account.
        if (TextUtils.isEmpty(sonId) || TextUtils.equals(sonId, AbstractApp.getBeanUserInfo().getUid())) {
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-31");

        } else {
            //请求参数
            params.put("sonId", sonId);
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-59");

        }

        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanStatisAgentTxn>>() {
        }).build());
    }

    /**
     * 统计-获取下级各月交易列表接口
     *
     * @param mActivity
     * @param sonId   下级Id
     * @param dateMin 日期
     * @param dateMax 日期
     */
    public static void yifuYipayStatisTxnMonthMicroGetMthsByUserIdApp(Activity mActivity, String sonId, String dateMin, String dateMax, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanStatisAgentTxn>>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // Range bounds are added before the branch, as in every other range method in this class.
        params.put("dateMin", dateMin);
        params.put("dateMax", dateMax);

        BeanNetUrls beanNetUrls;
        // The own key is -32 and the other-account key -60. The list reply parses into
        // BeanStatisAgentTxn items.
        if (TextUtils.isEmpty(sonId) || TextUtils.equals(sonId, AbstractApp.getBeanUserInfo().getUid())) {
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-32");

        } else {
            //请求参数
            params.put("sonId", sonId);
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-60");

        }

        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanStatisAgentTxn>>>() {
        }).build());
    }

    /**
     * 统计-获取下级各日交易列表接口
     *
     * @param mActivity
     * @param sonId   下级Id
     * @param dateMin 日期
     * @param dateMax 日期
     */
    public static void yifuYipayStatisTxnDailyMicroGetDaysByUseridApp(Activity mActivity, String sonId, String dateMin, String dateMax, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanStatisAgentTxn>>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // This is the last sonId method. Its range fields and branching match the monthly
        // subordinate list.
        params.put("dateMin", dateMin);
        params.put("dateMax", dateMax);

        BeanNetUrls beanNetUrls;
        // Keys -33 and -61 complete the sequence: own keys run from -19 to -33 and other-account
        // keys from -47 to -61.
        if (TextUtils.isEmpty(sonId) || TextUtils.equals(sonId, AbstractApp.getBeanUserInfo().getUid())) {
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-33");

        } else {
            //请求参数
            params.put("sonId", sonId);
            //请求地址
            beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-61");

        }

        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanStatisAgentTxn>>>() {
        }).build());
    }


    /**
     * 统计-交易垂直利润接口
     *
     * @param mActivity
     */
    public static void yifuYipayFacadeMainGetVerticalProfitApp(Activity mActivity, UtilTypeRunnable<BeanBasicHttpResponse<BeanFacadeVerticalProfit>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // posType is fixed to the name of EnumPayType.A0, so every call of this method sends the
        // same value.
        params.put("posType", EnumPayType.A0.getName());

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-34");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanFacadeVerticalProfit>>() {
        }).build());
    }

    /**
     * OCR-统计-获取个人利润汇总接口
     *
     * @param mActivity
     */
    public static void yifuYipayStatisPftTotalMicroGetInfoByUserIdApp(Activity mActivity, String posType, UtilTypeRunnable<BeanBasicHttpResponse<BeanStatisPftMi>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-35");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanStatisPftMi>>() {
        }).build());
    }

    /**
     * OCR-统计-获取各月个人利润接口
     *
     * @param mActivity
     * @param date      日期
     */
    public static void yifuYipayStatisPftMonthMicroGetInfoByUserIdApp(Activity mActivity, String posType, String date, UtilTypeRunnable<BeanBasicHttpResponse<BeanStatisPftMi>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // The personal-profit queries have no sonId branch. Each uses one fixed key, from -35 to
        // -39, whichever account is signed in.
        params.put("date", date);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-36");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanStatisPftMi>>() {
        }).build());
    }

    /**
     * OCR-统计-获取各月个人利润列表接口
     *
     * @param mActivity
     */
    public static void yifuYipayStatisPftMonthMicroGetMthsByUserIdApp(Activity mActivity, String posType, String dateMin, String dateMax, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanStatisPftMi>>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // The monthly personal-profit list sends the range as given under the same dateMin and
        // dateMax keys as the statistics lists.
        params.put("dateMin", dateMin);
        // The reply is a List<BeanStatisPftMi>, so the runnable receives one bean per returned
        // entry.
        params.put("dateMax", dateMax);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-37");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanStatisPftMi>>>() {
        }).build());
    }

    /**
     * OCR-统计-获取各日个人利润接口
     *
     * @param mActivity
     * @param date      日期
     */
    public static void yifuYipayStatisPftDailyMicroGetInfoByUserIdApp(Activity mActivity, String posType, String date, UtilTypeRunnable<BeanBasicHttpResponse<BeanStatisPftMi>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // The daily personal-profit query sends a single date, parallel to the monthly query that
        // uses key -36.
        params.put("date", date);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-38");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanStatisPftMi>>() {
        }).build());
    }

    /**
     * OCR-统计-获取各日个人利润列表接口
     *
     * @param mActivity
     * @param posType
     */
    public static void yifuYipayStatisPftDailyMicroGetMthsByUserIdApp(Activity mActivity, String posType, String dateMin, String dateMax, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanStatisPftMi>>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // The daily list uses key -39 and the same range keys; as with the other range calls, the
        // bounds are not checked here.
        params.put("dateMin", dateMin);
        // The reply type is the same as for the monthly list, so one handler can take either
        // granularity.
        params.put("dateMax", dateMax);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-39");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanStatisPftMi>>>() {
        }).build());
    }

    /**
     * OCR-统计-获取总利润汇总接口
     *
     * @param mActivity
     */
    public static void yifuYipayStatisPftTotalMacroGetInfoByUserIdApp(Activity mActivity, String posType, UtilTypeRunnable<BeanBasicHttpResponse<BeanStatisPftMa>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-63");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanStatisPftMa>>() {
        }).build());
    }

    /**
     * OCR-统计-获取各月利润接口
     *
     * @param mActivity
     * @param date      日期
     */
    public static void yifuYipayStatisPftMonthMacroGetInfoByUserIdApp(Activity mActivity, String posType, String date, UtilTypeRunnable<BeanBasicHttpResponse<BeanStatisPftMa>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // The overall-profit queries use keys -63 to -67 and the BeanStatisPftMa reply type,
        // separate from the personal-profit set above.
        params.put("date", date);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-64");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanStatisPftMa>>() {
        }).build());
    }

    /**
     * OCR-统计-获取各月利润列表接口
     *
     * @param mActivity
     * @param posType
     */
    public static void yifuYipayStatisPftMonthMacroGetMthsByUserIdApp(Activity mActivity, String posType, String dateMin, String dateMax, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanStatisPftMa>>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // The monthly overall-profit list forwards both bounds unchanged.
        params.put("dateMin", dateMin);
        // The reply is List<BeanStatisPftMa>, which matches the daily overall list further down.
        params.put("dateMax", dateMax);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-65");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanStatisPftMa>>>() {
        }).build());
    }

    /**
     * OCR-统计-获取各日利润接口
     *
     * @param mActivity
     * @param date      日期
     */
    public static void yifuYipayStatisPftDailyMacroGetInfoByUserIdApp(Activity mActivity, String posType, String date, UtilTypeRunnable<BeanBasicHttpResponse<BeanStatisPftMa>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // The daily overall-profit query sends one date under key -66.
        params.put("date", date);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-66");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanStatisPftMa>>() {
        }).build());
    }

    /**
     * OCR-统计-获取各日利润列表接口
     */
    public static void yifuYipayStatisPftDailyMacroGetMthsByUserIdApp(Activity mActivity, String posType, String dateMin, String dateMax, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanStatisPftMa>>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // This last profit list uses key -67 with the same dateMin and dateMax keys as every other
        // range query in this class.
        params.put("dateMin", dateMin);
        // The upper bound is put after the lower one, but HttpParams is keyed, so the order of the
        // two put calls does not change which value each key carries.
        params.put("dateMax", dateMax);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-67");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanStatisPftMa>>>() {
        }).build());
    }

    /**
     * 用户应用-获取密码重置状态
     *
     * @param mActivity
     */
    public static void yifuYipayUserPassAlterInitIsApp(Activity mActivity, String posType, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-40");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     * 统计-现金账户可提现金额信息
     *
     * @param mActivity
     * @param posType
     */
    public static void yifuYipayAcctBalsGetBalWithdrawnApp(Activity mActivity, String posType, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // posType comes from EnumPayType.A0 rather than from the method's posType argument, so the
        // balance request always reports the same type.
        params.put("posType", EnumPayType.A0.getName());

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-41");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     * 用户应用-用户昵称修改
     *
     * @param mActivity
     */
    public static void yifuYipayUserInfoModifyNicknameApp(Activity mActivity, String uid, String nickName, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // nickName is sent under its own key, and the reply is a String-typed response.
        params.put("nickName", nickName);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-42");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     * 奖励系统-奖励计划达标信息接口
     *
     * @param mActivity
     * @param date      活跃日期
     */
    public static void yifuYipayFacadeBonusMonthTxnApp(Activity mActivity, String date, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanFacadeBounsTxn>>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // The qualification query sends the caller's date together with a posType that is fixed
        // below.
        params.put("date", date);
        // The posType is again the name of EnumPayType.A0, matching the vertical-profit and
        // balance requests.
        params.put("posType", EnumPayType.A0.getName());

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-43");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanFacadeBounsTxn>>>() {
        }).build());
    }

    /**
     * 用户应用-奖励计划信息接口
     *
     * @param mActivity
     * @param date      活跃日期
     */
    public static void yifuYipayFacadeBonusMonthActiveApp(Activity mActivity, String date, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanFacadeBounsActive>>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // The active-plan query builds the same two fields as the qualification query; only key
        // -44 and the reply type List<BeanFacadeBounsActive> differ.
        params.put("date", date);
        // With posType fixed, the date argument is the only thing a caller can vary in this
        // request.
        params.put("posType", EnumPayType.A0.getName());

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-44");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanFacadeBounsActive>>>() {
        }).build());
    }

    /**
     * 用户应用-奖励系统-累计收益月份数据接口
     *
     * @param mActivity
     */
    public static void yifuYipayFacadeBonusMonthJackpotInfoApp(Activity mActivity, UtilTypeRunnable<BeanBasicHttpResponse<BeanFacadeBonusMonth>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-45");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanFacadeBonusMonth>>() {
        }).setHasErrorDialog(false).build());
    }

    /**
     * 用户应用-奖励系统-月分润滚动信息接口
     *
     * @param mActivity
     */
    public static void yifuYipayFacadeBonusScrollGetApp(Activity mActivity, UtilTypeRunnable<BeanBasicHttpResponse<List<String>>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-46");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<String>>>() {
        }).setHasErrorDialog(false).build());
    }

    /**
     * 用户应用-现积分账户可提现积分信息接口
     *
     * @param mActivity
     */
    public static void urlYifuYipayIntegralStoreGetBalCurByUidGetApp(Activity mActivity, String userId, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        //请求参数
        HttpParams params = new HttpParams();
        // userId is sent exactly as passed. This method does not compare it with the uid held in
        // AbstractApp, unlike the sonId statistics calls.
        params.put("userId", userId);

        //请求地址
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-62");
        //请求执行
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(mActivity, params, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }
}
