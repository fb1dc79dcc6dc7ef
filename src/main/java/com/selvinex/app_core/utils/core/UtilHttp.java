/*
 * Builds OkGo string requests from a BeanNetUrls (URL, GET or POST, cache mode and time) plus
 * headers and params produced by a HttpHeadersAndParams, and tags each request with the caller's
 * Context. httpToRequest lets OkGo run the request and forwards its callbacks. httpToRequestSync
 * executes the underlying OkHttp call itself, off the main thread when needed, and blocks until
 * the listener has been called. Both paths pass bodies through dealResult, where
 * FrameworkApp.beforeHttpDealResult decides whether onHttpSuccess is reached, and both log
 * failures with errorStr before calling onHttpError. downloadFile is a separate OkGo file request
 * that reports to a HttpDealFileListener.
 */
package com.selvinex.app_core.utils.core;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.constants.ConstantsInternational;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.net.HttpDealFileListener;
import com.selvinex.app_core.net.HttpDealStringListener;
import com.selvinex.app_core.utils.UtilLog;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

/**
 * 网络请求（okgo）：公共参数和头由 HttpHeadersAndParams 添加，返回先经过 FrameworkApp.beforeHttpDealResult，
 * 再交给 HttpDealStringListener。请求以context为tag，可用 cancelAllTag 取消。
 */
public class UtilHttp {

    /**
     * 请求方式
     */
    public enum RequestMethod {
        GET("GET"),
        POST("POST");

        /**
         * Text that getRequestMethod compares case-insensitively; createRequest compares only the
         * enum constant.
         */
        public final String str;

        RequestMethod(String str) {
            this.str = str;
        }

        /**
         * 由文字得到请求方式，无匹配时为null
         */
        public static RequestMethod getRequestMethod(String str) {
            // Checks GET, then POST, with equalsIgnoreCase, so "get" or "Post" match; "PUT", an
            // empty string or null match neither and yield null.
            for (RequestMethod method : values()) {
                if (method.str.equalsIgnoreCase(str)) {
                    return method;
                }
            }
            return null;
        }
    }

    /**
     * 添加公共参数和请求头
     */
    public interface HttpHeadersAndParams {
        /**
         * For both methods, createRequest passes a fresh empty instance and attaches the returned
         * object, so an implementation must return the filled object.
         */
        HttpParams addParams(HttpParams params);

        HttpHeaders addHeaders(HttpHeaders headers);
    }

    //同步请求在主线程调用时，网络部分在这里执行
    private static final ExecutorService syncExecutor = Executors.newCachedThreadPool();

    private Request<String, ?> createRequest(Context context, BeanNetUrls urls, HttpHeadersAndParams httpHeadersAndParams) {
        String url = urls.getNetWorkUrls();
        Request<String, ?> request;
        // Only GET is compared, so POST, and also a null method, fall through to a POST request.
        if (urls.getRequestMethod() == RequestMethod.GET) {
            request = OkGo.<String>get(url);
        } else {
            request = OkGo.<String>post(url);
        }
        HttpParams params = httpHeadersAndParams.addParams(new HttpParams());
        HttpHeaders headers = httpHeadersAndParams.addHeaders(new HttpHeaders());
        // Logs the sequence, method name, URL and params before sending; headers are not logged.
        UtilLog.logE("http", urls.getSeq(), urls.getMethod(), url, params);
        // The Context doubles as the cancel key, so cancelAllTag(context) can abort the requests
        // started for that page.
        request.tag(context);
        request.headers(headers);
        request.params(params);
        // With a cache mode that serves cached data, OkGo can report through onCacheSuccess as
        // well as onSuccess. Both go to dealResult, so the listener may see onHttpSuccess twice
        // for one request.
        request.cacheMode(urls.getCacheTypeEnum());
        request.cacheTime(urls.getCacheTime());
        return request;
    }

    /**
     * 异步请求，回调在主线程
     *
     * @param isShowDialog 返回异常时 beforeHttpDealResult 是否弹窗
     */
    public void httpToRequest(final Context context, BeanNetUrls urls, HttpHeadersAndParams httpHeadersAndParams, final HttpDealStringListener listener, final boolean isShowDialog) {
        Request<String, ?> request = createRequest(context, urls, httpHeadersAndParams);
        // Called on the caller's thread before the request is handed to OkGo.
        listener.onHttpStart();
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dealResult(context, response, listener, isShowDialog);
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                dealResult(context, response, listener, isShowDialog);
            }

            @Override
            public void onError(Response<String> response) {
                // The message from errorStr is only logged here; the listener gets the raw
                // Response and decides what to show.
                UtilLog.logE("http onError", errorStr(response, response.getException()));
                listener.onHttpError(response);
            }

