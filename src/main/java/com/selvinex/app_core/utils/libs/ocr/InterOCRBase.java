/*
 * Declares the four OCR entry points a platform implementation provides: ID-card recognition,
 * bank-card recognition, live-person certification and photo capture, each reporting through its
 * own callback.
 */
package com.selvinex.app_core.utils.libs.ocr;

import android.app.Activity;

import java.io.Serializable;

// 定义银行卡,身份证和相机操作接口
public abstract interface InterOCRBase extends Serializable{
	/**
	 * The ID-card path takes both ak and sk, while the bank-card path takes only ak.
	 */
	public void skipToIdCardOCR(Activity activity, String ak, String sk, InterOCRIdCardCallback callback);

	public void skipToBankCardOCR(Activity activity, String ak, InterOCRBankCardCallback callback);

	public void skipToRealPeopleCertification(Activity activity, InterOCRRealPeopleCertificationCallback callback);

	public void skipToGetOCRImage(Activity activity, String type, InterOCRCameraCallback callback);
	
}
