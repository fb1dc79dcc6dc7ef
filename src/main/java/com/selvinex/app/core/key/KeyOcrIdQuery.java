/*
 * Exposes named string values of an SDK response, one accessor per key, each passing its own name
 * to respose.b and returning the result unchanged.
 */
package com.selvinex.app.core.key;

import com.yjpal.sdk.excute.ApiRespose;
import com.yjpal.sdk.excute.respose.Key;

public class KeyOcrIdQuery extends Key {
    String sexCode;
    String  photos;
    String  address;
    String  birthDate;
    String    nationCode;
    String  side;
    String  msg_code;
    String  msg_text;
    String  citizenIdNumber;
    String  name;
    String  issueAuthority;
    /**
     * The response is held by the Key superclass; every accessor below reads from it on each call
     * rather than from the fields above.
     */
    public KeyOcrIdQuery(ApiRespose respose) {
        super(respose);
    }
    /**
     * Key strings match the method names exactly, including the underscores in msg_code and
     * msg_text, so renaming a method must leave its key string as it is.
     */
    public String sexCode(){
        return respose.b("sexCode");
    }
    public String photos(){
        return respose.b("photos");
    }
    public String address(){
        return respose.b("address");
    }
    public String birthDate(){
        return respose.b("birthDate");
    }
    public String nationCode(){
        return respose.b("nationCode");
    }
    public String side(){
        return respose.b("side");
    }
    public String msg_code(){
        return respose.b("msg_code");
    }
    public String msg_text(){
        return respose.b("msg_text");
    }
    public String citizenIdNumber(){
        return respose.b("citizenIdNumber");
    }
    public String name(){
        return respose.b("name");
    }
    public String issueAuthority(){
        return respose.b("issueAuthority");
    }
}
