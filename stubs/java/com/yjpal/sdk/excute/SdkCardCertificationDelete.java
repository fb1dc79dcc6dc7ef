// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import com.yjpal.sdk.excute.respose.Key;

/**
 * Deletes a certified magnetic-stripe card.
 */
public class SdkCardCertificationDelete extends Excute<Key> {

    @Override
    public TAG getTag() {
        return TAG.CardCertificationDelete;
    }

    public SdkCardCertificationDelete cardID(String value) {
        mRequest.a("cardID", value);
        return this;
    }
}
