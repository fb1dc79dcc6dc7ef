/*
 * Mutable holder for one trade record's values, with no logic of its own; Lombok generates all of
 * its accessors and value methods.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

@Data
public class BeanMPosLastTrade {
    private long agentId;
    private String agentPhone;
    private String drCardNo;
    private String channelNo;
    /**
     * Money-like values such as this one are doubles, so they carry binary floating-point
     * rounding.
     */
    private double settleAmt;
    private String integralNsDesc;
    private String tradeIp;
    private String remark;
    private String profitHsDesc;
    private String integralNs;
    private String oriChannelNo;
    private String crUserPhone;
    private String checkNs;
    private double finalFee;
    private String drUserPhone;
    private double rate;
    private double extra;
    private String billStatus;
    private int id;
    private String tradeNotifyStatus;
    private String extOrderCode;
    private String cardClass;
    private String transName;
    private double amount;
    private String statusDesc;
    private String drBankName;
    private String agentNo;
    private String updateTime;
    /**
     * This and tradeTime are ints, while createTime and updateTime are strings; nothing here
     * converts between them.
     */
    private int tradeDate;
    private String modelType;
    private String profitHs;
    private String billStatusDesc;
    private String psamNo;
    private int tradeTime;
    private String transType;
    private String createTime;
    private long drUserId;
    private String orderCode;
    private String crCardNo;
    private String position;
    private String checkNsDesc;
    private long crUserId;
    private String status;
}
