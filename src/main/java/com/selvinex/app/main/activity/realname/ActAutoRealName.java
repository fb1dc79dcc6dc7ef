/*
 * Runs ID-card real-name verification on one screen. Tapping either card preview opens the OCR
 * camera, then runs recognition on the saved image. A front-side result fills the name and
 * ID-number fields and shows the photo. Confirm checks both photos and both fields, then starts a
 * live face check and uploads the card images, the face image, the user's phone, name and ID
 * number. The three path fields are written by the camera callbacks and read by confirm, so both
 * captures must succeed before confirm can get past its checks.
 */
package com.selvinex.app.main.activity.realname;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.enums.EnumOKModuleFeature;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.bean.BeanIdCard;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilDialogBuilder;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.utils.libs.ocr.InterOCRCameraCallback;
import com.selvinex.app_core.utils.libs.ocr.InterOCRIdCardCallback;
import com.selvinex.app_core.utils.libs.ocr.InterOCRRealPeopleCertificationCallback;
import com.selvinex.app_core.utils.libs.ocr.UtilOCR;
import com.selvinex.app_ocr.utils.FileUtil;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;

/**
 * Registered with ARouter so other screens can open it by this path string, not by class.
 */
@Route(path = "/tq/act/ActAutoRealName")
public class ActAutoRealName extends AbstractAct {

