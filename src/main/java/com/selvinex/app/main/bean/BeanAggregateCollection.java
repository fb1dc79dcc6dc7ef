/*
 * Lombok-generated holder for an aggregate collection entry, keeping merchant name, amount and QR
 * code as text, with a collection type that starts at 2.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

@Data
public class BeanAggregateCollection {

    private String merchantName;//商户名称
    private String money;
    private String qrCode;//聚合码
    private String name;
    private int type = 2;//收款类型

    @Override
    public String toString() {
        // Declaring toString here stops Lombok generating its own, and this version lists all five
        // fields.
        return "BeanAggregateCollection(" +
                "merchantName=" + merchantName +
                ", money=" + money +
                ", qrCode=" + qrCode +
                ", name=" + name +
                ", type=" + type + ")";
    }
}
