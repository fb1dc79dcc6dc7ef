/*
 * Holds one grade record entirely as strings; Lombok generates accessors, equals, hashCode,
 * toString and both constructors.
 */
package com.selvinex.app.main.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BeanMarketProfitGrade {
    /**
     * The all-arguments constructor takes fields in declaration order, so reordering them changes
     * its parameter order.
     */
    private String id;
    private String brandId;
    private String grade;
    private String gradeDesc;
    private String transLower;
    private String transUpper;
    private String transType;
    private String transTypeDesc;
    private String profitRatio;
    private String modelType;
    private String modelTypeDesc;
    private String remark;
    private String createTime;
    private String updateTime;
}
