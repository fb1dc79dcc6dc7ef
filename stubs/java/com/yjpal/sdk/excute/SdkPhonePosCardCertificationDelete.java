// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import com.yjpal.sdk.excute.respose.Key;

/**
 * Deletes a phone-POS credit card.
 */
public class SdkPhonePosCardCertificationDelete extends Excute<Key> {

    @Override
    public TAG getTag() {
        return TAG.PhonePosCardCertificationDelete;
    }

    public SdkPhonePosCardCertificationDelete cardID(String value) {
        mRequest.a("cardID", value);
        return this;
    }
}
