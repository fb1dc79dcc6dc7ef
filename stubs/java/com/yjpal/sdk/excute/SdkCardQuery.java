// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import com.yjpal.sdk.excute.respose.KeyCardQuery;

/**
 * The user's settlement card.
 */
public class SdkCardQuery extends Excute<KeyCardQuery> {

    @Override
    public TAG getTag() {
        return TAG.CardQuery;
    }
}
