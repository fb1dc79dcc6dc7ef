/*
 * Reports a photo capture: the result Intent on success or a failure message; it is Serializable,
 * like InterOCRBase.
 */
package com.selvinex.app_core.utils.libs.ocr;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

// 识别照片结果回调接口
public interface InterOCRCameraCallback  extends Serializable{
	public void onSuccess(Activity activity, Intent data);

	public void onFailed(Activity activity, String msg);
}
