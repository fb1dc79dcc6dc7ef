/*
 * Lombok data holder for one performance-subsidy reward record; @Data generates accessors, equals,
 * hashCode and toString, and every field is kept as a String.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

/**
 * 达标奖励(业绩补贴)记录
 */
@Data
public class BeanPaymentConRewardRecord {
    /**
     * 订单号
     */
    private String orderCode;
    /**
     * 用户手机号
     */
    private String userPhone;
    /**
     * PSAM编号
     */
    private String psamNo;
    /**
     * 金额字符串
     */
    private String amountStr;
    private String createTime;
    private String updateTime;
    /**
     * 奖励描述
     */
    private String rewardDesc;
    /**
     * 类型
     */
    private String modelType;
}