    /**
     * Previews for the two card sides, filled from the saved image files after a successful
     * recognition.
     */
    private SimpleDraweeView sdv_card_front, sdv_card_back;
    private EditText et_name, et_id_card;
    private TextView tv_confim, tv_to_manual_real_name;
    /**
     * Local file paths of the front, back and face images; confirm treats an empty or null front
     * or back path as "not yet captured".
     */
    private String fileFrontPath, fileBackPath, fileHeadPortraitPath;


    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // The layout is handed to the base class, which is expected to call findView, initView and
        // initListener in turn.
        init(new BeanPageFrameConfig(R.layout.act_auto_real_name));
    }

    @Override
    public void findView() {
        sdv_card_front = findViewById(R.id.sdv_card_front);
        sdv_card_back = findViewById(R.id.sdv_card_back);
        et_name = findViewById(R.id.et_name);
        // The ID-number field is bound to the view with id et_pass, so that id must stay in the
        // layout.
        et_id_card = findViewById(R.id.et_pass);
        tv_confim = findViewById(R.id.tv_confirm);
        tv_to_manual_real_name = findViewById(R.id.tv_to_manual_real_name);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "实名认证");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // One listener covers all four views; onClicked tells them apart by view id.
        UtilView.viewOnClick(this, sdv_card_front, sdv_card_back, tv_confim, tv_to_manual_real_name);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == sdv_card_front.getId()) {
            UtilOCR.getInstance().skipToGetOCRImage(getActivity(), "IDCardFront", new InterOCRCameraCallback() {
                @Override
                public void onSuccess(Activity act, Intent intent) {
                    // The front path is stored as soon as the camera step succeeds, before
                    // recognition runs, and the same path is handed to the OCR step.
                    fileFrontPath = FileUtil.getSaveFrontFile(getApplicationContext()).getAbsolutePath();
                    UtilOCR.getInstance().skipToIdCardOCR(getActivity(), "IDCardFront", fileFrontPath, new InterOCRIdCardCallback() {
                        @Override
                        public void onSuccess(Activity act, BeanIdCard beanIdCard) {
                            UtilLog.logE(beanIdCard.getName(), beanIdCard.getCitizenIdNumber());
                            et_name.setText(beanIdCard.getName());
                            et_id_card.setText(beanIdCard.getCitizenIdNumber());

                            UtilLog.logE(fileFrontPath);
                            // Fresco loads by URI, so the file path gets a file scheme prefix.
                            Uri uri = Uri.parse("file://" + fileFrontPath);
                            ImagePipeline imagePipeline = Fresco.getImagePipeline();
                            // Clearing memory, disk and combined caches for this URI makes Fresco
                            // read the file again rather than show an image cached earlier under
                            // the same URI.
                            imagePipeline.evictFromMemoryCache(uri);
                            imagePipeline.evictFromDiskCache(uri);
                            imagePipeline.evictFromCache(uri);
                            UtilImage.imageToShowByFresco(sdv_card_front, uri);
                        }

                        @Override
                        public void onFailed(Activity act, String msg) {
                            onFrontOCRFailed(msg);
                        }
                    });
                }

                @Override
                public void onFailed(Activity act, String msg) {
                    onFrontOCRFailed(msg);
                }

                // Used by both the camera and the recognition failure paths: it blanks the fields
                // and preview that a front result fills, then shows the error text in a dialog.
                private void onFrontOCRFailed(String msg) {
                    et_name.setText("");
                    et_id_card.setText("");
                    sdv_card_front.setImageURI("");

                    FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                            .setContentText(msg)
                            .showDialog();
                }
            });
        } else if (v.getId() == sdv_card_back.getId()) {
            UtilOCR.getInstance().skipToGetOCRImage(getActivity(), "IDCardBack", new InterOCRCameraCallback() {
                @Override
                public void onSuccess(Activity act, Intent intent) {
                    // Same two-step flow as the front side, but with its own save file and side
                    // tag.
                    fileBackPath = FileUtil.getSaveBackFile(getApplicationContext()).getAbsolutePath();
                    UtilOCR.getInstance().skipToIdCardOCR(getActivity(), "IDCardBack", fileBackPath, new InterOCRIdCardCallback() {
                        @Override
                        public void onSuccess(Activity act, BeanIdCard beanIdCard) {
                            // The recognized back-side data is not read; success only refreshes
                            // the preview.
                            UtilLog.logE(fileBackPath);
                            Uri uri = Uri.parse("file://" + fileBackPath);
                            ImagePipeline imagePipeline = Fresco.getImagePipeline();
                            imagePipeline.evictFromMemoryCache(uri);
                            imagePipeline.evictFromDiskCache(uri);
                            imagePipeline.evictFromCache(uri);
                            UtilImage.imageToShowByFresco(sdv_card_back, uri);
                        }

                        @Override
                        public void onFailed(Activity act, String msg) {
                            onBackOCRFailed(msg);
                        }
                    });
                }

                @Override
                public void onFailed(Activity act, String msg) {
                    onBackOCRFailed(msg);
                }

                // The back side fills no fields, so failure only clears its preview and kept path.
                private void onBackOCRFailed(String msg) {
                    fileBackPath = null;
                    sdv_card_back.setImageURI("");
                    FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                            .setContentText(msg)
                            .showDialog();
                }
            });
        } else if (v.getId() == tv_confim.getId()) {
            // Fields are read at click time, so hand edits after OCR are what get uploaded.
            String name = et_name.getText().toString();
            String idCard = et_id_card.getText().toString();

            // One builder is made per confirm tap and reused by the validation messages and by the
            // later face-check and upload callbacks.
            UtilDialogBuilder dialogBuilder = FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity());

            // Checks run in a fixed order and only the first failure is reported. For example,
            // with both photos taken but the name blank, only the name message appears, even if
            // the ID number is also blank.
            if (TextUtils.isEmpty(fileFrontPath)) {
                dialogBuilder
                        .setContentText("请拍摄身份证正面照")
                        .showDialog();
            } else if (TextUtils.isEmpty(fileBackPath)) {
                dialogBuilder
                        .setContentText("请拍摄身份证反面照")
                        .showDialog();
            } else if (TextUtils.isEmpty(name)) {
                dialogBuilder
                        .setContentText("请输入正确的姓名")
                        .showDialog();
            } else if (TextUtils.isEmpty(idCard)) {
                dialogBuilder
                        .setContentText("请输入正确的身份证号")
                        .showDialog();
            } else {
                // The face check runs only after all four inputs are present.
                UtilOCR.getInstance().skipToRealPeopleCertification(getActivity(), new InterOCRRealPeopleCertificationCallback() {
                    @Override
                    public void onSuccess(Activity act, Intent detectionResultData, Bitmap faceImage) {
                        // The face bitmap is written to its own file, and its returned path is
                        // what gets uploaded with the card images.
                        fileHeadPortraitPath = UtilImage.saveBitmapToLocal(FileUtil.getSaveBestPhotoFile(act.getApplication()).getAbsolutePath(), faceImage);
                        // The phone number is taken from the logged-in user info held by the app
                        // class.
                        MethodStatic.uploadOCRRealnameAuthInternal(
                                act,
                                fileFrontPath,
                                fileBackPath,
                                fileHeadPortraitPath,
                                AbstractApp.getBeanUserInfo().getPhone(),
                                name,
                                idCard,
                                result -> {
                                    // On upload success the app routes to the main module and
                                    // passes the Purse feature value under the key "bean", then
                                    // shows the success dialog.
                                    ARouter.getInstance().build("/tq/act/ActMainModule")
                                            .withString("bean", EnumOKModuleFeature.Purse.feature).navigation();
                                    dialogBuilder
                                            .setContentText("实名成功")
                                            .showDialog();
                                }
                        );
                    }

                    @Override
                    public void skipToPeopleCertification(Activity act) {
                        // Routing to manual entry is done by clicking the manual-entry view, so it
                        // follows the same branch as a user tap.
                        tv_to_manual_real_name.performClick();
                    }

                    @Override
                    public void onFailed(Activity act, String msg) {
                        // Face-check failures show the returned message without clearing any
                        // captured paths or fields, so the user can confirm again.
                        dialogBuilder
                                .setContentText(msg)
                                .showDialog();
                    }
                });
            }
        } else if (v.getId() == tv_to_manual_real_name.getId()) {
            // Opens the manual verification screen by its route path; nothing from this screen is
            // passed along.
            ARouter.getInstance().build("/tq/act/ActManualRealName").navigation();
        }
    }
}
