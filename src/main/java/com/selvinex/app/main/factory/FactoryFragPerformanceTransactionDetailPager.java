/*
 * Builds the tabs of a performance-overview pager. All, Day and Month each map to a title and to a
 * Fragment resolved by an ARouter path, with the selected user bean passed under the "bean" key.
 * getInstance creates the factory on first use and returns that same object afterwards;
 * getPagerItem handles each type.
 */
package com.selvinex.app.main.factory;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.enums.EnumPerformanceType;
import com.selvinex.app_core.bean.BeanViewPager;

import java.util.HashMap;
import java.util.Map;

public class FactoryFragPerformanceTransactionDetailPager {

    private static FactoryFragPerformanceTransactionDetailPager mFactory;

    public static FactoryFragPerformanceTransactionDetailPager getInstance() {
        if (mFactory == null) mFactory = new FactoryFragPerformanceTransactionDetailPager();
        return mFactory;
    }

    public BeanViewPager getPagerItem(EnumPerformanceType type, BeanUserInfoSelect mBeanUserInfoSelect) {
        Map<EnumPerformanceType, BeanViewPager> map = new HashMap<>();
        if (map.get(type) != null) return map.get(type);

        // Each call navigates the route again, so each call produces a new Fragment.
        BeanViewPager mBeanViewPager = null;
        // A type outside All, Day and Month returns null, and a null type throws
        // NullPointerException at the switch. The cast to Fragment fails with ClassCastException
        // if a route resolves to something else.
        switch (type) {
            case All:
                mBeanViewPager = new BeanViewPager("业绩总览", (Fragment) ARouter.getInstance().build("/tq/frag/FragPerformanceTransactionDetailPagerTotal")
                        .withObject("bean", mBeanUserInfoSelect)
                        .navigation());
                break;
            case Day:
                mBeanViewPager = new BeanViewPager("当日业绩", (Fragment) ARouter.getInstance().build("/tq/frag/FragPerformanceTransactionDetailPagerDaily")
                        .withObject("bean", mBeanUserInfoSelect)
                        .navigation());
                break;
            case Month:
                mBeanViewPager = new BeanViewPager("当月业绩", (Fragment) ARouter.getInstance().build("/tq/frag/FragPerformanceTransactionDetailPagerMonthly")
                        .withObject("bean", mBeanUserInfoSelect)
                        .navigation());
                break;
        }

        map.put(type, mBeanViewPager);
        return mBeanViewPager;
    }
}