            @Override
            public void onFinish() {
                listener.onHttpFinish();
            }
        });
    }

    /**
     * 同步请求：返回时回调已执行完。在主线程调用时，网络部分在子线程执行并等待其结束
     */
    public void httpToRequestSync(Context context, BeanNetUrls urls, HttpHeadersAndParams httpHeadersAndParams, HttpDealStringListener listener, boolean isShowDialog) {
        Request<String, ?> request = createRequest(context, urls, httpHeadersAndParams);
        listener.onHttpStart();
        final Call rawCall;
        try {
            rawCall = request.getRawCall();
        } catch (Exception e) {
            // Same outcome as the async path: a request that cannot be built is reported as an error.
            listener.onHttpError(Response.<String>error(false, null, null, e));
            listener.onHttpFinish();
            return;
        }
        // Runs the blocking OkHttp call and turns every outcome into an OkGo Response, so the code
        // after it only has to check getException().
        Callable<Response<String>> call = () -> {
            okhttp3.Response raw = null;
            try {
                raw = rawCall.execute();
                int code = raw.code();
                // 404 and every status from 500 up become errors. For example, 503 gives an
                // IllegalStateException whose Response still carries code 503, so errorStr shows
                // the server message with (503). Other codes, such as 401 or 302, count as success
                // and their body is handed on.
                if (code == 404 || code >= 500) {
                    return Response.error(false, rawCall, raw, new IllegalStateException("network error! http response code is " + code + " or 5xx!"));
                }
                // The body is read into a String here because the finally block closes the raw
                // response; a missing body is passed on as null.
                String body = raw.body() == null ? null : raw.body().string();
                return Response.success(false, body, rawCall, raw);
            } catch (Throwable e) {
                // Catching Throwable keeps any failure, such as an IOException from a dropped
                // connection, inside the Response instead of letting it escape the task.
                return Response.error(false, rawCall, raw, e);
            } finally {
                // raw stays null when execute() itself threw. Otherwise, closing here also frees
                // the connection on the 404/5xx path, where the body is never read.
                if (raw != null) {
                    raw.close();
                }
            }
        };
        Response<String> response;
        try {
            // On the main thread the call goes to syncExecutor and get() waits for it, so the main
            // thread still blocks for the whole request while the network I/O runs on a pool
            // thread. On any other thread the call runs inline. Either way, the listener callbacks
            // below run on the calling thread.
            response = Looper.myLooper() == Looper.getMainLooper() ? syncExecutor.submit(call).get() : call.call();
        } catch (ExecutionException e) {
            // Unwraps the task's exception so that errorStr classifies the real cause, for example
            // a SocketTimeoutException, rather than the wrapper.
            response = Response.error(false, rawCall, null, e.getCause());
        } catch (Exception e) {
            // Covers other failures of the wait, such as InterruptedException.
            response = Response.error(false, rawCall, null, e);
        }
        if (response.getException() == null) {
            dealResult(context, response, listener, isShowDialog);
        } else {
            UtilLog.logE("http onError", errorStr(response, response.getException()));
            listener.onHttpError(response);
        }
        // Ends every sync run, matching the early-return branch, so each onHttpStart here gets one
        // onHttpFinish unless a listener callback throws.
        listener.onHttpFinish();
    }

    /**
     * 返回先经过 beforeHttpDealResult，通过后交给调用者
     */
    private void dealResult(Context context, Response<String> response, HttpDealStringListener listener, boolean isShowDialog) {
        // On the sync path, body() is null when the raw response had no body; the null is still
        // logged and passed on.
        String body = response.body();
        UtilLog.logE("http onSuccess", body);
        // The caller's onHttpSuccess runs only when beforeHttpDealResult returns true; otherwise
        // the listener gets neither success nor error for this response, only the finish call that
        // follows.
        if (FrameworkApp.getInstance().beforeHttpDealResult(context, body, response, isShowDialog)) {
            listener.onHttpSuccess(body, response);
        }
    }

    /**
     * 下载文件到 listener 指定的目录
     */
    public void downloadFile(Activity activity, String url, final HttpDealFileListener listener) {
        listener.onHttpStart();
        // FileCallback writes to the folder and file name the listener supplies; the Activity tag
        // lets cancelAllTag(activity) stop the download.
        OkGo.<File>get(url).tag(activity).execute(new FileCallback(listener.getFileDir(), listener.getFileName()) {
            @Override
            public void onSuccess(Response<File> response) {
                // The status code is passed as text, e.g. "200", alongside the saved File.
                listener.onDealResult(String.valueOf(response.code()), response.body(), response);
            }

            @Override
            public void onError(Response<File> response) {
                listener.onError(response);
            }

            @Override
            public void onFinish() {
                listener.onHttpFinish();
            }
        });
    }

    /**
     * 取消以tag发起的请求
     */
    public void cancelAllTag(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }

    /**
     * 请求失败的提示文字
     */
    public static String errorStr(Response<?> response, Throwable exception) {
        // Checks run in a fixed order and the first match wins: timeout, then unknown host or
        // refused connection, then a 404/5xx status, then the exception's message, then a generic
        // text. For example, a sync 404 carries an IllegalStateException, which is neither network
        // type, so the status check returns the server message with (404).
        if (exception instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (exception instanceof UnknownHostException || exception instanceof ConnectException) {
            return ConstantsInternational.error_net_disconnect;
        }
        if (response != null && response.code() > 0 && (response.code() == 404 || response.code() >= 500)) {
            return "服务器异常(" + response.code() + ")，请稍后重试";
        }
        // Used for any other exception, such as a parse failure; an exception with a null message,
        // or no exception at all, falls through to the generic text.
        if (exception != null && exception.getMessage() != null) {
            return "请求失败：" + exception.getMessage();
        }
        return "请求失败，请稍后重试";
    }

    /**
     * 默认的请求失败处理（HttpDealStringListener.onError 未被重写时），子类可弹窗
     *
     * @param isDefaultState 调用者是否要求提示
     */
    public void showErrorDialog(String message, Call call, Response response, Throwable exception, boolean isDefaultState) {
        UtilLog.logE("showErrorDialog", message, isDefaultState);
    }
}
