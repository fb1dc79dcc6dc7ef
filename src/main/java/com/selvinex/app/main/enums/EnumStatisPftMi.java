/*
 * Describes six profit statistics, each with a label, a title shared by its count and amount
 * variants, and a decimal scale with a rounding mode. PftMi1 to PftMi3 are counts with scale 0;
 * PftMi4 to PftMi6 are amounts with scale 2. All six round DOWN, so 12.349 scaled to 2 places
 * becomes 12.34.
 */
package com.selvinex.app.main.enums;

import java.math.RoundingMode;

public enum EnumStatisPftMi {
    /**
     * 进行笔数统计的
     */
    PftMi1("交易分润笔数", "交易分润", 0, RoundingMode.DOWN),
    PftMi2("活动返现笔数", "激活奖励", 0, RoundingMode.DOWN),
    PftMi3("绩效考核笔数", "绩效补贴", 0, RoundingMode.DOWN),
    /**
     * 进行分润金额统计的
     */
    PftMi4("交易分润金额", "交易分润", 2, RoundingMode.DOWN),
    PftMi5("活动返现金额", "激活奖励", 2, RoundingMode.DOWN),
    PftMi6("绩效考核金额", "绩效补贴", 2, RoundingMode.DOWN);


    private String name, title;
    private int scaleCount;
    private RoundingMode scaleType;

    EnumStatisPftMi(String name, String title, int scacleCount, RoundingMode scacleType) {
        this.name = name;
        this.title = title;
        this.scaleCount = scacleCount;
        this.scaleType = scacleType;
    }

    public String getName() {
        return name;
    }

    /**
     * Each setter mutates the single shared constant, so a change applies everywhere in the app
     * until the process ends.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getScaleCount() {
        return scaleCount;
    }

    public void setScaleCount(int scaleCount) {
        this.scaleCount = scaleCount;
    }

    public RoundingMode getScaleType() {
        return scaleType;
    }

    public void setScaleType(RoundingMode scaleType) {
        this.scaleType = scaleType;
    }
}
