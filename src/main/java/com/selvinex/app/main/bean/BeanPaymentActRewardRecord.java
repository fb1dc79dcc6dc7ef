package com.selvinex.app.main.bean;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 激活奖励记录
 */
@Data
public class BeanPaymentActRewardRecord {
    /**
     * 订单号
     */
    private String orderCode;
    /**
     * 代理商ID
     */
    private String agentId;
    /**
     * 代理商激活金
     */
    private BigDecimal agentActAmt = BigDecimal.ZERO;
    /**
     * 下级代理商手机号
     */
    private String sonAgentPhone;
    /**
     * 下级代理商激活金
     */
    private BigDecimal sonAgentActAmt = BigDecimal.ZERO;
    /**
     * PSAM编号
     */
    private String psamNo;
    /**
     * 金额
     */
    private BigDecimal amount = BigDecimal.ZERO;
    /**
     * 金额字符串
     */
    private String amountStr;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 修改时间
     */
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
