// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute.respose;

import com.yjpal.sdk.excute.ApiRespose;

/**
 * The user's settlement card.
 */
public class KeyCardQuery extends Key {

    public KeyCardQuery(ApiRespose respose) {
        super(respose);
    }

    public String cardNo() {
        return respose.b("cardNo");
    }

    public String bankName() {
        return respose.b("bankName");
    }

    public String bindDate() {
        return respose.b("bindDate");
    }

    public String bankIcon() {
        return respose.b("bankIcon");
    }

    public String cardIdx() {
        return respose.b("cardIdx");
    }
}
