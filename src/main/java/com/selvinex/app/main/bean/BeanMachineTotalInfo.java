/*
 * Carries per-agent totals for one policy setup: identifiers and policy references as strings, and
 * counts as BigDecimal values. Lombok's @Data supplies accessors, equals, hashCode and toString,
 * and the only constructor takes no arguments, so callers fill fields through setters.
 */
package com.selvinex.app.main.bean;

import java.math.BigDecimal;

import lombok.Data;

/**
 * Generated equality compares every field, and BigDecimal equals counts scale, so a count of 1.0
 * differs from 1.00.
 */
@Data
public class BeanMachineTotalInfo {

    private String id;

    /**
     * 所属品牌id
     */
    private String brandId;

    /**
     * 代理商id
     */
    private String agentId;

    /**
     * 代理商电话
     */
    private String agentPhone;

    /**
     * 代理商姓名
     */
    private String agentName;

    /**
     * 直接划拨政策
     */
    private String preId;

    /**
     * 冻结政策
     */
    private String freezeId;

    /**
     * 冻结政策
     */
    private String freezePolicy;

    /**
     * 奖励政策id
     */
    private String awardPolicyId;

    /**
     * 奖励政策名称
     */
    private String awardPolicyTag;

    /**
     * 购买数量
     */
    private BigDecimal buyCount = BigDecimal.ZERO;

    /**
     * 二级分销商划拨数量
     */
    private BigDecimal acceptCount = BigDecimal.ZERO;

    /**
     * 绑定数量
     */
    private BigDecimal bindCount = BigDecimal.ZERO;

    /**
     * 划拨划拨数量
     */
    private BigDecimal allocCount = BigDecimal.ZERO;

    /**
     * 库存数量
     */
    private BigDecimal stockCount = BigDecimal.ZERO;

    /**
     * 直接划拨数量
     */
    private BigDecimal prePolicyAllocCount = BigDecimal.ZERO;

    /**
     * 下级向上级购买总数
     */
    private BigDecimal subBuyTotal = BigDecimal.ZERO;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 修改时间
     */
    private String updateTime;

    private String modelId;

    private String modelType;

    private String modelTag;

    /**
     * Like every BigDecimal count here, this starts at BigDecimal.ZERO, so an unset count reads as
     * zero, not null.
     */
    private BigDecimal returnCount = BigDecimal.ZERO;

    /**
     * 激活总数
     */
    private BigDecimal activateCount = BigDecimal.ZERO;

    /**
     * A primitive int, so resId defaults to 0 and is never null.
     */
    private int resId;

    /**
     * 消费福利政策
     */
    private String mallPolicy;

    /**
     * 消费福利名称
     */
    private String mallPolicyTag;
}
