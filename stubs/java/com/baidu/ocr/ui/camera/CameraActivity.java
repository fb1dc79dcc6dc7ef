// Stand-in for the Baidu OCR SDK (proprietary, not served by any registry): only the members this app calls.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.selvinex.app_core.utils.libs.ocr.InterOCRCameraCallback;

/**
 * The card-photo screen. It needs the SDK licence (extra KEY_NATIVE_TOKEN); the licence is never granted
 * in this stand-in, so the screen reports the refusal to {@link #callback} and closes.
 */
public class CameraActivity extends Activity {

    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String KEY_NATIVE_TOKEN = "nativeToken";
    public static final String KEY_NATIVE_ENABLE = "nativeEnable";

    public static InterOCRCameraCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmpty(getIntent().getStringExtra(KEY_NATIVE_TOKEN))) {
            if (callback != null) {
                callback.onFailed(this, "OCR 授权失败");
            }
            finish();
        }
    }
}
