/*
 * Builds the performance list from the unsuffixed metrics: seven rows for every type, plus
 * Performance7 and Performance6 appended when the type is Month or Day.
 */
package com.selvinex.app.main.adapter;

import com.selvinex.app.core.bean.BeanModulePerformanceItem;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.enums.EnumPerformance;
import com.selvinex.app.main.enums.EnumPerformanceType;

import java.util.ArrayList;
import java.util.List;

public class AdapterPerformanceMpos extends AdapterPerformanceBase {
    public AdapterPerformanceMpos(List<BeanModulePerformanceItem> list, BeanUserInfoSelect beanUserInfoSelect, EnumPerformanceType type, boolean onlyDirect) {
        super(list, beanUserInfoSelect, type, onlyDirect);

        List<EnumPerformance> enumList = new ArrayList<EnumPerformance>();
        enumList.add(EnumPerformance.Performance1);
        enumList.add(EnumPerformance.Performance3);
        enumList.add(EnumPerformance.Performance2);
        enumList.add(EnumPerformance.Performance9);
        enumList.add(EnumPerformance.Performance10);
        enumList.add(EnumPerformance.Performance8);
        enumList.add(EnumPerformance.Performance5);
        // All and any other type skip the extra two rows, so the list has seven items.
        switch (type) {
            case Month:
            case Day:
                enumList.add(EnumPerformance.Performance7);
                enumList.add(EnumPerformance.Performance6);
                break;
        }

        // Replaces the caller's list contents; any items it held before are dropped.
        initPerformanceList(list, enumList);

    }

}
