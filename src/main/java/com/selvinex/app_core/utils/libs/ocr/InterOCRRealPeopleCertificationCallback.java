/*
 * Reports live-person certification: an Intent and Bitmap on success or a failure message, plus a
 * skipToPeopleCertification hook that receives the Activity.
 */
package com.selvinex.app_core.utils.libs.ocr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * 真人识别回调接口
 */
public interface  InterOCRRealPeopleCertificationCallback {
    void onSuccess(Activity context, Intent data, Bitmap bitmap);

    void onFailed(Activity context, String msg);

    void skipToPeopleCertification(Activity context);
}
