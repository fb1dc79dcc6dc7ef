// Stand-in for the Baidu OCR SDK (proprietary, not served by any registry): only the members this app calls.
package com.baidu.ocr.sdk.model;

import org.json.JSONObject;

/**
 * ID card fields; a field the reply lacks is null.
 */
public class IDCardResult {

    private Word idNumber;
    private Word name;
    private Word gender;
    private Word address;
    private Word birthday;
    private Word ethnic;
    private Word signDate;
    private Word expiryDate;
    private Word issueAuthority;

    /**
     * From the reply object {"idNumber","name","gender","address","birthday","ethnic","signDate",
     * "expiryDate","issueAuthority"} (strings).
     */
    public static IDCardResult fromJson(JSONObject json) {
        IDCardResult result = new IDCardResult();
        result.idNumber = word(json, "idNumber");
        result.name = word(json, "name");
        result.gender = word(json, "gender");
        result.address = word(json, "address");
        result.birthday = word(json, "birthday");
        result.ethnic = word(json, "ethnic");
        result.signDate = word(json, "signDate");
        result.expiryDate = word(json, "expiryDate");
        result.issueAuthority = word(json, "issueAuthority");
        return result;
    }

    private static Word word(JSONObject json, String key) {
        return json.isNull(key) ? null : new Word(json.optString(key));
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getName() {
        return name;
    }

    public Word getGender() {
        return gender;
    }

    public Word getAddress() {
        return address;
    }

    public Word getBirthday() {
        return birthday;
    }

    public Word getEthnic() {
        return ethnic;
    }

    public Word getSignDate() {
        return signDate;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }

    public Word getIssueAuthority() {
        return issueAuthority;
    }
}
