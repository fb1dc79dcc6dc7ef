// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import com.yjpal.sdk.excute.respose.Key;

/**
 * Binds a phone-POS activation code.
 */
public class SdkPhonePosBindMobileAuthCode extends Excute<Key> {

    @Override
    public TAG getTag() {
        return TAG.PhonePosBindMobileAuthCode;
    }

    public SdkPhonePosBindMobileAuthCode authCode(String value) {
        mRequest.a("authCode", value);
        return this;
    }
}
