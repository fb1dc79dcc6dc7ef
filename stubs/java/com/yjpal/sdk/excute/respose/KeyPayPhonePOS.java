// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute.respose;

import com.yjpal.sdk.excute.ApiRespose;

/**
 * Reply of a phone-POS payment order.
 */
public class KeyPayPhonePOS extends Key {

    public KeyPayPhonePOS(ApiRespose respose) {
        super(respose);
    }

    public String transDate() {
        return respose.b("transDate");
    }

    public String transTime() {
        return respose.b("transTime");
    }

    public String moneyOrder() {
        return respose.b("moneyOrder");
    }
}
