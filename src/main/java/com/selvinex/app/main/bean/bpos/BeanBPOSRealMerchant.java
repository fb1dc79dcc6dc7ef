/*
 * Holds one merchant record as plain string fields plus an integer id, with no logic of its own;
 * Lombok generates all access, so other code fills and reads it field by field.
 */
package com.selvinex.app.main.bean.bpos;

import lombok.Data;

@Data
public class BeanBPOSRealMerchant {

    private String             cityCd;
    private String             busImg;
    private String             flag;
    private String             certifAccreditImg;
    private String             smAreaCd;
    private String             smProvCd;
    private String             ucBcCd;
    private String             regAddr;
    private String             mccCode;
    /**
     * Dates are kept as raw strings with no parsing or checks, so any format is accepted
     * unchanged.
     */
    private String             licenceValidEndDate;
    private String             accountNo;
    private String             busAddrDoorImg;
    /**
     * As a primitive int, id reads as 0 when never set, while every String field stays null.
     */
    private int                id;
    private String             wxCategoryId;
    private String             statusDesc;
    private String             certifNo;
    private String             certifFrontImg;
    private String             idCardStartDate;
    private String             smCityCd;
    private String             acceptTime;
    private String             busName;
    private String             busAddrImg;
    private String             certifReverseImg;
    private String             updateTime;
    private String             tyMchtCd;
    private String             smRegAddr;
    private String             licenceValidStartDate;
    private String             useStatus;
    private String             enterpriseType;
    private String             provCd;
    private String             areaCd;
    private String             certif;
    private String             createTime;
    private String             name;
    private String             busNo;
    private String             idCardEndDate;
    private String             busCashierImg;
    private String             certifHandleImg;
    private String             status;

}
