// Stand-in for okgo 3.0.4 (not served by any registry): only the members this app calls.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Entry point: global settings (client, retry, cache) and request factories
 * OkGo.&lt;T&gt;get(url) / post(url). Cached bodies are kept in memory for the life of the process.
 */
public class OkGo {

    public static final long DEFAULT_MILLISECONDS = 60000;
    public static long REFRESH_TIME = 300;

    private Application context;
    private Handler mDelivery;
    private OkHttpClient okHttpClient;
    private int mRetryCount = 3;
    private CacheMode mCacheMode = CacheMode.NO_CACHE;
    private long mCacheTime = CacheEntity.CACHE_NEVER_EXPIRE;
    private final Map<String, CacheEntity<?>> cache = new HashMap<>();

    private static final class Holder {
        private static final OkGo INSTANCE = new OkGo();
    }

    public static OkGo getInstance() {
        return Holder.INSTANCE;
    }

    private OkGo() {
        mDelivery = new Handler(Looper.getMainLooper());
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        // the cache belongs to the app's data: a new Application starts with an empty one
        if (context != app) cache.clear();
        context = app;
        return this;
    }

    public Context getContext() {
        if (context == null) throw new IllegalStateException("call OkGo.getInstance().init(app) first");
        return context;
    }

    public Handler getDelivery() {
        return mDelivery;
    }

    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .build();
        }
        return okHttpClient;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public OkGo setCacheMode(CacheMode cacheMode) {
        mCacheMode = cacheMode;
        return this;
    }

    public CacheMode getCacheMode() {
        return mCacheMode;
    }

    public long getCacheTime() {
        return mCacheTime;
    }

    /** cached body under key, or null when none or older than cacheTime ms */
    @SuppressWarnings("unchecked")
    public synchronized <T> CacheEntity<T> getCache(String key, long cacheTime) {
        CacheEntity<?> entity = cache.get(key);
        if (entity == null) return null;
        if (entity.checkExpire(cacheTime, System.currentTimeMillis())) {
            cache.remove(key);
            return null;
        }
        return (CacheEntity<T>) entity;
    }

    public synchronized <T> void putCache(String key, T data) {
        cache.put(key, new CacheEntity<>(key, data, System.currentTimeMillis()));
    }

    /** Cancels every queued or running call whose tag is tag. */
    public void cancelTag(Object tag) {
        cancelTag(getOkHttpClient(), tag);
    }

    public static void cancelTag(OkHttpClient client, Object tag) {
        if (client == null || tag == null) return;
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public void cancelAll() {
        getOkHttpClient().dispatcher().cancelAll();
    }
}
