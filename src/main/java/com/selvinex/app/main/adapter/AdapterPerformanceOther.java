/*
 * Builds a performance list with the single row Performance4, whatever the period type. While
 * collapsed, the row shows only if its name contains the total-amount label.
 */
package com.selvinex.app.main.adapter;

import com.selvinex.app.core.bean.BeanModulePerformanceItem;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.enums.EnumPerformance;
import com.selvinex.app.main.enums.EnumPerformanceType;

import java.util.ArrayList;
import java.util.List;

public class AdapterPerformanceOther extends AdapterPerformanceBase {
    public AdapterPerformanceOther(List<BeanModulePerformanceItem> list, BeanUserInfoSelect beanUserInfoSelect, EnumPerformanceType type, boolean onlyDirect) {
        super(list, beanUserInfoSelect, type, onlyDirect);

        List<EnumPerformance> enumList = new ArrayList<EnumPerformance>();
        enumList.add(EnumPerformance.Performance4);

        // Clears and refills the shared list with that one item.
        initPerformanceList(list, enumList);

    }

}
