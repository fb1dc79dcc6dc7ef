// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute.respose;

import com.yjpal.sdk.excute.ApiRespose;

/**
 * Reply of a card payment.
 */
public class KeyPay extends Key {

    public KeyPay(ApiRespose respose) {
        super(respose);
    }

    /** The payment's trade number, handed to the swipe screen. */
    public String outTradeNo() {
        return respose.b("outTradeNo");
    }
}
