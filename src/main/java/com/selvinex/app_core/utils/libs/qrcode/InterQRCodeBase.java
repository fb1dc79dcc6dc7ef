/*
 * Declares the QR code features the app calls through: starting a scan from an Activity, with the
 * result going to an InterQRCodeCallBack, building Bitmaps of a given size from text with or
 * without a logo, and decoding text synchronously from a file path or a Bitmap.
 */
package com.selvinex.app_core.utils.libs.qrcode;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface InterQRCodeBase {

    public final static int QR_CODE = 0;
    public final static int QR_ONE_DIMENSIONAL_CODE = 1;

    /**
     * QRtype limits the scan type argument to QR_CODE or QR_ONE_DIMENSIONAL_CODE; with SOURCE
     * retention, lint checks this at build time and nothing checks it at run time.
     */
    @IntDef({QR_CODE, QR_ONE_DIMENSIONAL_CODE})
    @Retention(RetentionPolicy.SOURCE)
    @interface QRtype {
    }


    void startActQRCodeScan(Activity act, @QRtype int type, InterQRCodeCallBack callBack);

    Bitmap createQRCode(Context ctx, int widthAndHeight, String content);

    Bitmap createQRCodePx(Context ctx, int widthAndHeight, String content);

    Bitmap createLogoQRCode(Context ctx, int widthAndHeight, String content, Bitmap logo);

    Bitmap createLogoQRCodePx(Context ctx, int widthAndHeight, String content, Bitmap logo);

    String syncDecodeQRCode(String qrcodePath);

    String syncDecodeQRCode(Bitmap qrcodeBitmap);

}
