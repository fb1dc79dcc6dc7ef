/*
 * Defines each performance metric shown per machine category: every constant joins a category key,
 * a metric definition with name, unit and rounding, and an icon resource. The MPos, BPos and XPos
 * groups each list the same nine metrics in the same order, HPos lists two, and Other lists one.
 * Getters read the three parts; setters replace them on the shared constant and return it for
 * chaining.
 */
package com.selvinex.app.main.enums;

import com.selvinex.app_tongqi_onekey.R;

import java.io.Serializable;

public enum EnumPerformance implements Serializable {
    /**
     * This is the MPos group; declaration order here and below fixes the order returned by
     * values(), starting with metrics 8, 1, 2, 3 and 5.
     */
    Performance8(EnumPerformanceKey.MPos, EnumPerformanceValue.Performance8, R.mipmap.icon_achievement_sallm),
    Performance1(EnumPerformanceKey.MPos, EnumPerformanceValue.Performance1, R.mipmap.icon_achievement_cbindm),
    Performance2(EnumPerformanceKey.MPos, EnumPerformanceValue.Performance2, R.mipmap.icon_achievement_clivem),
    Performance3(EnumPerformanceKey.MPos, EnumPerformanceValue.Performance3, R.mipmap.icon_achievement_cpassm),
    Performance5(EnumPerformanceKey.MPos, EnumPerformanceValue.Performance5, R.mipmap.icon_achievement_callm),
    Performance6(EnumPerformanceKey.MPos, EnumPerformanceValue.Performance6, R.mipmap.icon_achievement_snew),
    Performance7(EnumPerformanceKey.MPos, EnumPerformanceValue.Performance7, R.mipmap.icon_achievement_cnewm),
    Performance9(EnumPerformanceKey.MPos, EnumPerformanceValue.Performance9, R.mipmap.icon_achievement_cshopm),
    Performance10(EnumPerformanceKey.MPos, EnumPerformanceValue.Performance10, R.mipmap.icon_achievement_croamm),

    /**
     * The BPos group uses the icons ending in b, except for metrics 8 and 6, which use the same
     * icons as every other group.
     */
    Performance8b(EnumPerformanceKey.BPos, EnumPerformanceValue.Performance8, R.mipmap.icon_achievement_sallm),
    Performance1b(EnumPerformanceKey.BPos, EnumPerformanceValue.Performance1, R.mipmap.icon_achievement_cbindb),
    Performance2b(EnumPerformanceKey.BPos, EnumPerformanceValue.Performance2, R.mipmap.icon_achievement_cliveb),
    Performance3b(EnumPerformanceKey.BPos, EnumPerformanceValue.Performance3, R.mipmap.icon_achievement_cpassb),
    Performance5b(EnumPerformanceKey.BPos, EnumPerformanceValue.Performance5, R.mipmap.icon_achievement_callb),
    Performance6b(EnumPerformanceKey.BPos, EnumPerformanceValue.Performance6, R.mipmap.icon_achievement_snew),
    Performance7b(EnumPerformanceKey.BPos, EnumPerformanceValue.Performance7, R.mipmap.icon_achievement_cnewb),
    Performance9b(EnumPerformanceKey.BPos, EnumPerformanceValue.Performance9, R.mipmap.icon_achievement_cshopb),
    Performance10b(EnumPerformanceKey.BPos, EnumPerformanceValue.Performance10, R.mipmap.icon_achievement_croamb),

    /**
     * The XPos group repeats the MPos icon for each of its nine metrics; only the key differs.
     */
    Performance8x(EnumPerformanceKey.XPos, EnumPerformanceValue.Performance8, R.mipmap.icon_achievement_sallm),
    Performance1x(EnumPerformanceKey.XPos, EnumPerformanceValue.Performance1, R.mipmap.icon_achievement_cbindm),
    Performance2x(EnumPerformanceKey.XPos, EnumPerformanceValue.Performance2, R.mipmap.icon_achievement_clivem),
    Performance3x(EnumPerformanceKey.XPos, EnumPerformanceValue.Performance3, R.mipmap.icon_achievement_cpassm),
    Performance5x(EnumPerformanceKey.XPos, EnumPerformanceValue.Performance5, R.mipmap.icon_achievement_callm),
    Performance6x(EnumPerformanceKey.XPos, EnumPerformanceValue.Performance6, R.mipmap.icon_achievement_snew),
    Performance7x(EnumPerformanceKey.XPos, EnumPerformanceValue.Performance7, R.mipmap.icon_achievement_cnewm),
    Performance9x(EnumPerformanceKey.XPos, EnumPerformanceValue.Performance9, R.mipmap.icon_achievement_cshopm),
    Performance10x(EnumPerformanceKey.XPos, EnumPerformanceValue.Performance10, R.mipmap.icon_achievement_croamm),

    /**
     * HPos has only total amount and total count, with the amount using sallm and the count using
     * the BPos-style callb icon.
     */
    Performance8p(EnumPerformanceKey.HPos, EnumPerformanceValue.Performance8, R.mipmap.icon_achievement_sallm),
    Performance5p(EnumPerformanceKey.HPos, EnumPerformanceValue.Performance5, R.mipmap.icon_achievement_callb),

    /**
     * Performance4 is the only constant for both the Other key and that metric, so it never
     * appears in a category group.
     */
    Performance4(EnumPerformanceKey.Other, EnumPerformanceValue.Performance4, R.mipmap.icon_achievement_cson);

    private EnumPerformanceKey key;
    private EnumPerformanceValue value;
    /**
     * Icon resource id from R.mipmap; several constants share one id, so an id cannot identify a
     * constant.
     */
    private int res;

    EnumPerformance(EnumPerformanceKey key, EnumPerformanceValue value, int res) {
        this.key = key;
        this.value = value;
        this.res = res;
    }

    public int getRes() {
        return res;
    }

    /**
     * Setters mutate the single shared instance, so every holder of the constant sees the change
     * for the rest of the process; Java serializes an enum by its name only, so changed fields are
     * not carried along.
     */
    public EnumPerformance setRes(int res) {
        this.res = res;
        return this;
    }

    public EnumPerformanceKey getKey() {
        return key;
    }

    public EnumPerformance setKey(EnumPerformanceKey key) {
        this.key = key;
        return this;
    }

    public EnumPerformanceValue getValue() {
        return value;
    }

    public EnumPerformance setValue(EnumPerformanceValue value) {
        this.value = value;
        return this;
    }
}
