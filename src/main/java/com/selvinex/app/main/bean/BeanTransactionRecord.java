package com.selvinex.app.main.bean;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 交易查询Bean
 */
@Data
public class BeanTransactionRecord {

    /**
     * 交易流水号/交易订单号
     */
    private String orderCode;
    /**
     * 外部订单号
     */
    private String extOrderCode;
    /**
     * 交易金额
     */
    private String amount;
    /**
     * 交易金额 字符串
     */
    private String amountStr;
    /**
     * 交易类别名称
     */
    private String tradeName;
    /**
     * 交易付款方式
     */
    private String payWay;
    /**
     * 信用卡号
     */
    private String crCardNo;
    /**
     * 信用卡账户ID
     */
    private String crUserId;
    /**
     * 信用卡账户手机号
     */
    private String crUserPhone;
    /**
     * 储蓄卡号
     */
    private String drCardNo;
    /**
     * 储蓄卡账户ID
     */
    private String drUserId;
    /**
     * 储蓄卡账户手机号
     */
    private String drUserPhone;
    /**
     * PSAM 卡号
     */
    private String psamNo;
    /**
     * 费率
     */
    private BigDecimal rate = BigDecimal.ZERO;
    /**
     * 附加信息
     */
    private String extra;
    /**
     * 状态
     */
    private String status;
    /**
     * 状态描述
     */
    private String statusDesc;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 最后修改时间
     */
    private String updateTime;
    /**
     * 刷卡类型
     */
    private String modelType;

}
