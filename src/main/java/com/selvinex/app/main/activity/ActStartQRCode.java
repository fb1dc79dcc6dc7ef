/*
 * Opens the QR code scanner as soon as this routed activity is created and closes itself when
 * scanning ends; it sets up no layout, so its view hooks stay empty. A successful scan passes the
 * text to MethodStatic.onQRCodeScanSuccess and then closes both the scanner activity and this one,
 * while cancelling closes only this one.
 */
package com.selvinex.app.main.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.utils.libs.qrcode.InterQRCodeCallBack;
import com.selvinex.app_core.utils.libs.qrcode.UtilQRCode;

@Route(path = "/tq/act/ActStartQRCode")
public class ActStartQRCode extends AbstractAct {

	@Override
	protected void onCreated(Bundle savedInstanceState) {
		UtilQRCode.getInstance().startActQRCodeScan(getActivity(), 0, new InterQRCodeCallBack() {

			@Override
			public void onSuccess(Activity callBackCls, String ret) {
				MethodStatic.onQRCodeScanSuccess(callBackCls, ret);
				callBackCls.finish();
				ActStartQRCode.this.finish();
			}

			@Override
			public void onCancel() {
				ActStartQRCode.this.finish();
			}
		});
	}
	
	@Override
	public void initData() {

	}

	@Override
	public void findView() {

	}

	@Override
	public void initView() {
		
	}

	@Override
	public void initListener() {
		
	}
	
	@Override
	public void onClicked(View v) {

	}
}
