/*
 * Top-level machine screen. Each onStart fetches the same device statistics as ActMachineMain,
 * buckets the entries by mall policy, and shows one card per policy with its total, plus an
 * overall sum. Tapping a card's button opens ActMachineMain with the policy tag as title ("bean3")
 * and the policy value ("bean4"), which that screen uses to filter the same data. The text on the
 * right of the title bar opens the transfer history screen.
 */
package com.selvinex.app.main.activity.machine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.bean.BeanMachineMain;
import com.selvinex.app.main.bean.BeanMachineTotalInfo;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLiGX;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 机具管理
 */
@Route(path = "/tq/act/ActMachineMainParent")
public class ActMachineMainParent extends AbstractAct {
    private RecyclerView rv_list;
    private TextView tv_sum_machine_total;
    private TextView tv_right;

    /**
     * One card per non-empty mall-policy bucket. It is cleared and refilled in place because the
     * adapter holds this list.
     */
    private List<BeanMachineMain> list = new ArrayList<>();

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // Builds the page only when the verification check passes; otherwise the activity
        // finishes.
        if ((MethodStatic.readNameVerify(getActivity(), false, true))) {
            init(new BeanPageFrameConfig(R.layout.act_machine_main_parent));
        } else {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        MethodStaticHttpLiGX.yifuYipayDeviceStatsByTokenGetListApp(getActivity(), response -> {
            list.clear();
            BigDecimal sumSubBuyTotal = BigDecimal.ZERO;

            BigDecimal sumMachineTotal = BigDecimal.ZERO;

            // Keys are mall policy strings, so cards appear in lexicographic order of the policy
            // value.
            Map<String, List<BeanMachineTotalInfo>> map = new TreeMap<>();
            List<BeanMachineTotalInfo> respData = response.getRespData();
            for (int i = 0; i < respData.size(); i++) {
                BeanMachineTotalInfo bean = respData.get(i);
                // Here an entry's count is bought plus accepted plus sub-buy, a different sum from
                // the stock, bound and allocated total that ActMachineMain uses.
                BigDecimal itemTotal = bean.getBuyCount().add(bean.getAcceptCount()).add(bean.getSubBuyTotal());

                List<BeanMachineTotalInfo> newList = new ArrayList<>();
                String key = bean.getMallPolicy();
                if (map.containsKey(key)) {
                    newList = map.get(key);
                }

                // Zero-count entries are dropped, but their key is still stored, so a policy whose
                // entries are all zero gets an empty bucket and no card.
                if (itemTotal.compareTo(BigDecimal.ZERO) != 0) {
                    newList.add(bean);
                }

                map.put(key, newList);

                sumSubBuyTotal = sumSubBuyTotal.add(bean.getSubBuyTotal());
                sumMachineTotal = sumMachineTotal.add(itemTotal);
            }

            BigDecimal sumTotal = BigDecimal.ZERO;
            // Each non-empty bucket becomes a card titled by its first entry's policy tag, e.g.
            // entries of 4 and 6 give a card showing 10.
            for (String key : map.keySet()) {
                List<BeanMachineTotalInfo> itemList = map.get(key);
                BigDecimal groupTotal = BigDecimal.ZERO;
                if ((itemList != null) && (itemList.size() != 0)) {
                    for (int j = 0; j < itemList.size(); j++) {
                        BeanMachineTotalInfo bean = itemList.get(j);
                        groupTotal = groupTotal.add(bean.getBuyCount()).add(bean.getAcceptCount()).add(bean.getSubBuyTotal());
                    }

                    list.add(new BeanMachineMain(key, itemList.get(0).getMallPolicyTag(), groupTotal.toPlainString()));
                }
                // Empty buckets add zero, so the header total equals the sum of the numbers on the
                // cards shown.
                sumTotal = sumTotal.add(groupTotal);
            }

            tv_sum_machine_total.setText(sumTotal.toPlainString());
            rv_list.getAdapter().notifyDataSetChanged();
        });
    }

    private String initTag(BeanMachineTotalInfo bean) {
        return "freezeId" + bean.getFreezeId() + "modelId" + bean.getModelId();
    }

    @Override
    public void initData() {

    }

    @Override
    public void findView() {
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        tv_sum_machine_total = (TextView) findViewById(R.id.tv_sum_machine_total);
        // Turns the right side of the title bar into a text button; its click is wired in
        // initListener.
        tv_right = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "划拨流水", 0);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "机具管理");

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanMachineMain>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_machine_main;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, final List<BeanMachineMain> listData, final int position) {
                final BeanMachineMain bean = listData.get(position);

                TextView tv_count_title = (TextView) holder.getView(R.id.tv_count_title);
                TextView tv_sum_sub_buy_total = (TextView) holder.getView(R.id.tv_sum_sub_buy_total);
                ViewRoundedButton vrb_check = (ViewRoundedButton) holder.getView(R.id.vrb_check);

                tv_count_title.setText(bean.getTitle());
                tv_sum_sub_buy_total.setText(bean.getNumber());
                // The listener captures this card's bean, so each button opens ActMachineMain for
                // its own policy.
                vrb_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build("/tq/act/ActMachineMain").withString("bean3", bean.getTitle()).withString("bean4", bean.getMallPolicy()).navigation();
                    }
                });
            }
        });
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_right);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_right.getId()) {
            ARouter.getInstance().build("/tq/act/ActMachineTransferRunningWater").navigation();
        }
    }
}
