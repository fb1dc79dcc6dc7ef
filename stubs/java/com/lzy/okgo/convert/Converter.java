// Stand-in for okgo 3.0.4 (not served by any registry): only the members this app calls.
package com.lzy.okgo.convert;

/** Turns the raw OkHttp response into the body type T (runs on the network thread). */
public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
