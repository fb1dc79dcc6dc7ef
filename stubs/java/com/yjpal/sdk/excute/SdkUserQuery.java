// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import com.yjpal.sdk.excute.respose.KeyUserQuery;
import com.yjpal.sdk.greendao.dao.UserDaoOpt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * User query by phone; a successful reply's data is stored as the SDK user (see UserDaoOpt).
 */
public class SdkUserQuery extends Excute<KeyUserQuery> {

    @Override
    public TAG getTag() {
        return TAG.UserQuery;
    }

    public SdkUserQuery phone(String value) {
        mRequest.a("mobileNo", value);
        return this;
    }

    /**
     * Stores the answered user (data fields realName, personId, certPid, phone, authFlag, heightAuth,
     * customerId); without a phone in the reply the queried one is kept.
     */
    @Override
    protected void onSuccess(ApiRespose respose) {
        JSONObject data = respose.getData();
        if (data.isNull("phone")) {
            try {
                data.put("phone", mRequest.a("mobileNo"));
            } catch (JSONException ignored) {
            }
        }
        UserDaoOpt.save(data);
    }
}
