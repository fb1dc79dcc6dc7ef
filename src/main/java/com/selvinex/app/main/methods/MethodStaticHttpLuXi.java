/*
 * Builds request parameters for the app's payment, POS-terminal and merchant-onboarding server
 * calls and passes each request to MethodStaticHttpCommon.httpCommonQueryAppNew. Every request
 * method follows the same path: it fills a fresh HttpParams, looks up a BeanNetUrls by a fixed key
 * through ConstantApi.getNetUrls, and wraps both in a UtilHttpBuilder together with the caller's
 * runnable and a fastjson TypeReference that describes how the reply is parsed. The trade-apply
 * variants all go through one private helper that adds the device location first. Registration,
 * sign-in, SN and SMS calls share a block of device fields that includes the static clientType.
 * tqUploadFile chains two steps: it fetches a temporary OSS token, then uploads the file to object
 * storage with the Alibaba OSS SDK.
 */
package com.selvinex.app.main.methods;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.TypeReference;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.main.bean.BeanAggregateCollection;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.BeanBusinessCategory;
import com.selvinex.app.main.bean.BeanChannel;
import com.selvinex.app.main.bean.BeanLocation;
import com.selvinex.app.main.bean.BeanMPosLastTrade;
import com.selvinex.app.main.bean.BeanOSSTmpToken;
import com.selvinex.app.main.bean.BeanPayeeQRCode;
import com.selvinex.app.main.bean.BeanPayerQRCode;
import com.selvinex.app.main.bean.act.BeanActTransactionVerify;
import com.selvinex.app.main.bean.act.BeanPaymentQRCode;
import com.selvinex.app.main.bean.bpos.BeanAreaInfo;
import com.selvinex.app.main.bean.bpos.BeanBPOSBrand;
import com.selvinex.app.main.bean.bpos.BeanBPOSMode;
import com.selvinex.app.main.bean.bpos.BeanBPOSQueryInvoice;
import com.selvinex.app.main.bean.bpos.BeanBPOSQuerySigninNR;
import com.selvinex.app.main.bean.bpos.BeanBPOSRealMerchant;
import com.selvinex.app.main.bean.bpos.BeanBPOSSnBind;
import com.selvinex.app.main.bean.bpos.BeanMccInfo;
import com.selvinex.app.main.bean.bpos.BeanWxAreaInfo;
import com.selvinex.app.main.bean.bpos.BeanWxCategory;
import com.selvinex.app.main.bean.bpos.BeanXwMerchantQuery;
import com.selvinex.app.main.enums.EnumStatisAgentTxn;
import com.selvinex.app.main.utils.UtilHttpBuilder;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.interfaces.InterRunnable.UtilTypeRunnable;
import com.selvinex.app_core.utils.UtilEncrypt;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilDialogBuilder;
import com.selvinex.app_core.utils.core.UtilJSON;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**
 * Holds only static request methods and one shared static field, so callers use it without
 * creating an instance. Each method returns immediately, and results arrive only through the
 * runnable it is given.
 */
public class MethodStaticHttpLuXi {
    /**
     * Sent as "clientType" by the registration query, sign-in, SN bind/unbind, SMS, invoice and
     * service-type calls. The field is public and non-final, so assigning it anywhere changes the
     * value in all of those requests from then on.
     */
    public static String clientType = "02";

