/*
 * Shows a menu of three query pages: trade orders, device activation and new or old user. Each
 * entry is a BeanCommonLayout holding an icon, a name, an arrow icon and a runnable that routes to
 * its page. The entries are handed to AdapterBeanMine, and this activity wires no clicks of its
 * own.
 */
package com.selvinex.app.main.activity.query;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.main.adapter.AdapterBeanMine;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_tongqi_onekey.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActQueryList")
public class ActQueryList extends AbstractAct {
    private RecyclerView rv_list;

    /**
     * Filled in initData; the adapter set in initView holds this same list instance.
     */
    private List<BeanCommonLayout> list=new ArrayList<>();

    @Override
    protected void onCreated(Bundle arg0) {
        // Uses the same verification gate as the other query pages, with false as the first flag
        // where the pay page passes true.
        if(MethodStatic.readNameVerify(getActivity(), false, true)){
            init(new BeanPageFrameConfig(R.layout.act_query_list));
        }else{
            finish();
        }
    }

    @Override
    public void initData() {
        // The entries appear in the order they are added, and each runnable ignores its layout
        // argument and only navigates.
        list.add(BeanCommonLayout.builder()
                .resId(R.mipmap.icon_search_order)
                .name("交易订单查询")
                .resId2(R.mipmap.app_arrow_right)
                .runnable(layout -> ARouter.getInstance().build("/tq/act/ActQueryTransactionOrder").navigation())
                .build());
        list.add(BeanCommonLayout.builder()
                .resId(R.mipmap.icon_search_device)
                .name("机具激活查询")
                .resId2(R.mipmap.app_arrow_right)
                .runnable(layout -> ARouter.getInstance().build("/tq/act/ActQueryMachineOrder").navigation())
                .build());
        list.add(BeanCommonLayout.builder()
                .resId(R.mipmap.icon_search_user)
                .name("新老用户查询")
                .resId2(R.mipmap.app_arrow_right)
                .runnable(layout -> ARouter.getInstance().build("/tq/act/ActQueryUserRegisterSearch").navigation())
                .build());
    }

    @Override
    public void findView() {
        rv_list = findViewById(R.id.rv_list);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(),util_init,"综合查询");

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        // Taps reach the pages only through the runnables given to this adapter, since
        // initListener and onClicked are empty.
        rv_list.setAdapter(new AdapterBeanMine(list));
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClicked(View v) {
    }
}
