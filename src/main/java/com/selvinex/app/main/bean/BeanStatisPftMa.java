/*
 * Lombok holder for one date's profit totals in four BigDecimal amounts, each starting at zero so
 * callers can add to it without null checks.
 */
package com.selvinex.app.main.bean;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 个人利润统计(大POS)，按机型 m/b/x/h 汇总的金额
 */
@Data
public class BeanStatisPftMa {
    private String date;
    private BigDecimal sm0 = BigDecimal.ZERO;
    private BigDecimal sb0 = BigDecimal.ZERO;
    private BigDecimal sx0 = BigDecimal.ZERO;
    private BigDecimal sh0 = BigDecimal.ZERO;
}
