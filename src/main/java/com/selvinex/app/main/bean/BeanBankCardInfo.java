/*
 * Carries one bank card record with every field kept as a string, with Lombok generating getters,
 * setters and toString.
 */
package com.selvinex.app.main.bean;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class BeanBankCardInfo {
    private String  auth4;
    private String  bankCode;
    private String  dcFlag;
    private String  phone;
    private String  auth3;
    private String  auth2;
    private String  cardType;
    private String  logo;
    private String  bankName;
    private String  cardDesc;
    private String  cardNo;
    private String  id;
}
