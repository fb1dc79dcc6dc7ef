// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute.respose;

import com.yjpal.sdk.excute.ApiRespose;

/**
 * Reply of the user query.
 */
public class KeyUserQuery extends Key {

    public KeyUserQuery(ApiRespose respose) {
        super(respose);
    }

    public String certPid() {
        return respose.b("certPid");
    }
}
