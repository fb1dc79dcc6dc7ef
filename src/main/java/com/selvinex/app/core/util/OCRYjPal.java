/*
 * Connects the app's OCR interface to the yjpal SDK. ID card images are sent for recognition, and
 * the results go into one shared static BeanIdCard, with the front and back filled in separate
 * calls. A camera screen can be started to capture those images; its result callback is handed
 * over through a static field. Real-person certification has two paths. When card data is held, it
 * first submits that data and both saved card images, and runs liveness detection only if that
 * succeeds. With no card data, it runs liveness detection directly. A passing liveness check
 * uploads the face image, clears the shared bean and returns the first captured body bitmap.
 */
package com.selvinex.app.core.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvinex.app.core.ActCameraView;
import com.selvinex.app.core.key.KeyOcrIdQuery;
import com.selvinex.app.core.net.SdkOcrID;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app_core.bean.BeanIdCard;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilDialogBuilder;
import com.selvinex.app_core.utils.libs.ocr.InterOCRBankCardCallback;
import com.selvinex.app_core.utils.libs.ocr.InterOCRCameraCallback;
import com.selvinex.app_core.utils.libs.ocr.InterOCRIdCardCallback;
import com.selvinex.app_core.utils.libs.ocr.InterOCRRealPeopleCertificationCallback;
import com.selvinex.app_core.utils.libs.ocr.UtilOCR;
import com.selvinex.app_ocr.utils.FileUtil;
import com.facefr.server.in.CollectInfoInstance;
import com.yjpal.sdk.excute.ExcuteListener;
import com.yjpal.sdk.excute.SdkFace;
import com.yjpal.sdk.excute.SdkFaceAuth;
import com.yjpal.sdk.excute.SdkOCRAuth;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.iexcute.FaceListener;
import com.yjpal.sdk.excute.respose.Key;

import java.util.List;

public class OCRYjPal extends UtilOCR {
    /**
     * Shared by all instances and calls. Front recognition fills the identity fields and back
     * recognition adds the issue-authority field to the same object. It is cleared only after a
     * successful face authentication.
     */
    private static BeanIdCard bean = new BeanIdCard();

    @Override
    public void init(Object...params) {
        UtilPaySDK.getInstance().getPaySdkInstance().init(FrameworkApp.getInstance());
    }

    @Override
    public void skipToIdCardOCR(final Activity activity, final String idCardSide, String imagePath, final InterOCRIdCardCallback callback) {
        requestPermission(activity);
        // "IDCardFront" maps to side "0" and "IDCardBack" to "1"; any other value keeps "0".
        // idCardSide must not be null, because a switch on a null String throws
        // NullPointerException.
        String side = "0";
        switch (idCardSide) {
                case "IDCardFront":
                side = "0";
                break;
                case "IDCardBack":
                side = "1";
                break;
        }
        UtilPaySDK.getInstance().net(SdkOcrID.class).setImage(imagePath).setSide(side).excute(activity, new ExcuteListener<KeyOcrIdQuery>() {
            @Override
            public void onNext(TAG tag, KeyOcrIdQuery response) {
                // The default branch shares the front case, so any side other than "IDCardBack" is
                // stored as front data, matching the "0" sent above. The insert results replace
                // the shared bean, and the whole accumulated bean goes to the callback each time.
                switch (idCardSide) {
                            case "IDCardFront" :
                            default :
                        bean = bean.insertFrontInfo(response.citizenIdNumber(), response.name(), response.sexCode(), response.address(), response.birthDate(), response.nationCode());
                        break;
                            case "IDCardBack" :
                        bean = bean.insertBackInfo(response.issueAuthority(), "");
                        break;
                }
                UtilLog.logE(bean.toString());
                callback.onSuccess(activity, bean);
            }

            @Override
            public void onError(TAG tag, String code, String msg) {
                // The failure text is the SDK message, a colon, then the SDK code.
                callback.onFailed(activity, msg + ":" + code);
            }
        });
    }

    @Override
    public void skipToBankCardOCR(final Activity activity, String bankCardImageUrl, final InterOCRBankCardCallback callback) {
        requestPermission(activity);
    }

    @Override
    public void skipToGetOCRImage(Activity activity, String ocrType, InterOCRCameraCallback callback) {
        requestPermission(activity);
        Intent intent = new Intent(activity, ActCameraView.class);
        // Only these three types get an output file path; any other ocrType starts the camera with
        // just the contentType extra.
        if (TextUtils.equals(ocrType, "IDCardFront")) {
            intent.putExtra("outputFilePath", FileUtil.getSaveFrontFile(activity.getApplication()).getAbsolutePath());
        } else if (TextUtils.equals(ocrType, "IDCardBack")) {
            intent.putExtra("outputFilePath", FileUtil.getSaveBackFile(activity.getApplication()).getAbsolutePath());
        } else if (TextUtils.equals(ocrType, "bankCard")) {
            intent.putExtra("outputFilePath", FileUtil.getSaveBankCardFile(activity.getApplication()).getAbsolutePath());
        }
        intent.putExtra("contentType", ocrType);
        // The callback reaches the camera activity through a static field, so it is set before
        // startActivity, and a later launch replaces it.
        ActCameraView.callback = callback;
        activity.startActivity(intent);
    }

