// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.bean;

import org.json.JSONObject;

/**
 * The user as answered by the user query (reply data fields realName, personId, certPid, phone,
 * authFlag, heightAuth).
 */
public class User {

    private final String realName;
    private final String personId;
    private final String certPid;
    private final String phone;
    private final UserAuthState authFlag;
    private final boolean heightAuth;

    public User(JSONObject data) {
        realName = text(data, "realName");
        personId = text(data, "personId");
        certPid = text(data, "certPid");
        phone = text(data, "phone");
        UserAuthState state = UserAuthState.NOT_RealName;
        String flag = text(data, "authFlag");
        if (flag != null) {
            try {
                state = UserAuthState.valueOf(flag);
            } catch (IllegalArgumentException ignored) {
            }
        }
        authFlag = state;
        String height = text(data, "heightAuth");
        heightAuth = "true".equalsIgnoreCase(height) || "1".equals(height);
    }

    private static String text(JSONObject data, String key) {
        return data.isNull(key) ? null : data.optString(key);
    }

    public String getRealName() {
        return realName;
    }

    public String getPersonId() {
        return personId;
    }

    public String getCertPid() {
        return certPid;
    }

    public String getPhone() {
        return phone;
    }

    public UserAuthState getAuthFlag() {
        return authFlag;
    }

    public boolean isHeightAuth() {
        return heightAuth;
    }
}
