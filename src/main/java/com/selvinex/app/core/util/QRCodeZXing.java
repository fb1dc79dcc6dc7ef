/*
 * Generates and decodes QR codes with ZXing and starts the scan screens. Generation encodes text
 * at the requested pixel size with level H error correction and trims the white border to a
 * 4-pixel margin. It then paints the result into an RGB_565 bitmap, optionally draws a logo at the
 * centre, and scales it back to the requested size. Decoding turns a bitmap into greyscale bytes
 * and tries a hybrid binarizer, then a global-histogram one, returning the text or null. Scan
 * screens receive the result callback through static fields that are set just before the screen
 * starts.
 */
package com.selvinex.app.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.selvinex.app.core.activity.ActQRCodeScan;
import com.selvinex.app.core.activity.ActQROneDimensionalCode;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.libs.qrcode.InterQRCodeCallBack;
import com.selvinex.app_core.utils.libs.qrcode.UtilQRCode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 二维码工具
 */
public class QRCodeZXing extends UtilQRCode {
    /**
     * Encoding uses UTF-8, the highest error correction level H, and no built-in margin;
     * deleteWhite adds a fixed margin back instead.
     */
    private static Map<EncodeHintType, Object> ENCODE_HINTS = new Hashtable<>();
    /**
     * Decoding looks only for QR_CODE, spends extra effort through TRY_HARDER and reads text as
     * UTF-8. Both binarizer attempts share these hints.
     */
    static final Map<DecodeHintType, Object> DECODE_HINTS;
    static {
        ENCODE_HINTS.put(EncodeHintType.CHARACTER_SET, "utf-8");
        ENCODE_HINTS.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        ENCODE_HINTS.put(EncodeHintType.MARGIN, 0);
        DECODE_HINTS = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> POSSIBLE_FORMATS = new ArrayList<>();// 可能的编码格式
        POSSIBLE_FORMATS.add(BarcodeFormat.QR_CODE);           // 二维码
        DECODE_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, POSSIBLE_FORMATS);
        DECODE_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        DECODE_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");
                }


    @Override
    public void init(Object...params) {
    }

    @Override
    public Bitmap createQRCode(Context context, int sizeDp, String text) {
        // sizeDp is converted to pixels first. On a screen density of 3, a 100 dp request yields a
        // 300 px black-on-white code with no logo.
        return createEncodeQRCode(text, BGAQRCodeUtil.dp2px(context, sizeDp), Color.BLACK, Color.WHITE, null);
    }

    @Override
    public Bitmap createQRCodePx(Context context, int sizePx, String text) {
        return createEncodeQRCode(text, sizePx, Color.BLACK, Color.WHITE, null);
    }

    @Override
    public Bitmap createLogoQRCode(Context context, int sizeDp, String text, Bitmap logoBitmap) {
        return createEncodeQRCode(text, BGAQRCodeUtil.dp2px(context, sizeDp), Color.BLACK, Color.WHITE, logoBitmap);
    }

    @Override
    public Bitmap createLogoQRCodePx(Context context, int sizePx, String text, Bitmap logoBitmap) {
        return createEncodeQRCode(text, sizePx, Color.BLACK, Color.WHITE, logoBitmap);
    }

    /**
     * 【调用必须在子线程中】生成二维码
     *
     * @param content         二维码内容
     * @param size            图片大小（正方形）
     * @param foregroundColor 前景色
     * @param backgroundColor 背景色
     * @param logo            logo图片，不需要时传null
     * @return 生成的二维码图片
     */
    private Bitmap createEncodeQRCode(String content, int size, int foregroundColor, int backgroundColor, Bitmap logo) {
        UtilLog.logE("size =" + size);
        // The bitmap from createQRImage is as wide as the trimmed symbol plus margin, not size, so
        // it is scaled back here. A null from a failed encode passes through scaleBitmap as null.
        Bitmap bitmap = createQRImage(content, size, foregroundColor, backgroundColor, logo, 4);
        bitmap = scaleBitmap(bitmap, size, size);
        return bitmap;
    }

    /**
     * 缩放图片到指定大小
     *
     * @param bitmap 源图
     * @param width  目标宽
     * @param height 目标高
     * @return 缩放后的图片
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        int bitmapHeight = bitmap.getHeight();
        int bitmapWidth = bitmap.getWidth();
        Matrix matrix = new Matrix();
        // Each axis scales by target over source; a 400 px target over a 378 px source gives about
        // 1.058.
        matrix.postScale((float) width / (float) bitmapWidth, (float) height / (float) bitmapHeight);
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false);
        // The source is recycled once copied, so callers must not use the bitmap they passed in
        // afterwards.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizeBmp;
    }

    /**
     * 【调用必须在子线程中】同步解析本地图片二维码。该方法是耗时操作，请在子线程中调用。
     *
     * @param picturePath 要解析的二维码图片本地路径
     * @return 返回二维码图片里的内容 或 null
     */
    @Override
    public String syncDecodeQRCode(String picturePath) {
        // BGAQRCodeUtil loads the file into a bitmap for decoding; if no bitmap results, the
        // internal decoder returns null.
        return syncDecodeQRCodeInternal(BGAQRCodeUtil.getDecodeAbleBitmap(picturePath));
    }

    /**
     * 【调用必须在子线程中】同步解析Bitmap二维码图片。该方法是耗时操作，请在子线程中调用。
     *
     * @param bitmap 要解析的二维码图片
     * @return 返回二维码图片里的内容 或 null
     */
    @Override
    public String syncDecodeQRCode(Bitmap bitmap) {
        return syncDecodeQRCodeInternal(bitmap);
    }

    @Override
    public void startActQRCodeScan(Activity activity, int scanType, InterQRCodeCallBack callBack) {
        Intent scanIntent = new Intent();
        // scanType 1 opens the one-dimensional code screen; any other value opens the QR scan
        // screen. In both branches the callback goes into the target's static field before the
        // activity starts, so a later launch overwrites it.
        switch (scanType) {
            case 1 :
                scanIntent.setClass(activity, ActQROneDimensionalCode.class);
                ActQROneDimensionalCode.callBack = callBack;
                activity.startActivity(scanIntent);
                break;
            default:
                scanIntent.setClass(activity, ActQRCodeScan.class);
                ActQRCodeScan.callBack = callBack;
                activity.startActivity(scanIntent);
                break;
        }
    }

    /**
     * 生成二维码
     * @param content
     *            二维码内容
     * @param size
     *            图片大小（正方形）
     * @param foregroundColor
     *            前景色
     * @param backgroundColor
     *            背景色
     * @param logoBitmap
     *            logo图片，不需要时传null
     * @param margin
     *            边距
     * @return
     *          生成的二维码图片 失败返回null
     */
    private Bitmap createQRImage(String content, int size, int foregroundColor, int backgroundColor, Bitmap logoBitmap, int margin) {
        try {
            // 生成二维码矩阵信息
        MultiFormatWriter writer = new MultiFormatWriter();
            // 先用二维码矩阵算法等等生成原始数据
        BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size, ENCODE_HINTS);
            // 手动将二维码四周的白边去掉
        matrix = deleteWhite(matrix, margin);
        int width = matrix.getWidth();
        int height = matrix.getHeight();

        // bitmap处理，更新像素点
        int[] pixels = new int[width * height];
        // Each set module becomes foregroundColor and each clear one becomes backgroundColor, row
        // by row.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * height + x] = foregroundColor;
                } else {
                    pixels[y * height + x] = backgroundColor;
                    }
                }
            }

            // RGB_565 has no alpha channel, so any transparency in the chosen colors is dropped.
            Bitmap bitmap = Bitmap.createBitmap(height, height, Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels, 0, height, 0, 0, height, height);
            
            return addLogo(bitmap, logoBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 去除二维码多余白色边框
     * @param matrix
     * @param margin
     *          边距
     * @return
     */
    private BitMatrix deleteWhite(BitMatrix matrix, int margin){
        // getEnclosingRectangle gives the left, top, width and height of the set modules. The new
        // matrix is that box plus margin on every side: with margin 4 and a 370-pixel box, it is
        // 378 pixels wide, and the box starts at (4,4).
        int tempM = margin * 2;
        int[] rec = matrix.getEnclosingRectangle();  // 获取二维码图案的属性
        int resWidth = rec[2] + tempM;
        int resHeight = rec[3] + tempM;
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight); // 按照自定义边框生成新的BitMatrix
        resMatrix.clear();
        for(int i= margin; i < resWidth- margin; i++){   // 循环，将二维码图案绘制到新的bitMatrix中
            for(int j=margin; j < resHeight-margin; j++){
                // Target cell (i,j) reads the source at the same offset inside the box: column i -
                // margin + left, row j - margin + top.
                if(matrix.get(i-margin + rec[0], j-margin + rec[1])){
                    resMatrix.set(i,j);
                }
            }
        }
        return resMatrix;
    }

    /**
     * 在二维码中间添加Logo图案
     */
    private Bitmap addLogo(Bitmap src, Bitmap logo) {
        // A null or zero-size code gives null; a missing or zero-size logo returns the code
        // unchanged.
        if (src == null) {
            return null;
        }

        if (logo == null) {
            return src;
        }

        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        // logo大小为二维码整体大小的五分之一
        float scaleFactor = srcWidth * 1.0F / 5.0F / logoWidth;
        // Drawing goes into a new bitmap rather than src; if drawing throws, the result is null.
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.RGB_565);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0, 0, null);
            // Scaling about the centre keeps the logo, drawn at centred coordinates, in the
            // middle. With a 400 px code and a 200 px logo the factor is 400 / 5 / 200 = 0.4, so
            // the logo appears 80 px wide.
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }

    /**
     * Gives ZXing one greyscale byte per pixel in row-major order, computed once in the
     * constructor.
     */
    private class RGBLuminanceSource extends LuminanceSource {

        private byte[] bitmapPixels;

        protected RGBLuminanceSource(Bitmap bitmap) {
            super(bitmap.getWidth(), bitmap.getHeight());

            // 首先，要取得该图片的像素数组内容
            int[] data = new int[bitmap.getWidth() * bitmap.getHeight()];
            this.bitmapPixels = new byte[bitmap.getWidth() * bitmap.getHeight()];

            bitmap.getPixels(data, 0, getWidth(), 0, 0, getWidth(), getHeight());

            // 将int数组转换为byte数组，按 (R + 2G + B) / 4 取灰度值作为辨析内容
            for (int i = 0; i < data.length; i++) {
                // The middle term yields twice the green channel. White gives (255 + 510 + 255) /
                // 4 = 255, stored as the signed byte -1, which ZXing reads back as unsigned.
                this.bitmapPixels[i] = (byte) (((data[i] >> 16 & 0xFF) + (data[i] >> 7 & 0x1FE) + (data[i] & 0xFF)) / 4);
            }
        }

        @Override
        public byte[] getMatrix() {
            return bitmapPixels;
        }

        @Override
        public byte[] getRow(int y, byte[] row) {
            // No new array is allocated; the caller's row array receives the copy starting at
            // offset y times width.
            System.arraycopy(bitmapPixels, y * getWidth(), row, 0, getWidth());
            return row;
        }
    }

    /**
     * 【调用必须在子线程中】同步解析Bitmap二维码图片。该方法是耗时操作，请在子线程中调用。
     */
    private String syncDecodeQRCodeInternal(Bitmap bitmap) {
        MultiFormatReader multiFormatReader = new MultiFormatReader();
        LuminanceSource source = null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            source = new RGBLuminanceSource(bitmap);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            // The first attempt uses HybridBinarizer, which chooses thresholds locally.
            Result result = multiFormatReader.decode(binaryBitmap, DECODE_HINTS);
            return result.getText();
        } catch (Exception e) {
            e.printStackTrace();

            try {
                // 混合二值化失败时，改用全局直方图二值化再试一次
                if (source != null) {
                    BinaryBitmap binaryBitmap = new BinaryBitmap(new GlobalHistogramBinarizer(source));
                    Result result = multiFormatReader.decode(binaryBitmap, DECODE_HINTS);
                    return result.getText();
                }
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
        }

        return null;
    }
}
