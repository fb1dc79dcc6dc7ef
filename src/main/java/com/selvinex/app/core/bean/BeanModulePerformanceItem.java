/*
 * Holds an EnumPerformance entry together with a text value and a right button name. All three are
 * set through the constructor or the setters, and toString prints them.
 */
package com.selvinex.app.core.bean;

import com.selvinex.app.main.enums.EnumPerformance;

public class BeanModulePerformanceItem {

    private EnumPerformance enumPerformance;

    private String value;

    private String rightButtonName;

    public EnumPerformance getEnumPerformance() {
        return enumPerformance;
    }

    public void setEnumPerformance(EnumPerformance enumPerformance) {
        this.enumPerformance = enumPerformance;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRightButtonName() {
        return rightButtonName;
    }

    public void setRightButtonName(String rightButtonName) {
        this.rightButtonName = rightButtonName;
    }

    /**
     * Applies no defaults or checks: null arguments are stored and later print as null in
     * toString.
     */
    public BeanModulePerformanceItem(EnumPerformance enumPerformance, String value, String rightButtonName) {
        this.enumPerformance = enumPerformance;
        this.value = value;
        this.rightButtonName = rightButtonName;
    }

    @Override
    public String toString() {
        // Prints the enum under the label name. For example, with value "5" and rightButtonName
        // "Go" the result is BeanModulePerformanceItem{, name='<enum text>', value='5',
        // rightButtonName='Go'}.
        return "BeanModulePerformanceItem{" +
                ", name='" + enumPerformance + '\'' +
                ", value='" + value + '\'' +
                ", rightButtonName='" + rightButtonName + '\'' +
                '}';
    }

}
