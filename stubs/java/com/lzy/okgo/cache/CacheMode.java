// Stand-in for okgo 3.0.4 (not served by any registry): only the members this app calls.
package com.lzy.okgo.cache;

/** How a request uses the response cache (see Request.execute). */
public enum CacheMode {
    /** plain request, nothing read from the cache */
    DEFAULT,
    /** plain request, nothing read from or written to the cache */
    NO_CACHE,
    /** request; when it fails, hand back the cached body */
    REQUEST_FAILED_READ_CACHE,
    /** cached body when there is one, else request */
    IF_NONE_CACHE_REQUEST,
    /** cached body first, then request */
    FIRST_CACHE_THEN_REQUEST
}
