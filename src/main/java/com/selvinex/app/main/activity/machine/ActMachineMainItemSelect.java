/*
 * Shows one machine entry, passed in as an object extra, as three tappable rows: the stock, bound
 * and allocated counts. initData builds the rows, and each row carries a callback that routes to
 * its own detail screen. The adapter set up in initView renders the shared list and invokes a
 * row's callback on tap. bean and mallPolicy must be injected before initData and initView run,
 * since both methods read bean.
 */
package com.selvinex.app.main.activity.machine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.main.bean.BeanMachineTotalInfo;
import com.selvinex.app.main.enums.EnumMachineDetailType;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActMachineMainItemSelect")
public class ActMachineMainItemSelect extends AbstractAct {
    private RecyclerView rv_list;

    /**
     * Entry chosen on ActMachineMain, rebuilt from its serialized "bean" extra.
     */
    @Autowired(name = "bean")
    BeanMachineTotalInfo bean;

    @Autowired(name = "bean4")
    String mallPolicy;

    /**
     * Rows filled once in initData; the adapter holds this same list.
     */
    private List<BeanCommonLayout> list = new ArrayList<>();

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        if ((MethodStatic.readNameVerify(getActivity(), false, true))) {
            init(new BeanPageFrameConfig(R.layout.act_machine_main_item_select));
        } else {
            finish();
        }
    }

    @Override
    public void initData() {
        // The stock row opens the transfer-recipient picker with the entry only; unlike the other
        // two rows, it does not forward mallPolicy.
        list.add(BeanCommonLayout.builder().name("本人库存(台）").subName(bean.getStockCount().toString()).resId(R.mipmap.icon_device_stock).runnable(bean1 -> ARouter.getInstance().build("/tq/act/ActMachineTransferPeopleSelect").withObject("bean", bean).navigation()).build());
        // The bound row opens the shared detail list, and the BIND type value tells that screen
        // which kind of detail to show.
        list.add(BeanCommonLayout.builder().name("已开通机具台数(台）").subName(bean.getBindCount().toString()).resId(R.mipmap.icon_device_bind).runnable(bean1 -> ARouter.getInstance().build("/tq/act/ActMachineDetailList").withInt("bean", EnumMachineDetailType.BIND.getType()).withObject("bean2", bean).withString("bean4", mallPolicy).navigation()).build());
        list.add(BeanCommonLayout.builder().name("已划拨机具台数(台）").subName(bean.getAllocCount().toString()).resId(R.mipmap.icon_achievement_callm).runnable(bean1 -> ARouter.getInstance().build("/tq/act/ActMachineTransferedPeopleSelect").withObject("bean", bean).withString("bean4", mallPolicy).navigation()).build());
    }

    @Override
    public void findView() {
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    public void initView() {
        // The title joins the model tag and freeze policy and puts the award policy tag in
        // parentheses, e.g. "A", "B" and "C" give "AB(C)".
        MethodStatic.initTitleAndBack(getActivity(), util_init, bean.getModelTag() + bean.getFreezePolicy() + "(" + bean.getAwardPolicyTag() + ")");

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanCommonLayout>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.act_machine_main_item_select_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, final List<BeanCommonLayout> listData, final int position) {
                BeanCommonLayout item = listData.get(position);

                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_number = (TextView) holder.getView(R.id.tv_number);
                SimpleDraweeView sdv_logo = (SimpleDraweeView) holder.getView(R.id.sdv_logo);
                // Hides the divider under the last row only.
                holder.getView(R.id.v_line).setVisibility(isLastItem(position) ? View.GONE : View.VISIBLE);

                tv_name.setText(item.getName());
                tv_number.setText(item.getSubName());
                sdv_logo.setActualImageResource(item.getResId());

                // Rows built without a callback do nothing when tapped.
                holder.itemView.setOnClickListener(v -> {
                    if (item.getRunnable() != null) {
                        item.getRunnable().run(item);
                    }
                });
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClicked(View v) {

    }
}
