/*
 * Runs a three-step region picker over one list of BeanWxAreaInfo entries: a first level, then the
 * children of each pick, fetched by the picked entry's code. Each tap records the pick, advances
 * the tab marker and requests the next level. A tap on the third step returns the three picks as
 * the activity result under key areaList. Every request carries the same type value, so only the
 * parent code tells the levels apart.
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
import com.selvinex.app.main.bean.bpos.BeanWxAreaInfo;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi1;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActBigPosArea3")
public class ActBigPosArea3 extends AbstractAct {

    private XTabLayout tab_layout;
    private RecyclerView rv_list;

    /**
     * The adapter holds this instance, so getData refills it in place instead of reassigning it.
     */
    private List<BeanWxAreaInfo> list = new ArrayList<>();

    private OneKeyBaseAdapter mAdapter;

    // 已选地区
    private List<BeanWxAreaInfo> selectList = new ArrayList<>();
    // 由 ARouter 从参数 "bean" 注入
    String type;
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
        tab_layout.addTab(tab_layout.newTab().setText("所在区"));

        // 禁用tab点击事件
        LinearLayout linearLayout = (LinearLayout) tab_layout.getChildAt(0);
        // Assumes the tab layout's first child holds the three tab views; with them unclickable,
        // steps advance only through row taps.
        int tabCount = linearLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            View child = linearLayout.getChildAt(i);
            if (child != null) {
                child.setClickable(false);
            }
        }

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        rv_list.setAdapter(mAdapter = new OneKeyBaseAdapter<BeanWxAreaInfo>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_big_pos_select_area;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, final List<BeanWxAreaInfo> beanAreaInfos, int position) {
                final BeanWxAreaInfo beanAreaInfo = beanAreaInfos.get(position);

                TextView textView = (TextView) holder.getView(R.id.tv);

                // Every step shows the entry's name, but the tab position still matters because
                // the click handler below captures it.
                int selectTabPosition = tab_layout.getSelectedTabPosition();
                if(selectTabPosition == 0){
                    textView.setText(beanAreaInfo.getName());
                }else if(selectTabPosition == 1){
                    textView.setText(beanAreaInfo.getName());
                }else {
                    textView.setText(beanAreaInfo.getName());
                }

                textView.setOnClickListener(view -> {
                    // Appends in pick order, one entry per level, three in total before finishing.
                    // A new pick at a level replaces the picks from that level on.
                    selectList.subList(selectTabPosition, selectList.size()).clear();
                    selectList.add(beanAreaInfo);
                    if(selectTabPosition == 0){
                        tab_layout.getTabAt(1).select();
                        // The next level is requested with the unchanged type and the picked code
                        // as parent; the tab is switched first so the rebind after the response
                        // sees the new step.
                        getData(type,beanAreaInfo.getCode());
                    }else if(selectTabPosition == 1){
                        tab_layout.getTabAt(2).select();
                        getData(type,beanAreaInfo.getCode());
                    }else {
                        Intent intent = new Intent();
                        // The caller reads the picks under areaList, ordered first, second, third
                        // level.
                        intent.putExtra("areaList",(Serializable)selectList);
                        setResult(RESULT_OK,intent);
                        finish();
                    }

                });

            }
        });

        // An empty code asks for the first level; type must already be injected by this point,
        // since it is sent with every request.
        getData(type,"");
    }

    /**
     * @param areaType 页面传入的类型参数
     * @param code 上级地区编码，首级为空
     */
    private void getData(String areaType,String code){
        MethodStaticHttpLuXi1.NyifuYipayPaymentAreaInfoApp(
                getActivity(),
                areaType,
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
