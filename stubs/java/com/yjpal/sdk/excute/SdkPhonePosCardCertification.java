// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import com.yjpal.sdk.excute.respose.Key;

/**
 * Certifies a credit card for phone-POS payment.
 */
public class SdkPhonePosCardCertification extends Excute<Key> {

    @Override
    public TAG getTag() {
        return TAG.PhonePosCardCertification;
    }

    public SdkPhonePosCardCertification personName(String value) {
        mRequest.a("personName", value);
        return this;
    }

    public SdkPhonePosCardCertification personId(String value) {
        mRequest.a("personId", value);
        return this;
    }

    public SdkPhonePosCardCertification cardNo(String value) {
        mRequest.a("cardNo", value);
        return this;
    }

    public SdkPhonePosCardCertification bankPhone(String value) {
        mRequest.a("bankPhone", value);
        return this;
    }
}
