// Stand-in for okgo 3.0.4 (not served by any registry): only the members this app calls.
package com.lzy.okgo.request.base;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * One HTTP request, built fluently and sent through OkHttp: {@link #execute(Callback)} sends it
 * asynchronously (callbacks on the main thread), {@link #execute()} sends it on the calling thread.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> implements Serializable {

    protected String url;
    protected String baseUrl;
    protected transient OkHttpClient client;
    protected transient Object tag;
    protected int retryCount;
    protected CacheMode cacheMode;
    protected String cacheKey;
    protected long cacheTime;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();

    protected transient okhttp3.Request mRequest;
    protected transient Call rawCall;
    protected transient Callback<T> callback;

    public Request(String url) {
        this.url = url;
        this.baseUrl = url;
        // Unlike okgo's Request constructor, this stub adds no default Accept-Language or
        // User-Agent header and copies none of OkGo's common headers or params; it takes only the
        // retry count, cache mode and cache time.
        OkGo go = OkGo.getInstance();
        retryCount = go.getRetryCount();
        cacheMode = go.getCacheMode();
        cacheTime = go.getCacheTime();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R client(OkHttpClient client) {
        this.client = client;
        return (R) this;
    }

    /** milliseconds; CacheEntity.CACHE_NEVER_EXPIRE (-1) keeps it for ever */
    public R cacheTime(long cacheTime) {
        if (cacheTime <= -1) cacheTime = CacheEntity.CACHE_NEVER_EXPIRE;
        this.cacheTime = cacheTime;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        this.params.put(params, isReplace);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, double value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public abstract String getMethod();

    /** Body for methods that carry one; null for GET. */
    protected abstract RequestBody generateRequestBody();

    protected abstract okhttp3.Request generateRequest(RequestBody requestBody);

    /** Builds the OkHttp call (headers from HttpHeaders, tag for cancelTag). */
    public Call getRawCall() {
        // The body is sent unwrapped, so Callback.uploadProgress is never called in this stub,
        // whereas okgo wraps the body in a progress-reporting one.
        RequestBody body = generateRequestBody();
        mRequest = generateRequest(body);
        OkHttpClient c = client != null ? client : OkGo.getInstance().getOkHttpClient();
        rawCall = c.newCall(mRequest);
        return rawCall;
    }

    protected okhttp3.Request.Builder generateRequestBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        Headers.Builder hb = new Headers.Builder();
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            hb.add(e.getKey(), e.getValue());
        }
        builder.headers(hb.build());
        builder.tag(tag);
        return builder;
    }

    /** url + text params as query string */
    protected String urlWithParams(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) return url;
        HttpUrl.Builder b = parsed.newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) {
                b.addQueryParameter(e.getKey(), v);
            }
        }
        return b.build().toString();
    }

    /** Sends on the calling thread; the caller reads and closes the response. */
    public okhttp3.Response execute() throws IOException {
        return getRawCall().execute();
    }

    /** Sends asynchronously; the callback runs on the main thread (see OkGo.getDelivery()). */
    public void execute(Callback<T> callback) {
        this.callback = callback;
        if (TextUtils.isEmpty(cacheKey)) cacheKey = urlWithParams(baseUrl);
        if (cacheMode == null) cacheMode = CacheMode.NO_CACHE;
        new CallRunner<>(this, callback).start();
    }

    /** Cached body of this request (cacheKey) if present and not expired. */
    protected CacheEntity<T> readCache() {
        if (TextUtils.isEmpty(cacheKey)) return null;
        return OkGo.getInstance().getCache(cacheKey, cacheTime);
    }

    protected void writeCache(T body) {
        // Entries go only to OkGo's in-memory map, and DEFAULT stores nothing; okgo keeps entries
        // in its database and, under DEFAULT, follows the response's HTTP cache headers.
        if (cacheMode == CacheMode.NO_CACHE || cacheMode == CacheMode.DEFAULT || TextUtils.isEmpty(cacheKey)) return;
        OkGo.getInstance().putCache(cacheKey, body);
    }

    /** Runs one async request through its cache mode, retrying IOExceptions retryCount times. */
    private static final class CallRunner<T> {
        private final Request<T, ?> request;
        private final Callback<T> callback;
        private int tries;

        CallRunner(Request<T, ?> request, Callback<T> callback) {
            this.request = request;
            this.callback = callback;
        }

        void start() {
            final Request<T, ?> r = request;
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart((Request<T, ? extends Request>) r);
                }
            });
            final CacheEntity<T> cache = r.readCache();
            if (cache != null && (r.cacheMode == CacheMode.IF_NONE_CACHE_REQUEST || r.cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCacheSuccess(Response.success(true, cache.getData(), r.rawCall, null));
                        if (r.cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) callback.onFinish();
                    }
                });
                if (r.cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) return;
            }
            final Call call;
            try {
                call = r.getRawCall();
            } catch (final Throwable e) {
                failed(null, null, e);
                return;
            }
            enqueue(call);
        }

        private void enqueue(Call call) {
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Any IOException on a call that was not cancelled is retried up to retryCount
                    // times, and a cancelled call still reaches onError through failed; okgo
                    // retries only SocketTimeoutException and reports nothing for a cancelled
                    // call.
                    if (!call.isCanceled() && tries < request.retryCount) {
                        tries++;
                        Call again = call.clone();
                        request.rawCall = again;
                        enqueue(again);
                        return;
                    }
                    failed(call, null, e);
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) {
                    int code = response.code();
                    if (code == 404 || code >= 500) {
                        // okgo reports 404 and 5xx with its own HttpException, whereas this stub
                        // passes an IllegalStateException carrying the code.
                        failed(call, response, new IllegalStateException("network error! http response code is " + code + " or 5xx!"));
                        response.close();
                        return;
                    }
                    final T body;
                    try {
                        body = callback.convertResponse(response);
                    } catch (Throwable t) {
                        failed(call, response, t);
                        return;
                    }
                    request.writeCache(body);
                    final Response<T> success = Response.success(false, body, call, response);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(success);
                            callback.onFinish();
                        }
                    });
                }
            });
        }

        private void failed(Call call, okhttp3.Response raw, Throwable t) {
            final Response<T> error = Response.error(false, call, raw, t);
            final CacheEntity<T> cache = request.cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE ? request.readCache() : null;
            post(new Runnable() {
                @Override
                public void run() {
                    if (cache != null) {
                        callback.onCacheSuccess(Response.success(true, cache.getData(), error.getRawCall(), error.getRawResponse()));
                    } else {
                        callback.onError(error);
                    }
                    callback.onFinish();
                }
            });
        }

        private static void post(Runnable runnable) {
            OkGo.getInstance().getDelivery().post(runnable);
        }
    }
}
