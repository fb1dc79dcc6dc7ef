// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.utils;

/**
 * SharedPreferences file names of the SDK.
 */
public class SPName {
    /** The stored user: "USER_JSON" (reply data of the user query) and "USER_CUSTOMERID_FLAG". */
    public static final String UserInfo = "yjpal_sdk_user_info";
}
