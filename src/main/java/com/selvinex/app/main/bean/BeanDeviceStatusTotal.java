/*
 * Lombok @Data holder for an agent's identity and two purchase totals, which start at zero rather
 * than null.
 */
package com.selvinex.app.main.bean;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class BeanDeviceStatusTotal {

    private String agentId;
    private String agentPhone;
    private String agentName;
    private BigDecimal buyTotal = BigDecimal.ZERO;
    private BigDecimal subBuyTotal = BigDecimal.ZERO;

}
