/*
 * Labels year wheel entries: a numeric label gains the suffix 年, while any text Integer.parseInt
 * rejects, null included, is shown unchanged.
 */
package com.selvinex.app.main.adapter;

import com.selvinex.app_core.view.wheelView.ArrayWheelAdapter;

import java.util.List;

public class AdapterWheelYear extends ArrayWheelAdapter{
    public AdapterWheelYear(List list) {
        super(list);
    }

    @Override
    public String getStr(int index) {

        String str1 = super.getStr(index);

        try {
            Integer.parseInt(str1);
            return super.getStr(index)+"年";
        } catch (Exception e) {
            return super.getStr(index);
        }
    }
}
