/*
 * Holds one merchant record as plain fields with no logic; Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString.
 */
package com.selvinex.app.main.bean.bpos;

import lombok.Data;

@Data
public class BeanXwMerchantQuery {

    private int id;

    private String accountNo;

    private String provCd;

    private String cityCd;

    private String areaCd;

    private String idCard;

    private String idCardEndTime;

    private String idCardIsLong;

    private String idCardStartTime;

    private String shopName;

    private String shopAddress;

    private String shopFrontImg;

    private String shopIndoorImg;

    /**
     * Typed as Object, not String, so any value can be stored here and readers must check or cast
     * it before use.
     */
    private Object shopFrontImgId;

    private Object shopIndoorImgId;

    private String aliAuthStatus;

    private Object aliMchtCd;

    private String aliStatus;

    private String wxAuthStatus;

    private Object wxMchtCd;

    private String wxStatus;

    private String fixedAuthCode;

    private Object dynamicAuthCode;

    private String mchtCd;

    private String operationStatus;

    private String xwFlag;

    private String notify;

    /**
     * Times are kept as Strings, so this class does no date parsing or validation.
     */
    private String createTime;

    private String updateTime;

    private String status;

    private String statusDesc;

    private String version;
}
