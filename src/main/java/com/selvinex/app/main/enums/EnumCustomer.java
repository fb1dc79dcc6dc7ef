/*
 * Maps a customer-contact code such as "wx" or "phone" to a constant that holds its action text;
 * Phone has no action text and holds null.
 */
package com.selvinex.app.main.enums;

import android.text.TextUtils;

public enum EnumCustomer {
    QQ("qq", "进入QQ聊天"),
    WeChat("wx", "点击复制"),
    Phone("phone", null),
    Html("html", "进入聊天"),
    Other("other", "该版本暂不支持,请联系客服或更新APP");

    public String name;
    public String action;

    EnumCustomer(String name, String action) {
        this.name = name;
        this.action = action;
    }

    public static EnumCustomer getEnum(String name) {
        EnumCustomer[] enums = EnumCustomer.values();
        for (int i = 0; i < enums.length; i++) {
            // TextUtils.equals treats two nulls as equal, but no constant has a null code, so a
            // null or unknown code falls through to Other.
            if (TextUtils.equals(enums[i].name, name)) return enums[i];
        }
        return Other;
    }
}
