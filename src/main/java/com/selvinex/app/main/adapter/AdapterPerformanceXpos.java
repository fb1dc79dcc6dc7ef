/*
 * Supplies the Xpos performance row set: seven EnumPerformance keys in a fixed order, plus
 * Performance7x and Performance6x when the period type is Day or Month. It then hands data and
 * that list to initPerformanceList.
 */
package com.selvinex.app.main.adapter;

import com.selvinex.app.core.bean.BeanModulePerformanceItem;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.enums.EnumPerformance;
import com.selvinex.app.main.enums.EnumPerformanceType;

import java.util.ArrayList;
import java.util.List;

public class AdapterPerformanceXpos extends AdapterPerformanceBase {
    public AdapterPerformanceXpos(List<BeanModulePerformanceItem> data, BeanUserInfoSelect beanUserInfoSelect, EnumPerformanceType type, boolean ruleB) {
        super(data, beanUserInfoSelect, type, ruleB);
        List<EnumPerformance> listBean = new ArrayList<>();
        listBean.add(EnumPerformance.Performance1x);
        listBean.add(EnumPerformance.Performance3x);
        listBean.add(EnumPerformance.Performance2x);
        listBean.add(EnumPerformance.Performance9x);
        listBean.add(EnumPerformance.Performance10x);
        listBean.add(EnumPerformance.Performance8x);
        listBean.add(EnumPerformance.Performance5x);
        // Any type other than Day or Month matches no case, so those types get seven keys instead
        // of nine.
        switch (type) {
            case Day:
            case Month:
                listBean.add(EnumPerformance.Performance7x);
                listBean.add(EnumPerformance.Performance6x);
                break;
        }

        initPerformanceList(data, listBean);
    }
}
