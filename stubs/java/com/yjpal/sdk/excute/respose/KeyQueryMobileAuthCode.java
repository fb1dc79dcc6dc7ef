// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute.respose;

import com.yjpal.sdk.excute.ApiRespose;

/**
 * Phone-POS authorisation: limits (fen) and the bound auth code.
 */
public class KeyQueryMobileAuthCode extends Key {

    public KeyQueryMobileAuthCode(ApiRespose respose) {
        super(respose);
    }

    public String getMaxAmt() {
        return respose.b("maxAmt");
    }

    public String getFreeAmt() {
        return respose.b("freeAmt");
    }

    public String getAuthCode() {
        return respose.b("authCode");
    }

    public String getAuthTime() {
        return respose.b("authTime");
    }
}
