/*
 * Shares text and images by handing an ACTION_SEND intent to the QQ or WeChat app, and saves
 * images to the gallery for ImageSave. The share paths end in send, which pins the intent to one
 * package, starts it from the application context and reports success once the app is launched,
 * not once the user finishes sharing; failures in send and in shareOnlyImage go through onFail.
 * Local images are exposed through imageUri before being attached.
 */
package com.selvinex.app.core.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilToast;
import com.selvinex.app_core.utils.libs.share.EnumPlatformNameShare;
import com.selvinex.app_core.utils.libs.share.UtilShare;

import java.io.File;

/**
 * 分享：通过系统 ACTION_SEND 发给所选平台的应用（QQ/QQ空间 → QQ，微信/朋友圈 → 微信）；ImageSave 把图片存到相册。
 * 结果回调 run(平台, true) 或 run(平台, false, 错误信息)；没有回调时失败会 Toast。
 * 由 UtilShare.initial(Mob) 反射创建。
 */
public class ShareMob extends UtilShare {

    private static final String PACKAGE_QQ = "com.tencent.mobileqq";
    private static final String PACKAGE_WECHAT = "com.tencent.mm";

    /**
     * Does nothing; this implementation needs no setup arguments.
     */
    @Override
    public void init(Object... args) {

    }

    @Override
    public void share(EnumPlatformNameShare platformEnum, String shareUrl, String title, String text) {
        share(platformEnum, shareUrl, title, text, null, null);
    }

    @Override
    public void share(EnumPlatformNameShare platformEnum, String shareUrl, String title, String text, String imgPath) {
        share(platformEnum, shareUrl, title, text, imgPath, null);
    }

    @Override
    public void share(EnumPlatformNameShare platformEnum, String shareUrl, String title, String text, String imgPath, InterRunnable.UtilArgsRunnable onShareCallbackRunable) {
        // ImageSave never builds an intent; it only writes imgPath to the gallery.
        if (platformEnum == EnumPlatformNameShare.ImageSave) {
            saveImage(platformEnum, imgPath, onShareCallbackRunable);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // 标题、描述、链接合成一段文字
        StringBuilder content = new StringBuilder();
        // Empty or null parts are skipped and the rest joined by newlines, e.g. title "A", empty
        // text and url "u" give "A\nu".
        for (String part : new String[]{title, text, shareUrl}) {
            if (!TextUtils.isEmpty(part)) {
                if (content.length() > 0) {
                    content.append("\n");
                }
                content.append(part);
            }
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content.toString());
        // 本地图片作为附件，网络图片只随链接分享
        Uri imageUri = !TextUtils.isEmpty(imgPath) && new File(imgPath).exists() ? imageUri(imgPath) : null;
        if (imageUri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // Grants the receiving app read access to the attached Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        send(platformEnum, intent, onShareCallbackRunable);
    }

    @Override
    public void shareOnlyImage(EnumPlatformNameShare platformEnum, String imageSrc) {
        shareOnlyImage(platformEnum, imageSrc, null);
    }

    @Override
    public void shareOnlyImage(EnumPlatformNameShare platformEnum, String imageSrc, InterRunnable.UtilArgsRunnable onShareCallbackRunable) {
        if (platformEnum == EnumPlatformNameShare.ImageSave) {
            saveImage(platformEnum, imageSrc, onShareCallbackRunable);
            return;
        }
        // Unlike share, a missing image here is a failure rather than a fallback, since there is
        // nothing else to send.
        if (TextUtils.isEmpty(imageSrc) || !new File(imageSrc).exists()) {
            onFail(platformEnum, "分享图片不存在", onShareCallbackRunable);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri(imageSrc));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        send(platformEnum, intent, onShareCallbackRunable);
    }

    /**
     * 发给平台对应的应用；未安装时失败
     */
    private void send(EnumPlatformNameShare platformEnum, Intent intent, InterRunnable.UtilArgsRunnable onShareCallbackRunable) {
        // Every platform other than QQ and QZone goes to the WeChat package.
        String packageName = platformEnum == EnumPlatformNameShare.QQ || platformEnum == EnumPlatformNameShare.QZone ? PACKAGE_QQ : PACKAGE_WECHAT;
        PackageManager packageManager = FrameworkApp.getInstance().getPackageManager();
        intent.setPackage(packageName);
        // resolveActivity returns null when no activity in that package handles the intent, which
        // is how an uninstalled app is detected.
        if (intent.resolveActivity(packageManager) == null) {
            onFail(platformEnum, "未安装" + (PACKAGE_QQ.equals(packageName) ? "QQ" : "微信") + "，无法分享", onShareCallbackRunable);
            return;
        }
        // Needed because the activity is started from the application context, which has no task
        // of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FrameworkApp.getInstance().startActivity(intent);
        UtilLog.logShare(platformEnum, intent);
        if (onShareCallbackRunable != null) {
            onShareCallbackRunable.run(platformEnum, true);
        }
    }

    /**
     * 存到相册；没有回调时由 UtilImage 提示结果
     */
    private void saveImage(EnumPlatformNameShare platformEnum, String imagePath, InterRunnable.UtilArgsRunnable onShareCallbackRunable) {
        boolean hasImage = !TextUtils.isEmpty(imagePath);
        // Without a path the bitmap passed is null and the file name defaults to share.png; the
        // last argument asks UtilImage to show its own result only when there is no callback.
        String path = UtilImage.bitmapToSave(hasImage ? new File(imagePath).getName() : "share.png",
                hasImage ? BitmapFactory.decodeFile(imagePath) : null, true, onShareCallbackRunable == null);
        if (onShareCallbackRunable != null) {
            // A null path from bitmapToSave is treated as a failed save.
            if (path != null) {
                onShareCallbackRunable.run(platformEnum, true);
            } else {
                onShareCallbackRunable.run(platformEnum, false, "图片保存失败");
            }
        }
    }

    /**
     * 图片登记到媒体库得到 content Uri（接收方可读）；登记不了时用文件 Uri
     */
    private Uri imageUri(String path) {
        try {
            // insertImage copies the file into MediaStore and returns its content Uri as a string,
            // or null when it cannot insert.
            String uri = MediaStore.Images.Media.insertImage(FrameworkApp.getInstance().getContentResolver(), path, new File(path).getName(), null);
            if (uri != null) {
                return Uri.parse(uri);
            }
        } catch (Exception e) {
            UtilLog.logShare("insertImage", e);
        }
        // Reached on null or after an exception; the file Uri points at the original path.
        return Uri.fromFile(new File(path));
    }

    private void onFail(EnumPlatformNameShare platformEnum, String message, InterRunnable.UtilArgsRunnable onShareCallbackRunable) {
        // Always logs; the message then goes either to the callback or to a Toast, never both.
        UtilLog.logShare(platformEnum, message);
        if (onShareCallbackRunable != null) {
            onShareCallbackRunable.run(platformEnum, false, message);
        } else {
            UtilToast.toast(message);
        }
    }
}
