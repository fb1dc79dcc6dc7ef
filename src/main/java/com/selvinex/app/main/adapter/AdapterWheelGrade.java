/*
 * Labels each wheel entry from its BeanMarketGetSuitGrade's grade; for example, grade 3 shows as
 * 第3档, and the item's own string form is not used.
 */
package com.selvinex.app.main.adapter;

import com.selvinex.app.main.bean.BeanMarketGetSuitGrade;
import com.selvinex.app_core.view.wheelView.ArrayWheelAdapter;

import java.util.List;

public class AdapterWheelGrade extends ArrayWheelAdapter<BeanMarketGetSuitGrade> {
    public AdapterWheelGrade(List<BeanMarketGetSuitGrade> list) {
        super(list);
    }

    @Override
    public String getStr(int index) {
        BeanMarketGetSuitGrade beanMarketGetSuitGrade = super.getItem(index);

        return "第"+beanMarketGetSuitGrade.getGrade()+"档";
    }
}
