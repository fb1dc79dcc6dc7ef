// Stand-in for okgo 3.0.4 (not served by any registry): only the members this app calls.
package com.lzy.okgo.cache;

import java.io.Serializable;

/** One cached response body with the time it was stored. */
public class CacheEntity<T> implements Serializable {

    public static final long CACHE_NEVER_EXPIRE = -1;

    private String key;
    private long localExpire;
    private T data;

    public CacheEntity(String key, T data, long localExpire) {
        this.key = key;
        this.data = data;
        this.localExpire = localExpire;
    }

    public String getKey() {
        return key;
    }

    public T getData() {
        return data;
    }

    /** true when older than cacheTime ms (never, for CACHE_NEVER_EXPIRE) */
    public boolean checkExpire(long cacheTime, long now) {
        if (cacheTime == CACHE_NEVER_EXPIRE) return false;
        return localExpire + cacheTime < now;
    }
}
