// Stand-in for the Baidu OCR SDK (proprietary, not served by any registry): only the members this app calls.
package com.baidu.ocr.sdk.model;

import org.json.JSONObject;

public class BankCardResult {

    public enum BankCardType {
        Unknown, Debit, Credit
    }

    private String bankCardNumber;
    private String bankName;
    private BankCardType bankCardType;

    /**
     * From the reply object {"bankCardNumber","bankName","bankCardType"}; bankCardType is "Debit",
     * "Credit" or anything else for Unknown.
     */
    public static BankCardResult fromJson(JSONObject json) {
        BankCardResult result = new BankCardResult();
        result.bankCardNumber = json.optString("bankCardNumber");
        result.bankName = json.optString("bankName");
        String type = json.optString("bankCardType");
        result.bankCardType = BankCardType.Unknown;
        for (BankCardType t : BankCardType.values()) {
            if (t.name().equals(type)) {
                result.bankCardType = t;
            }
        }
        return result;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public BankCardType getBankCardType() {
        return bankCardType;
    }
}
