/*
 * Adapts the CDPDataApi SDK to the app's UtilOCR contract. init keeps the membership string and
 * starts SDK initialization, whose callback sets initSuccessFul. skipToGetOCRImage will not open
 * the ActCameraView capture screen until that flag is true, and otherwise retries initialization.
 * The recognition methods pass a saved image path to the SDK, parse its JSON reply with GsonUtils
 * into the SDK's model classes, and report fields or an error message through the caller's
 * callback. A non-cancelable progress dialog stays up meanwhile. Liveness certification is handed
 * over to the SDK entirely.
 */
package com.selvinex.app.core.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selvinex.app.core.ActCameraView;
import com.selvinex.app_core.bean.BeanIdCard;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilToast;
import com.selvinex.app_core.utils.libs.ocr.BankCardType;
import com.selvinex.app_core.utils.libs.ocr.InterOCRBankCardCallback;
import com.selvinex.app_core.utils.libs.ocr.InterOCRCameraCallback;
import com.selvinex.app_core.utils.libs.ocr.InterOCRIdCardCallback;
import com.selvinex.app_core.utils.libs.ocr.InterOCRRealPeopleCertificationCallback;
import com.selvinex.app_core.utils.libs.ocr.UtilOCR;
import com.selvinex.app_ocr.utils.FileUtil;

import library.cdpdata.com.cdplibrary.CDPDataApi;
import library.cdpdata.com.cdplibrary.bean.BankCardOcrModel;
import library.cdpdata.com.cdplibrary.bean.IdCardOcrBackModel;
import library.cdpdata.com.cdplibrary.bean.IdCardOcrFrontModel;
import library.cdpdata.com.cdplibrary.call.CallBackListener;
import library.cdpdata.com.cdplibrary.util.GsonUtils;

/** 数据堡OCR辅助类 */
public class OCRShuJuBao extends UtilOCR {

    /**
     * The field is static, so it is shared by all instances. The retry in skipToGetOCRImage reuses
     * the value that init stored here.
     */
    private static String memberShip;
    /**
     * The field is false until the SDK init callback reports success, and a failure callback
     * resets it to false. Initialization is asynchronous, so a call made before the reply still
     * sees false.
     */
    private boolean initSuccessFul = false;

    @Override
    public void init(Object... args) {
        // args[0] is cast to String, and a missing argument throws ArrayIndexOutOfBoundsException.
        memberShip = (String) args[0];
        initOCRSDK(FrameworkApp.getInstance(), memberShip);
    }

