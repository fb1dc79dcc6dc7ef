/*
 * Builds a performance list of exactly two rows, Performance8p then Performance5p, for every
 * period type; only the choice of metrics differs from the base class.
 */
package com.selvinex.app.main.adapter;

import com.selvinex.app.core.bean.BeanModulePerformanceItem;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.enums.EnumPerformance;
import com.selvinex.app.main.enums.EnumPerformanceType;

import java.util.ArrayList;
import java.util.List;

public class AdapterPerformanceHpos extends AdapterPerformanceBase {
    public AdapterPerformanceHpos(List<BeanModulePerformanceItem> list, BeanUserInfoSelect beanUserInfoSelect, EnumPerformanceType type, boolean onlyDirect) {
        super(list, beanUserInfoSelect, type, onlyDirect);

        List<EnumPerformance> enumList = new ArrayList<EnumPerformance>();
        enumList.add(EnumPerformance.Performance8p);
        enumList.add(EnumPerformance.Performance5p);
        // Clears whatever the caller's list held and fills it with these two items.
        initPerformanceList(list, enumList);

    }

}
