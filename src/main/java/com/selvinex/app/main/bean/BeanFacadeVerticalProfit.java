/*
 * Lombok @Data holder of seven BigDecimal amounts whose names all end in A.
 */
package com.selvinex.app.main.bean;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class BeanFacadeVerticalProfit {

    /**
     * Every field starts at zero, so callers can use BigDecimal.add on it without a null check.
     */
    private BigDecimal sPftTotalA = BigDecimal.ZERO;
    private BigDecimal sPftDailyA = BigDecimal.ZERO;
    private BigDecimal cPosMonthShopA = BigDecimal.ZERO;
    private BigDecimal cPosDailyShopA = BigDecimal.ZERO;
    private BigDecimal cPosMonthRoamA = BigDecimal.ZERO;
    private BigDecimal cPosDailyRoamA = BigDecimal.ZERO;
    private BigDecimal sBalWithdrawnA = BigDecimal.ZERO;

}