    /**
     * The SDK call takes no side parameter. contentType only decides which model the JSON reply is
     * parsed into and which fields must be present.
     */
    @Override
    public void skipToIdCardOCR(Activity activity, String contentType, String filPath, InterOCRIdCardCallback callback) {

        final ProgressDialog progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("识别中");
        // Setting the dialog non-cancelable keeps the back key from closing it, so it stays until
        // one of the listener methods dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        CDPDataApi.getInstance().callIdCardOcrApi(filPath, new CallBackListener() {
            @Override
            public void onSuccess(String result) {
                // The raw JSON reply is logged before parsing.
                UtilLog.logOCR(result);
                BeanIdCard resultCard = new BeanIdCard();
                if (TextUtils.equals(contentType, "IDCardFront")) {
                    IdCardOcrFrontModel frontModel = GsonUtils.getInstance().fromJson(result, IdCardOcrFrontModel.class).data;
                    // A front reply counts as valid only when both name and ID number are
                    // non-empty. Otherwise the caller gets a failure asking for the front side.
                    if (TextUtils.isEmpty(frontModel.getName()) || TextUtils.isEmpty(frontModel.getIdcard())) {
                        callback.onFailed(activity, "识别失败，请确认是身份证正面");
                    } else {
                        resultCard = resultCard.insertFrontInfo(frontModel.getIdcard(), frontModel.getName(), frontModel.getSex(), frontModel.getAddress(), frontModel.getBirthday(), frontModel.getNation());
                        callback.onSuccess(activity, resultCard);
                    }
                } else if (TextUtils.equals(contentType, "IDCardBack")) {
                    IdCardOcrBackModel backModel = GsonUtils.getInstance().fromJson(result, IdCardOcrBackModel.class).data;
                    // A back reply needs both the issuing authority and the validity period. The
                    // time limit string is passed to insertBackInfo unchanged.
                    if (TextUtils.isEmpty(backModel.getAuthority()) || TextUtils.isEmpty(backModel.getTimelimit())) {
                        callback.onFailed(activity, "识别失败，请确认是身份证反面");
                    } else {
                        resultCard = resultCard.insertBackInfo(backModel.getTimelimit(), backModel.getAuthority());
                        callback.onSuccess(activity, resultCard);
                    }
                }
                // The dialog closes only after the callback has run. For a contentType matching
                // neither branch, no callback runs and only the dialog closes.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(String error) {
                progressDialog.dismiss();
                callback.onFailed(activity, "识别失败，请重试，错误信息为：" + error);
            }
        });

    }

    @Override
    public void skipToBankCardOCR(Activity activity, String filePath, InterOCRBankCardCallback callback) {
        final ProgressDialog progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("识别中");
        progressDialog.setCancelable(false);
        progressDialog.show();

        CDPDataApi.getInstance().callBankCardOcrApi(filePath, new CallBackListener() {
            @Override
            public void onSuccess(String result) {
                UtilLog.logOCR(result);
                BankCardOcrModel model = GsonUtils.getInstance().fromJson(result, BankCardOcrModel.class).data;
                // The two debit labels map to Debit and the two credit labels to Credit, and every
                // other label maps to Unknown. Every branch calls onSuccess, so an unrecognized
                // type is never reported as a failure.
                switch (model.getType()) {
                    case "借记卡":
                    case "准借记卡":
                        callback.onSuccess(activity, model.getAcc_no(), model.getBankname(), BankCardType.Debit);
                        break;
                    case "贷记卡":
                    case "准贷记卡":
                        callback.onSuccess(activity, model.getAcc_no(), model.getBankname(), BankCardType.Credit);
                        break;
                    default:
                        callback.onSuccess(activity, model.getAcc_no(), model.getBankname(), BankCardType.Unknown);
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(String error) {
                progressDialog.dismiss();
                callback.onFailed(activity, "识别失败，请重试，错误信息为：" + error);
            }
        });
    }

    @Override
    public void skipToGetOCRImage(Activity activity, String ocrType, InterOCRCameraCallback callback) {

        // Recovery matches the missing-token path in the Baidu helper: toast, re-initialize with
        // the stored membership, and return without launching.
        if (!initSuccessFul) {
            UtilToast.toast("OCR 初始化异常，请稍后重试");
            initOCRSDK(activity.getApplicationContext(), memberShip);
            return;
        }

        Intent intent = new Intent(activity, ActCameraView.class);

        // Each of the three known types gets its own output file under "outputFilePath". Any other
        // ocrType sends no path, though "contentType" is still set.
        if (TextUtils.equals(ocrType, "IDCardFront")) {
            intent.putExtra("outputFilePath", FileUtil.getSaveFrontFile(activity.getApplication()).getAbsolutePath());
        } else if (TextUtils.equals(ocrType, "IDCardBack")) {
            intent.putExtra("outputFilePath", FileUtil.getSaveBackFile(activity.getApplication()).getAbsolutePath());
        } else if (TextUtils.equals(ocrType, "bankCard")) {
            intent.putExtra("outputFilePath", FileUtil.getSaveBankCardFile(activity.getApplication()).getAbsolutePath());
        }

        intent.putExtra("contentType", ocrType);

        // The static callback is stored before launch so the capture screen can reach it, and a
        // later launch overwrites it.
        ActCameraView.callback = callback;

        activity.startActivity(intent);
    }

    @Override
    public void skipToRealPeopleCertification(Activity activity, InterOCRRealPeopleCertificationCallback callback) {
        // The whole liveness flow, including the callback to the caller, is passed to the SDK, and
        // the activity is supplied for two of its parameters.
        CDPDataApi.getInstance().startInteractiveActivity(activity, activity, callback);
    }

    /**
     * On success the SDK's reply is logged and the flag is set. On failure the flag is cleared and
     * nothing is logged or shown.
     */
    private void initOCRSDK(Context context, String memberShip) {
        CDPDataApi.getInstance().init(context, memberShip, new CallBackListener() {
            @Override
            public void onSuccess(String result) {
                UtilLog.logOCR(result);
                initSuccessFul = true;
            }

            @Override
            public void onFailure(String error) {
                initSuccessFul = false;
            }
        });
    }

}
