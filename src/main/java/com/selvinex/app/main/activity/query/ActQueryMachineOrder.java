/*
 * Looks up one device by the number the user types. The first request returns the device's status,
 * user phone and activation time. When it finds the device, two more requests run using the device
 * number from that response: one fills the check section (remark, deadline, deposit, status) and
 * one fills the transfer section (policies, agent phone, time). Each section is shown or hidden by
 * whether its own response carries data, and all text fields are reset to "-" before every search.
 */
package com.selvinex.app.main.activity.query;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.BeanMachineTranferInfo;
import com.selvinex.app.main.bean.BeanMachineTransferRunningWater;
import com.selvinex.app.main.bean.BeanMarketGetDepositCheckInfo;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLiGX;
import com.selvinex.app.main.methods.MethodStaticHttpWuZX;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;

@Route(path = "/tq/act/ActQueryMachineOrder")
public class ActQueryMachineOrder extends AbstractAct {
    private TextView tv_search;
    private EditText et_text;
    /**
     * Outer block for the device result; it is hidden and an error dialog is shown when the first
     * lookup returns no data.
     */
    private LinearLayout ll_info;
    private TextView tv_number;
    private ViewRoundedButton vrb_button;
    private TextView tv_user_phone;
    private TextView tv_activation_time;
    private TextView tv_money;
    private TextView tv_money_tips;
    private TextView tv_return_money_time;
    private TextView tv_return_status;
    private TextView tv_remark;
    private TextView tv_original_policy;
    private TextView tv_now_policy;
    private TextView tv_agent_phone;
    private TextView tv_transfer_time;
    /**
     * Check-info block, toggled only by the deposit check response.
     */
    private LinearLayout ll_check_info;
    /**
     * Transfer-flow block, toggled only by the allocation flow response.
     */
    private LinearLayout ll_running_water;

    /**
     * Nothing to prepare; every value shown comes from the search requests.
     */
    @Override
    public void initData() {

    }

    @Override
    protected void onCreated(Bundle arg0) {
        if(MethodStatic.readNameVerify(getActivity(), false, true)){
            init(new BeanPageFrameConfig(R.layout.act_query_machine_order));
        }else{
            finish();
        }
    }

    @Override
    public void findView() {
        tv_search = findViewById(R.id.tv_search);
        et_text = findViewById(R.id.et_text);
        ll_info = findViewById(R.id.ll_info);
        tv_number = findViewById(R.id.tv_number);
        vrb_button = findViewById(R.id.vrb_button);
        tv_user_phone = findViewById(R.id.tv_user_phone);
        tv_activation_time = findViewById(R.id.tv_activation_time);
        tv_money = findViewById(R.id.tv_money);
        tv_money_tips = findViewById(R.id.tv_money_tips);
        tv_return_money_time = findViewById(R.id.tv_return_money_time);
        tv_return_status = findViewById(R.id.tv_return_status);
        tv_remark = findViewById(R.id.tv_remark);
        tv_original_policy = findViewById(R.id.tv_original_policy);
        tv_now_policy = findViewById(R.id.tv_now_policy);
        tv_agent_phone = findViewById(R.id.tv_agent_phone);
        tv_transfer_time = findViewById(R.id.tv_transfer_time);
        ll_check_info = findViewById(R.id.ll_check_info);
        ll_running_water = findViewById(R.id.ll_running_water);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(),util_init,"机具激活查询");
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this,tv_search);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClicked(View v) {
        if (v.getId()==tv_search.getId()){
            // Clears the previous device's values, so a section whose request returns no data does
            // not show stale text. tv_money_tips is not part of this reset.
            tv_number.setText("-");
            vrb_button.setText("-");
            tv_user_phone.setText("-");
            tv_activation_time.setText("-");
            tv_remark.setText("-");
            tv_return_money_time.setText("-");
            tv_money.setText("-");
            tv_return_status.setText("-");
            tv_original_policy.setText("-");
            tv_now_policy.setText("-");
            tv_agent_phone.setText("-");
            tv_transfer_time.setText("-");

            // The text is sent as typed with no empty check; an unknown or empty number reaches
            // the no-data branch below.
            String deviceNo=et_text.getText().toString();
            MethodStaticHttpLiGX.yifuYipayDeviceGetOneApp(getActivity(), deviceNo, (BeanBasicHttpResponse<BeanMachineTranferInfo> response) -> {
                // A null respData is treated as "device not found".
                BeanMachineTranferInfo bean=response.getRespData();
                if (bean!=null){
                    ll_info.setVisibility(View.VISIBLE);
                    tv_number.setText("机具号:"+bean.getDeviceNo());
                    vrb_button.setText(bean.getMachineStatusStr());
                    // The user phone is shown through phoneMaskOn rather than raw.
                    tv_user_phone.setText(MethodStatic.phoneMaskOn(bean.getUserPhone()));
                    tv_activation_time.setText(bean.getActivateTime());

                    //验机备注信息

                    MethodStaticHttpWuZX.yifuYipayMarketGetDepositCheckInfoApp(getActivity(), bean.getDeviceNo(), (BeanBasicHttpResponse<BeanMarketGetDepositCheckInfo> response2) -> {
                        BeanMarketGetDepositCheckInfo bean2=response2.getRespData();
                        if (bean2!=null){
                            ll_check_info.setVisibility(View.VISIBLE);
                            tv_remark.setText(bean2.getRemark());
                            tv_return_money_time.setText(bean2.getCheckEndTime());
                            // Builds the tip from term and unit, for example term "30" and unit
                            // "天" give "30天内D0刷卡考核金额".
                            tv_money_tips.setText(String.format("%s%s内D0刷卡考核金额",bean2.getReachTerm(),bean2.getReachUnitStr()));
                            tv_money.setText(bean2.getDepositAmount());
                            tv_return_status.setText(bean2.getCheckStatusStr());
                        }else{
                            ll_check_info.setVisibility(View.GONE);
                        }
                    });

                    MethodStaticHttpLiGX.yifuYipayDeviceGetallocFlowByOperIdApp(getActivity(), bean.getDeviceNo(), (BeanBasicHttpResponse<BeanMachineTransferRunningWater> response3) -> {
                        BeanMachineTransferRunningWater bean3=response3.getRespData();
                        if (bean3!=null){
                            ll_running_water.setVisibility(View.VISIBLE);
                            // Both policy lines use the same freeze policy and differ only in the
                            // tag: the operator tag here and the agent tag below. For example,
                            // policy "A" with operator tag "x" shows "A(x)".
                            tv_original_policy.setText(bean3.getFreezePolicy()+"("+bean3.getOperAwardPolicyTag()+")");
                            tv_now_policy.setText(bean3.getFreezePolicy()+"("+bean3.getAgentAwardPolicyTag()+")");
                            tv_agent_phone.setText(MethodStatic.phoneMaskOn(bean3.getAgentPhone()));
                            tv_transfer_time.setText(bean3.getCreateTime());
                        }else{
                            ll_running_water.setVisibility(View.GONE);
                        }
                    });
                }else{
                    // Only the outer block is hidden here; the two nested requests are not started
                    // in this branch.
                    ll_info.setVisibility(View.GONE);
                    getDefaultDialogBuilder(getActivity()).setContentText("机具查询失败,请确认机具号是否正确").showDialog();
                }
            });
        }
    }
}
