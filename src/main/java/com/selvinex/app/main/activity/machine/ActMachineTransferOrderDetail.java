/*
 * Shows a confirmation page for a device transfer and submits it. Four beans arrive through the
 * injected fields: the target user, a machine summary, the selected device numbers and an optional
 * reward policy. initData turns them into label/value rows in list1 (count, target, old and new
 * policy, earned difference) and list2 (device numbers), which the two RecyclerViews show. The
 * confirm button picks one of three HTTP calls from whether a reward policy is present and how the
 * target's uid is set. Every call reports through one callback that shows the server message and
 * routes back to the transfer page.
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
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.main.adapter.AdapterMachineTransferOrderDetail;
import com.selvinex.app.main.bean.BeanActMachineTransferPolicySelect;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.BeanMachineTotalInfo;
import com.selvinex.app.main.bean.BeanMarketSuitRewardPolicy;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLiGX;
import com.selvinex.app.main.methods.MethodStaticHttpLiuHao;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActMachineTransferOrderDetail")
public class ActMachineTransferOrderDetail extends AbstractAct {

    /**
     * Package-private, as are the next three, so the injector in this package can assign them;
     * they are filled from the extras "bean", "bean2", "bean3" and "bean4" in that order.
     */
    BeanUserInfoSelect beanUserInfoSelect;

    BeanMachineTotalInfo beanMachineTotalInfo;

    BeanActMachineTransferPolicySelect beanActMachineTransferPolicySelect;

    /**
     * May be null; that case switches the target row to "总部" and sends the return request in
     * onClicked.
     */
    BeanMarketSuitRewardPolicy beanMarketSuitRewardPolicy;

    private RecyclerView rv_list1, rv_list2;
    private TextView tv_confirm;

    /**
     * Rows for the summary RecyclerView; initData appends to the same list objects that initView
     * passed to the adapters.
     */
    private List<BeanCommonLayout> list1 = new ArrayList<>();
    private List<BeanCommonLayout> list2 = new ArrayList<>();

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // When readNameVerify returns false the page finishes without init, so no layout or views
        // are set up.
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_machine_transfer_order_detail));
        } else {
            finish();
        }

    }

    @Override
    public void findView() {
        tv_confirm = findViewById(R.id.tv_confirm);
        rv_list1 = findViewById(R.id.rv_list1);
        rv_list2 = findViewById(R.id.rv_list2);
    }

    @Override
    public void initView() {


        MethodStatic.initTitleAndBack(getActivity(), util_init, "确认划拨");

        rv_list1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        rv_list1.setAdapter(new AdapterMachineTransferOrderDetail(list1));
        rv_list2.setAdapter(new AdapterMachineTransferOrderDetail(list2));
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_confirm);

    }

    @Override
    public void initData() {

        // Device count: getMachineSize for a continuous range, otherwise the number of picked
        // device numbers; e.g. a range of 10 gives 10, and three picked numbers give 3.
        long shi = 0;

        if (beanActMachineTransferPolicySelect.isContinuous()) {
            shi = beanActMachineTransferPolicySelect.getMachineSize().longValue();
        } else {
            shi = beanActMachineTransferPolicySelect.getSelectList().size();
        }

        list1.add(BeanCommonLayout.builder().name("划拨数量").subName(new UtilSpan().append(String.valueOf(shi)).append("台").create()).build());
        // With a policy the target row shows the user's name and phone; without one it shows "总部"
        // plus the phone from the same user bean.
        if (beanMarketSuitRewardPolicy != null) {
            list1.add(BeanCommonLayout.builder().name("划拨对象").subName(new UtilSpan().append(beanUserInfoSelect.getName()).append("  ").append(beanUserInfoSelect.getPhone()).create()).build());
        } else {
            list1.add(BeanCommonLayout.builder().name("划拨对象").subName(new UtilSpan().append("总部").append("  ").append(beanUserInfoSelect.getPhone()).create()).build());
        }
        list1.add(BeanCommonLayout.builder().name("原政策").subName(new UtilSpan().append((beanMachineTotalInfo.getModelTag() + beanMachineTotalInfo.getFreezePolicy())).append("(").append(beanMachineTotalInfo.getAwardPolicyTag()).append(")").create()).build());
        if (beanMarketSuitRewardPolicy != null) {
            list1.add(BeanCommonLayout.builder().name("划拨政策").subName(new UtilSpan().append((beanMachineTotalInfo.getModelTag() + beanMachineTotalInfo.getFreezePolicy() + "(" + beanMarketSuitRewardPolicy.getRewardDesc() + ")")).setForegroundColor(getResources().getColor(R.color.primaryColorOn)).create()).build());
            // The per-device difference is the activation plus the continuous cash diff, times the
            // count; e.g. (5 + 3) × 10 gives 80, shown as 赚差价80元. toPlainString keeps the amount
            // out of exponent notation.
            BigDecimal bigDecimal = beanMarketSuitRewardPolicy.getActivationCashDiff().add(beanMarketSuitRewardPolicy.getContinuousCashDiff()).multiply(new BigDecimal(shi));
            list1.add(BeanCommonLayout.builder().name("本次划拨赚取激活达标奖励差价").subName(new UtilSpan().append("赚差价").setForegroundColor(getResources().getColor(R.color.primaryColorOn)).append(bigDecimal.toPlainString()).setForegroundColor(getResources().getColor(R.color.primaryColorOn)).append("元").setForegroundColor(getResources().getColor(R.color.primaryColorOn)).create()).build());
        }
        if (beanActMachineTransferPolicySelect.isContinuous()) {
            // A continuous range takes two rows, "从" with the start and "至" with the end; the
            // second has an empty label so it reads as a continuation.
            list2.add(BeanCommonLayout.builder().name("机具号").subName(new UtilSpan().append("从").append(beanActMachineTransferPolicySelect.getStartIndex()).create()).build());
            list2.add(BeanCommonLayout.builder().name("").subName(new UtilSpan().append("至").append(beanActMachineTransferPolicySelect.getEndIndex()).create()).build());

        } else {
            for (int i = 0; i < beanActMachineTransferPolicySelect.getSelectList().size(); i++) {
                String s = beanActMachineTransferPolicySelect.getSelectList().get(i);
                // Only the first picked device number carries the "机具号" label; the rest have an
                // empty name.
                list2.add(BeanCommonLayout.builder().name(i == 0 ? "机具号" : "").subName(new UtilSpan().append(s).create()).build());
            }
        }
    }

    @Override
    public void onClicked(View view) {
        if (view.getId() == tv_confirm.getId()) {
            // Shared by all three requests: it shows the response message in a dialog, and the
            // dialog's right button routes to the transfer page with the same user and machine
            // beans under "bean" and "bean2".
            InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>> httpResponseInterRunnable = t -> {
                getDefaultDialogBuilder(getActivity()).setContentText(t.getMesg()).setDialogListener(new UtilDialog.DialogListener() {
                    @Override
                    public void onRightButtonClick(FrameworkDialog dialog, TextView titleTv, TextView contentTv, TextView cancelClick, View confirm) {
                        super.onRightButtonClick(dialog, titleTv, contentTv, cancelClick, confirm);
                        ARouter.getInstance().build("/tq/act/ActMachineTransfer").
                                withObject("bean", beanUserInfoSelect).
                                withObject("bean2", beanMachineTotalInfo).
                                navigation();

                    }
                })
                        .showDialog();
            };
            if (beanMarketSuitRewardPolicy == null) {
                //没有选择划拨政策时走退回接口
                MethodStaticHttpLiGX.yifuYipayDeviceDeviceReturnApp(getActivity(), beanActMachineTransferPolicySelect, beanMachineTotalInfo.getModelId(), beanMachineTotalInfo.getModelTag(), httpResponseInterRunnable);
            } else {
                // A uid equal to this route path selects the LiuHao allocate call, which sends the
                // alias, policy id, freeze id, device selection, award policy id and model id, but
                // not the name, phone or tag fields.
                if (TextUtils.equals(beanUserInfoSelect.getUid(), "/tq/act/ActMachineTransferFormAlias")) {
                    //通过指定划拨页面选择的对象
                    MethodStaticHttpLiuHao.yifuYipayDeviceAllocateApp(getActivity(), beanUserInfoSelect.getAlias(), beanMarketSuitRewardPolicy.getId(), beanMachineTotalInfo.getFreezeId(), beanActMachineTransferPolicySelect,
                            beanMachineTotalInfo.getAwardPolicyId(), beanMachineTotalInfo.getFreezeId(), beanMachineTotalInfo.getModelId(), httpResponseInterRunnable);

                } else {
                    // Any other target goes to the LiGX allocate call, which also sends the policy
                    // reward text, freeze policy, the user's uid, name and phone, the award policy
                    // tag and the model tag.
                    MethodStaticHttpLiGX.yifuYipayDeviceAllocateApp(getActivity(), beanUserInfoSelect.getAlias(), beanMarketSuitRewardPolicy.getId(), beanMarketSuitRewardPolicy.getRewardDesc(), beanMachineTotalInfo.getFreezeId(), beanMachineTotalInfo.getFreezePolicy()
                    , beanUserInfoSelect.getUid(), beanUserInfoSelect.getName(), beanUserInfoSelect.getPhone(), beanActMachineTransferPolicySelect,
                            beanMachineTotalInfo.getAwardPolicyId(), beanMachineTotalInfo.getAwardPolicyTag(), beanMachineTotalInfo.getFreezeId(), beanMachineTotalInfo.getModelId(), beanMachineTotalInfo.getModelTag(), httpResponseInterRunnable);
                }
            }
        }
    }

}
