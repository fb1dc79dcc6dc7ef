/*
 * Wraps an SDK response and turns its authStatus value into the next authentication step or a
 * yes/no check.
 */
package com.selvinex.app.core.key;

import com.yjpal.sdk.bean.AuthQuery;
import com.yjpal.sdk.excute.ApiRespose;
import com.yjpal.sdk.excute.respose.Key;

public class KeyAuthQuery extends Key {

    String authStatus;

    public KeyAuthQuery(ApiRespose respose) {
        super(respose);
    }

    /**
     * "0" maps to needOcrAuth, "1" to needFaceAuth and any other string to needManualAuth; a null
     * value makes the String switch throw NullPointerException, while isOcr and isFace simply
     * return false for it.
     */
    public AuthQuery authStates(){
        switch (respose.b("authStatus")){
            case "0":
                return AuthQuery.needOcrAuth;
            case "1":
                return AuthQuery.needFaceAuth;
            default:
                    return AuthQuery.needManualAuth;
        }

    }

    public boolean isOcr(){
        return "0".equals(respose.b("authStatus"));
    }
    public boolean isFace(){
        return "1".equals(respose.b("authStatus"));
    }
}
