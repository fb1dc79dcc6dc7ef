// Stand-in for okgo 3.0.4 (not served by any registry): only the members this app calls.
package com.lzy.okgo.model;

import java.io.Serializable;
import java.util.LinkedHashMap;

/** Request headers, kept in insertion order. */
public class HttpHeaders implements Serializable {

    public static final String HEAD_KEY_USER_AGENT = "User-Agent";

    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public HttpHeaders(String key, String value) {
        put(key, value);
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null && headers.headersMap != null) {
            headersMap.putAll(headers.headersMap);
        }
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    public String remove(String key) {
        return headersMap.remove(key);
    }

    public void clear() {
        headersMap.clear();
    }

    @Override
    public String toString() {
        return "HttpHeaders{" + "headersMap=" + headersMap + '}';
    }
}
