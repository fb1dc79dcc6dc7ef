/*
 * Holds one payment channel's settings as a mutable bean: its brand, channel numbers, rate and
 * extra fee, trading hours, per-transaction and daily or monthly limits, hint text and status.
 * Lombok generates every accessor, equality and text form. The rate, extra fee and per-transaction
 * limits are BigDecimal and start at zero, while the daily and monthly limits are plain strings.
 */
package com.selvinex.app.main.bean;

import com.selvinex.app.main.enums.EnumStatisAgentTxn;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Equality and hash code compare every declared field, so two beans that differ only in updateTime
 * are unequal.
 */
@Setter
@Getter
@EqualsAndHashCode
@ToString
public class BeanChannel {
    private String id;

    /**
     * 品牌ID
     */
    private String brandId;

    /**
     * 通道名称
     */
    private String channelName;

    /**
     * 通道编号
     */
    private String channelNo;

    /**
     * 目标通道号
     */
    private String targetChannelNo;

    /**
     * 费率
     */
    private BigDecimal rate=BigDecimal.ZERO;

    /**
     * 附加费
     */
    private BigDecimal extra=BigDecimal.ZERO;

    /**
     * 交易开始时间
     */
    private String startTime;

    /**
     * 交易结束时间
     */
    private String endTime;

    /**
     * 单笔交易最小限额
     */
    private BigDecimal singleMinLimit=BigDecimal.ZERO;

    /**
     * 单笔交易最大限额
     */
    private BigDecimal singleMaxLimit=BigDecimal.ZERO;

    /**
     * 单日交易限额
     */
    private String dailyMaxLimit;

    /**
     * 确认金额(给用户的提示)
     */
    private String checkLimit;

    /**
     * 单日交易笔数限制
     */
    private String dailyCountLimit;

    /**
     * 单月交易笔数限制
     */
    private String monthlyCountLimit;

    /**
     * 交易异常时的提示信息
     */
    private String hintMsg;

    /**
     * 状态
     */
    private String status;

    /**
     * Nothing here derives this from status, so callers must set both.
     */
    private String statusDesc;

    /**
     * 创建时间
     */
    private String createTime;

    private String updateTime;

    /**
     * The enum is looked up from the current channelNo on each call and is never stored, so
     * setting a new channelNo changes the result at once.
     */
    public EnumStatisAgentTxn getChannelNoEnum(){
        return EnumStatisAgentTxn.getEnum(this.channelNo);
    }
}
