/*
 * Supplies the two tabs of a message pager. Index 0 gives the FragMessageMine page and index 1 the
 * FragMessageSystem page, each a Fragment resolved by its ARouter path with no extras. getInstance
 * hands out one lazily created factory.
 */
package com.selvinex.app.main.factory;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app_core.bean.BeanViewPager;

public class FactoryFragMessage {
    private static FactoryFragMessage mFactory;

    public static FactoryFragMessage getInstance() {
        if (mFactory == null) mFactory = new FactoryFragMessage();
        return mFactory;
    }

    public BeanViewPager getPagerItem(int value) {
        SparseArray<BeanViewPager> map = new SparseArray<>();
        if (map.get(value, null) != null) return map.get(value);

        BeanViewPager mBeanViewPager = null;
        // Any other index returns null; with three pages, for example, index 2 would get no item.
        // Each call builds a new Fragment.
        switch (value) {
            case 0:
                mBeanViewPager = new BeanViewPager("我的消息", (Fragment) ARouter.getInstance().build("/tq/frag/FragMessageMine").navigation());
                break;
            case 1:
                mBeanViewPager = new BeanViewPager("系统消息", (Fragment) ARouter.getInstance().build("/tq/frag/FragMessageSystem").navigation());
                break;
        }
        map.put(value, mBeanViewPager);

        return mBeanViewPager;
    }
}