    @Override
    public void skipToRealPeopleCertification(final Activity activity, final InterOCRRealPeopleCertificationCallback callback) {
        // When card data is present, it is submitted through saveUser, and face authentication
        // runs only as that call's success continuation. Without card data, face authentication
        // runs alone.
        if (bean != null && !bean.isEmpty()) {
            UtilLog.logE("全流程");
            saveUser(activity, callback, new InterRunnable.UtilArgsRunnable() {
                @Override
                public void run(Object...args) {
                    faceAuth(activity, callback);
                }
            });
        } else {
            UtilLog.logE("非全流程");
            faceAuth(activity, callback);
        }
    }

    /**
     * 错误处理方法
     */
    private void onOcrError(final Activity activity, final InterOCRRealPeopleCertificationCallback callback, final String msg, final String code) {
        // Builds a dialog that cannot be backed out of and shows "code:msg". The right button
        // hands off to manual certification; the left button reports failure with the same text.
        UtilDialogBuilder ocrErrorDialog = FrameworkApp.getInstance().getDefaultDialogBuilder(activity)
                .setCanBack(false)
                .setContentText(code + ":" + msg)
                .setRightText("尝试人工审核")
                .setDialogListener(new UtilDialog.DialogListener() {
                    @Override
                    public void onLeftButtonClick(FrameworkDialog dialog, TextView leftBtn, TextView rightBtn, TextView tvContent, View content) {
                        super.onLeftButtonClick(dialog, leftBtn, rightBtn, tvContent, content);
                        callback.onFailed(activity, code + ":" + msg);
                    }

                    @Override
                    public void onRightButtonClick(FrameworkDialog dialog, TextView leftBtn, TextView rightBtn, TextView tvContent, View content) {
                        super.onRightButtonClick(dialog, leftBtn, rightBtn, tvContent, content);
                        callback.skipToPeopleCertification(activity);
                    }
                });
        // For code "9104" no left text is set, so only the manual-review button is configured.
        // Every other code also adds a cancel button.
        switch (code) {
                default :
                ocrErrorDialog.setLeftText("取消").showDialog();
                break;
                case "9104" :
                ocrErrorDialog.showDialog();
                break;
        }
    }

    /**
     * 活体检测鉴权
     */
    private void faceAuth(final Activity activity, final InterOCRRealPeopleCertificationCallback callback) {
        // Liveness capture runs first. Only a passing result goes on to server-side face
        // authentication with its image file; a non-pass is reported under code "99999".
        UtilPaySDK.getInstance().net(SdkFace.class).excute(activity, new FaceListener() {
            @Override
            public void onSuccess(boolean pass, String file) {
                if (pass) {
                    UtilPaySDK.getInstance().net(SdkFaceAuth.class).faceImage(file).excute(activity, new ExcuteListener() {
                        @Override
                        public void onNext(TAG tag, Key response) {
                            // Because the shared bean is cleared here, the next certification
                            // takes the face-only path unless the card is recognised again.
                            bean.clean();
                            List<Bitmap> bitmapList = CollectInfoInstance.getInstance().getBodyBmps();
                            // The returned image comes from the collector's body bitmaps, not from
                            // the uploaded file. A missing or empty list is reported as a failure
                            // rather than reaching get(0).
                            if (bitmapList == null || bitmapList.size() == 0) {
                                callback.onFailed(activity, "活体检测失败，图片获取失败");
                            } else {
                                callback.onSuccess(activity,
				activity.getIntent(), CollectInfoInstance.getInstance().getBodyBmps().get(0));
                            }
                        }

                        @Override
                        public void onError(TAG tag, String code, String msg) {
                            OCRYjPal.this.onOcrError(activity, callback, code, msg);
                        }
                    });
                } else {
                    OCRYjPal.this.onOcrError(activity, callback, "活体检测失败", "99999");
                }
            }

            @Override
            public void onFaild(String msg, String code) {
                OCRYjPal.this.onOcrError(activity, callback, msg, code);
            }
        });
    }

    /**
     * ocr数据保存方法
     */
    private void saveUser(final Activity activity, final InterOCRRealPeopleCertificationCallback callback, final InterRunnable.UtilArgsRunnable runnable) {
        // The stored issue-authority value is treated as a range "start-end" with dots inside each
        // part. For example, "1.2-3.4" sends start "12" and end "34". A value with no '-' is
        // reported as error "99998" without a network call.
        if(bean.getIssueAuthority().split("-").length > 1) {
            // The card images are read from the same front and back files that skipToGetOCRImage
            // gives the camera screen.
            UtilPaySDK.getInstance().net(SdkOCRAuth.class)
                    .realName(bean.getName())
                    .idcardno(bean.getCitizenIdNumber())
                    .startDate(bean.getIssueAuthority().split("-")[0].replace(".", ""))
                    .endDate(bean.getIssueAuthority().split("-")[1].replace(".", ""))
                    .idCard(BitmapFactory.decodeFile(FileUtil.getSaveFrontFile(activity).getAbsolutePath()))
                    .idCardBack(BitmapFactory.decodeFile(FileUtil.getSaveBackFile(activity).getAbsolutePath()))
                    .excute(activity, new ExcuteListener() {
                        @Override
                        public void onNext(TAG tag, Key response) {
                            // Success resumes the chain through the continuation, which starts
                            // face authentication.
                            runnable.run();
                        }

                        @Override
                        public void onError(TAG tag, String code, String msg) {
                            OCRYjPal.this.onOcrError(activity, callback, code, msg);
                        }
                    });
        } else {
            onOcrError(activity, callback, "识别日期失败，请重试", "99998");
        }
    }

    private void requestPermission(final Activity activity) {
    }
}
