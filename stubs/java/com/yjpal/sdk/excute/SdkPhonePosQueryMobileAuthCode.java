// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import com.yjpal.sdk.excute.respose.KeyQueryMobileAuthCode;

/**
 * The phone-POS authorisation of this user; code 9116 when none is bound.
 */
public class SdkPhonePosQueryMobileAuthCode extends Excute<KeyQueryMobileAuthCode> {

    @Override
    public TAG getTag() {
        return TAG.PhonePosQueryMobileAuthCode;
    }
}
