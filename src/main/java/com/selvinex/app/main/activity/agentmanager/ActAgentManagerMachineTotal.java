/*
 * Shows device statistics for one agent, taken from the beanUserInfoSelect field that the Intent
 * injector fills in. Each onStart chains two requests keyed by that agent's uid. The inner
 * callback uses both responses to refill three three-row lists (Android POS, MPOS and wireless
 * POS) and a total figure. findView binds the views and initView attaches one adapter to each
 * list, so the views must exist before any response arrives.
 */
package com.selvinex.app.main.activity.agentmanager;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.main.bean.BeanMachineTotalInfo;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.bean.performance.BeanPerformanceTotal;
import com.selvinex.app.main.enums.EnumPerformance;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLiGX;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Route path that other screens navigate to; the injector reads the "bean" extra.
 */
@Route(path = "/tq/act/ActAgentManagerMachineTotal")
public class ActAgentManagerMachineTotal extends AbstractAct {

    //region 变量
    BeanUserInfoSelect beanUserInfoSelect;

    /**
     * One RecyclerView per device category, in the order Android POS, MPOS and wireless POS.
     */
    private RecyclerView rv_list,rv_list2,rv_list3;
    /**
     * Each list object is the one its adapter holds, so it is cleared and refilled in place and
     * never reassigned; a new list would leave the adapter showing the old one.
     */
    private List<BeanCommonLayout> list=new ArrayList<>();
    private List<BeanCommonLayout> list2=new ArrayList<>();
    private List<BeanCommonLayout> list3=new ArrayList<>();
    /**
     * Shows the overall device total computed in onStart.
     */
    private TextView tv_number;
    //endregion

    @Override
    protected void onStart() {
        // Runs on every return to the screen, so the figures are fetched again each time; it needs
        // beanUserInfoSelect to be set already.
        super.onStart();
        //获取机具总数
        MethodStaticHttpLiGX.yifuYipayDeviceStatsByAgentIdGetListApp(getActivity(),beanUserInfoSelect.getUid(),response -> {
            //获取安卓POS机 和 MPOS总数
            MethodStaticHttpZhangHH.yifuYipayStatisShareTotalGetInfoByUserIdApp(getActivity(),beanUserInfoSelect.getUid(),response2 -> {
                // Clearing first stops rows from piling up when onStart runs more than once.
                list.clear();list2.clear();list3.clear();
                List<BeanMachineTotalInfo> list_http = response.getRespData();
                // The comments on the three lists below show which model type feeds which section:
                // type "2" gives the Android POS stock, "3" the MPOS stock and "1" the wireless
                // POS stock.
                BigDecimal Stock=BigDecimal.ZERO,SubStock=BigDecimal.ZERO,SubSubStock=BigDecimal.ZERO,total=BigDecimal.ZERO;//按机型类型 1 2 3 分别统计库存
                for(int i=0;i<list_http.size();i++){
                    BeanMachineTotalInfo tmp=list_http.get(i);
                    // The total counts buy, sub-buy and accept counts of every record whatever its
                    // model type. For example, a type "1" record with 2, 1, 0 and stock 5 plus a
                    // type "2" record with 3, 0, 1 and stock 4 give a total of 7, Stock 5 and
                    // SubStock 4.
                    total=total.add(tmp.getBuyCount().add(tmp.getSubBuyTotal()).add(tmp.getAcceptCount()));
                    // Records of any other model type add to the total but to no stock sum.
                    if(tmp.getModelType().equals("1")){
                        Stock=Stock.add(tmp.getStockCount());
                    }else if(tmp.getModelType().equals("2")){
                        SubStock=SubStock.add(tmp.getStockCount());
                    }else if(tmp.getModelType().equals("3")){
                        SubSubStock=SubSubStock.add(tmp.getStockCount());
                    }
                }

                // The second response supplies the opened and activated counts for each category,
                // read by EnumPerformance key.
                BeanPerformanceTotal respData2 = response2.getRespData();
                //安卓POS
                list.add(BeanCommonLayout.builder().name("开通机具数(台)").value(respData2.getDateFromEnum(EnumPerformance.Performance1b,false).toPlainString()).resId(R.mipmap.icon_agent_device_bind).build());//开通总数
                // Activated devices are the sum of two performance figures, Performance2b plus
                // Performance3b, and the other two categories do the same with their own keys.
                BigDecimal activeT = respData2.getDateFromEnum(EnumPerformance.Performance2b,false).add(respData2.getDateFromEnum(EnumPerformance.Performance3b,false));
                list.add(BeanCommonLayout.builder().name("激活机具数(台)").value(activeT.toPlainString()).resId(R.mipmap.icon_agent_device_active).build());
                list.add(BeanCommonLayout.builder().name("本人库存数(台)").value(SubStock.toString()).resId(R.mipmap.icon_agent_device_stock).build());

                //MPOS
                list2.add(BeanCommonLayout.builder().name("开通机具数(台)").value(respData2.getDateFromEnum(EnumPerformance.Performance1x,false).toPlainString()).resId(R.mipmap.icon_agent_device_bind_mpos).build());//开通总数
                BigDecimal activeX = respData2.getDateFromEnum(EnumPerformance.Performance2x,false).add(respData2.getDateFromEnum(EnumPerformance.Performance3x,false));
                list2.add(BeanCommonLayout.builder().name("激活机具数(台)").value(activeX.toPlainString()).resId(R.mipmap.icon_agent_device_active_mpos).build());
                list2.add(BeanCommonLayout.builder().name("本人库存数(台)").value(SubSubStock.toString()).resId(R.mipmap.icon_agent_device_stock).build());

                //无线POS
                list3.add(BeanCommonLayout.builder().name("开通机具数(台)").value(respData2.getDateFromEnum(EnumPerformance.Performance1,false).toPlainString()).resId(R.mipmap.icon_agent_device_bind_mpos).build());//开通总数
                BigDecimal activeY = respData2.getDateFromEnum(EnumPerformance.Performance2,false).add(respData2.getDateFromEnum(EnumPerformance.Performance3,false));
                list3.add(BeanCommonLayout.builder().name("激活机具数(台)").value(activeY.toPlainString()).resId(R.mipmap.icon_agent_device_active_mpos).build());
                list3.add(BeanCommonLayout.builder().name("本人库存数(台)").value(Stock.toString()).resId(R.mipmap.icon_agent_device_stock).build());




                //机具总数
                tv_number.setText(total.toPlainString());

                // The adapters hold the lists refilled above, so a data-change notice is enough to
                // redraw them.
                rv_list.getAdapter().notifyDataSetChanged();
                rv_list2.getAdapter().notifyDataSetChanged();
                rv_list3.getAdapter().notifyDataSetChanged();

            });

        });
    }

