/*
 * Builds a certificate OCR request for the payment SDK under TAG.CertificateRecognitionOCR.
 * setImage reads a photo from disk, re-encodes it as JPEG, then Base64- and URL-encodes it into
 * faceImage; setSide stores the side together with the fixed trade code. Both setters return this
 * so they can be chained, and checkParams hands faceImage to StringUtils.a with the image-failure
 * message.
 */
package com.selvinex.app.core.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.selvinex.app.core.key.KeyOcrIdQuery;
import com.yjpal.sdk.excute.Excute;
import com.yjpal.sdk.excute.ExcuteListener;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.utils.StringUtils;
import com.yjpal.sdk.utils.encrypt.Base64Utils;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;

/**
 * 拍摄证件（OCR）的网络请求参数：
 * <p>
 * 'faceImage#照片，必须，jpeg',
 * 'side#身份证正反面',
 * 'tradeCode#身份证的是传：ZX0017'
 */
public class SdkOcrID extends Excute<KeyOcrIdQuery> {


    @Override
    public TAG getTag() {
        return TAG.CertificateRecognitionOCR;
    }

    public SdkOcrID setImage(String imagePath) {
        // A path that cannot be decoded gives a null bitmap and getContent returns null; any
        // exception in the encoding step leaves faceImage as an empty string.
        Bitmap imgBmp = BitmapFactory.decodeFile(imagePath);
        byte[] imgBytes = getContent(imgBmp);
        mRequest.a("faceImage", bytesToHexString(imgBytes));
        return this;
    }

    public SdkOcrID setSide(String side) {
        mRequest.a("side", side);
        mRequest.a("tradeCode", "ZX0017");
        return this;
    }


    @Override
    protected boolean checkParams(ExcuteListener excuteListener) {
        String faceImage = mRequest.a("faceImage");
        return StringUtils.a(getTag(), excuteListener, "获取图片失败！", faceImage);
    }

    /**
     * bytes转换成Base64后再URL编码的字符串，失败时返回空串
     *
     * @param bytes see {@link byte[]}
     * @return value see {@link String}
     */

    private String bytesToHexString(byte[] bytes) {
        String value = "";
        try {
            value = Base64Utils.a(bytes);
            value = URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            value = "";
        }
        return value;
    }

    /**
     * 获得最终的图片
     *
     * @param bitmap see {@link Bitmap}
     * @return see {@link byte[]}
     */
    private byte[] getContent(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 100 keeps full JPEG quality, so the encoded upload grows with the photo's
            // size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            return baos.toByteArray();
        }
        return null;
    }

}
