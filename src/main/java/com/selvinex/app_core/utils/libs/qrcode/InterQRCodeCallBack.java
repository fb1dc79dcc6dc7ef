/*
 * Receives the outcome of a scan: the decoded text with its Activity, or a cancellation.
 */
package com.selvinex.app_core.utils.libs.qrcode;

import android.app.Activity;

public interface InterQRCodeCallBack {

    void onSuccess(Activity act, String qrCodeStr);

    void onCancel();
}
