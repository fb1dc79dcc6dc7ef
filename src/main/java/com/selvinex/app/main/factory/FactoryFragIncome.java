/*
 * Builds the tabs of a profit-detail pager. Each EnumPerformanceType maps to a title and to a
 * Fragment obtained through an ARouter path, with the selected user bean passed as the "bean"
 * extra. getInstance lazily creates one factory and returns it again on later calls; getPagerItem
 * does the construction for each type.
 */
package com.selvinex.app.main.factory;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.enums.EnumPerformanceType;
import com.selvinex.app_core.bean.BeanViewPager;

import java.util.HashMap;
import java.util.Map;

public class FactoryFragIncome {
    private static FactoryFragIncome mFactory;

    public static FactoryFragIncome getInstance() {
        if (mFactory == null) mFactory = new FactoryFragIncome();
        return mFactory;
    }

    public BeanViewPager getPagerItem(EnumPerformanceType type, BeanUserInfoSelect mBeanUserInfoSelect) {
        Map<EnumPerformanceType, BeanViewPager> map = new HashMap<>();
        if (map.get(type) != null) return map.get(type);

        // Each call navigates the route again, so each call yields a new Fragment instance.
        BeanViewPager mBeanViewPager = null;
        // A type other than All, Day or Month leaves mBeanViewPager null, and null is returned. A
        // null type throws NullPointerException at the switch.
        switch (type) {
            case All:
                // navigation() returns Object, so the route must resolve to a Fragment or this
                // cast throws ClassCastException.
                mBeanViewPager = new BeanViewPager("总分润明细", (Fragment) ARouter.getInstance().build("/tq/frag/FragModuleIncomePagerTotal")
                        .withObject("bean", mBeanUserInfoSelect)
                        .navigation());
                break;
            case Day:
                mBeanViewPager = new BeanViewPager("日分润明细", (Fragment) ARouter.getInstance().build("/tq/frag/FragModuleIncomePagerDaily")
                        .withObject("bean", mBeanUserInfoSelect)
                        .navigation());
                break;
            case Month:
                mBeanViewPager = new BeanViewPager("月分润明细", (Fragment) ARouter.getInstance().build("/tq/frag/FragModuleIncomePagerMonthly")
                        .withObject("bean", mBeanUserInfoSelect)
                        .navigation());

                break;
        }

        map.put(type, mBeanViewPager);
        return mBeanViewPager;
    }
}
