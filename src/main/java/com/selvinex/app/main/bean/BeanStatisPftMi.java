/*
 * Lombok holder for one date's profit figures in twelve BigDecimal amounts, grouped in four sets
 * of three; each starts at BigDecimal.ZERO so callers can add to it before any value is set.
 */
package com.selvinex.app.main.bean;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 个人利润统计(MPOS)，s 开头的字段为金额
 */
@Data
public class BeanStatisPftMi {
    private String date;

    private BigDecimal s15 = BigDecimal.ZERO;
    private BigDecimal s17 = BigDecimal.ZERO;
    private BigDecimal s19 = BigDecimal.ZERO;

    private BigDecimal s35 = BigDecimal.ZERO;
    private BigDecimal s37 = BigDecimal.ZERO;
    private BigDecimal s39 = BigDecimal.ZERO;

    private BigDecimal s55 = BigDecimal.ZERO;
    private BigDecimal s57 = BigDecimal.ZERO;
    private BigDecimal s59 = BigDecimal.ZERO;

    private BigDecimal s75 = BigDecimal.ZERO;
    private BigDecimal s77 = BigDecimal.ZERO;
    private BigDecimal s79 = BigDecimal.ZERO;
}
