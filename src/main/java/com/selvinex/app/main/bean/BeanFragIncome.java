/*
 * Lombok @Data holder of four fields, all kept as strings, with no defaults.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

@Data
public class BeanFragIncome {

    private String level;
    private String tradingRange;
    private String income;
    private String machineCount;

}
