/*
 * Implements both income-module UI interfaces with an empty initBasicMapData, so the map passed in
 * is left as it is.
 */
package com.selvinex.app.main.module.income;

import android.support.v4.app.Fragment;

import com.selvinex.app.core.bean.BeanItem;
import com.selvinex.app.core.interfaces.InterOKModuleIncomeUI;

import java.util.Map;

public class BeanIncomeUILQB implements InterOKModuleIncomeUI.InterLQB,InterOKModuleIncomeUI.InterStandByLQB {
    @Override
    public void initBasicMapData(Fragment fragment, Map<Integer, BeanItem> mapData) {

    }
}
