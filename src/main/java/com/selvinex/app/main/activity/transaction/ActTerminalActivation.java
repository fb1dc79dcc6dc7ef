/*
 * Runs a terminal activation flow on a screen that only opens after a real-name check passes.
 * While it is visible, it also requires a bound credit card. On each start, it fetches the user's
 * bank cards and, if none are returned, shows a dialog that either opens the credit card binding
 * list or closes this screen. Tapping submit makes the payment SDK read the device. That result
 * feeds a server activation request, whose response is turned into a summary bean and handed to
 * the transaction verify screen.
 */
package com.selvinex.app.main.activity.transaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.bean.BeanCommon;
import com.selvinex.app.core.listener.IExcuteListener;
import com.selvinex.app.main.bean.BeanBankCardInfo;
import com.selvinex.app.main.bean.act.BeanActTransactionVerify;
import com.selvinex.app.main.enums.EnumStatisAgentTxn;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;
import com.yjpal.sdk.PaySDK;
import com.yjpal.sdk.excute.SdkDeviceActive;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.respose.KeyDeviceMoney;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter maps this path string to the class, so the card-binding flow and other screens can open
 * it without a class reference.
 */
@Route(path = "/tq/act/ActTerminalActivation")
public class ActTerminalActivation extends AbstractAct {
    /**
     * Assigned in findView and compared by id in onClicked.
     */
    private TextView tv_submit;

    @Override
    protected void onStart() {
        // onStart runs every time the screen becomes visible again, so returning from the binding
        // list repeats the card check.
        super.onStart();
        MethodStatic.creditCardCheckInternal(getActivity(), bankInfo -> {
            List<BeanBankCardInfo> respData = bankInfo.getRespData();
            // A null list and an empty list are both treated as having no bound credit card.
            if (respData == null || respData.size() == 0) {
                getDefaultDialogBuilder(getActivity()).setContentText("您尚未绑定信用卡,请进行信用卡绑定").setRightText("确定").setLeftText("取消").setDialogListener(new UtilDialog.DialogListener() {
                    @Override
                    public void onRightButtonClick(FrameworkDialog frameworkDialog, TextView title, TextView content, TextView leftButton, View rightButton) {
                        super.onRightButtonClick(frameworkDialog, title, content, leftButton, rightButton);
                        // This screen is not finished here, so after binding the user comes back
                        // and onStart checks the cards again.
                        ARouter.getInstance().build("/tq/act/ActCreditCardSeniorCertificationList").navigation();
                    }

                    @Override
                    public void onLeftButtonClick(FrameworkDialog frameworkDialog, TextView title, TextView content, TextView leftButton, View rightButton) {
                        super.onLeftButtonClick(frameworkDialog, title, content, leftButton, rightButton);
                        ActTerminalActivation.this.finish();
                    }
                }).setCanBack(false).showDialog();
            }
        });

    }

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // When verification fails, the screen finishes without loading its layout.
        boolean success = MethodStatic.readNameVerify(getActivity(), true, true);
        if (success) {
            init(new BeanPageFrameConfig(R.layout.act_terminal_activation));
        } else {
            finish();
        }
    }

    @Override
    public void findView() {
        tv_submit = findViewById(R.id.tv_submit);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "机具开通");
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_submit);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_submit.getId()) {
            //获取机具信息进行激活
            PaySDK.net(SdkDeviceActive.class).excute(getActivity(), new IExcuteListener<KeyDeviceMoney>() {
                @Override
                public void onNext(TAG tag, KeyDeviceMoney keyDeviceMoney) {
                    UtilLog.logE("tag","tag"+tag.toString());
                    UtilLog.logE("SdkDeviceActive","SdkDeviceActive"+keyDeviceMoney.getJson());
                    // Only the DeviceActive tag continues to the server request; any other tag is
                    // just logged.
                    if (tag.equals(TAG.DeviceActive)) {
                        UtilLog.logE("=====","=====在MainActivity获取的金额"+keyDeviceMoney.getDeviceMoney());
                        // The device money and terminal value come from the SDK result, and the
                        // transaction type is fixed to POS_ACTIVATE.
                        MethodStaticHttpLuXi.yifuYipayPaymentTradeApplyAppTerminalActivition(ActTerminalActivation.this.getActivity(), EnumStatisAgentTxn.POS_ACTIVATE.type, keyDeviceMoney.getDeviceMoney(), keyDeviceMoney.getTermianlPasm(),
                                verifyBean -> {
                                    BeanActTransactionVerify respData = verifyBean.getRespData();
                                    // Channel and money are copied onto the response bean so the
                                    // verify screen gets them with the order data.
                                    respData.setChannelNo(EnumStatisAgentTxn.POS_ACTIVATE);
                                    respData.setMoney(keyDeviceMoney.getDeviceMoney());
                                    // These rows are the order number from the response and the
                                    // fixed transaction type label, in that display order.
                                    List<BeanCommon> list = new ArrayList<>();
                                    list.add(BeanCommon.builder().name("订单编号").subName(respData.getOrderCode()).build());
                                    list.add(BeanCommon.builder().name("交易类型").subName("机具开通").build());
                                    respData.setList(list);
                                    UtilLog.logE("BeanActTransactionVerify", respData);
                                    // The verify screen receives the bean as a Serializable extra
                                    // under the key "bean".
                                    ARouter.getInstance().build("/tq/act/ActTransactionVerify").withSerializable("bean", respData).navigation();
                                });
                    }
                }
            });
        }
    }

    /**
     * Left empty; all data loading happens in onStart and in the submit callback.
     */
    @Override
    public void initData() {

    }
}