    //region 生命周期

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(new BeanPageFrameConfig(R.layout.act_agent_manager_machine_total));
    }

    //endregion

    //region init

    @Override
    public void findView() {
        // initView uses these fields, so findView has to run first.
        rv_list=(RecyclerView)findViewById(R.id.rv_list);
        rv_list2=(RecyclerView)findViewById(R.id.rv_list2);
        rv_list3=(RecyclerView)findViewById(R.id.rv_list3);
        tv_number=(TextView)findViewById(R.id.tv_number);

    }

    @Override
    public void initView() {

        MethodStatic.initTitleAndBack(getActivity(),util_init,"机具统计");

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        // Each adapter gets its own list, and onStart later fills that same list.
        rv_list.setAdapter(new AgentManagerMachineTotalAdapter(list));
        rv_list2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        rv_list2.setAdapter(new AgentManagerMachineTotalAdapter(list2));
        rv_list3.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        rv_list3.setAdapter(new AgentManagerMachineTotalAdapter(list3));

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
    //endregion

    //region 内部类
    static class AgentManagerMachineTotalAdapter extends OneKeyBaseAdapter<BeanCommonLayout>{

        public AgentManagerMachineTotalAdapter(List<BeanCommonLayout> list) {
            super(list);
        }

        @Override
        public int getLayoutId(int viewType) {
            // All three lists share one row layout.
            return R.layout.act_agent_manager_machine_total_itme;
        }

        @Override
        public void convert(OneKeyBaseViewHolder holder, List<BeanCommonLayout> list, int position) {
            // Each row is a BeanCommonLayout that supplies the icon resource, the label and the
            // value text.
            BeanCommonLayout tmp = list.get(position);

            SimpleDraweeView sdv_logo;
            TextView tv_name,tv_number;
            View v_line;

            sdv_logo=(SimpleDraweeView)holder.getView(R.id.sdv_logo);
            tv_name=(TextView)holder.getView(R.id.tv_name);
            tv_number=(TextView)holder.getView(R.id.tv_number);
            v_line=(View)holder.getView(R.id.v_line);

            sdv_logo.setActualImageResource(tmp.getResId());
            tv_name.setText(tmp.getName());
            tv_number.setText(tmp.getValue());
            // The divider is hidden on the last row, so with three rows only the first two show a
            // line.
            v_line.setVisibility(isLastItem(position) ? View.GONE : View.VISIBLE);

        }
    }
    //endregion


}
