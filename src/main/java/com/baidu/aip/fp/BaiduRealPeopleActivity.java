/*
 * Runs the Baidu face liveness check on top of FaceLivenessActivity and hands each outcome to the
 * static callback. onCreate first initializes and configures the face SDK, then wires the tips
 * view to the callback's skip path, and finally reads an optional output file path from the
 * intent. When the parent reports completion, an OK result with mIsCompletion set decodes the best
 * frame, writes it as a JPEG if a path was given, and passes the bitmap to callback.onSuccess.
 * Timeout results instead open a retry dialog whose buttons either report failure or reconfigure
 * the SDK. The success, cancel and skip paths all call the static callback, so it has to be
 * assigned before this activity starts.
 */
package com.baidu.aip.fp;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.aip.fp.utils.FaceCropper;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.facesdk.FaceInfo;
import com.baidu.idl.facesdk.FaceSDK;
import com.baidu.idl.facesdk.FaceTracker;
import com.baidu.ocr.ui.camera.PermissionCallback;
import com.baidu.ui.R;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilToast;
import com.selvinex.app_core.utils.libs.ocr.InterOCRRealPeopleCertificationCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaiduRealPeopleActivity extends FaceLivenessActivity {
    private static final int REQUEST_CODE_PICK_IMAGE = 100;

    private static final int PERMISSIONS_REQUEST_CAMERA = 800;
    private static final int PERMISSIONS_EXTERNAL_STORAGE = 801;
    private String bestImagePath;
    /**
     * Static, so it is shared by every instance and set from outside the activity; the skip,
     * success and cancel paths all dereference it.
     */
    public static InterOCRRealPeopleCertificationCallback callback;
    private TextView real_name_authentication_tips;
    /**
     * Intent extra naming the JPEG destination; when the extra is absent, outputFile stays null
     * and saveImage writes no file.
     */
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";

    private File outputFile;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFaceSDK();
        real_name_authentication_tips = (TextView) findViewById(R.id.real_name_authentication_tips);
         real_name_authentication_tips.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                     callback.skipToPeopleCertification(BaiduRealPeopleActivity.this);
             }
         });
        String outputFilePath = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        if (outputFilePath != null) {
            outputFile = new File(outputFilePath);
        }
    }

    // 初始化人脸SDK并应用配置
    private void initFaceSDK() {
        // Initializes the SDK singleton with the license values from Config; setFaceConfig then
        // edits that same singleton's config.
        FaceSDKManager.getInstance().initialize(getApplicationContext(), Config.licenseID, Config.licenseFileName);
        setFaceConfig();
    }

    private void setFaceConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // 设置活体动作，难度配置
        List<LivenessTypeEnum> livenessList = new ArrayList<>();
            // Five candidate actions; with random order and a count of 3 set below, a session is
            // drawn from this pool rather than running all five in sequence.
            livenessList.add(LivenessTypeEnum.Mouth);
            livenessList.add(LivenessTypeEnum.Eye);
            livenessList.add(LivenessTypeEnum.HeadUp);
            livenessList.add(LivenessTypeEnum.HeadLeft);
            livenessList.add(LivenessTypeEnum.HeadRight);
        config.setLivenessTypeList(livenessList);
        // 动作乱序
        config.setLivenessRandom(true);
        // 乱序数量为3
        config.setLivenessRandomCount(3);
        // 模糊度阈值
        config.setBlurnessValue(Float.valueOf(0.7f));
        // 光照阈值
        config.setBrightnessValue(Float.valueOf(40));
        // 裁剪人脸大小
        config.setCropFaceValue(Integer.valueOf(400));
        // 人脸pitch、roll、yaw角度阈值
        config.setHeadPitchValue(Integer.valueOf(10));
        // Roll and yaw share pitch's limit of 10, so all three head angles are bounded alike.
        config.setHeadRollValue(Integer.valueOf(10));
        config.setHeadYawValue(Integer.valueOf(10));
        // 最小检测人脸尺寸
        config.setMinFaceSize(Integer.valueOf(200));
        // 非人脸阈值
        config.setNotFaceValue(Float.valueOf(0.6f));
        // 人脸遮挡阈值
        config.setOcclusionValue(Float.valueOf(0.5f));
        // 是否进行质量检测
        config.setCheckFaceQuality(true);
        // 加载的线程数
        config.setFaceDecodeNumberOfThreads(Integer.valueOf(2));
        // 提示音开关
        config.setSound(true);
        // Writes the edited config back to the manager so that the changes are applied.
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    /**
     * 活体检测结束执行操作
     * @param livenessState
     * @param message
     */
    @Override
    public void onLivenessCompletion(FaceStatusEnum livenessState, String
            message, HashMap<String, String> base64ImageMap) {
        // The parent's handling runs first; mIsCompletion, read next, is a parent field.
        super.onLivenessCompletion(livenessState, message, base64ImageMap);
        // Both conditions are required: an OK status without mIsCompletion falls through to the
        // timeout check, and since OK is not a timeout, nothing more happens.
        if (livenessState == FaceStatusEnum.OK && mIsCompletion) {
            Bitmap bitmap = saveImage(base64ImageMap);
            UtilToast.toast("活体检测成功");
            callback.onSuccess(this,getIntent(),bitmap);
            return;
        }
        // The three timeout statuses share one retry dialog; any other error status returns
        // without a dialog or callback.
        if (livenessState == FaceStatusEnum.Error_DetectTimeout || livenessState == FaceStatusEnum.Error_LivenessTimeout || livenessState == FaceStatusEnum.Error_Timeout) {

            // setCanBack(false) leaves the two buttons as the only way to close the dialog, so one
            // of the two branches below always runs.
            FrameworkApp.getInstance().getDefaultDialogBuilder(this)
                    .setCanBack(false)
                    .setContentText("活体检测采集超时,是否重试？")
                    .setRightText("确定")
                    .setLeftText("取消")
                    .setContentGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL)
                    .setDialogListener(new UtilDialog.DialogListener() {
                        @Override
                        public void onLeftButtonClick(FrameworkDialog dialog, TextView title, TextView content, TextView leftButton, View rightButton) {
                            super.onLeftButtonClick(dialog, title, content, leftButton, rightButton);
                            // The left button, labelled 取消, reports failure with an empty
                            // message.
                            callback.onFailed(BaiduRealPeopleActivity.this,"");
                        }

                        @Override
                        public void onRightButtonClick(FrameworkDialog dialog, TextView title, TextView content, TextView leftButton, View rightButton) {
                            super.onRightButtonClick(dialog, title, content, leftButton, rightButton);
                            // The right button, labelled 确定, re-initializes and reconfigures the
                            // SDK for a retry.
                            initFaceSDK();
                        }
                    }).showDialog();
        }
    }

    /**
     * 保存图片
     */
    private Bitmap saveImage(HashMap<String, String> base64ImageMap) {
        // Takes the frame stored under the bestImage0 key of the map the SDK supplied, and logs
        // its length before decoding.
        String imageBase64 = base64ImageMap.get("bestImage0");
        UtilLog.logE("bestimageBase64.length()" + imageBase64.length());
        // base64ToBitmap is inherited from the parent activity; the bitmap it returns is logged
        // and returned whether or not a file gets written.
        Bitmap bmp = base64ToBitmap(imageBase64);
        UtilLog.logE("bmp" + bmp.toString());
        // 未指定输出路径时不写文件
        if (outputFile != null) {
            try {
                FileOutputStream fos = new FileOutputStream(outputFile);
                // JPEG at quality 80, replacing any existing content at that path.
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.close();
                // bestImagePath is set only once the write and close succeed; on an IOException it
                // keeps its earlier value, and the bitmap is still returned.
                bestImagePath = outputFile.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bmp;
    }

    /**
     * 通过sdk裁剪人脸
     */
    private Bitmap detect(Bitmap bitmap) {
        // Clears any faces left from earlier tracking so that the results read below come from
        // this bitmap alone.
        FaceSDKManager.getInstance().getFaceTracker().clearTrackedFaces();
        int[] pixels_bgr = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels_bgr, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The pixel buffer is passed with height before width, together with the ARGB image type
        // and the RECOGNIZE action.
        int res = FaceSDKManager.getInstance().getFaceTracker().prepare_data_for_verify(pixels_bgr, bitmap.getHeight(), bitmap.getWidth(),
                FaceSDK.ImgType.ARGB.ordinal(), FaceTracker.ActionType
                        .RECOGNIZE.ordinal());
        FaceInfo[] faceInfos = FaceSDKManager.getInstance().getFaceTracker().get_TrackedFaceInfo();
        Log.i("detect", res + " faces->" + faceInfos);
        if (faceInfos != null) {
            // Only the first tracked face is cropped; any other faces are ignored.
            FaceInfo faceInfo = faceInfos[0];
            int cropWidth = faceInfo.mWidth;
            int cropCenterX = faceInfo.mCenter_x;
            int cropCenterY = faceInfo.mCenter_y;
            // Builds a square with side mWidth around the face centre; for example, centre (300,
            // 200) with width 200 gives left 200, top 100, right 400, bottom 300.
            int left = cropCenterX - cropWidth / 2;
            int top = cropCenterY - cropWidth / 2;
            int right = cropCenterX + cropWidth / 2;
            int bottom = cropCenterY + cropWidth / 2;
            // Clamping keeps the rectangle inside the bitmap, so a face near an edge yields a
            // narrower rectangle; for example, centre x 50 with width 200 gives left −50, which is
            // clamped to 0, making the width 150.
            if (left < 0) {
                left = 0;
            }
            if (right > bitmap.getWidth()) {
                right = bitmap.getWidth();
            }
            if (top < 0) {
                top = 0;
            }
            if (bottom > bitmap.getHeight()) {
                bottom = bitmap.getHeight();
            }
            Rect cropRect = new Rect(left, top, right, bottom);
            // 扣取头像
            int[] pixels = FaceCropper.crop(pixels_bgr, bitmap.
                    getWidth(), cropRect);
            // Uses the clamped rectangle's width as both the row stride and the bitmap width,
            // which matches the row length of the cropped pixel array.
            bitmap = Bitmap.createBitmap(pixels, 0, cropRect.width(),
                    cropRect.width(), cropRect.height(), Bitmap.
                            Config.ARGB_8888);
            FaceSDKManager.getInstance().getFaceTracker().
                    clearTrackedFaces();
        }
        // When no faces are found, the original bitmap is returned unchanged.
        return bitmap;
    }

    /**
     * 基于安卓动态申请相机权限的回调函数
     *
     */
    private PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public boolean onRequestPermission() {
            // Requests only CAMERA, under request code 800 (PERMISSIONS_REQUEST_CAMERA).
            ActivityCompat.requestPermissions(BaiduRealPeopleActivity.this,
                    new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
            return false;
        }
    };

}
