/*
 * Runs a portrait camera preview and feeds frames, one at a time, to a zxing MultiFormatReader on
 * a single background thread until a code is read. Subclasses can change the formats, tip text and
 * callback through the protected hooks. The camera opens once the surface exists and CAMERA
 * permission is granted. It is released on pause, surface loss and the first result, and is not
 * reopened after a result. A result goes to the callback, which then owns closing the page; with
 * no callback the page finishes itself, and back reports onCancel before closing.
 */
package com.selvinex.app.core.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.selvinex.app_core.framework.FrameworkActivity;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilToast;
import com.selvinex.app_core.utils.libs.qrcode.InterQRCodeCallBack;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 二维码扫描: 相机预览, 逐帧用zxing识别, 识别成功后回调callBack.onSuccess(本页, 内容),
 * 由调用方关闭本页; 返回键回调onCancel.
 */
public class ActQRCodeScan extends FrameworkActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * The caller sets this before launching. Being static, it stays set after the page closes
     * until it is replaced.
     */
    public static InterQRCodeCallBack callBack;

    /**
     * This request code is matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA = 1001;

    private SurfaceView surfaceView;
    private Camera camera;
    /**
     * Only decode touches the reader, and it runs on the single executor thread, so one frame uses
     * it at a time.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * One thread keeps decodes serial and off the UI thread. It is shut down in onDestroy.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    //正在识别一帧
    private volatile boolean decoding = false;
    //已得到结果
    private boolean handled = false;
    /**
     * True between surfaceCreated and surfaceDestroyed, so onResume reopens the camera only when a
     * surface exists.
     */
    private boolean surfaceReady = false;

    /**
     * 回调; 条形码页面用自己的callBack
     */
    protected InterQRCodeCallBack getCallBack() {
        return callBack;
    }

    /**
     * 识别的码制
     */
    protected List<BarcodeFormat> getFormats() {
        // Defaults to QR codes only. A subclass can return other formats, for example for bar
        // codes.
        return Collections.singletonList(BarcodeFormat.QR_CODE);
    }

    protected String getTips() {
        return "将二维码放入框内，即可自动扫描";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // POSSIBLE_FORMATS restricts the reader to getFormats(). TRY_HARDER trades speed for more
        // thorough searching. CHARACTER_SET decodes code text as UTF-8.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, getFormats());
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        reader.setHints(hints);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tv_tips = new TextView(this);
        tv_tips.setText(getTips());
        tv_tips.setTextColor(Color.WHITE);
        tv_tips.setGravity(Gravity.CENTER);
        tv_tips.setPadding(0, 0, 0, 120);
        root.addView(tv_tips, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // As with the OCR camera, the permission dialog pauses the page, so the next onResume
        // after a grant opens the camera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else if (surfaceReady) {
            openCamera(surfaceView.getHolder());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            // A denial goes through onBackPressed, so the callback also receives onCancel before
            // the page closes.
            UtilToast.toast("请允许使用相机");
            onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeCamera();
    }

    @Override
    protected void onDestroy() {
        // Stops the decode thread; any queued decode is dropped.
        executor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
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
        // handled blocks reopening after a result, for example when the callback keeps the page
        // open and it resumes.
        if (camera != null || handled) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                // Parameters are written back only when the focus mode was changed.
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(holder);
            // Each preview frame is now delivered to onPreviewFrame.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            UtilLog.logE("openCamera", e);
            closeCamera();
            UtilToast.toast("无法打开相机");
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The preview callback is cleared before stopping, so no frame arrives for a released
            // camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames that arrive while a decode is running are dropped, not queued, so at most one
        // frame is in flight.
        if (decoding || handled || data == null) {
            return;
        }
        decoding = true;
        // Frames use the default NV21 preview format, whose first width*height bytes are the
        // luminance plane at the preview size.
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        executor.execute(() -> {
            String text = decode(data, width, height);
            runOnUiThread(() -> {
                // decoding is cleared on the UI thread so the next frame can start. A result is
                // ignored if another was already handled.
                decoding = false;
                if (text != null && !handled) {
                    onDecoded(text);
                }
            });
        });
    }

    /**
     * 预览帧为横向, 页面为竖屏: 先把亮度数据顺时针旋转90度再识别
     */
    private String decode(byte[] data, int width, int height) {
        // Only the luminance plane is copied, so rotated holds width*height bytes.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Worked example: with width 4 and height 3, source pixel x=1, y=0 at index 1 goes
                // to 1*3 + 3 - 0 - 1 = 5, which is row 1, column 2 of the rotated image, 3 wide
                // and 4 tall.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // Width and height are swapped to match the rotated image. The whole frame is scanned,
        // with no crop and no flip.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false);
        try {
            // decodeWithState reuses the hints set in onCreate instead of passing them on every
            // frame.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            // No code in this frame gives null, and the next frame is tried.
            return null;
        } finally {
            // reset clears the reader's state so one frame's attempt does not affect the next.
            reader.reset();
        }
    }

    private void onDecoded(String text) {
        // handled is set first, so pending frame results and later openCamera calls stop.
        handled = true;
        closeCamera();
        UtilLog.logE("QRCodeScan", text);
        InterQRCodeCallBack interQRCodeCallBack = getCallBack();
        if (interQRCodeCallBack != null) {
            // The callback is responsible for closing the page; without one, the page finishes
            // itself.
            interQRCodeCallBack.onSuccess(this, text);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        InterQRCodeCallBack interQRCodeCallBack = getCallBack();
        if (interQRCodeCallBack != null) {
            // onCancel is reported before super closes the page.
            interQRCodeCallBack.onCancel();
        }
        super.onBackPressed();
    }
}
