/*
 * Runs a two-step region picker: the list shows provinces, a tap loads that province's cities into
 * the same list, and a tap on a city returns both picks to the caller as an activity result. The
 * tab strip only marks the current step. The list and adapter are shared by both steps, and
 * getData refills the list in place when each step's data arrives. The selected tab position
 * decides what a row shows and what a tap on it does.
 */
package com.selvinex.app.main.activity.bpos;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.bean.bpos.BeanAreaInfo;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActBigPosArea")
public class ActBigPosArea extends AbstractAct {

    private XTabLayout tab_layout;
    private RecyclerView rv_list;

    /**
     * Handed to the adapter once, so getData must clear and refill this same instance rather than
     * assign a new list.
     */
    private List<BeanAreaInfo> list = new ArrayList<>();

    private OneKeyBaseAdapter mAdapter;

    // 已选地区
    private List<BeanAreaInfo> selectList = new ArrayList<>();

    @Override
    protected void onCreated(Bundle arg0) {
        init(new BeanPageFrameConfig(R.layout.act_big_pos_area));
    }

    @Override
    public void findView() {
        tab_layout = (XTabLayout)findViewById(R.id.tab_layout);
        rv_list = (RecyclerView)findViewById(R.id.rv_list);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(),util_init,"所在地区");

        tab_layout.addTab(tab_layout.newTab().setText("所在省"));
        tab_layout.addTab(tab_layout.newTab().setText("所在市"));

        // 禁用tab点击事件
        LinearLayout linearLayout = (LinearLayout) tab_layout.getChildAt(0);
        // Assumes the tab layout's first child is the strip holding one view per tab added above;
        // with those views unclickable, steps change only through row taps.
        int tabCount = linearLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            View child = linearLayout.getChildAt(i);
            if (child != null) {
                child.setClickable(false);
            }
        }

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        rv_list.setAdapter(mAdapter = new OneKeyBaseAdapter<BeanAreaInfo>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_big_pos_select_area;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, final List<BeanAreaInfo> beanAreaInfos, int position) {
                final BeanAreaInfo beanAreaInfo = beanAreaInfos.get(position);

                TextView textView = (TextView) holder.getView(R.id.tv);

                // Read when the row is bound, so rows bound after the click handler switches tabs
                // show city names and get the city behaviour.
                int selectTabPosition = tab_layout.getSelectedTabPosition();
                if(selectTabPosition == 0){
                    textView.setText(beanAreaInfo.getProvName());
                }else if(selectTabPosition == 1){
                    textView.setText(beanAreaInfo.getCityName());
                }

                textView.setOnClickListener(view -> {
                    if(selectTabPosition == 0){
                        // A province pick starts a fresh selection, so choosing province P and
                        // then city C yields [P, C].
                        selectList.clear();
                    }
                    selectList.add(beanAreaInfo);
                    if(selectTabPosition == 0){
                        // The tab is switched before the request so that the rebind triggered by
                        // the response reads position 1.
                        tab_layout.getTabAt(1).select();
                        getData(2,beanAreaInfo.getProvNo());
                    }else {
                        Intent intent = new Intent();
                        // The caller receives the picks under key BeanAreaList, in the order
                        // province, city.
                        intent.putExtra("BeanAreaList",(Serializable)selectList);
                        setResult(RESULT_OK,intent);
                        finish();
                    }

                });

            }
        });

        // Level 1 with an empty parent code loads the provinces as the first step.
        getData(1,"");
    }

    /**
     * @param level 行政等级 1 省 2 市 3 区
     * @param code 上级地区编号，省级为空
     */
    private void getData(int level,String code){
        // The callback replaces all rows with the response data and then refreshes the adapter, so
        // each step's list fully replaces the previous one.
        MethodStaticHttpLuXi.yifuYipayPaymentAreaInfoApp(
                getActivity(),
                level,
                code,
                data -> {
                    list.clear();
                    list.addAll(data.getRespData());
                    mAdapter.notifyDataSetChanged();
                }
        );
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClicked(View v) {

    }

    @Override
    public void initListener() {

    }
}
