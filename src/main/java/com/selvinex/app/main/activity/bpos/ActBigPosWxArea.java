/*
 * Walks the user through a three-level area pick: province, then city, then district, one tab per
 * level. Each tapped row trims selectList back to the current level, appends the pick, and then
 * does one of two things. It either moves to the next tab and loads that pick's children by code,
 * or, after the third pick, returns selectList as the "areaList" extra with RESULT_OK and
 * finishes. list is the adapter's backing data and is refilled by every getData response. The
 * injected type is passed along on each request.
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
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.bpos.BeanWxAreaInfo;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActBigPosWxArea")
public class ActBigPosWxArea extends AbstractAct{

    private XTabLayout tab_layout;
    private RecyclerView rv_list;
    private OneKeyBaseAdapter mAdapter;
    /**
     * Set from the "bean" extra by the injector and forwarded unchanged to every area request.
     */
    String type;

    private List<BeanWxAreaInfo> list = new ArrayList<>();
    /**
     * Holds at most one pick per level, with the index equal to the level: 0 for province, 1 for
     * city, 2 for district.
     */
    private List<BeanWxAreaInfo> selectList = new ArrayList<>();

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(new BeanPageFrameConfig(R.layout.act_big_pos_area));
    }

    @Override
    public void findView() {
        tab_layout = (XTabLayout) findViewById(R.id.tab_layout);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(),util_init,"所在地区");
        tab_layout.addTab(tab_layout.newTab().setText("所在省"));
        tab_layout.addTab(tab_layout.newTab().setText("所在市"));
        tab_layout.addTab(tab_layout.newTab().setText("所在区"));
        // tabs only advance through list selection, not by tapping
        LinearLayout ll = (LinearLayout) tab_layout.getChildAt(0);
        for (int i = 0; i < ll.getChildCount(); i++) {
            View child = ll.getChildAt(i);
            if (child != null) {
                child.setClickable(false);
            }
        }
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        rv_list.setAdapter(mAdapter = new OneKeyBaseAdapter<BeanWxAreaInfo>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_big_pos_select_area;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, final List<BeanWxAreaInfo> data, final int position) {
                final BeanWxAreaInfo beanWxAreaInfo = data.get(position);
                TextView view = (TextView) holder.getView(R.id.tv);
                view.setText(beanWxAreaInfo.getName());
                // Captured when the row is bound. After a reload the rows are rebound, so a row
                // shown under tab 1 carries level 1.
                final int level = tab_layout.getSelectedTabPosition();
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dropping everything from this level onward keeps one entry per level.
                        // For example, with [P1] at level 0, tapping P2 clears to [] and then
                        // gives [P2], not [P1, P2].
                        selectList.subList(level, selectList.size()).clear();
                        selectList.add(beanWxAreaInfo);
                        // Three entries means province, city and district are all chosen. The
                        // ArrayList is cast to Serializable so it can ride in the result intent.
                        if(selectList.size() == 3){
                            Intent intent = new Intent();
                            intent.putExtra("areaList",(Serializable) selectList);
                            setResult(RESULT_OK,intent);
                            finish();
                        }else {
                            // The new size is the next level's index. After a province pick the
                            // size is 1, so tab 1, the city tab, is selected.
                            tab_layout.getTabAt(selectList.size()).select();
                            // The picked area's code becomes the parent for the next level's
                            // request.
                            getData(beanWxAreaInfo.getCode());
                        }
                    }
                });
            }
        });
        // An empty code is the starting request, used to fill the province level.
        getData("");
    }
    private void getData(String areaCode){
        MethodStaticHttpLuXi.yifuYipayPaymentWxAreaInfoApp(getActivity(), areaCode,type,new InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanWxAreaInfo>>>() {
            @Override
            public void run(BeanBasicHttpResponse<List<BeanWxAreaInfo>> t) {
                // The adapter was built over this same list object, so the list is refilled in
                // place and the adapter is notified rather than given a new list.
                list.clear();
                list.addAll(t.getRespData());
                mAdapter.notifyDataSetChanged();
            }
        });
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
