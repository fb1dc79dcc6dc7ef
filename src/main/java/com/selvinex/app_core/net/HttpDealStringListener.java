/*
 * Per-request string callback that pairs a loading dialog with an optional pull-to-refresh list.
 * On success the refresh view is told first and then onDealResult gets the data; errors go to
 * onError, whose default passes them to the app's UtilHttp. onHttpFinish closes the dialog and
 * calls onHttpEnd on the refresh view, so the list's refresh ends on that call, not in
 * onHttpError. The status view may be null, in which case every refresh step is skipped.
 */
package com.selvinex.app_core.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilHttp;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.lzy.okgo.model.Response;

/**
 * 字符串请求的回调：UtilHttp 在请求开始、成功、失败、结束时调用 onHttpXxx，
 * 子类只需处理 onDealResult / onError。
 */
public abstract class HttpDealStringListener {
    private Context context;
    //列表的状态view，成功或失败后结束列表的刷新
    private ViewXRefreshStatusView statusView;
    //加载框文字，为空时不显示加载框
    private String message;
    //是否显示加载框
    private boolean isShowLoading;
    //加载框是否可返回取消
    private boolean isCancelable;
    //默认的错误处理是否弹窗
    private boolean isShowErrorDialog;

    private ProgressDialog progressDialog;

    public HttpDealStringListener(Context context, String message, boolean isShowLoading, boolean isCancelable, boolean isShowErrorDialog) {
        // Passes a null status view, so requests made this way never touch a refresh list.
        this(context, null, message, isShowLoading, isCancelable, isShowErrorDialog);
    }

    public HttpDealStringListener(Context context, ViewXRefreshStatusView statusView, String message, boolean isShowLoading, boolean isCancelable, boolean isShowErrorDialog) {
        this.context = context;
        this.statusView = statusView;
        this.message = message;
        this.isShowLoading = isShowLoading;
        this.isCancelable = isCancelable;
        this.isShowErrorDialog = isShowErrorDialog;
    }

    /**
     * 请求成功，data为返回的字符串
     */
    public abstract void onDealResult(String data, Response response);

    /**
     * 请求失败（网络或服务器异常），默认交给 UtilHttp.showErrorDialog
     */
    public void onError(Response<String> response) {
        // A null response passes a null exception and a null raw call on instead of throwing.
        Throwable exception = response == null ? null : response.getException();
        FrameworkApp.getInstance().getUtil_http().showErrorDialog(UtilHttp.errorStr(response, exception),
                response == null ? null : response.getRawCall(), response, exception, isShowErrorDialog);
    }

    public void onHttpStart() {
        // The loading dialog needs a live Activity window; for any other context it is skipped.
        if (isShowLoading && !TextUtils.isEmpty(message) && context instanceof Activity && !((Activity) context).isFinishing()) {
            // Built only for a running Activity; a Context of another kind never gets a dialog.
            progressDialog = UtilDialog.createProgressDialog(context);
            progressDialog.setMessage(message);
            // isCancelable decides whether the back key can close the dialog; taps outside never
            // do.
            progressDialog.setCancelable(isCancelable);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    public void onHttpSuccess(String data, Response response) {
        // Null when there is no status view or it has no refresh layout.
        ViewXRefreshView refreshView = getRefreshView();
        // The list is prepared (first page cleared) before the caller adds the new items.
        if (refreshView != null) {
            refreshView.onHttpSuccess();
        }
        // Called whether or not a refresh view exists.
        onDealResult(data, response);
    }

    public void onHttpError(Response<String> response) {
        // Only forwards to onError; the refresh list is finished later in onHttpFinish.
        onError(response);
    }

    public void onHttpFinish() {
        // The null check lets onHttpFinish run when no dialog was shown, or more than once.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        // Ends the refresh on every finish, after success or error alike.
        ViewXRefreshView refreshView = getRefreshView();
        if (refreshView != null) {
            refreshView.onHttpEnd();
        }
    }

    private ViewXRefreshView getRefreshView() {
        // Looks the layout up on each call instead of caching it.
        return statusView == null ? null : statusView.getView_xRefreshLayout();
    }

    public Context getContext() {
        return context;
    }
}
