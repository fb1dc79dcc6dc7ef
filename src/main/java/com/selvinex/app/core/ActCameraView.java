/*
 * Shows a full-screen camera preview built in code, with a tip chosen by the contentType extra and
 * a shoot button, and saves one JPEG to outputFilePath. When that extra is empty, the JPEG goes to
 * a timestamped file in the cache directory. The camera opens only once the surface exists and
 * CAMERA permission is granted, so both onResume and surfaceCreated try to open it, and onPause
 * and surfaceDestroyed release it. A shot writes the bytes, reports success through the static
 * callback with an Intent carrying both extras, and finishes. A failure to open, a permission
 * denial or a failed save goes through onFailed, which also finishes.
 */
package com.selvinex.app.core;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvinex.app_core.framework.FrameworkActivity;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.libs.ocr.InterOCRCameraCallback;

import java.io.File;
import java.io.FileOutputStream;

/**
 * OCR拍照: 相机预览, 点"拍照"把照片存到outputFilePath(未传时存到缓存目录),
 * 成功回调callback.onSuccess(本页, 带outputFilePath和contentType的Intent), 失败回调onFailed; 之后关闭本页.
 */
public class ActCameraView extends FrameworkActivity implements SurfaceHolder.Callback {

    /**
     * The extra keys are read from the launching Intent and written back under the same names into
     * the success Intent.
     */
    private static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    private static final String KEY_CONTENT_TYPE = "contentType";

    /**
     * The caller sets this before launching. When it is null, results are dropped and the page
     * only finishes. Being static, it stays set after this page finishes until it is replaced.
     */
    public static InterOCRCameraCallback callback;

    /**
     * This request code is matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA = 1002;

    private SurfaceView surfaceView;
    private Button btn_take;
    private Camera camera;
    /**
     * True between surfaceCreated and surfaceDestroyed. onResume reopens the camera after a pause
     * only while there is a surface to preview on.
     */
    private boolean surfaceReady = false;
    private String outputFilePath;
    private String contentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        outputFilePath = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        contentType = getIntent().getStringExtra(KEY_CONTENT_TYPE);
        // With no extra, the path becomes something like <cache dir>/camera_<current millis>.jpg,
        // so each page instance gets its own file.
        if (TextUtils.isEmpty(outputFilePath)) {
            outputFilePath = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tv_tips = new TextView(this);
        tv_tips.setText(getTips(contentType));
        tv_tips.setTextColor(Color.WHITE);
        tv_tips.setGravity(Gravity.CENTER);
        tv_tips.setPadding(0, 60, 0, 0);
        root.addView(tv_tips, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        btn_take = new Button(this);
        btn_take.setText("拍照");
        FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        btnParams.bottomMargin = 80;
        root.addView(btn_take, btnParams);
        setContentView(root);

        // The camera is not opened here, because setPreviewDisplay needs a live surface;
        // surfaceCreated or a later onResume opens it.
        surfaceView.getHolder().addCallback(this);
        btn_take.setOnClickListener(v -> takePicture());
    }

    /**
     * Maps the three known content types to a tip. Any other value, including null, gives an empty
     * tip.
     */
    private static String getTips(String contentType) {
        if (TextUtils.equals(contentType, "IDCardFront")) {
            return "请拍摄身份证人像面";
        } else if (TextUtils.equals(contentType, "IDCardBack")) {
            return "请拍摄身份证国徽面";
        } else if (TextUtils.equals(contentType, "bankCard")) {
            return "请拍摄银行卡卡号面";
        }
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission dialog pauses this page. After a grant, the next onResume takes the else
        // branch and opens the camera if the surface is ready.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else if (surfaceReady) {
            openCamera(surfaceView.getHolder());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a denial is handled here, and an empty result counts as one. A grant needs no
        // action, since the following onResume opens the camera.
        if (requestCode == REQUEST_CAMERA && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            onFailed("请允许使用相机");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing the camera on every pause frees it for other apps. onResume reopens it while
        // the surface still exists.
        closeCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // On first start, onResume runs before the surface exists, so the camera is opened here
        // instead.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        closeCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        // Both onResume and surfaceCreated can call this in one start, so a second call must not
        // open the camera again.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            // Rotates the on-screen preview and, through setRotation, the saved JPEG by 90
            // degrees, so a phone held upright gets upright results.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setRotation(90);
            // Continuous-picture focus is used only when the device lists it; otherwise the
            // default focus mode stays.
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            UtilLog.logOCR("openCamera", e);
            // Releases whatever was acquired before the exception, then reports the error and
            // finishes.
            closeCamera();
            onFailed("无法打开相机");
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void takePicture() {
        if (camera == null) {
            return;
        }
        // Disabled so a second tap cannot start another capture while one is pending. Both the
        // success and failure paths finish the page, so it is never re-enabled.
        btn_take.setEnabled(false);
        // Only the JPEG callback is passed; the shutter and raw callbacks are null. The callback
        // receives the compressed bytes that are written out unchanged.
        camera.takePicture(null, null, (data, cam) -> {
            // FileOutputStream truncates any existing file at outputFilePath, so a caller-supplied
            // path is overwritten.
            try (FileOutputStream out = new FileOutputStream(outputFilePath)) {
                out.write(data);
            } catch (Exception e) {
                UtilLog.logOCR("takePicture", e);
                onFailed("照片保存失败");
                // Returns here because onFailed has already reported the error and finished the
                // page, so no success Intent is sent.
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(KEY_OUTPUT_FILE_PATH, outputFilePath);
            intent.putExtra(KEY_CONTENT_TYPE, contentType);
            if (callback != null) {
                callback.onSuccess(this, intent);
            }
            finish();
        });
    }

    /**
     * Hands msg to the callback when one is set, and finishes the page in every case.
     */
    private void onFailed(String msg) {
        if (callback != null) {
            callback.onFailed(this, msg);
        }
        finish();
    }
}
