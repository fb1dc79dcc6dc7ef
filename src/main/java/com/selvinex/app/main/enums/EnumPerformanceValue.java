/*
 * Describes each performance metric: its display name, its unit, and how many decimal places to
 * keep with which rounding mode. The two money metrics, 8 and 6, keep two places, and all counts
 * keep none.
 */
package com.selvinex.app.main.enums;

import java.math.RoundingMode;

public enum EnumPerformanceValue {
    Performance8("交易总金额", "元", 2, RoundingMode.DOWN),
    Performance1("装机机具数", "台", 0, RoundingMode.DOWN),
    Performance2("押金版激活达标数", "台", 0, RoundingMode.DOWN),
    Performance3("免押金版激活达标数", "台", 0, RoundingMode.DOWN),
    Performance5("交易总笔数", "笔", 0, RoundingMode.DOWN),
    Performance6("新机交易总金额", "元", 2, RoundingMode.DOWN),
    Performance7("新机交易总笔数", "笔", 0, RoundingMode.DOWN),
    Performance9("在线采购机具数", "台", 0, RoundingMode.DOWN),
    Performance10("划拨机具数", "台", 0, RoundingMode.DOWN),

    Performance4("代理数", "个", 0, RoundingMode.DOWN);

    private String subName;
    private String unit;
    private int scaleCount;
    /**
     * Every constant uses DOWN, which truncates toward zero: at scale 2, 12.349 gives 12.34; at
     * scale 0, 7.9 gives 7 and -7.9 gives -7.
     */
    private RoundingMode scaleType;

    EnumPerformanceValue(String subName, String unit, int scaleCount, RoundingMode scaleType) {
        this.subName = subName;
        this.unit = unit;
        this.scaleCount = scaleCount;
        this.scaleType = scaleType;
    }

    public String getSubName() {
        return this.subName;
    }

    public EnumPerformanceValue setSubName(String subName) {
        this.subName = subName;
        return this;
    }

    public String getUnit() {
        return this.unit;
    }

    public EnumPerformanceValue setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public int getScaleCount() {
        return this.scaleCount;
    }

    /**
     * Like the other setters, this changes the shared constant for every user and returns it for
     * chaining.
     */
    public EnumPerformanceValue setScaleCount(int scaleCount) {
        this.scaleCount = scaleCount;
        return this;
    }

    public RoundingMode getScaleType() {
        return this.scaleType;
    }

    public EnumPerformanceValue setScaleType(RoundingMode scaleType) {
        this.scaleType = scaleType;
        return this;
    }
}
