// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.bean;

public enum AuthQuery {
    needOcrAuth,
    needFaceAuth,
    needManualAuth
}
