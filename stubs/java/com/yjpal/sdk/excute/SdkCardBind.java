// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import com.yjpal.sdk.excute.respose.Key;

/**
 * Binds a settlement card at a bank branch.
 */
public class SdkCardBind extends Excute<Key> {

    @Override
    public TAG getTag() {
        return TAG.CardBind;
    }

    public SdkCardBind province(String value) {
        mRequest.a("province", value);
        return this;
    }

    public SdkCardBind city(String value) {
        mRequest.a("city", value);
        return this;
    }

    public SdkCardBind bankId(String value) {
        mRequest.a("bankId", value);
        return this;
    }

    public SdkCardBind branchId(String value) {
        mRequest.a("branchId", value);
        return this;
    }

    public SdkCardBind bankCard(String value) {
        mRequest.a("bankCard", value);
        return this;
    }
}
