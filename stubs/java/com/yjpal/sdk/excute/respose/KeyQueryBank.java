// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute.respose;

import com.yjpal.sdk.excute.ApiRespose;

/**
 * Banks: list() is the JSON array text of data.list ([{bankId, bankName, bankIcon}]).
 */
public class KeyQueryBank extends Key {

    public KeyQueryBank(ApiRespose respose) {
        super(respose);
    }

    public String list() {
        return respose.b("list");
    }
}
