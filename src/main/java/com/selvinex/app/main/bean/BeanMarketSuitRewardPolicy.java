package com.selvinex.app.main.bean;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 营销活动的奖励政策
 */
@Data
public class BeanMarketSuitRewardPolicy {
    /**
     * 编号
     */
    private String id;
    /**
     * 奖励编码
     */
    private String rewardCode;
    /**
     * 奖励描述
     */
    private String rewardDesc;
    /**
     * 奖励等级
     */
    private String rewardGrade;
    /**
     * 激活金
     */
    private BigDecimal activationCash = BigDecimal.ZERO;
    /**
     * 连续达成金
     */
    private BigDecimal continuousCash = BigDecimal.ZERO;
    /**
     * 连续达成指标
     */
    private String continuousReach;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 修改时间
     */
    private String updateTime;
    /**
     * 修改人
     */
    private String updater;
    /**
     * 激活金差额
     */
    private BigDecimal activationCashDiff = BigDecimal.ZERO;
    /**
     * 连续达成金差额
     */
    private BigDecimal continuousCashDiff = BigDecimal.ZERO;
}
