/*
 * Maps integer card-type codes to constants carrying an id and a display label.
 */
package com.selvinex.app_core.utils.libs.ocr;

/**
 * 卡片类型
 */
public enum BankCardType {
    /**
     * 未知
     */Unknown(0, "未知卡片"),
    /**
     * 借记卡
     */Debit(1, "借记卡"),
    /**
     * 信用卡
     */Credit(2, "信用卡");

    public int id;
    public String str;

    BankCardType(int id, String str) {
        this.id = id;
        this.str = str;
    }

    public static BankCardType FromId(int id) {
        // Any code other than 0, 1 or 2, negatives included, falls back to Unknown.
        switch (id){
            case 0 : return Unknown;
            case 1 : return Debit;
            case 2 : return Credit;
            default: return Unknown;
        }
    }

}
