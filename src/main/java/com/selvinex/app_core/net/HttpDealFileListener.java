/*
 * Per-download callback holding where the file goes and how progress and errors are shown.
 * onHttpStart shows a progress dialog only when loading is asked for, a message is set and the
 * activity is still running. onHttpFinish dismisses that dialog and drops it, so the two calls
 * bracket one download. Subclasses supply onDealResult; onError by default passes the error to the
 * app's UtilHttp.
 */
package com.selvinex.app_core.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilFile;
import com.selvinex.app_core.utils.core.UtilHttp;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * 文件下载的回调：文件保存在 应用目录/fileDir/fileName
 */
public abstract class HttpDealFileListener {
    private Activity activity;
    //加载框文字
    private String message;
    //保存的目录（应用目录下的相对目录，或绝对路径）
    private String fileDir;
    //保存的文件名
    private String fileName;
    //是否显示加载框
    private boolean isShowLoading;
    //默认的错误处理是否弹窗
    private boolean isShowErrorDialog;

    private ProgressDialog progressDialog;

    public HttpDealFileListener(Activity activity, String message, String fileDir, String fileName, boolean isShowLoading, boolean isShowErrorDialog) {
        this.activity = activity;
        this.message = message;
        this.fileDir = fileDir;
        this.fileName = fileName;
        this.isShowLoading = isShowLoading;
        this.isShowErrorDialog = isShowErrorDialog;
    }

    /**
     * 下载完成，returnCode为http状态码
     */
    public abstract void onDealResult(String returnCode, File file, Response response);

    /**
     * 下载失败，默认交给 UtilHttp.showErrorDialog
     */
    public void onError(Response<File> response) {
        // A null response passes a null exception and a null raw call on instead of throwing.
        Throwable exception = response == null ? null : response.getException();
        // isShowErrorDialog tells UtilHttp whether to show a popup for this error.
        FrameworkApp.getInstance().getUtil_http().showErrorDialog(UtilHttp.errorStr(response, exception),
                response == null ? null : response.getRawCall(), response, exception, isShowErrorDialog);
    }

    public void onHttpStart() {
        if (isShowLoading && !TextUtils.isEmpty(message) && activity != null && !activity.isFinishing()) {
            progressDialog = UtilDialog.createProgressDialog(activity);
            progressDialog.setMessage(message);
            // Taps outside do not close it; with no setCancelable call here, the back key can
            // still dismiss it.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    public void onHttpFinish() {
        // The null check lets onHttpFinish run when no dialog was shown, or more than once.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Dropping the reference means a later onHttpStart creates a new dialog.
            progressDialog = null;
        }
    }

    /**
     * 保存目录的完整路径
     */
    public String getFileDir() {
        // A null or empty directory means the app directory itself.
        if (TextUtils.isEmpty(fileDir)) {
            return UtilFile.fileToAppDir();
        }
        // A path starting with the separator, like "/sdcard/x", is used as given; a relative one
        // like "pdf" resolves to appDir/pdf.
        if (fileDir.startsWith(File.separator)) {
            return fileDir;
        }
        return new File(UtilFile.fileToAppDir(), fileDir).getAbsolutePath();
    }

    public String getFileName() {
        return fileName;
    }

    public Activity getActivity() {
        return activity;
    }
}
