/*
 * Lombok data holder for one rate option, with all three fields held as Strings.
 */
package com.selvinex.app.main.bean;

import lombok.Data;
import lombok.ToString;

/**
 * 代理商可选择的费率信息
 */
@Data
@ToString
public class BeanMarketGetSuitGrade {

    private String grade;

    private String profitRatio;

    private String adjustEndTime;
}
