// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute.respose;

import com.yjpal.sdk.excute.ApiRespose;

/**
 * The card reader's terminal number (PASM).
 */
public class KeyDevice extends Key {

    public KeyDevice(ApiRespose respose) {
        super(respose);
    }

    public String getTermianlPasm() {
        return respose.b("terminalPasm");
    }
}
