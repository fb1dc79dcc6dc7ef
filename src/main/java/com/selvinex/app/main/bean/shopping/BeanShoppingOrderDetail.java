/*
 * Lombok holder for one shop order: codes and status as Strings plus the nested package and
 * delivery address objects, which stay null until set.
 */
package com.selvinex.app.main.bean.shopping;

import com.selvinex.app.main.bean.BeanShopPackageInfo;

import lombok.Data;

/**
 * 商城订单
 */
@Data
public class BeanShoppingOrderDetail {
    private String id;
    /**
     * 订单号
     */
    private String orderCode;
    /**
     * 购买数量
     */
    private String orderNumber;
    /**
     * 支付方式，见 EnumPayType
     */
    private String payType;
    /**
     * 订单状态 "9" 可确认收货
     */
    private String currentStatus;
    private String statusDesc;
    private String createTime;
    private BeanShopPackageInfo devicePackage;
    private BeanShopAddress shopAddress;
}