    /**
     * 查询渠道列表
     */
    public static void yifuYipayPaymentChannelListPostApp(Activity activity, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanChannel>>> runnable) {
        // No parameters are added here, so the endpoint key on the next line is the only thing
        // that defines this request.
        HttpParams httpParams = new HttpParams();
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-1");
        // The empty anonymous subclass {} keeps the full generic type
        // BeanBasicHttpResponse<List<BeanChannel>> available at runtime. A plain class literal
        // would lose List<BeanChannel> to erasure, and fastjson could not build the typed list.
        // The same pattern recurs in every request below.
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanChannel>>>() {
        }).setSync(true).build());
    }

    /**
     * mpos最后交易信息
     */
    public static void yifuYipayPaymentMposLastTradeApp(Activity activity, UtilTypeRunnable<BeanBasicHttpResponse<BeanMPosLastTrade>> runnable) {
        HttpParams httpParams = new HttpParams();
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-25");
        // Like the channel list, this request is built with setSync(true) and an empty parameter
        // set. The reply is parsed as a single BeanMPosLastTrade rather than as a list.
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanMPosLastTrade>>() {
        }).setSync(true).build());
    }

    /**
     * 交易申请
     *
     * @param httpParams 请求参数
     */
    private static <T> void yifuYipayPaymentTradeApplyPostApp(Activity activity, HttpParams httpParams, TypeReference<BeanBasicHttpResponse<T>> type, UtilTypeRunnable<BeanBasicHttpResponse<T>> runnable) {
        // A new HttpParams is built instead of writing into the caller's object. The caller's
        // httpParams therefore never gets a "position" entry from this method and can be reused or
        // inspected afterwards.
        HttpParams httpParamsFinal = new HttpParams();
        // The current BeanLocation is serialized to a JSON string and sent as one "position"
        // field. Because this happens in the shared helper, every public trade-apply variant below
        // carries it without adding it itself.
        httpParamsFinal.put("position", UtilJSON.toJSONString(BeanLocation.getLocation()));
        // The caller's entries are merged after "position", so the helper's field always comes
        // first in the assembled set.
        httpParamsFinal.put(httpParams);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-2");
        // Unlike most query methods in this class, the trade-apply request is built without
        // setSync(true). The caller-supplied TypeReference decides how the reply is parsed, which
        // lets one helper serve the BeanActTransactionVerify, BeanPaymentQRCode, BeanPayeeQRCode,
        // BeanPayerQRCode and String variants.
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParamsFinal, netUrls, runnable, type).build());
    }

    /**
     * 交易申请 手机pos收款
     *
     * @param activity          activity
     * @param selectChannelNo   渠道号
     * @param amount            金额
     * @param onLoadingListener 监听
     */
    public static void yifuYipayPaymentTradeApplyAppPhonePos(Activity activity, String selectChannelNo, String amount, UtilTypeRunnable<BeanBasicHttpResponse<BeanActTransactionVerify>> onLoadingListener) {
        HttpParams httpParams = new HttpParams();
        // The phone-POS variant sends only the chosen channel and amount. Amount travels as the
        // caller's string, unchanged, so any formatting must be done before this call.
        httpParams.put("selectChannelNo", selectChannelNo);
        httpParams.put("amount", amount);
        yifuYipayPaymentTradeApplyPostApp(activity, httpParams, new TypeReference<BeanBasicHttpResponse<BeanActTransactionVerify>>() {
        }, onLoadingListener);
    }

    /**
     * 交易申请 POS机收款
     *
     * @param activity          activity
     * @param selectChannelNo   渠道号
     * @param amount            金额
     * @param deviceNo          POS设备号
     * @param onLoadingListener 监听
     */
    public static void yifuYipayPaymentTradeApplyAppPos(Activity activity, String selectChannelNo, String amount, String deviceNo, UtilTypeRunnable<BeanBasicHttpResponse<BeanActTransactionVerify>> onLoadingListener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("selectChannelNo", selectChannelNo);
        httpParams.put("amount", amount);
        // The POS-terminal variant adds "deviceNo" to the same two fields. The terminal-activation
        // method below builds an identical parameter set and differs only in its javadoc.
        httpParams.put("deviceNo", deviceNo);
        yifuYipayPaymentTradeApplyPostApp(activity, httpParams, new TypeReference<BeanBasicHttpResponse<BeanActTransactionVerify>>() {
        }, onLoadingListener);
    }


    /**
     * 交易申请 终端激活
     *
     * @param activity          activity
     * @param selectChannelNo   渠道号
     * @param amount            金额
     * @param deviceNo          POS设备号
     * @param onLoadingListener 监听
     */
    public static void yifuYipayPaymentTradeApplyAppTerminalActivition(Activity activity, String selectChannelNo, String amount, String deviceNo, UtilTypeRunnable<BeanBasicHttpResponse<BeanActTransactionVerify>> onLoadingListener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("selectChannelNo", selectChannelNo);
        httpParams.put("amount", amount);
        // The parameters are the same three as in yifuYipayPaymentTradeApplyAppPos, and the reply
        // is parsed into BeanActTransactionVerify just as there.
        httpParams.put("deviceNo", deviceNo);
        yifuYipayPaymentTradeApplyPostApp(activity, httpParams, new TypeReference<BeanBasicHttpResponse<BeanActTransactionVerify>>() {
        }, onLoadingListener);
    }

    /**
     * 交易申请 生成移动支付收款码
     *
     * @param activity          activity
     * @param selectChannelNo   渠道号
     * @param amount            金额
     * @param onLoadingListener 监听
     */
    public static void yifuYipayPaymentTradeApplyAppCreateCollectionQRCode(Activity activity, String selectChannelNo, String amount, UtilTypeRunnable<BeanBasicHttpResponse<BeanPaymentQRCode>> onLoadingListener) {
        HttpParams httpParams = new HttpParams();
        // "ysfActType" selects the operation within the shared trade-apply endpoint. The QR-code
        // methods below send "CREATE_GATHERING_CODE", "SCAN_PAY_CODE", "SCAN_GATHERING_CODE" or
        // "CREATE_PAY_CODE" through the same endpoint.
        httpParams.put("ysfActType", "CREATE_GATHERING_CODE");
        // Coordinates are added only when both latitude and longitude from the pay SDK are
        // non-empty. For example, latitude "31.2" with an empty longitude sends neither field, so
        // the server never receives half a position. The SDK instance is fetched again for each
        // getter call.
        if (!TextUtils.isEmpty(UtilPaySDK.getInstance().getPaySdkInstance().getLatitude()) && !TextUtils.isEmpty(UtilPaySDK.getInstance().getPaySdkInstance().getLongitude())) {
            String lat = UtilPaySDK.getInstance().getPaySdkInstance().getLatitude();
            String lng = UtilPaySDK.getInstance().getPaySdkInstance().getLongitude();
            httpParams.put("lat", lat);
            httpParams.put("lng", lng);
        }
        // This is the only QR-code variant that takes its channel from the caller. The scan and
        // pay-code variants below fix it to POS_YSF_SMALL.
        httpParams.put("selectChannelNo", selectChannelNo);
        httpParams.put("amount", amount);
        yifuYipayPaymentTradeApplyPostApp(activity, httpParams, new TypeReference<BeanBasicHttpResponse<BeanPaymentQRCode>>() {
        }, onLoadingListener);
    }


    /**
     * 交易申请 扫描支付收款码
     *
     * @param activity          activity
     * @param qrNo              付款码
     * @param amount            金额
     * @param onLoadingListener 监听
     */
    public static void yifuYipayPaymentTradeApplyAppScanPaymentQRCode(Activity activity, String qrNo, String amount, UtilTypeRunnable<BeanBasicHttpResponse<BeanPaymentQRCode>> onLoadingListener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("ysfActType", "SCAN_PAY_CODE");
        if (!TextUtils.isEmpty(UtilPaySDK.getInstance().getPaySdkInstance().getLatitude()) && !TextUtils.isEmpty(UtilPaySDK.getInstance().getPaySdkInstance().getLongitude())) {
            String lat = UtilPaySDK.getInstance().getPaySdkInstance().getLatitude();
            String lng = UtilPaySDK.getInstance().getPaySdkInstance().getLongitude();
            httpParams.put("lat", lat);
            httpParams.put("lng", lng);
        }
        // In the scan-payment variant the scanned code is sent under "qrNo". Both gathering-code
        // scan variants below send it under "qrCode".
        httpParams.put("qrNo", qrNo);
        // The channel is fixed to EnumStatisAgentTxn.POS_YSF_SMALL.type, and this method has no
        // channel parameter to override it.
        httpParams.put("selectChannelNo", EnumStatisAgentTxn.POS_YSF_SMALL.type);
        httpParams.put("amount", amount);
        yifuYipayPaymentTradeApplyPostApp(activity, httpParams, new TypeReference<BeanBasicHttpResponse<BeanPaymentQRCode>>() {
        }, onLoadingListener);
    }


    /**
     * 交易申请 扫描识别收款码(商家)
     *
     * @param activity          activity
     * @param qrNo              付款码
     * @param onLoadingListener 监听
     */
    public static void yifuYipayPaymentTradeApplyAppScanPaymeeQRCode(Activity activity, String qrNo, UtilTypeRunnable<BeanBasicHttpResponse<BeanPayeeQRCode>> onLoadingListener) {
        HttpParams httpParams = new HttpParams();
        // The operation type is the same as in the personal overload, so the server gets the same
        // "ysfActType" from both and only the presence of "cardNo" sets them apart.
        httpParams.put("ysfActType", "SCAN_GATHERING_CODE");
        if (!TextUtils.isEmpty(UtilPaySDK.getInstance().getPaySdkInstance().getLatitude()) && !TextUtils.isEmpty(UtilPaySDK.getInstance().getPaySdkInstance().getLongitude())) {
            String lat = UtilPaySDK.getInstance().getPaySdkInstance().getLatitude();
            String lng = UtilPaySDK.getInstance().getPaySdkInstance().getLongitude();
            httpParams.put("lat", lat);
            httpParams.put("lng", lng);
        }
        httpParams.put("qrCode", qrNo);
        httpParams.put("selectChannelNo", EnumStatisAgentTxn.POS_YSF_SMALL.type);
        yifuYipayPaymentTradeApplyPostApp(activity, httpParams, new TypeReference<BeanBasicHttpResponse<BeanPayeeQRCode>>() {
        }, onLoadingListener);
    }


    /**
     * 交易申请 扫描识别收款码(个人)
     *
     * @param activity activity
     */
    public static void yifuYipayPaymentTradeApplyAppScanPaymeeQRCode(Activity activity, String qrNo, String cardNo, UtilTypeRunnable<BeanBasicHttpResponse<BeanPayerQRCode>> onLoadingListener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("ysfActType", "SCAN_GATHERING_CODE");
        if (!TextUtils.isEmpty(UtilPaySDK.getInstance().getPaySdkInstance().getLatitude()) && !TextUtils.isEmpty(UtilPaySDK.getInstance().getPaySdkInstance().getLongitude())) {
            String lat = UtilPaySDK.getInstance().getPaySdkInstance().getLatitude();
            String lng = UtilPaySDK.getInstance().getPaySdkInstance().getLongitude();
            httpParams.put("lat", lat);
            httpParams.put("lng", lng);
        }
        httpParams.put("qrCode", qrNo);
        httpParams.put("cardNo", cardNo);
        httpParams.put("selectChannelNo", EnumStatisAgentTxn.POS_YSF_SMALL.type);
        yifuYipayPaymentTradeApplyPostApp(activity, httpParams, new TypeReference<BeanBasicHttpResponse<BeanPayerQRCode>>() {
        }, onLoadingListener);
    }

    /**
     * 交易申请 生成移动支付付款码
     *
     * @param activity          activity
     * @param cardNo            银行卡卡号
     * @param onLoadingListener 监听
     */
    public static void yifuYipayPaymentTradeApplyAppPaymentQRCode(Activity activity, String cardNo, UtilTypeRunnable<BeanBasicHttpResponse<String>> onLoadingListener) {
        HttpParams httpParams = new HttpParams();
        // Creating a pay code sends only the card number, the optional coordinates and the fixed
        // channel. No amount is included.
        httpParams.put("ysfActType", "CREATE_PAY_CODE");
        if (!TextUtils.isEmpty(UtilPaySDK.getInstance().getPaySdkInstance().getLatitude()) && !TextUtils.isEmpty(UtilPaySDK.getInstance().getPaySdkInstance().getLongitude())) {
            String lat = UtilPaySDK.getInstance().getPaySdkInstance().getLatitude();
            String lng = UtilPaySDK.getInstance().getPaySdkInstance().getLongitude();
            httpParams.put("lat", lat);
            httpParams.put("lng", lng);
        }
        httpParams.put("cardNo", cardNo);
        httpParams.put("selectChannelNo", EnumStatisAgentTxn.POS_YSF_SMALL.type);
        // The reply data is parsed as a plain String, so whatever the server puts in respData
        // reaches the caller as text with no further structure.
        yifuYipayPaymentTradeApplyPostApp(activity, httpParams, new TypeReference<BeanBasicHttpResponse<String>>() {
        }, onLoadingListener);
    }


    /**
     * @param activity          activity
     * @param onLoadingListener 监听
     */
    public static void yifuYipayPaymentAliyunOssTmptokenPostApp(Activity activity, UtilTypeRunnable<BeanBasicHttpResponse<BeanOSSTmpToken>> onLoadingListener) {
        HttpParams httpParams = new HttpParams();
        // This fetches the temporary credentials that tqUploadFile needs before it can create an
        // OSS client. It is built without setSync(true).
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-3");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, onLoadingListener, new TypeReference<BeanBasicHttpResponse<BeanOSSTmpToken>>() {
        }).build());
    }

    /**
     * 上传文件
     *
     * @param context  上下文
     * @param filePath 文件路径
     */
    public static void tqUploadFile(Activity context, String filePath, String pathHeader, String fileName, UtilTypeRunnable<String> runnable) {
        // The upload cannot start until the token request returns. All the remaining work runs
        // inside this callback, and nothing happens if the token request never invokes it.
        MethodStaticHttpLuXi.yifuYipayPaymentAliyunOssTmptokenPostApp(context, response -> {
            // The object-key folder is an MD5 of the user's uid, a fixed literal and the user's
            // ctime, so the same user always gets the same folder name. The false flag is passed
            // to UtilEncrypt.md5 as given.
            String md5 = UtilEncrypt.md5(AbstractApp.getBeanUserInfo().getUid() + "kfc" + AbstractApp.getBeanUserInfo().getCtime(), false);
            // Upper case is applied only to the logged copy. The key built below uses md5 exactly
            // as returned.
            UtilLog.logE("md5", md5.toUpperCase());
            //上传文件的key
            String uoloadKey = pathHeader + md5 + "/" + fileName;
            // The token's three fields feed the credential provider on the next line. The token
            // response must carry data for the upload to proceed.
            BeanOSSTmpToken beanOSSTmpToken = response.getRespData();
            //创建OSSClient实例
            OSSClient oss = new OSSClient(context, context.getString(com.selvinex.app_tongqi_onekey.R.string.oss_endpoint), new OSSStsTokenCredentialProvider(beanOSSTmpToken.getAccessKeyId(), beanOSSTmpToken.getAccessKeySecret(), beanOSSTmpToken.getSecurityToken()));
            // The bucket name is a fixed literal and the local file is read from filePath.
            // asyncPutObject returns at once, and exactly one of the two callbacks below reports
            // the outcome later.
            oss.asyncPutObject(new PutObjectRequest("example-upload-bucket", uoloadKey, filePath), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("PutObject", "UploadSuccess");
                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());
                    // Only the object key is handed back, not a full URL. On failure this runnable
                    // is never called, so a caller that waits on it gets no signal for a failed
                    // upload.
                    runnable.run(uoloadKey);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // One dialog is built per failure and filled in by the checks below. Both
                    // exceptions may be present at once.
                    UtilDialogBuilder defaultDialogBuilder = FrameworkApp.getInstance().getDefaultDialogBuilder(context);
                    // 请求异常。
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等。
                        defaultDialogBuilder.setContentText("上传失败，失败信息为：" + clientExcepion.getMessage());
                    }
                    // When both exceptions are set, this text replaces the client-exception text
                    // set above, so the service message is the one shown. The error code, request
                    // id and host id go only to the log.
                    if (serviceException != null) {
                        // 服务异常。
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                        defaultDialogBuilder.setContentText("上传失败，失败信息为：" + serviceException.getRawMessage());
                    }
                    // The dialog is shown in every failure case. If both exceptions were null, it
                    // appears without content text from this method.
                    defaultDialogBuilder.setRightText("确定").showDialog();
                }
            });
        });

    }

    /**
     * 获取商家查询列表
     */
    public static void yifuYipayPaymentGetBusCategoryListPostApp(Activity activity, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanBusinessCategory>>> onLoadingListener) {
        HttpParams httpParams = new HttpParams();
        // The business-category list is fetched with no parameters and without setSync(true). Its
        // result supplies the category id that the merchant application below sends as
        // "categoryId".
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-4");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, onLoadingListener, new TypeReference<BeanBasicHttpResponse<List<BeanBusinessCategory>>>() {
        }).build());
    }

    /**
     * 申请聚合收款码
     *
     * @param activity          activity
     * @param merchantName      商家名称
     * @param merchantAliasName 商家别名
     * @param merchantType      商家类型
     * @param categoryid        商家分类
     * @param openTime          开始时间
     * @param closeTime         结束时间
     * @param storeAddress      详细地址
     * @param province          所属省份
     * @param city              所属城市
     * @param district          所属区
     * @param longitude         经度
     * @param latitude          纬度
     * @param bizLicense        营业执照号码
     * @param legalPerson       法人
     * @param legalCredType     法人证件类型
     * @param legalIdNo         法人证件号码
     * @param cardNoTimeStart   证件有效开始期限
     * @param cardNoTimeEnd     证件有效结束期限
     * @param cashierDeskImgUrl 收银台照片
     * @param storeFrontImgUrl  门头照片
     * @param bizLicenseImgUrl  营业执照照片
     * @param idCardFrontImgUrl 身份证正面照片
     * @param idCardBackImgUrl  身份证国徽照片
     * @param settleHandCardImgUrl 持身份证与门店合照
     * @param bankCardFrontImgUrl  结算卡照片
     * @param bankName             结算银行名称
     * @param bankBranchId         银行支行ID
     * @param bankCardNo           银行卡号码
     * @param bankReservedPhone    结算银行预留手机号
     * @param areaCode             地区编码
     * @param onLoadingListener    监听
     */
    public static void yifuYipayPaymentApplyGqrMerchantPostApp(Activity activity, String merchantName, String merchantAliasName, String merchantType, String categoryid,
                                                               String openTime, String closeTime, String storeAddress, String province, String city, String district,
                                                               double longitude, double latitude, String bizLicense, String legalPerson, String legalCredType, String legalIdNo,
                                                               String cardNoTimeStart, String cardNoTimeEnd, String cashierDeskImgUrl, String storeFrontImgUrl,
                                                               String bizLicenseImgUrl, String idCardFrontImgUrl, String idCardBackImgUrl,
                                                               String settleHandCardImgUrl,
                                                               String bankCardFrontImgUrl, String bankName, String bankBranchId, String bankCardNo, String bankReservedPhone, String areaCode,
                                                               UtilTypeRunnable<BeanBasicHttpResponse<String>> onLoadingListener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("merchantName", merchantName);
        httpParams.put("merchantAliasName", merchantAliasName);
        httpParams.put("merchantType", merchantType);
        httpParams.put("categoryId", categoryid);
        httpParams.put("openTime", openTime);
        httpParams.put("closeTime", closeTime);
        httpParams.put("storeAddress", storeAddress);
        httpParams.put("province", province);
        httpParams.put("city", city);
        httpParams.put("district", district);
        // Longitude and latitude are sent here as doubles from the caller, whereas the
        // location-aware methods above send the pay SDK's string values.
        httpParams.put("lng", longitude);
        httpParams.put("lat", latitude);
        httpParams.put("bizLicense", bizLicense);
        httpParams.put("legalPerson", legalPerson);
        httpParams.put("legalCredType", legalCredType);
        httpParams.put("legalIdNo", legalIdNo);
        // The two validity dates are joined with a hyphen into one "cardNoTime" field. For
        // example, "20200101" and "20300101" become "20200101-20300101". A null start or end turns
        // into the text "null" through string concatenation.
        httpParams.put("cardNoTime", cardNoTimeStart + "-" + cardNoTimeEnd);
        httpParams.put("cashierDeskImgUrl", cashierDeskImgUrl);
        httpParams.put("storeFrontImgUrl", storeFrontImgUrl);
        httpParams.put("bizLicenseImgUrl", bizLicenseImgUrl);
        httpParams.put("idCardFrontImgUrl", idCardFrontImgUrl);
        httpParams.put("idCardBackImgUrl", idCardBackImgUrl);
        httpParams.put("settleHandCardImgUrl", settleHandCardImgUrl);
        httpParams.put("bankCardFrontImgUrl", bankCardFrontImgUrl);
        httpParams.put("bankName", bankName);
        // The key is spelled "bankBranchid" with a lower-case "id", while the method writes
        // "categoryId" with a capital. Any rename must keep the exact strings that are sent.
        httpParams.put("bankBranchid", bankBranchId);
        httpParams.put("bankCardNo", bankCardNo);
        httpParams.put("bankReservedPhone", bankReservedPhone);
        httpParams.put("areaCode", areaCode);
        // Every field goes out in a single request, so the image URLs must already have been
        // uploaded, for instance through tqUploadFile, before this method is called.
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-5");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, onLoadingListener, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     * @param activity          activity
     * @param onLoadingListener 监听
     */
    public static void yifuYipayPaymentQueryGqrMerchantGetApp(Activity activity, UtilTypeRunnable<BeanBasicHttpResponse<BeanAggregateCollection>> onLoadingListener, UtilTypeRunnable<BeanBasicHttpResponse<BeanAggregateCollection>> failedRunnable) {
        HttpParams httpParams = new HttpParams();
        // The coordinate rule is the same as in the QR-code methods: both values must be non-empty
        // or neither is sent.
        if (!TextUtils.isEmpty(UtilPaySDK.getInstance().getPaySdkInstance().getLatitude()) && !TextUtils.isEmpty(UtilPaySDK.getInstance().getPaySdkInstance().getLongitude())) {
            String lat = UtilPaySDK.getInstance().getPaySdkInstance().getLatitude();
            String lng = UtilPaySDK.getInstance().getPaySdkInstance().getLongitude();
            httpParams.put("lat", lat);
            httpParams.put("lng", lng);
        }
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-6");
        // The builder's two type arguments are written out and match the success and failure
        // TypeReferences. Both runnables therefore receive a
        // BeanBasicHttpResponse<BeanAggregateCollection>.
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<BeanAggregateCollection, BeanAggregateCollection>(activity, httpParams, netUrls, onLoadingListener, new TypeReference<BeanBasicHttpResponse<BeanAggregateCollection>>() {
        }).setFailedRunnable(failedRunnable, new TypeReference<BeanBasicHttpResponse<BeanAggregateCollection>>() {
        }).setSync(true).build());
    }

    /**
     * 查询商家收款码申请
     *
     * @param activity          activity
     * @param amount            收款码金额
     * @param onLoadingListener 监听
     */
    public static void yifuYipayPaymentQueryGqrMerchantPostApp(Activity activity, String amount, UtilTypeRunnable<BeanBasicHttpResponse<BeanAggregateCollection>> onLoadingListener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("amount", amount);
        // The location is sent as a JSON "position" field, as in the trade-apply helper, but it is
        // added directly here because this request does not go through that helper.
        httpParams.put("position", UtilJSON.toJSONString(BeanLocation.getLocation()));
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-7");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, onLoadingListener, new TypeReference<BeanBasicHttpResponse<BeanAggregateCollection>>() {
        }).setSync(true).build());
    }

    /**
     * 发起商家聚合提现
     *
     * @param activity          activity
     * @param amount            金额
     * @param cardNo            卡号
     * @param payPwd            密码
     * @param onLoadingListener 监听
     */
    public static void yifuYipayPaymentWithdrawApp(Activity activity, String amount, String cardNo, String payPwd, UtilTypeRunnable<BeanBasicHttpResponse<String>> onLoadingListener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("amount", amount);
        httpParams.put("cardNo", cardNo);
        // The payment password is passed through unchanged, so any encoding it needs must happen
        // before this method is called.
        httpParams.put("payPwd", payPwd);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-8");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, onLoadingListener, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).setSync(true).build());
    }


    /**
     * pos开通查询活动模式
     */
    public static void yifuRouterFlmQueryBposModeListApp(Activity activity, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanBPOSMode>>> runnable) {
        HttpParams httpParams = new HttpParams();
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-9");
        // The BPOS mode and brand list queries that follow send no parameters and differ only in
        // their endpoint key and list element type.
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanBPOSMode>>>() {
        }).setSync(true).build());
    }


    /**
     * pos品牌列表
     */
    public static void yifuRouterFlmQueryBposBrandListApp(Activity activity, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanBPOSBrand>>> runnable) {
        HttpParams httpParams = new HttpParams();
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-10");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanBPOSBrand>>>() {
        }).setSync(true).build());
    }

    /**
     * 用户查询开通状态 查询0 注册1 高级认证2
     */
    private static void yifuYipayPaymentBposQueryRegisterApp(Activity activity, String actType, String cArea, String cityname, String areaCode, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable, UtilTypeRunnable<BeanBasicHttpResponse<String>> failedRunnable) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("actType", actType);
        httpParams.put("cArea", cArea);
        httpParams.put("areaName", cityname);
        httpParams.put("areaCode", areaCode);
        // The four device fields sent here (app version name, the static clientType, the Android
        // release string, and the device id from MethodStatic) are repeated in the sign-in, SN,
        // SMS, invoice and service-type requests.
        httpParams.put("version", AbstractApp.getVersionName());
        httpParams.put("clientType", clientType);
        httpParams.put("osType", Build.VERSION.RELEASE);
        httpParams.put("mobileSerialNum", MethodStatic.getDeviceId(activity));
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-11");
        // The type arguments are explicit so that the success and failure callbacks both take
        // BeanBasicHttpResponse<String>. When failedRunnable is null, as in the query and register
        // wrappers, no separate failure callback is supplied to the builder.
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<String, String>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).setSync(true).setFailedRunnable(failedRunnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     * 用户查询开通状态 仅查询
     */
    public static void yifuYipayPaymentBposQueryRegisterAppSearch(Activity activity, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        // The query-only form passes null for the area, city, area code and failure runnable, so
        // only the device fields and actType carry information.
        yifuYipayPaymentBposQueryRegisterApp(activity, "0", null, null, null, runnable, null);
    }


    /**
     * 用户查询开通状态 注册
     */
    public static void yifuYipayPaymentBposQueryRegisterAppRegister(Activity activity, String cArea, String cityname, String areaCode, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        // Registration forwards the caller's area, city name and area code but still passes no
        // failure runnable.
        yifuYipayPaymentBposQueryRegisterApp(activity, "1", cArea, cityname, areaCode, runnable, null);
    }

    /**
     * 用户查询开通状态 高级认证
     */
    public static void yifuYipayPaymentBposQueryRegisterAppSeniorCertification(Activity activity, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable, UtilTypeRunnable<BeanBasicHttpResponse<String>> failedRunnable) {
        // Senior certification takes its area from the pay SDK's current address instead of a
        // parameter. It is the only wrapper that forwards a failure runnable.
        yifuYipayPaymentBposQueryRegisterApp(activity, "2", UtilPaySDK.getInstance().getPaySdkInstance().getAddress(), null, null, runnable, failedRunnable);
    }


    /**
     * 已绑定SN列表
     */
    public static void yifuYipayPaymentBposSnBindListApp(Activity activity, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanBPOSSnBind>>> runnable) {
        HttpParams httpParams = new HttpParams();
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-12");
        // The bound-SN list is fetched with no parameters. The bind and unbind methods below
        // change what this list returns on the server.
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanBPOSSnBind>>>() {
        }).setSync(true).build());
    }

    /**
     * 查询前一次签到情况
     */
    public static void yifuYipayPaymentBposQuerySigninNrApp(Activity activity, UtilTypeRunnable<BeanBasicHttpResponse<BeanBPOSQuerySigninNR>> runnable) {
        HttpParams httpParams = new HttpParams();
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-13");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanBPOSQuerySigninNR>>() {
        }).setSync(true).build());
    }

    /**
     * pos机签到
     */
    public static void yifuYipayPaymentBposSigninApp(Activity activity, String cArea, String cityname, String areaCode, UtilTypeRunnable<BeanBasicHttpResponse<BeanBPOSQuerySigninNR>> runnable) {
        // Sign-in sends the city under "cityName" and "cityCode", whereas the registration query
        // uses "areaName" and "areaCode" for the same kinds of values.
        HttpParams httpParams = new HttpParams();
        httpParams.put("version", AbstractApp.getVersionName());
        httpParams.put("clientType", clientType);
        httpParams.put("osType", Build.VERSION.RELEASE);
        httpParams.put("mobileSerialNum", MethodStatic.getDeviceId(activity));
        httpParams.put("cArea", cArea);
        httpParams.put("cityName", cityname);
        httpParams.put("cityCode", areaCode);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-14");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanBPOSQuerySigninNR>>() {
        }).setSync(true).build());
    }

    /**
     * 实名改办状态
     */
    public static void yifuYipayPaymentBposRealMerchantApp(Activity activity, UtilTypeRunnable<BeanBasicHttpResponse<BeanBPOSRealMerchant>> runnable) {
        HttpParams httpParams = new HttpParams();
        // This overload fixes actType to the integer 1 and uses the logged-in user's phone as
        // "accountNo". The overload below sends whatever parameters the caller builds.
        httpParams.put("actType", 1);
        httpParams.put("accountNo", AbstractApp.getBeanUserInfo().getPhone());
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-20");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanBPOSRealMerchant>>() {
        }).setSync(true).build());
    }

    /**
     * 实名改办状态
     */
    public static void yifuYipayPaymentBposRealMerchantApp(Activity activity, HttpParams httpParams, UtilTypeRunnable<BeanBasicHttpResponse<BeanBPOSRealMerchant>> runnable) {
        // Same endpoint as the overload above but without setSync(true), and the caller must
        // supply every field, including actType.
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-20");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanBPOSRealMerchant>>() {
        }).build());
    }

    //小微商户开通接口
    public static void yifuYipayPaymentBposTinyMerchantApp(Activity activity, HttpParams httpParams, UtilTypeRunnable<BeanBasicHttpResponse<BeanBPOSRealMerchant>> runnable) {
        // The caller builds the full parameter set. The reply is parsed with the same
        // BeanBPOSRealMerchant type as the real-name status call, although the endpoint key
        // differs.
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-27");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanBPOSRealMerchant>>() {
        }).build());
    }

    /**
     * 小微商家状态查询
     */
    public static void yifuYipayPaymentXwMerchantQueryApp(Activity activity, UtilTypeRunnable<BeanBasicHttpResponse<BeanXwMerchantQuery>> runnable) {
        HttpParams httpParams = new HttpParams();
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-28");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanXwMerchantQuery>>() {
        }).setSync(true).build());
    }

    //小微商家切换
    public static void yifuYipayPaymentXwMerchantSwitchApp(Activity activity, int type, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        HttpParams httpParams = new HttpParams();
        // The integer type is sent as "xwFlag" unchanged. This method does not check its value.
        httpParams.put("xwFlag", type);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-29");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     * 实名认证 地址
     */
    public static void yifuYipayPaymentBposUseRealMerchantApp(Activity activity, int actType, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        HttpParams httpParams = new HttpParams();
        // actType is sent as an integer here, unlike the string actType of the registration query.
        httpParams.put("actType", actType);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-26");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }


    /**
     * 省市区查询
     */
    public static void yifuYipayPaymentWxAreaInfoApp(Activity activity, String pcode, String actType, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanWxAreaInfo>>> runnable) {
        HttpParams httpParams = new HttpParams();
        // Sends the parent code and the level under the key "type" even though the Java parameter
        // is called actType. Callers walk down the hierarchy by passing a returned code back as
        // pcode.
        httpParams.put("pcode", pcode);
        httpParams.put("type", actType);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-21");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanWxAreaInfo>>>() {
        }).setSync(true).build());
    }


    /**
     * mcc 类型
     */
    public static void yifuYipayPaymentMccInfoApp(Activity activity, String mccGroup, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanMccInfo>>> runnable) {
        HttpParams httpParams = new HttpParams();
        // The MCC list is filtered by the single "mccGroup" value the caller passes.
        httpParams.put("mccGroup", mccGroup);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-22");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanMccInfo>>>() {
        }).setSync(true).build());
    }

    /**
     * 省市区查询
     */
    public static void yifuYipayPaymentAreaInfoApp(Activity activity, int actType, String areaNo, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanAreaInfo>>> runnable) {
        HttpParams httpParams = new HttpParams();
        // Same key "type" as the area query above, but here it is an integer and the parent is
        // sent as "areaNo". The reply is parsed into BeanAreaInfo rather than BeanWxAreaInfo.
        httpParams.put("type", actType);
        httpParams.put("areaNo", areaNo);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-23");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanAreaInfo>>>() {
        }).setSync(true).build());
    }

    /**
     * 微信经营类目接口
     */
    public static void yifuYipayPaymentWxCategoryApp(Activity activity, String stairname, String moversname, String flyersname, UtilTypeRunnable<BeanBasicHttpResponse<List<BeanWxCategory>>> runnable) {
        HttpParams httpParams = new HttpParams();
        // The three category names are sent as given. The caller decides how many of them to fill,
        // to narrow the returned category list.
        httpParams.put("stairname", stairname);
        httpParams.put("moversname", moversname);
        httpParams.put("flyersname", flyersname);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-24");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanWxCategory>>>() {
        }).setSync(true).build());
    }

    /**
     * SN解绑
     */
    public static void yifuYipayPaymentBposSnUnBindApp(Activity activity, String operationPlatform, String snCode, UtilTypeRunnable<BeanBasicHttpResponse<BeanBPOSQuerySigninNR>> runnable) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("version", AbstractApp.getVersionName());
        httpParams.put("clientType", clientType);
        httpParams.put("osType", Build.VERSION.RELEASE);
        httpParams.put("mobileSerialNum", MethodStatic.getDeviceId(activity));
        // operationPlatform is sent under the key "cArea", the same key that the bind and sign-in
        // calls fill from their own cArea argument.
        httpParams.put("cArea", operationPlatform);
        httpParams.put("snCode", snCode);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-15");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanBPOSQuerySigninNR>>() {
        }).setSync(true).build());
    }

    /**
     * 绑定SN
     */
    public static void yifuYipayPaymentBposSnBindApp(Activity activity, String cArea, String snCode, String cityname, String areaCode, UtilTypeRunnable<BeanBasicHttpResponse<BeanBPOSQuerySigninNR>> runnable) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("version", AbstractApp.getVersionName());
        httpParams.put("clientType", clientType);
        httpParams.put("osType", Build.VERSION.RELEASE);
        httpParams.put("mobileSerialNum", MethodStatic.getDeviceId(activity));
        httpParams.put("cArea", cArea);
        httpParams.put("snCode", snCode);
        // Binding sends the city name as "dicCode" and the area code as "dicPcode", unlike
        // sign-in, which uses "cityName" and "cityCode" for the same inputs.
        httpParams.put("dicCode", cityname);
        httpParams.put("dicPcode",areaCode);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-16");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanBPOSQuerySigninNR>>() {
        }).setSync(true).build());
    }

    /**
     * 收短验证码
     */
    public static void yifuYipayPaymentBposSmsCauthApp(Activity activity, String cArea, String phone, String idcard, String cardNo, String cardPhoneNo, UtilTypeRunnable<BeanBasicHttpResponse<BeanBPOSQuerySigninNR>> runnable) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("version", AbstractApp.getVersionName());
        httpParams.put("clientType", clientType);
        httpParams.put("osType", Build.VERSION.RELEASE);
        httpParams.put("mobileSerialNum", MethodStatic.getDeviceId(activity));
        httpParams.put("cArea", cArea);
        httpParams.put("name", phone);
        httpParams.put("idNumber", idcard);
        httpParams.put("cardNo", cardNo);
        httpParams.put("cardPhoneNo", cardPhoneNo);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-17");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanBPOSQuerySigninNR>>() {
        }).setHasErrorDialog(false).build());
    }

    /**
     * 查询电子发票信息
     */
    public static void yifuYipayPaymentBposQueryInvoiceApp(Activity activity, String deviceNo, UtilTypeRunnable<BeanBasicHttpResponse<BeanBPOSQueryInvoice>> runnable) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("version", AbstractApp.getVersionName());
        httpParams.put("clientType", clientType);
        httpParams.put("osType", Build.VERSION.RELEASE);
        httpParams.put("mobileSerialNum", MethodStatic.getDeviceId(activity));
        // The deviceNo argument is sent under the key "extOrderCode", and the reply is parsed into
        // BeanBPOSQueryInvoice without setSync(true).
        httpParams.put("extOrderCode", deviceNo);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-18");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanBPOSQueryInvoice>>() {
        }).build());
    }

    /**
     * 变更通信方式
     */
    public static void yifuYipayPaymentBposChangeSertypeApp(Activity activity, String snCode, String phoneNo, String idcard, UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("version", AbstractApp.getVersionName());
        httpParams.put("clientType", clientType);
        httpParams.put("osType", Build.VERSION.RELEASE);
        httpParams.put("mobileSerialNum", MethodStatic.getDeviceId(activity));
        httpParams.put("snCode", snCode);
        httpParams.put("phone", phoneNo);
        httpParams.put("serviceType", idcard);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-2-000-000-19");
        // The service-type change is built without setSync(true), and the reply is parsed as a
        // plain String.
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, httpParams, netUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }


}
