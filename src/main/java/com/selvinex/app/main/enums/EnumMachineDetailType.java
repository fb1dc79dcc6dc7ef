/*
 * Pairs each machine-list type number with a display title. For example, getEnum(2) gives
 * BUY_BY_MYSELF, and any unmatched number, such as 5, gives OTHER with type 99.
 */
package com.selvinex.app.main.enums;

public enum EnumMachineDetailType {
    BIND(0, "已开通机具"), TRANSFER(1, "已划拨列表"), BUY_BY_MYSELF(2, "商城自购机具"), OTHER(99, "未知机具类型,请升级APP或联系客服");

    private int type;
    private String name;

    EnumMachineDetailType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    /**
     * Changes the shared constant, so from then on getEnum matches that constant on the new number
     * everywhere.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static EnumMachineDetailType getEnum(int type) {
        EnumMachineDetailType[] types = EnumMachineDetailType.values();
        for (int i = 0; i < types.length; i++) {
            if (types[i].type == type) return types[i];
        }
        return OTHER;
    }

}
