/*
 * Walks the user through a four-level category pick: merchant nature, business category, category
 * class and category detail, one tab per level. It reuses the area-picker layout. The selected
 * tab's position decides both which name field a row shows and what a tap does. At levels 0–2 a
 * tap advances the tab and reloads with the names chosen so far. At level 3 it returns the tapped
 * BeanWxCategory as the "BeanWxCategory" extra with RESULT_OK. No list of picks is kept: each item
 * carries its higher-level names, so the path is read from the tapped item.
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
import com.selvinex.app.main.bean.bpos.BeanWxCategory;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActBigPosWxCategory")
public class ActBigPosWxCategory extends AbstractAct{

    private XTabLayout tab_layout;
    private RecyclerView rv_list;
    private OneKeyBaseAdapter mAdapter;
    /**
     * Backing data for mAdapter; getData refills it in place on each response.
     */
    private List<BeanWxCategory> list = new ArrayList<>();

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
        MethodStatic.initTitleAndBack(getActivity(),util_init,"选择类目");
        tab_layout.addTab(tab_layout.newTab().setText("商户性质"));
        tab_layout.addTab(tab_layout.newTab().setText("经营类目"));
        tab_layout.addTab(tab_layout.newTab().setText("类目分类"));
        tab_layout.addTab(tab_layout.newTab().setText("类目详情"));
        // tabs only advance through list selection, not by tapping
        LinearLayout ll = (LinearLayout) tab_layout.getChildAt(0);
        for (int i = 0; i < ll.getChildCount(); i++) {
            View child = ll.getChildAt(i);
            if (child != null) {
                child.setClickable(false);
            }
        }
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        rv_list.setAdapter(mAdapter = new OneKeyBaseAdapter<BeanWxCategory>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_big_pos_select_area;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, final List<BeanWxCategory> data, final int position) {
                final BeanWxCategory beanWxCategory = data.get(position);
                TextView view = (TextView) holder.getView(R.id.tv);
                // Read when the row is bound. The tab is switched before the reload's response
                // arrives, so the rebound rows show the next level's field, e.g. getMoversname
                // after moving to tab 1.
                int selectPosition = tab_layout.getSelectedTabPosition();
                if(selectPosition == 0){
                    view.setText(beanWxCategory.getStairname());
                }else if(selectPosition == 1){
                    view.setText(beanWxCategory.getMoversname());
                }else if(selectPosition == 2){
                    view.setText(beanWxCategory.getFlyersname());
                }else {
                    // Every position past 2 is treated as the detail level and shows the license
                    // type.
                    view.setText(beanWxCategory.getLicensetype());
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selectPosition is the value captured at bind time, so a tap acts on the
                        // level the row was drawn for.
                        if(selectPosition==0){
                            // Selecting the tab before requesting matters: the response's rebind
                            // reads the tab position to pick each row's label.
                            tab_layout.getTabAt(1).select();
                            getData(beanWxCategory.getStairname(),"","");
                        }else if(selectPosition==1){
                            tab_layout.getTabAt(2).select();
                            // Names build up level by level. An item with stairname A and
                            // moversname B tapped at level 1 requests (A, B, "").
                            getData(beanWxCategory.getStairname(),beanWxCategory.getMoversname(),"");
                        }else if(selectPosition==2){
                            tab_layout.getTabAt(3).select();
                            getData(beanWxCategory.getStairname(),beanWxCategory.getMoversname(),beanWxCategory.getFlyersname());
                        }else {
                            Intent intent = new Intent();
                            // The whole item is returned, so the caller gets every level's name
                            // together with the license type.
                            intent.putExtra("BeanWxCategory",beanWxCategory);
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    }
                });
            }
        });
        // All three names are empty, which requests the top level, merchant nature.
        getData("","","");
    }
    /**
     * Callers pass "" for each level not yet chosen; the response replaces the visible list.
     */
    private void getData(String stairname,String moversname,String flyersname){
        MethodStaticHttpLuXi.yifuYipayPaymentWxCategoryApp(getActivity(),stairname, moversname,flyersname, new InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanWxCategory>>>() {
            @Override
            public void run(BeanBasicHttpResponse<List<BeanWxCategory>> t) {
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
