/*
 * Lets the user pick a business category in two steps and returns it to the caller. Tab 0 lists
 * category groups fetched with an empty group code. Tapping a group selects tab 1 and loads that
 * group's categories into the same list. Tapping a category puts it into the result intent under
 * "BeanMccInfo" with RESULT_OK and finishes the activity.
 */
package com.selvinex.app.main.activity.bpos;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.bean.bpos.BeanMccInfo;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择经营类目
 */
@Route(path = "/tq/act/ActBigPosMccInfo")
public class ActBigPosMccInfo extends AbstractAct {
    private XTabLayout tab_layout;
    private RecyclerView rv_list;
    /**
     * Shared by both steps. getData replaces its contents with each response.
     */
    private List<BeanMccInfo> list = new ArrayList<>();
    private OneKeyBaseAdapter mAdapter;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // Reuses the area-selection layout, which supplies the tab_layout and rv_list views looked
        // up in findView.
        init(new BeanPageFrameConfig(R.layout.act_big_pos_area));
    }


    @Override
    public void initData() {

    }

    @Override
    public void findView() {
        tab_layout = (XTabLayout) findViewById(R.id.tab_layout);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    public void initView() {

        MethodStatic.initTitleAndBack(getActivity(), util_init, "选择类目");
        tab_layout.addTab(tab_layout.newTab().setText("经营类目"));
        tab_layout.addTab(tab_layout.newTab().setText("类目详情"));

        // tabs are switched only by selecting an item, not by tapping them
        LinearLayout ll = (LinearLayout) tab_layout.getChildAt(0);
        for (int i = 0; i < ll.getChildCount(); i++) {
            View childAt = ll.getChildAt(i);
            if (childAt != null) {
                childAt.setClickable(false);
            }
        }
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(mAdapter = new OneKeyBaseAdapter<BeanMccInfo>(list) {
            @Override
            public int getLayoutId(int i) {
                return R.layout.item_big_pos_select_area;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanMccInfo> list, int i) {
                BeanMccInfo beanMccInfo = list.get(i);
                TextView tv = (TextView) holder.getView(R.id.tv);
                // The tab position is read when the row is bound. This lets the same adapter show
                // group names on tab 0 and category names on tab 1, and the click listener acts on
                // that captured position.
                int selectPosition = tab_layout.getSelectedTabPosition();
                if (selectPosition == 0)
                    tv.setText(beanMccInfo.getMccGroupName());
                else
                    tv.setText(beanMccInfo.getMccName());
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectPosition == 0) {
                            // The tab is selected before the request, so rows rebound after the
                            // response read position 1 and show category names.
                            tab_layout.getTabAt(1).select();
                            getData(beanMccInfo.getMccGroup());
                        } else {
                            Intent intent = new Intent();
                            // Passing the bean through putExtra compiles only because BeanMccInfo
                            // matches one of Intent's Serializable or Parcelable overloads.
                            intent.putExtra("BeanMccInfo", beanMccInfo);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }

                    }
                });
            }
        });
        // An empty group code loads the top-level groups for the first tab.
        getData("");
    }

    private void getData(String mccGroup) {
        MethodStaticHttpLuXi.yifuYipayPaymentMccInfoApp(getActivity(), mccGroup, response -> {
            list.clear();
            list.addAll(response.getRespData());
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClicked(View view) {

    }
}
