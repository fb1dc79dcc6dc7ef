// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import com.yjpal.sdk.excute.respose.KeyQueryBranch;

/**
 * The branches of a bank in a city.
 */
public class SdkQueryBranch extends Excute<KeyQueryBranch> {

    @Override
    public TAG getTag() {
        return TAG.QueryBranch;
    }

    public SdkQueryBranch province(String value) {
        mRequest.a("province", value);
        return this;
    }

    public SdkQueryBranch city(String value) {
        mRequest.a("city", value);
        return this;
    }

    public SdkQueryBranch bankId(String value) {
        mRequest.a("bankId", value);
        return this;
    }
}
