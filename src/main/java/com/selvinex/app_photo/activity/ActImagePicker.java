/*
 * Runs one pick per launch. The static entry stores the caller's callback and starts this
 * activity. onCreate opens the camera, the system content picker or a chooser dialog, and
 * onActivityResult turns the result into a cache file that onPicked optionally shrinks before
 * reporting it. Each handled outcome calls one of takeSuccess, takeFail or takeCancel on the
 * callback, if one is set, and then finishes. The callback is a single static field, so a later
 * launch replaces the earlier one's receiver.
 */
package com.selvinex.app_photo.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选择图片: 拍照或从相册选一张, 存到缓存目录(可压缩)后以TResult回调imagePickerCallBack.
 * way: 3 拍照, 4 相册, 其它 弹框让用户选择.
 * 拍照经FileProvider(包名.fileprovider)把缓存目录的文件交给相机.
 */
public class ActImagePicker extends Activity {

    /**
     * Static so it reaches the new activity instance. Each launch overwrites it.
     */
    public static ImagePickerCallBack imagePickerCallBack;

    private static final String KEY_WAY = "way";
    private static final String KEY_COMPRESS = "isCompress";
    private static final String KEY_CAMERA_PATH = "cameraPath";
    private static final String KEY_PICKER_STARTED = "pickerStarted";

    private static final int WAY_CAMERA = 3;
    private static final int WAY_ALBUM = 4;

    private static final int REQUEST_CAMERA = 2001;
    private static final int REQUEST_ALBUM = 2002;

    //压缩后最长边
    private static final int COMPRESS_MAX_SIDE = 1600;
    private static final int COMPRESS_QUALITY = 80;

    private boolean isCompress;
    private String cameraPath;
    /**
     * Saved across recreation, so a restored instance waits for the pending result instead of
     * launching the picker a second time.
     */
    private boolean pickerStarted;

    public interface ImagePickerCallBack {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }

    /**
     * @param way        3 拍照, 4 相册, 其它 让用户选择
     * @param isCompress 是否压缩
     * @param isCrop     是否裁剪(调用方均不裁剪)
     * @param limit      选择数量(调用方均为1)
     */
    public static void imageToIntentActivityByCustom(Activity activity, int way, boolean isCompress, boolean isCrop, int limit, ImagePickerCallBack callBack) {
        imagePickerCallBack = callBack;
        Intent intent = new Intent(activity, ActImagePicker.class);
        intent.putExtra(KEY_WAY, way);
        intent.putExtra(KEY_COMPRESS, isCompress);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Compression is on when the extra is missing.
        isCompress = getIntent().getBooleanExtra(KEY_COMPRESS, true);
        if (savedInstanceState != null) {
            // The camera writes to the file handed over in EXTRA_OUTPUT, and the result is read
            // back from this restored path.
            cameraPath = savedInstanceState.getString(KEY_CAMERA_PATH);
            pickerStarted = savedInstanceState.getBoolean(KEY_PICKER_STARTED);
            if (pickerStarted) {
                return;
            }
        }
        int way = getIntent().getIntExtra(KEY_WAY, 0);
        if (way == WAY_CAMERA) {
            toCamera();
        } else if (way == WAY_ALBUM) {
            toAlbum();
        } else {
            new AlertDialog.Builder(this)
                    .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                        if (which == 0) {
                            toCamera();
                        } else {
                            toAlbum();
                        }
                    })
                    .setOnCancelListener(dialog -> onCancel())
                    .show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CAMERA_PATH, cameraPath);
        outState.putBoolean(KEY_PICKER_STARTED, pickerStarted);
    }

    private void toCamera() {
        File file = newCacheFile("camera_");
        cameraPath = file.getAbsolutePath();
        try {
            // The authority must match a FileProvider declared for this package. Otherwise
            // getUriForFile throws and the catch reports a failure.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Lets the camera app write to the private cache file behind the content URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
            // Set only after the launch succeeds, so a failed launch is not treated as pending
            // after recreation.
            pickerStarted = true;
        } catch (Exception e) {
            onFail(null, "无法打开相机");
        }
    }

    private void toAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(intent, REQUEST_ALBUM);
            pickerStarted = true;
        } catch (Exception e) {
            onFail(null, "无法打开相册");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, including a back press inside the camera or picker, counts as a
        // cancel.
        if (resultCode != RESULT_OK) {
            onCancel();
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            onPicked(cameraPath, TImage.FromType.CAMERA);
        } else if (requestCode == REQUEST_ALBUM) {
            if (data == null || data.getData() == null) {
                onFail(null, "未选择图片");
                return;
            }
            File file = newCacheFile("album_");
            // Copies the picked content URI into the cache so the later steps work on a plain file
            // path.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } catch (Exception e) {
                onFail(null, "读取图片失败");
                return;
            }
            onPicked(file.getAbsolutePath(), TImage.FromType.OTHER);
        }
    }

    private void onPicked(String path, TImage.FromType fromType) {
        TImage image = TImage.of(path, fromType);
        TResult result = TResult.of(image);
        // Catches a camera that returned OK without writing the file. The failure still carries
        // the TResult.
        if (!new File(path).exists()) {
            onFail(result, "获取图片失败");
            return;
        }
        if (isCompress) {
            String compressPath = compress(path);
            if (compressPath == null) {
                onFail(result, "图片压缩失败");
                return;
            }
            image.setCompressPath(compressPath);
        } else {
            // Without compression, compressPath points at the original file, so callers can always
            // read compressPath.
            image.setCompressPath(path);
        }
        if (imagePickerCallBack != null) {
            imagePickerCallBack.takeSuccess(result);
        }
        finish();
    }

    /**
     * 按最长边缩小后以JPEG重新保存
     */
    private String compress(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size until the longest side fits. For example, 4000 × 3000 tries
        // 4000, 2000, then 1000, giving 4.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > COMPRESS_MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // An undecodable file yields null, which onPicked reports as a compression failure.
        if (bitmap == null) {
            return null;
        }
        File file = newCacheFile("compress_");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out);
        } catch (Exception e) {
            return null;
        } finally {
            // Frees the decoded pixels whether the write succeeded or failed.
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }

    private File newCacheFile(String prefix) {
        File dir = new File(getCacheDir(), "images");
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    private void onFail(TResult result, String msg) {
        // result is null when no image was obtained, as with launch or read errors.
        if (imagePickerCallBack != null) {
            imagePickerCallBack.takeFail(result, msg);
        }
        finish();
    }

    private void onCancel() {
        if (imagePickerCallBack != null) {
            imagePickerCallBack.takeCancel();
        }
        finish();
    }
}
