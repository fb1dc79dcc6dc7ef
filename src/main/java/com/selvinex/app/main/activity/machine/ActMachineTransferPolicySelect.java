/*
 * Lets the user choose which reward policy a transferred machine passes on to an agent. After the
 * name-verify gate, initData asks the server for reward policies keyed by the machine's award
 * policy id. It finds the machine's current policy among them, then shows every returned policy.
 * Each row shows the price difference between the current policy and that row. initView binds the
 * adapter to the shared list, and the response callback fills that list. Tapping a row opens the
 * order detail route, passing the three injected beans and the chosen policy.
 */
package com.selvinex.app.main.activity.machine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.bean.BeanActMachineTransferPolicySelect;
import com.selvinex.app.main.bean.BeanMachineTotalInfo;
import com.selvinex.app.main.bean.BeanMarketSuitRewardPolicy;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpWuZX;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActMachineTransferPolicySelect")
public class ActMachineTransferPolicySelect extends AbstractAct {

    /**
     * Package-private so the injector in the same package can assign it; it arrives as extra
     * "bean", and beanMachineTotalInfo and beanActMachineTransferPolicySelect arrive as "bean2"
     * and "bean3".
     */
    BeanUserInfoSelect beanUserInfoSelect;

    BeanMachineTotalInfo beanMachineTotalInfo;
    BeanActMachineTransferPolicySelect beanActMachineTransferPolicySelect;

    private TextView tv_tips;
    private RecyclerView rv_list;

    /**
     * The response entry whose id equals the machine's award policy id; every row's difference is
     * measured against it, so convert needs it set.
     */
    private BeanMarketSuitRewardPolicy currentBeanMarketSuitRewardPolicy;
    /**
     * The adapter is built on this exact instance, so rows are added to it in place; replacing the
     * field would detach it from the adapter.
     */
    private List<BeanMarketSuitRewardPolicy> list = new ArrayList<>();

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // When readNameVerify returns false the activity finishes without calling init, so no
        // layout is set up.
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_machine_transfer_policy_select));
        } else {
            finish();
        }
    }

    @Override
    public void initData() {
        MethodStaticHttpWuZX.yifuYipayMarketGetSuitRewardPolicyApp(getActivity(), beanMachineTotalInfo.getAwardPolicyId(), response -> {

            // The loop does not stop at the first match, so if several entries share the id, the
            // last one becomes the current policy.
            for (int i = 0; i < response.getRespData().size(); i++) {
                if (TextUtils.equals(beanMachineTotalInfo.getAwardPolicyId(), response.getRespData().get(i).getId())) {
                    currentBeanMarketSuitRewardPolicy = response.getRespData().get(i);
                }
            }

            // With no match the dialog is shown and the list stays empty, which also keeps convert
            // from subtracting against a null policy.
            if (currentBeanMarketSuitRewardPolicy == null) {
                getDefaultDialogBuilder(getActivity()).setContentText("获取当前机具奖励政策失败,请联系客服").showDialog();
                return;
            }

            // The current policy is itself among the rows, so its row shows a zero difference.
            // addAll appends without clearing, so a second initData call would duplicate the rows.
            list.addAll(response.getRespData());
            rv_list.getAdapter().notifyDataSetChanged();
        });
    }

    @Override
    public void findView() {
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "选择政策");
        // The tip shows the machine's model tag and freeze policy, with its award policy tag in
        // parentheses.
        tv_tips.setText(new UtilSpan().append("本次划拨机具原政策：").append(beanMachineTotalInfo.getModelTag() + beanMachineTotalInfo.getFreezePolicy() + "(" + beanMachineTotalInfo.getAwardPolicyTag() + ")").append("\n您可以选择以下政策类型给代理。\n机具激活达标，您赚机具激活达标奖励差价。").create());
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanMarketSuitRewardPolicy>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.act_machine_transfer_policy_select_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanMarketSuitRewardPolicy> list, int position) {
                BeanMarketSuitRewardPolicy beanMarketSuitRewardPolicy = list.get(position);
                View v_bg = holder.getView(R.id.v_bg);
                TextView tv_policy = (TextView) holder.getView(R.id.tv_policy);
                TextView tv_return_money = (TextView) holder.getView(R.id.tv_return_money);
                TextView tv_price_difference = (TextView) holder.getView(R.id.tv_price_difference);

                // Every row shows the machine's own freeze policy, not a value from the row's
                // policy.
                tv_policy.setText(beanMachineTotalInfo.getFreezePolicy());
                tv_return_money.setText(beanMarketSuitRewardPolicy.getRewardDesc());

                // Both differences are current minus row. Example: current activation cash 150 and
                // row 100 give 50; continuous cash 20 against 20 gives 0, so the text is
                // "赚差价50.00元". With continuous cash 20 against 15 the text becomes
                // "赚差价50.00+5.00元".
                BigDecimal priceDifference = currentBeanMarketSuitRewardPolicy.getActivationCash().subtract(beanMarketSuitRewardPolicy.getActivationCash());
                BigDecimal priceDifference1 = currentBeanMarketSuitRewardPolicy.getContinuousCash().subtract(beanMarketSuitRewardPolicy.getContinuousCash());
                // The differences are written back onto the row bean, so they travel with it as
                // "bean4" when the row is tapped.
                beanMarketSuitRewardPolicy.setActivationCashDiff(priceDifference);
                beanMarketSuitRewardPolicy.setContinuousCashDiff(priceDifference1);

                // RoundingMode.DOWN truncates toward zero: 12.345 shows as 12.34 and -1.239 as
                // -1.23. A row whose cash exceeds the current policy's yields a negative
                // difference.
                UtilSpan span = new UtilSpan().append("赚差价").append(priceDifference.setScale(2, RoundingMode.DOWN).toPlainString());
                // compareTo ignores scale, so 0.00 counts as zero here, where equals would not.
                if (priceDifference1.compareTo(BigDecimal.ZERO) != 0) {
                    span.append("+").append(priceDifference1.setScale(2, RoundingMode.DOWN).toPlainString());
                }
                span.append("元");
                tv_price_difference.setText(span.create());

                // The listener is set again on every bind so it captures the bean of the row now
                // shown in this recycled view.
                v_bg.setOnClickListener(v -> {
                    ARouter.getInstance().build("/tq/act/ActMachineTransferOrderDetail")
                            .withObject("bean", beanUserInfoSelect)
                            .withObject("bean2", beanMachineTotalInfo)
                            .withObject("bean3", beanActMachineTransferPolicySelect)
                            .withObject("bean4", beanMarketSuitRewardPolicy)
                            .navigation();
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
