/*
 * Shows one transfer record as two lists of label/value rows. initData builds list1 from the
 * injected bean: doc number with a copy action, time, quantity and target. It then adds an
 * original-policy row in one case and always ends with the transfer policy. initView sets up list2
 * from the record's device range. When both start and end indexes are set, it shows them as two
 * static rows. Otherwise it lets the refresh view page device numbers for the doc into list2.
 */
package com.selvinex.app.main.activity.machine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.main.adapter.AdapterMachineTransferOrderDetail;
import com.selvinex.app.main.bean.BeanDeviceAllocateDetail;
import com.selvinex.app.main.bean.BeanMachineTransferRunningWater;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLiGX;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActMachineTransferRunningWaterDetail")
public class ActMachineTransferRunningWaterDetail extends AbstractAct {

    /**
     * Assigned by the injector from extra "bean"; initData and initView read it without a null
     * check.
     */
    BeanMachineTransferRunningWater bean;

    private RecyclerView rv_list1, rv_list2;

    private ViewXRefreshView rv_refresh_list;

    private List<BeanCommonLayout> list1 = new ArrayList<>();
    private List<BeanCommonLayout> list2 = new ArrayList<>();

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_machine_transfer_running_water_detail));
        } else {
            finish();
        }
    }

    @Override
    public void initData() {
        // The subtitle is the doc number followed by a colored copy label; the runnable copies
        // only the doc number via copyToShearPlate.
        list1.add(BeanCommonLayout.builder()
                .name("流水号")
                .subName(new UtilSpan().append(bean.getAllocateDoc()).append("  复制").setForegroundColor(getResources().getColor(R.color.primaryColorOn)).create())
                .runnable(layout -> MethodStatic.copyToShearPlate(getActivity(), bean.getAllocateDoc()))
                .build());
        list1.add(BeanCommonLayout.builder()
                .name("划拨时间")
                .subName(new UtilSpan().append(bean.getCreateTime()).create())
                .build());
        list1.add(BeanCommonLayout.builder()
                .name("划拨数量")
                .subName(new UtilSpan().append(bean.getQuantity() + "台").create())
                .build());
        // By default the target is the agent's name followed by their phone. When the agent id
        // equals the user's pid, it is replaced by the headquarters label.
        String string = bean.getAgentName() + bean.getAgentPhone();
        if (TextUtils.equals(bean.getAgentId(), AbstractApp.getBeanUserInfo().getPid())) {
            string = "总部";
        }
        list1.add(BeanCommonLayout.builder()
                .name("划拨对象")
                .subName(new UtilSpan().append(string).create())
                .build());

        //获取oem进来
        if (TextUtils.equals(bean.getOperId(), String.valueOf(AbstractApp.getInstance().getBeanOneKeyBootstrap().getBeanOkPropOem().getBrandId()))
                || (TextUtils.equals(bean.getOperId(), AbstractApp.getBeanUserInfo().getUid())
                && TextUtils.equals(bean.getAgentId(), AbstractApp.getBeanUserInfo().getPid()))) {

        } else if (TextUtils.equals(bean.getOperId(), AbstractApp.getBeanUserInfo().getUid())) {
            //我划拨货
            list1.add(BeanCommonLayout.builder()
                    .name("原政策")
                    .subName(new UtilSpan()
                            .append(bean.getFreezePolicy())
                            .append("(").append(bean.getOperAwardPolicyTag()).append(")")
                            .create())
                    .build());

        } else if (TextUtils.equals(bean.getOperId(), AbstractApp.getBeanUserInfo().getPid())) {
            //上级划拨货
        } else {

        }


        // The original-policy row above is added only when the user is the operator and the record
        // is not a store purchase or a transfer to the parent. Every record then ends with this
        // row, which pairs the freeze policy with the agent's award policy tag instead of the
        // operator's.
        list1.add(BeanCommonLayout.builder()
                .name("划拨政策")
                .subName(new UtilSpan()
                        .append(bean.getFreezePolicy())
                        .append("(").append(bean.getAgentAwardPolicyTag()).append(")")
                        .create())
                .build());
    }

    @Override
    public void findView() {
        rv_list1 = (RecyclerView) findViewById(R.id.rv_list1);
        rv_list2 = (RecyclerView) findViewById(R.id.rv_list2);
        rv_refresh_list = (ViewXRefreshView) findViewById(R.id.rv_refresh_list);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "划拨流水详情");
        rv_list1.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rv_list2.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rv_list1.setAdapter(new AdapterMachineTransferOrderDetail(list1));
        rv_list2.setAdapter(new AdapterMachineTransferOrderDetail(list2));

        //起止号都不为0时按区间显示,否则从后台分页读取机具号
        if (!TextUtils.equals(bean.getStartIndex(), "0") && !TextUtils.equals(bean.getEndIndex(), "0")) {
            // Refresh is turned off so no page request runs against the static range rows.
            rv_refresh_list.setEnabled(false);
            list2.add(BeanCommonLayout.builder()
                    .name("机具号")
                    .subName(new UtilSpan().append("从").append(bean.getStartIndex()).create())
                    .build());
            list2.add(BeanCommonLayout.builder()
                    .name("")
                    .subName(new UtilSpan().append("至").append(bean.getEndIndex()).create())
                    .build());
        } else {
            rv_refresh_list.setEnabled(true);
            // list2 here is the same instance the callback below appends to, and rv_list2's
            // adapter is built on it.
            rv_refresh_list.setOnRefreshHttpListener(0, list2, rv_list2.getAdapter(), new ViewXRefreshView.OnRefreshHttpListener() {
                @Override
                public void onHttpStart(int i, ViewXRefreshStatusView v, List l, RecyclerView.Adapter a) {
                    // Pages are fetched by the record's doc number and the refresh view's page
                    // index i.
                    MethodStaticHttpLiGX.yifuYipayDeviceAllocateDetailGetPageApp(getActivity(), "", bean.getAllocateDoc(), i, v, response -> {
                        List<BeanDeviceAllocateDetail> content = response.getRespData().getContent();
                        for (int j = 0; j < content.size(); j++) {
                            // Rows go straight into list2, the same list given to the refresh
                            // view. Only the first row of the first page carries the label.
                            list2.add(BeanCommonLayout.builder()
                                    .name(i == 0 && j == 0 ? "机具号" : "")
                                    .subName(new UtilSpan().append(content.get(j).getDeviceNo()).create())
                                    .build());
                        }
                    });
                }
            });
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClicked(View v) {

    }

}
