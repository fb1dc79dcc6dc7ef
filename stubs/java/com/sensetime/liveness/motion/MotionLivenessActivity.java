// Stand-in for the SenseTime motion liveness screen (proprietary SDK, not served by any registry): only the members this app calls.
package com.sensetime.liveness.motion;

import android.app.Activity;
import android.os.Bundle;

import com.selvinex.app_core.utils.libs.ocr.InterOCRRealPeopleCertificationCallback;

/**
 * The liveness screen. The SDK licence check always refuses here, so the screen reports the failure to
 * {@link #callback} and closes without detecting anything.
 */
public class MotionLivenessActivity extends Activity {

    public static InterOCRRealPeopleCertificationCallback callback;

    static final String LICENSE_ERROR = "活体检测授权失败";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!checkLicense()) {
            if (callback != null) {
                callback.onFailed(this, LICENSE_ERROR);
            }
            finish();
        }
    }

    /**
     * Licence check of the SDK: always refused.
     */
    private boolean checkLicense() {
        return false;
    }
}
