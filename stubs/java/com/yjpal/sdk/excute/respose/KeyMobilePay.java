// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute.respose;

import com.yjpal.sdk.excute.ApiRespose;

/**
 * Reply of a phone-POS (NFC) charge.
 */
public class KeyMobilePay extends Key {

    public KeyMobilePay(ApiRespose respose) {
        super(respose);
    }
}
