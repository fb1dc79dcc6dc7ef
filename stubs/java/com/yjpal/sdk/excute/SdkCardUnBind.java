// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import com.yjpal.sdk.excute.respose.Key;

/**
 * Unbinds the settlement card.
 */
public class SdkCardUnBind extends Excute<Key> {

    @Override
    public TAG getTag() {
        return TAG.CardUnBind;
    }

    public SdkCardUnBind cardIdx(String value) {
        mRequest.a("cardIdx", value);
        return this;
    }

    public SdkCardUnBind cardNo(String value) {
        mRequest.a("cardNo", value);
        return this;
    }
}
