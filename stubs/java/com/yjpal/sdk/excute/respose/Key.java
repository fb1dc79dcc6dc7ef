// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute.respose;

import com.yjpal.sdk.excute.ApiRespose;

/**
 * Result of a request; subclasses read their fields from {@link #respose}.
 */
public class Key {

    protected ApiRespose respose;

    public Key(ApiRespose respose) {
        this.respose = respose;
    }

    public String getJson() {
        return respose.getJson();
    }
}
