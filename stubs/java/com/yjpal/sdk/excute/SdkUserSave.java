// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import com.yjpal.sdk.excute.respose.Key;

/**
 * Saves the user's real name and ID number.
 */
public class SdkUserSave extends Excute<Key> {

    @Override
    public TAG getTag() {
        return TAG.UserSave;
    }

    public SdkUserSave idCard(String value) {
        mRequest.a("idCard", value);
        return this;
    }

    public SdkUserSave realName(String value) {
        mRequest.a("realName", value);
        return this;
    }
}
