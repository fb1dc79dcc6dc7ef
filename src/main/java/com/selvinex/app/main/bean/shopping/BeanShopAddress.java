/*
 * Lombok holder for a delivery address, with two derived helpers: whether the address has no id
 * yet, and the joined full address text.
 */
package com.selvinex.app.main.bean.shopping;

import android.text.TextUtils;

import lombok.Data;

/**
 * 收货地址
 */
@Data
public class BeanShopAddress {
    private String id;
    private String uid;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    /**
     * 详细地址
     */
    private String detailAddress;
    /**
     * 是否默认地址 "1" 是 "0" 否
     */
    private String isOftenUsed;

    /**
     * 没有 id 的地址为新增
     */
    public boolean isEmpey() {
        // TextUtils.isEmpty treats both null and "" as no id.
        return TextUtils.isEmpty(id);
    }

    /**
     * 完整地址：省市区 + 详细地址
     */
    public String getAddressStr() {
        // Null parts are skipped rather than printed as "null": province A, city null, area C,
        // detail D gives "ACD".
        return (province == null ? "" : province) + (city == null ? "" : city)
                + (area == null ? "" : area) + (detailAddress == null ? "" : detailAddress);
    }
}
