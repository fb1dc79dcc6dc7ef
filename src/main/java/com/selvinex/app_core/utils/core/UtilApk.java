/*
 * Handles the update package and app jumps: reads the debug flag and version code, downloads the
 * update to a fixed file in the app's external folder, and installs it from that same file.
 * foreignDownloadApk and foreignDownloadApkError build the callbacks that apkToDownloadByCustom
 * feeds, chaining progress display, install and retry on one button. Two helpers open other apps,
 * one after copying an ID to the clipboard.
 */
package com.selvinex.app_core.utils.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.midalio.progressroundbutton.AnimDownloadProgressButton;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.interfaces.InterRunnable;

import java.io.File;

/**
 * 安装包相关：版本、下载与安装更新包、跳转其它应用
 */
public class UtilApk {

    private static final String APK_NAME = "update.apk";

    /**
     * 是否为debug包
     */
    public static boolean isApkDebug() {
        return (FrameworkApp.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 应用的versionCode
     */
    public static int getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 更新包保存的位置
     */
    public static File getApkFile() {
        return new File(UtilFile.fileToAppDir(), APK_NAME);
    }

    /**
     * 安装包文件的版本名，文件不存在或无法解析时为"0.0.0"
     */
    public static String getVersionNameFromApk(File apkFile) {
        if (apkFile != null && apkFile.exists()) {
            PackageInfo info = FrameworkApp.getInstance().getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
            if (info != null && info.versionName != null) {
                return info.versionName;
            }
        }
        return "0.0.0";
    }

    /**
     * 安装已下载的更新包
     */
    public static void installApk(Activity activity) {
        File apkFile = getApkFile();
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0 a file URI cannot be handed to another app, so a content URI is
            // used; the authority must match a FileProvider declared in the manifest, and the
            // installer gets read access.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    /**
     * 下载更新包到 getApkFile()
     *
     * @param progressRunnable 进度0~1，完成时为1
     * @param errorRunnable    失败信息
     */
    public static void apkToDownloadByCustom(Activity activity, String url, final InterRunnable.UtilTypeRunnable<Float> progressRunnable,
                                             final InterRunnable.UtilTypeRunnable<String> errorRunnable) {
        final File apkFile = getApkFile();
        if (apkFile.exists()) {
            // The old file is removed first so a stale package is neither installed nor versioned
            // while the new one downloads.
            apkFile.delete();
        }
        // The request is tagged with the activity so it can be cancelled by that tag, and it
        // writes to getApkFile's directory and name.
        OkGo.<File>get(url).tag(activity).execute(new FileCallback(apkFile.getParent(), apkFile.getName()) {
            @Override
            public void downloadProgress(Progress progress) {
                // 1 is kept for the finished file, so the last chunk shows just below it.
                progressRunnable.run(Math.min(progress.fraction, 0.99f));
            }

            @Override
            public void onSuccess(Response<File> response) {
                // Only this success path reports 1, which foreignDownloadApk treats as finished
                // and installs, so installation happens once, after the file is written.
                progressRunnable.run(1f);
            }

            @Override
            public void onError(Response<File> response) {
                errorRunnable.run(UtilHttp.errorStr(response, response.getException()));
            }
        });
    }

    /**
     * 下载进度显示在按钮上，下载完成后安装
     */
    public static InterRunnable.UtilTypeRunnable<Float> foreignDownloadApk(final Activity activity, final AnimDownloadProgressButton button) {
        return fraction -> {
            // Example: a fraction of 0.456 shows "下载中 45%" because the cast truncates; 1 shows the
            // finished text, makes the button reinstall on click and starts installation once.
            if (fraction >= 1f) {
                button.setCurrentText("下载完成，点击安装");
                button.setOnClickListener(v -> installApk(activity));
                installApk(activity);
            } else {
                button.setCurrentText("下载中 " + (int) (fraction * 100) + "%");
                button.setOnClickListener(null);
            }
        };
    }

    /**
     * 下载失败时按钮提示，点击重新下载
     */
    public static InterRunnable.UtilTypeRunnable<String> foreignDownloadApkError(final Activity activity, final AnimDownloadProgressButton button, final String url) {
        return message -> {
            button.setCurrentText("下载失败，点击重试");
            // Each retry builds fresh progress and error callbacks for the same button and URL, so
            // a failure can be retried any number of times; the error message itself is not
            // displayed.
            button.setOnClickListener(v -> apkToDownloadByCustom(activity, url, foreignDownloadApk(activity, button), foreignDownloadApkError(activity, button, url)));
        };
    }

    /**
     * 复制微信号并打开微信
     */
    public static void skipToWX(Activity activity, String wxId) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The ID is copied before checking whether the app is installed, so the toast can report
        // the copy in both branches.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("wx", wxId));
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            UtilToast.toast("微信号已复制，请先安装微信");
            return;
        }
        UtilToast.toast("微信号已复制");
        activity.startActivity(intent);
    }

    /**
     * 打开QQ与指定号码聊天
     */
    public static void skipToQQ(Activity activity, String qq) {
        try {
            // The number is appended to the chat URI unchanged; if no installed app handles that
            // scheme, startActivity throws and the toast is shown instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
        } catch (Exception e) {
            UtilToast.toast("请先安装QQ");
        }
    }
}
