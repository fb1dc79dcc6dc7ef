/*
 * Lombok @Data holder of eight BigDecimal amounts in two groups of four, prefixed m and b.
 */
package com.selvinex.app.main.bean;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class BeanFacadeBonusMonth {

    private BigDecimal mInitial = BigDecimal.ZERO;
    private BigDecimal mAccrual = BigDecimal.ZERO;
    private BigDecimal mDecrease = BigDecimal.ZERO;
    private BigDecimal mBuckshee = BigDecimal.ZERO;
    /**
     * The b group mirrors the four m fields, and every amount in both groups starts at zero, so
     * sums need no null checks.
     */
    private BigDecimal bInitial = BigDecimal.ZERO;
    private BigDecimal bAccrual = BigDecimal.ZERO;
    private BigDecimal bDecrease = BigDecimal.ZERO;
    private BigDecimal bBuckshee = BigDecimal.ZERO;

}
