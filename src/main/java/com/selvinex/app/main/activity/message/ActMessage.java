/*
 * Shows the message centre as two tabbed pages, and FactoryFragMessage supplies both the fragment
 * and the title for each position. The pager adapter drives the pages and the tab layout takes its
 * tabs from the pager. The offscreen limit keeps both fragments alive while the user switches
 * between them.
 */
package com.selvinex.app.main.activity.message;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.factory.FactoryFragMessage;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_tongqi_onekey.R;

@Route(path = "/tq/act/ActMessage")
public class ActMessage extends AbstractAct {
    @Override
    protected void onCreated(Bundle bundle) {
        init(new BeanPageFrameConfig(R.layout.act_message));
    }

    private XTabLayout tab_layout;
    private ViewPager view_pager;


    @Override
    public void findView() {
        tab_layout = findViewById(R.id.tab_layout);
        view_pager = findViewById(R.id.view_pager);

    }


    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "消息中心");

        FragmentStatePagerAdapter mFragmentPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return FactoryFragMessage.getInstance().getPagerItem(position).getFragment();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return FactoryFragMessage.getInstance().getPagerItem(position).getTitle();
            }

            @Override
            public int getCount() {
                // Fixed at two, so the factory must supply items for positions 0 and 1.
                return 2;
            }
        };
        view_pager.setAdapter(mFragmentPagerAdapter);
        // With a limit of two and only two pages, neither page is destroyed while the other is
        // shown.
        view_pager.setOffscreenPageLimit(2);
        // Linked after the adapter is set, so the tabs can read the page titles from it.
        tab_layout.setupWithViewPager(view_pager);

    }

    @Override
    public void initData() {

    }



    @Override
    public void initListener() {

    }



    @Override
    public void onClicked(View v) {


    }


}
