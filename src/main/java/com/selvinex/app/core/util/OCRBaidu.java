/*
 * Adapts the Baidu OCR SDK to the app's UtilOCR contract. init requests an SDK access token and
 * stores the face-license settings in Config. skipToGetOCRImage checks that token and opens the
 * SDK camera screen, which saves the capture to a file chosen by type. The two recognize methods
 * send a saved image to the SDK, show a progress dialog until it answers, and post the parsed
 * fields to the caller's callback on the UI thread. The camera and liveness screens get their
 * callbacks through static fields set just before each launch, so a later launch replaces the
 * callback an earlier one set.
 */
package com.selvinex.app.core.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.aip.fp.BaiduRealPeopleActivity;
import com.baidu.aip.fp.Config;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.selvinex.app_core.bean.BeanIdCard;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.core.UtilToast;
import com.selvinex.app_core.utils.libs.ocr.BankCardType;
import com.selvinex.app_core.utils.libs.ocr.InterOCRBankCardCallback;
import com.selvinex.app_core.utils.libs.ocr.InterOCRCameraCallback;
import com.selvinex.app_core.utils.libs.ocr.InterOCRIdCardCallback;
import com.selvinex.app_core.utils.libs.ocr.InterOCRRealPeopleCertificationCallback;
import com.selvinex.app_core.utils.libs.ocr.UtilOCR;
import com.selvinex.app_ocr.utils.FileUtil;

import java.io.File;

/** 百度OCR辅助类 */
public class OCRBaidu extends UtilOCR {

    /**
     * args[0] is cast to the license ID and args[1] to the license file name; fewer than two
     * arguments throws ArrayIndexOutOfBoundsException. The token request starts asynchronously
     * before the Config fields are assigned, and its outcome is not reported here.
     */
    @Override
    public void init(Object... args) {
        initOCRSDK(FrameworkApp.getInstance());
        Config.licenseID = (String) args[0];
        Config.licenseFileName = (String) args[1];
    }

