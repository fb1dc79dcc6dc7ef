// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import com.yjpal.sdk.excute.respose.Key;

/**
 * High-level (four-element) authentication with a credit card.
 */
public class SdkHeightAuth extends Excute<Key> {

    @Override
    public TAG getTag() {
        return TAG.HeightAuth;
    }

    public SdkHeightAuth name(String value) {
        mRequest.a("name", value);
        return this;
    }

    public SdkHeightAuth citizenId(String value) {
        mRequest.a("citizenId", value);
        return this;
    }

    public SdkHeightAuth card(String value) {
        mRequest.a("card", value);
        return this;
    }

    public SdkHeightAuth phone(String value) {
        mRequest.a("phone", value);
        return this;
    }
}
