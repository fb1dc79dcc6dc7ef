// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import com.yjpal.sdk.excute.respose.Key;

/**
 * Certifies a magnetic-stripe credit card.
 */
public class SdkCardCertification extends Excute<Key> {

    @Override
    public TAG getTag() {
        return TAG.CardCertification;
    }

    public SdkCardCertification personName(String value) {
        mRequest.a("personName", value);
        return this;
    }

    public SdkCardCertification personId(String value) {
        mRequest.a("personId", value);
        return this;
    }

    public SdkCardCertification cardNo(String value) {
        mRequest.a("cardNo", value);
        return this;
    }

    public SdkCardCertification bankPhone(String value) {
        mRequest.a("bankPhone", value);
        return this;
    }
}