    /**
     * filPath must point to an image already on disk. contentType picks both the side sent to the
     * SDK and which BeanIdCard insert method the reply feeds.
     */
    @Override
    public void skipToIdCardOCR(Activity activity, String contentType, String filPath, InterOCRIdCardCallback callback) {

        final ProgressDialog progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("识别中");
        progressDialog.show();

        String idCardSide = null;
        // "IDCardFront" and "IDCardBack" map to the SDK side constants. Any other value leaves
        // idCardSide null, and it is passed to the SDK as is. A null contentType throws
        // NullPointerException at this switch.
        switch (contentType) {
            case "IDCardFront":
                idCardSide = IDCardParams.ID_CARD_SIDE_FRONT;
                break;
            case "IDCardBack":
                idCardSide = IDCardParams.ID_CARD_SIDE_BACK;
                break;
        }

        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filPath));
        param.setIdCardSide(idCardSide);
        param.setDetectDirection(true);

        // The reply switch branches on the caller's contentType string, not on the SDK side
        // constant chosen above.
        String finalIdCardSide = contentType;
        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // The dialog is closed before the null check, so a null result still clears it. In
                // that case neither onSuccess nor onFailed is called.
                progressDialog.dismiss();

                if (result == null) return;

                activity.runOnUiThread(() -> {

                    BeanIdCard resultCard = new BeanIdCard();

                    switch (finalIdCardSide) {

                        case "IDCardFront":
                            // Each SDK field may be absent. A missing field becomes an empty
                            // string, so the front branch never passes a null word list on to
                            // insertFrontInfo.
                            String idCard = result.getIdNumber() != null ? result.getIdNumber().getWords() : "";
                            String name = result.getName() != null ? result.getName().getWords() : "";
                            String sex = result.getGender() != null ? result.getGender().getWords() : "";
                            String address = result.getAddress() != null ? result.getAddress().getWords() : "";
                            String birthday = result.getBirthday() != null ? result.getBirthday().getWords() : "";
                            String nation = result.getEthnic() != null ? result.getEthnic().getWords() : "";
                            resultCard = resultCard.insertFrontInfo(idCard, name, sex, address, birthday, nation);
                            break;
                        case "IDCardBack":
                            // Sign date and expiry date are joined with "-" into one validity
                            // string. For example, sign date "A" and expiry "B" give "A-B", and
                            // two missing dates give just "-".
                            String beginDay = result.getSignDate() != null ? result.getSignDate().getWords() : "";
                            String over = result.getExpiryDate() != null ? result.getExpiryDate().getWords() : "";
                            String publish = result.getIssueAuthority() != null ? result.getIssueAuthority().getWords() : "";
                            resultCard = resultCard.insertBackInfo(beginDay + "-" + over, publish);
                            break;
                    }

                    // If contentType matched neither case, the card reaches the callback with
                    // nothing inserted.
                    callback.onSuccess(activity, resultCard);

                });
            }

            @Override
            public void onError(OCRError error) {
                // The SDK's error message is appended after the fixed failure prefix shown to the
                // user.
                progressDialog.dismiss();
                // Like onResult, the callback is posted to the UI thread.
                activity.runOnUiThread(() -> callback.onFailed(activity, "识别失败，请重试，错误信息为："+error.getMessage()));
            }
        });

    }

    /**
     * The SDK result carries number, bank name and card type. The type is mapped to the app's own
     * BankCardType before the callback runs.
     */
    @Override
    public void skipToBankCardOCR(Activity activity, String filePath, InterOCRBankCardCallback callback) {

        final ProgressDialog progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("识别中");
        progressDialog.show();

        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));

        OCR.getInstance().recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                progressDialog.dismiss();

                // A null result leaves the dialog closed, but neither onSuccess nor onFailed is
                // called.
                if (result == null) {
                    return;
                }

                String bankCardNumber = result.getBankCardNumber();
                String bankName = result.getBankName();
                BankCardResult.BankCardType cardType = result.getBankCardType();
                // Only the SDK's Credit and Debit types are translated. Any other type keeps the
                // Unknown default.
                BankCardType type = BankCardType.Unknown;
                if (cardType.equals(BankCardResult.BankCardType.Credit)) {
                    type = BankCardType.Credit;
                } else if (cardType.equals(BankCardResult.BankCardType.Debit)) {
                    type = BankCardType.Debit;
                }
                // type is reassigned above, so this final copy is needed for the anonymous
                // Runnable to capture it.
                BankCardType finalType = type;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(activity, bankCardNumber, bankName, finalType);
                    }
                });
            }

            @Override
            public void onError(OCRError error) {
                progressDialog.dismiss();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed(activity, "识别失败，请重试，错误信息为："+error.getMessage());
                    }
                });
            }
        });
    }

    @Override
    public void skipToGetOCRImage(Activity activity, String ocrType, InterOCRCameraCallback callback) {

        // A missing or empty token means initialization has not succeeded yet. The method toasts,
        // starts a new token request and returns without opening the camera, so the caller has to
        // try again later.
        AccessToken accessToken = OCR.getInstance().getAccessToken();
        if (accessToken == null || TextUtils.isEmpty(accessToken.getAccessToken())) {
            UtilToast.toast("OCR token异常，请稍后重试");
            initOCRSDK(activity.getApplicationContext());
            return;
        }

        Intent intent = new Intent(activity, CameraActivity.class);

        // "IDCardFront", "IDCardBack" and "bankCard" each get their own output file. Any other
        // ocrType puts no output path on the intent.
        if (TextUtils.equals(ocrType, "IDCardFront")) {
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFrontFile(activity.getApplication()).getAbsolutePath());
        } else if (TextUtils.equals(ocrType, "IDCardBack")) {
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveBackFile(activity.getApplication()).getAbsolutePath());
        } else if (TextUtils.equals(ocrType, "bankCard")) {
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveBankCardFile(activity.getApplication()).getAbsolutePath());
        }
        // The static callback is assigned before startActivity so the camera screen can reach it
        // once it starts.
        CameraActivity.callback = callback;

        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, ocrType);
        // The SDK license is handed to the camera screen along with the native-enable flag.
        intent.putExtra(CameraActivity.KEY_NATIVE_TOKEN, OCR.getInstance().getLicense());
        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);

        activity.startActivity(intent);

    }

    /**
     * The callback is stored statically before launch. The best-photo file path goes to the screen
     * under "outputFilePath".
     */
    @Override
    public void skipToRealPeopleCertification(Activity activity, InterOCRRealPeopleCertificationCallback callback) {
        BaiduRealPeopleActivity.callback = callback;
        // A new intent, separate from the caller's own intent and its extras.
        Intent intent2 = new Intent();
        intent2.setClass(activity, BaiduRealPeopleActivity.class);
        File file = FileUtil.getSaveBestPhotoFile(activity.getApplication());
        intent2.putExtra("outputFilePath",file.getAbsolutePath());
        activity.startActivity(intent2);
    }

    /**
     * Both listener methods are empty, so the result is never reported to the caller. Success
     * shows up only through OCR.getInstance().getAccessToken(), which skipToGetOCRImage checks.
     */
    private void initOCRSDK(Context context) {
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {}
            @Override
            public void onError(OCRError error) {}
        }, context);
    }

}
