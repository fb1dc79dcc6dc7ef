// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import com.yjpal.sdk.excute.respose.KeyPayCreditCardQuery;

/**
 * The credit cards certified for phone-POS payment.
 */
public class SdkPhonePosPayCreditCardQuery extends Excute<KeyPayCreditCardQuery> {

    @Override
    public TAG getTag() {
        return TAG.PhonePosPayCreditCardQuery;
    }
}
