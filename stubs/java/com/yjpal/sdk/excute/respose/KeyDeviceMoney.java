// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute.respose;

import com.yjpal.sdk.excute.ApiRespose;

/**
 * Activation amount and terminal number of the card reader.
 */
public class KeyDeviceMoney extends Key {

    public KeyDeviceMoney(ApiRespose respose) {
        super(respose);
    }

    public String getDeviceMoney() {
        return respose.b("deviceMoney");
    }

    public String getTermianlPasm() {
        return respose.b("terminalPasm");
    }
}
