/*
 * Pairs a page title with its Fragment; getTitle hands the String back as a CharSequence, the type
 * PagerAdapter.getPageTitle returns.
 */
package com.selvinex.app_core.bean;

import android.support.v4.app.Fragment;

/**
 * ViewPager 的一页：标题 + 对应的 Fragment
 */
public class BeanViewPager {
    //标题
    private String title;
    //页面
    private Fragment fragment;

    public BeanViewPager(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public CharSequence getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
