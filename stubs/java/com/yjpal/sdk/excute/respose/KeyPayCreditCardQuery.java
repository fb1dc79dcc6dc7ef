// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute.respose;

import com.yjpal.sdk.excute.ApiRespose;

/**
 * Phone-POS credit cards: getCardList() is the JSON array text of data.cardList.
 */
public class KeyPayCreditCardQuery extends Key {

    public KeyPayCreditCardQuery(ApiRespose respose) {
        super(respose);
    }

    public String getCardList() {
        return respose.b("cardList");
    }
}
