// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import com.yjpal.sdk.excute.respose.KeyCardCertificationQuery;

/**
 * The certified magnetic-stripe cards.
 */
public class SdkCardCertificationQuery extends Excute<KeyCardCertificationQuery> {

    @Override
    public TAG getTag() {
        return TAG.CardCertificationQuery;
    }
}
