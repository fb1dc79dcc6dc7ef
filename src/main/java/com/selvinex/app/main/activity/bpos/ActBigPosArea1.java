/*
 * Runs a three-step region picker over one list: provinces, then the chosen province's cities,
 * then the chosen city's districts. Each tap records the pick, moves the tab marker one step on
 * and fetches the next level by the picked code. A tap on the third step returns all three picks
 * as the activity result. The tab position, read when a row is bound, decides what the row shows
 * and what a tap does, while getData refills the shared list in place.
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

@Route(path = "/tq/act/ActBigPosArea1")
public class ActBigPosArea1 extends AbstractAct {

    private XTabLayout tab_layout;
    private RecyclerView rv_list;

    /**
     * Shared with the adapter for every step; getData clears and refills this same instance.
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
        tab_layout.addTab(tab_layout.newTab().setText("所在区"));

        // 禁用tab点击事件
        LinearLayout linearLayout = (LinearLayout) tab_layout.getChildAt(0);
        // Assumes the tab layout's first child holds one view per tab added above; steps then
        // advance only through row taps.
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

                // Tabs 0, 1 and 2 show province, city and district names; the tab is selected
                // before each fetch, so the rebind after the response uses the new step.
                int selectTabPosition = tab_layout.getSelectedTabPosition();
                if(selectTabPosition == 0){
                    textView.setText(beanAreaInfo.getProvName());
                }else if(selectTabPosition == 1){
                    textView.setText(beanAreaInfo.getCityName());
                }else {
                    textView.setText(beanAreaInfo.getAreaName());
                }

                textView.setOnClickListener(view -> {
                    // Appends in pick order: index 0 is the province, 1 the city, 2 the district.
                    // A new pick at a level replaces the picks from that level on.
                    selectList.subList(selectTabPosition, selectList.size()).clear();
                    selectList.add(beanAreaInfo);
                    if(selectTabPosition == 0){
                        tab_layout.getTabAt(1).select();
                        getData(2,beanAreaInfo.getProvNo());
                    }else if(selectTabPosition == 1){
                        tab_layout.getTabAt(2).select();
                        // Districts are requested as level 3 under the picked city's code.
                        getData(3,beanAreaInfo.getCityNo());
                    }else {
                        Intent intent = new Intent();
                        // Returned under key BeanAreaList as [province, city, district].
                        intent.putExtra("BeanAreaList",(Serializable)selectList);
                        setResult(RESULT_OK,intent);
                        finish();
                    }

                });

            }
        });

        // The first step requests level 1 with no parent code.
        getData(1,"");
    }

    /**
     * @param level 行政等级 1 省 2 市 3 区
     * @param code 上级地区编号，省级为空
     */
    private void getData(int level,String code){
        MethodStaticHttpLuXi.yifuYipayPaymentAreaInfoApp(
                getActivity(),
                level,
                code,
                data -> {
                    // The response data replaces all rows before the adapter is refreshed.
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
