/*
 * Maps the payType codes that orders send and return to payment methods and their display names.
 * getEnums scans values() with TextUtils.equals, which treats two nulls as equal. No constant has
 * a null code, so a null or unknown code returns null, and callers must handle that.
 */
package com.selvinex.app.main.enums;

import android.text.TextUtils;

/**
 * 支付方式
 * A0 ---- 统计接口 posType 参数(全部机型)
 * 其余为商城下单的支付方式，code 为上送和订单返回的 payType，name 为显示名称
 */
public enum EnumPayType {
    A0("A0", "A0"),
    POS("1", "POS刷卡支付"),
    ALiPay("2", "支付宝支付"),
    WePay("3", "微信支付"),
    OfflinePay("4", "线下转账");

    private String code;
    private String name;

    EnumPayType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * 根据订单返回的 payType 取支付方式，没有对应的返回 null
     */
    public static EnumPayType getEnums(String code) {
        for (EnumPayType enumPayType : values()) {
            if (TextUtils.equals(enumPayType.code, code)) {
                return enumPayType;
            }
        }
        return null;
    }
}
