// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.bean;

/**
 * Real-name state of the user; the user query's reply field "authFlag" carries one of these names.
 */
public enum UserAuthState {
    NOT_User,
    NOT_RealName,
    UpLoad_RealName,
    OnLine_RealName,
    OK_RealName,
    Fail_RealName
}
