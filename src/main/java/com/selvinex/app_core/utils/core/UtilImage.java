/*
 * Helpers for bitmaps and Fresco image views. The imageToShowByFresco overloads turn a path, URL,
 * resource id, Uri or Bitmap into what a SimpleDraweeView displays, and one variant adds a
 * callback for when the final image is set. setTextInToBitmap draws one line of text, fitted into
 * a rectangle, on an existing bitmap. bitmapToSave picks a target folder, delegates the write to
 * saveBitmapToLocal, and has the media scanner index album saves. The Base64 helpers and
 * getCacheBitmapFromView convert between files, strings, bitmaps and what a view currently draws.
 */
package com.selvinex.app_core.utils.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.selvinex.app_core.bean.BeanRectW;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.UtilLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片：Fresco 显示、在图片上写字、保存、Base64 转换
 */
public class UtilImage {

    //网络或本地路径
    public static void imageToShowByFresco(SimpleDraweeView view, String url) {
        // Null or empty text clears the view by passing a null Uri.
        if (TextUtils.isEmpty(url)) {
            view.setImageURI((Uri) null);
        } else {
            view.setImageURI(url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url));
        }
    }

    //本地资源 id
    public static void imageToShowByFresco(SimpleDraweeView view, int resId) {
        view.setImageURI(UtilResourse.getResourseUri(resId));
    }

    public static void imageToShowByFresco(SimpleDraweeView view, Uri uri) {
        view.setImageURI(uri);
    }

    public static void imageToShowByFresco(SimpleDraweeView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    /**
     * 图片最终显示出来后回调 runnable(图片信息)
     */
    public static void imageToShowByFresco(SimpleDraweeView view, String url, InterRunnable.UtilTypeRunnable<ImageInfo> runnable) {
        // A new controller is built on each call. Passing the old one lets Fresco reuse it, and
        // animated images start playing on their own. An empty URL loads nothing.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(TextUtils.isEmpty(url) ? null : Uri.parse(url))
                .setOldController(view.getController())
                .setAutoPlayAnimations(true)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        // Only the final-image event is handled, so a failed load never calls
                        // runnable; a null runnable is allowed.
                        if (runnable != null) {
                            runnable.run(imageInfo);
                        }
                    }
                })
                .build());
    }

    /**
     * 在(可修改的)bitmap 上写一行字：rect 的 left/top 为文字区域左上角，width 为区域宽度，height 为字号；
     * 对齐方式决定文字在区域中的水平位置，文字比区域宽时缩小字号
     */
    public static void setTextInToBitmap(BeanRectW rect, Bitmap bitmap, Paint.Align align, boolean isBold, int color) {
        // Null text draws nothing. The bitmap must be mutable, because a Canvas cannot be created
        // on an immutable one.
        if (rect.getText() == null) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(align);
        paint.setTypeface(isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        paint.setTextSize(rect.getHeight());
        float textWidth = paint.measureText(rect.getText());
        // Shrinks the font in proportion when the text is too wide: height 40, width 200 and a
        // measured width of 250 give 40 * 200 / 250 = 32, which makes the text about 200 wide. A
        // width of 0 or less skips fitting.
        if (rect.getWidth() > 0 && textWidth > rect.getWidth()) {
            paint.setTextSize(rect.getHeight() * rect.getWidth() / textWidth);
        }
        float x;
        // With setTextAlign, drawText treats x as the text's centre, right end or left start, so x
        // is the matching point of the region; LEFT, or any other value, uses the left edge.
        if (align == Paint.Align.CENTER) {
            x = rect.getLeft() + rect.getWidth() / 2f;
        } else if (align == Paint.Align.RIGHT) {
            x = rect.getLeft() + rect.getWidth();
        } else {
            x = rect.getLeft();
        }
        //基线：文字在 top ~ top+height 之间垂直居中
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative and descent positive, so their mean is the offset from the baseline
        // to the text's middle. For top 100, height 40, ascent -30 and descent 8, y = 100 + 20 +
        // 11 = 131.
        float y = rect.getTop() + rect.getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(rect.getText(), x, y, paint);
    }

    /**
     * Same as the full overload, without a toast.
     */
    public static String bitmapToSave(String fileName, Bitmap bitmap, boolean isToAlbum) {
        return bitmapToSave(fileName, bitmap, isToAlbum, false);
    }

    /**
     * 保存图片，返回文件路径(失败返回 null)
     *
     * @param isToAlbum 为 true 存到应用公共目录并通知相册，否则存到应用自己的目录(分享用)
     * @param isToast   是否提示保存结果
     */
    public static String bitmapToSave(String fileName, Bitmap bitmap, boolean isToAlbum, boolean isToast) {
        if (bitmap == null) {
            if (isToast) {
                UtilToast.toast("图片保存失败");
            }
            return null;
        }
        File dir;
        // Album saves use the folder from UtilFile.fileToAppDir. Other saves use the app's
        // external files folder, or internal storage when getExternalFilesDir returns null because
        // external storage is unavailable.
        if (isToAlbum) {
            dir = new File(UtilFile.fileToAppDir());
        } else {
            dir = FrameworkApp.getInstance().getExternalFilesDir(null);
            if (dir == null) {
                dir = FrameworkApp.getInstance().getFilesDir();
            }
        }
        // The extension in fileName picks the format in saveBitmapToLocal: "a.png" is saved as
        // PNG, while "a.jpg" or a name with no extension is saved as JPEG.
        File file = new File(dir, fileName);
        String path = saveBitmapToLocal(file.getAbsolutePath(), bitmap);
        if (path != null && isToAlbum) {
            // Scanning runs only when the write succeeded, so failed saves are not announced to
            // the gallery.
            scanPhoto(file);
        }
        if (isToast) {
            UtilToast.toast(path != null ? "图片已保存到" + path : "图片保存失败");
        }
        return path;
    }

    /**
     * 按路径保存图片(.png 存 PNG，其它存 JPEG)，返回路径(失败返回 null)
     */
    public static String saveBitmapToLocal(String path, Bitmap bitmap) {
        File file = new File(path);
        // Creates missing parent folders; if that fails, opening the stream throws and the method
        // returns null.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // The check is case-insensitive, so ".PNG" also gives PNG. Quality 100 matters only for
        // JPEG, since PNG is lossless.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            UtilLog.logE("saveBitmapToLocal", path, e);
            return null;
        }
    }

    //通知相册更新
    public static void scanPhoto(File file) {
        if (file == null) {
            return;
        }
        // Null MIME types let the scanner infer the type from the extension; no completion
        // callback is registered.
        MediaScannerConnection.scanFile(FrameworkApp.getInstance(), new String[]{file.getAbsolutePath()}, null, null);
    }

    /**
     * 图片文件 -> Base64(不换行)，失败返回 ""
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // The whole file is read into memory before encoding; an unreadable path returns "".
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // NO_WRAP yields a single line with no newlines, e.g. for a JSON field or a data URI.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            UtilLog.logE("imageToBase64", path, e);
            return "";
        }
    }

    /**
     * Base64(可带 "data:image/...;base64," 前缀) -> Bitmap，失败返回 null
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        // Only input starting with "data:" is cut after its first comma, so
        // "data:image/png;base64,XYZ" becomes "XYZ"; other text is decoded as is.
        int comma = base64.indexOf(",");
        if (base64.startsWith("data:") && comma >= 0) {
            base64 = base64.substring(comma + 1);
        }
        try {
            // Invalid Base64 throws IllegalArgumentException and gives null. Valid Base64 that is
            // not an image also gives null, because decodeByteArray returns null for it.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 把控件当前显示的内容画成 Bitmap
     */
    public static Bitmap getCacheBitmapFromView(View view) {
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw. ARGB_8888 keeps transparent parts transparent.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
