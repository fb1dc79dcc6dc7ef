// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import com.yjpal.sdk.excute.respose.KeyQueryBank;

/**
 * The banks a settlement card can be bound at.
 */
public class SdkQueryBank extends Excute<KeyQueryBank> {

    @Override
    public TAG getTag() {
        return TAG.QueryBank;
    }
}
