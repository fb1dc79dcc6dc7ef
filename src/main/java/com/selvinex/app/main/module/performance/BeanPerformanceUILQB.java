/*
 * Implements the performance-module LQB and stand-by LQB UI interfaces with an empty basic-map
 * initializer, so the supplied map and fragment are left untouched.
 */
package com.selvinex.app.main.module.performance;

import android.support.v4.app.Fragment;

import com.selvinex.app.core.bean.BeanItem;
import com.selvinex.app.core.interfaces.InterOKModulePerformanceUI;

import java.util.Map;

public class BeanPerformanceUILQB implements InterOKModulePerformanceUI.InterLQB, InterOKModulePerformanceUI.InterStandByLQB {

    @Override
    public void initBasicMapData(Fragment frag, Map<Integer, BeanItem> basicMap) {

    }

}
