/*
 * Builds the performance list from the b-suffixed metrics: seven rows always, plus Performance7b
 * and Performance6b when the period type is Month or Day, giving nine rows in those cases.
 */
package com.selvinex.app.main.adapter;

import com.selvinex.app.core.bean.BeanModulePerformanceItem;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.enums.EnumPerformance;
import com.selvinex.app.main.enums.EnumPerformanceType;

import java.util.ArrayList;
import java.util.List;

public class AdapterPerformanceBpos extends AdapterPerformanceBase {
    public AdapterPerformanceBpos(List<BeanModulePerformanceItem> list, BeanUserInfoSelect beanUserInfoSelect, EnumPerformanceType type, boolean onlyDirect) {
        super(list, beanUserInfoSelect, type, onlyDirect);

        List<EnumPerformance> enumList = new ArrayList<EnumPerformance>();
        enumList.add(EnumPerformance.Performance1b);
        enumList.add(EnumPerformance.Performance3b);
        enumList.add(EnumPerformance.Performance2b);
        enumList.add(EnumPerformance.Performance9b);
        enumList.add(EnumPerformance.Performance10b);
        enumList.add(EnumPerformance.Performance8b);
        enumList.add(EnumPerformance.Performance5b);
        // Any other type, such as All, keeps only the seven base rows.
        switch (type) {
            case Month:
            case Day:
                enumList.add(EnumPerformance.Performance7b);
                enumList.add(EnumPerformance.Performance6b);
                break;
        }

        // Runs after super(), so the base class already holds this same list. The list is cleared
        // and refilled in the order added above.
        initPerformanceList(list, enumList);

    }

}
