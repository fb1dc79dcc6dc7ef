/*
 * Configures the shared scan screen from ActQRCodeScan to accept only one-dimensional barcodes,
 * supplying the callback, the format list and the hint text that the parent class asks for.
 */
package com.selvinex.app.core.activity;

import com.google.zxing.BarcodeFormat;
import com.selvinex.app_core.utils.libs.qrcode.InterQRCodeCallBack;

import java.util.Arrays;
import java.util.List;

/**
 * 条形码扫描(机具SN等), 与二维码扫描相同, 只识别一维码
 */
public class ActQROneDimensionalCode extends ActQRCodeScan {

    /**
     * Static, so a caller sets it before opening this screen; getCallBack returns whatever is set
     * at that moment, null included.
     */
    public static InterQRCodeCallBack callBack;

    @Override
    protected InterQRCodeCallBack getCallBack() {
        return callBack;
    }

    @Override
    protected List<BarcodeFormat> getFormats() {
        return Arrays.asList(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                BarcodeFormat.CODABAR, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.ITF);
    }

    @Override
    protected String getTips() {
        return "将条形码放入框内，即可自动扫描";
    }
}
