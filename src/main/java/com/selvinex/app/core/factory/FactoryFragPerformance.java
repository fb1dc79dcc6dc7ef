/*
 * Builds the ViewPager pages for the performance screen through one lazily created shared
 * instance. Each call to getPagerItem pairs a tab title with a fragment that ARouter resolves from
 * a path, and passes the selected user as the "bean" argument.
 */
package com.selvinex.app.core.factory;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.enums.EnumPerformanceType;
import com.selvinex.app_core.bean.BeanViewPager;

import java.util.HashMap;
import java.util.Map;

public class FactoryFragPerformance {

    static private FactoryFragPerformance mFactory;

    /**
     * The instance is created on the first call and returned on every later call.
     */
    static public FactoryFragPerformance getInstance() {
        if (mFactory == null)
            mFactory = new FactoryFragPerformance();
        return mFactory;
    }

    public BeanViewPager getPagerItem(EnumPerformanceType performanceType, BeanUserInfoSelect beanUserInfoSelect) {
        BeanViewPager beanViewPager = null;
        Map<EnumPerformanceType, BeanViewPager> itemLists = new HashMap<>();
        if (itemLists.get(performanceType) != null)
            return itemLists.get(performanceType);
        // Each of Day, Month and All picks its own title and route, and every route gets the same
        // beanUserInfoSelect object. A null performanceType throws NullPointerException at the
        // switch.
        switch (performanceType) {
            case Day:
                beanViewPager = new BeanViewPager("当日业绩", (Fragment) ARouter.getInstance().build("/tq/frag/FragModulePerformancePagerDaily").withObject("bean", beanUserInfoSelect).navigation());
                break;
            case Month:
                beanViewPager = new BeanViewPager("当月业绩", (Fragment) ARouter.getInstance().build("/tq/frag/FragModulePerformancePagerMonthly").withObject("bean", beanUserInfoSelect).navigation());
                break;
            case All:
                beanViewPager = new BeanViewPager("业绩总览", (Fragment) ARouter.getInstance().build("/tq/frag/FragModulePerformancePagerTotal").withObject("bean", beanUserInfoSelect).navigation());
                break;

        }
        itemLists.put(performanceType, beanViewPager);
        return beanViewPager;
    }
}
