/*
 * Two transfer selection modes; str holds the display text, which for the first constant differs
 * from its constant name.
 */
package com.selvinex.app.main.enums;

import java.io.Serializable;

public enum EnumSelectType implements Serializable {
    区间划拨("号段划拨"),
    选择划拨("选择划拨");

    public String str;

    EnumSelectType(String str) {
        this.str = str;
    }

}
