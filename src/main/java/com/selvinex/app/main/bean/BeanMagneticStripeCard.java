/*
 * Lombok data holder pairing a card number with bank and brand codes; all six fields are Strings
 * with generated accessors.
 */
package com.selvinex.app.main.bean;

import lombok.Data;
import lombok.ToString;

/**
 * 银行和品牌码
 */
@Data
@ToString
public class BeanMagneticStripeCard {


    /**
     * 卡号
     */
    private String cardNo;

    private String logo;


    /**
     * 品牌码编号
     */
    private String branchId;

    /**
     * 手机号
     */
    private String resMobileNo;
    /**
     * 银行id
     */
    private String bankId;

    private String id;

}
