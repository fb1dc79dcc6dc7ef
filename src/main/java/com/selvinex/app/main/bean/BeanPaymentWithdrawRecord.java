/*
 * Lombok data holder for one withdrawal: target bank card and holder details, amount, and status
 * text, all kept as Strings with no parsing or formatting here.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

/**
 * 提现记录
 */
@Data
public class BeanPaymentWithdrawRecord {
    /**
     * 订单号
     */
    private String orderCode;
    private String bankName;
    private String bankLogo;
    private String cardNo;
    private String realName;
    private String idCard;
    /**
     * 金额字符串
     */
    private String amountStr;
    private String status;
    private String statusDesc;
    private String withdrawDate;
    private String createTime;
    /**
     * 类型
     */
    private String modelType;
}
