/*
 * Labels month wheel entries: a numeric label such as "5" becomes "5月", while any text
 * Integer.parseInt rejects, null included, is shown unchanged.
 */
package com.selvinex.app.main.adapter;

import com.selvinex.app_core.view.wheelView.ArrayWheelAdapter;

import java.util.List;

public class AdapterWheelMonth extends ArrayWheelAdapter {
    public AdapterWheelMonth(List list) {
        super(list);
    }

    @Override
    public String getStr(int index) {

        String str1 = super.getStr(index);

        try {
            Integer.parseInt(str1);
            return super.getStr(index)+"月";
        } catch (Exception e) {
            return super.getStr(index);
        }
    }
}
