/*
 * Switches among fragments in one container, adding each fragment once and then toggling hide and
 * show so their views and state survive switching. Positions map to fragments in a sorted map, a
 * set records which have been added, and each added fragment is tagged with its position.
 * initFragment must run first; until then fragmentToShow does nothing.
 */
package com.selvinex.app_core.utils.core;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * 同一容器内多个Fragment的切换（显示一个，隐藏其它）
 */
public class UtilFragment {
    private FragmentManager fragmentManager;
    private int containerId;
    //位置 -> fragment
    private final TreeMap<Integer, Fragment> tm_fragment = new TreeMap<>();
    //已加入容器的fragment
    private final Set<Fragment> addedFragments = new HashSet<>();
    private OnFragmentSelectListener onFragmentSelectListener;

    public interface OnFragmentSelectListener {
        void onFragmentSelect(int position, Fragment fragment);
    }

    /**
     * 按顺序放入fragment（位置从0开始）并显示defaultPosition
     */
    public void initFragment(FragmentActivity activity, int containerId, List<? extends Fragment> fragments, int defaultPosition) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.containerId = containerId;
        tm_fragment.clear();
        addedFragments.clear();
        for (int i = 0; i < fragments.size(); i++) {
            tm_fragment.put(i, fragments.get(i));
            //重建时FragmentManager恢复的同位置fragment移除, 由新的取代
            Fragment restored = fragmentManager.findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                // commitNow runs synchronously, so the old copy is gone before the default
                // position is added below.
                fragmentManager.beginTransaction().remove(restored).commitNowAllowingStateLoss();
            }
        }
        fragmentToShow(defaultPosition);
    }

    /**
     * 显示指定位置的fragment，第一次显示时加入容器
     */
    public void fragmentToShow(int position) {
        Fragment fragment = tm_fragment.get(position);
        // An unknown position, or a call before initFragment, does nothing and fires no listener
        // callback.
        if (fragment == null || fragmentManager == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment other : tm_fragment.values()) {
            if (other != fragment && addedFragments.contains(other)) {
                transaction.hide(other);
            }
        }
        // add returns true only the first time, so the fragment is added with its position as tag
        // once and afterwards only shown.
        if (addedFragments.add(fragment)) {
            transaction.add(containerId, fragment, String.valueOf(position));
        } else {
            transaction.show(fragment);
        }
        //立即执行, 选中回调时fragment的视图已创建
        transaction.commitNowAllowingStateLoss();
        if (onFragmentSelectListener != null) {
            // This also fires for the default position inside initFragment, so only a listener set
            // before initFragment receives that first selection.
            onFragmentSelectListener.onFragmentSelect(position, fragment);
        }
    }

    public TreeMap<Integer, Fragment> getTm_fragment() {
        // Returns the live map, so changes to it affect which fragments fragmentToShow can find
        // and hide.
        return tm_fragment;
    }

    public void setOnFragmentSelectListener(OnFragmentSelectListener onFragmentSelectListener) {
        this.onFragmentSelectListener = onFragmentSelectListener;
    }

    public void removeFragmentSelectListener() {
        this.onFragmentSelectListener = null;
    }
}
