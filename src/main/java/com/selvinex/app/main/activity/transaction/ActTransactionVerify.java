/*
 * Confirms and runs a payment described by a bean that ARouter injects from the launching intent.
 * The page shows the bean's amount and its detail rows, and the confirm button starts an SDK
 * payment once location information is available. The payment uses the bean's channel pay mode,
 * amount and order code. On a card-payment result the page closes, opens the main module on its
 * Purse feature and shows a success dialog there.
 */
package com.selvinex.app.main.activity.transaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.core.bean.BeanCommon;
import com.selvinex.app.core.enums.EnumOKModuleFeature;
import com.selvinex.app.core.listener.IExcuteListener;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.main.adapter.AdapterBeanCommon;
import com.selvinex.app.main.bean.act.BeanActTransactionVerify;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkActivity;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;
import com.yjpal.sdk.bean.PayMode;
import com.yjpal.sdk.excute.SdkPay;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.respose.KeyPay;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易支付确认
 */
@Route(path = "/tq/act/ActTransactionVerify")
public class ActTransactionVerify extends AbstractAct {

    /**
     * Left package-private so the generated injector can assign it. initData and initView both
     * read it.
     */
    BeanActTransactionVerify bean;
    private TextView tv_confirm;
    private RecyclerView rv_list;
    private TextView tv_money;
    private List<BeanCommon> list = new ArrayList<>();

    @Override
    protected void onCreated(Bundle savedInstanceState) {

        // With both flags true, a failed real-name check closes the page before any layout is
        // loaded.
        boolean b = MethodStatic.readNameVerify(getActivity(), true, true);
        if (!b)
            finish();
        else {
            init(new BeanPageFrameConfig(R.layout.act_transaction_verify));
        }

    }

    @Override
    public void initData() {
        // Copies the bean's rows into the list the adapter in initView displays.
        list.addAll(bean.getList());
    }

    @Override
    public void findView() {
    tv_confirm = (TextView) findViewById(R.id.tv_confirm);
    tv_money = (TextView) findViewById(R.id.tv_money);
    rv_list = (RecyclerView) findViewById(R.id.rv_list);

    }

    @Override
    public void initView() {
            MethodStatic.initTitleAndBack(getActivity(), util_init, "支付订单");
            tv_money.setText(bean.getMoney());
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new AdapterBeanCommon(list));
    }

    @Override
    public void initListener() {
    UtilView.viewOnClick(this, tv_confirm);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_confirm.getId()) {

            // The payment runs only inside hasLocationInfo's callback, so it waits for location
            // information.
            UtilPaySDK.getInstance().hasLocationInfo(getActivity(), () ->
                    UtilPaySDK.getInstance().net(SdkPay.class)
                            .payType(bean.getTargetChannelNo().payMode)
                            .money(bean.getMoney())
                            .orderNo(bean.getOrderCode())
                            .excute(getActivity(), new IExcuteListener<KeyPay>() {
                                @Override
                                public void onNext(TAG tag, KeyPay o) {
                                    // This page closes first for any result tag. Only PayCard goes
                                    // on to the main module and the dialog.
                                    onBackPressed();
                                    if (tag.equals(TAG.PayCard)) {
                                        String content = "支付成功！";
                                        // A DeviceActive payment reports terminal activation
                                        // instead of a plain payment success. Other modes keep
                                        // "支付成功！".
                                        if (bean.getTargetChannelNo().payMode == PayMode.DeviceActive) {
                                            content = "终端激活成功!";
                                        } else if (bean.getTargetChannelNo().payMode == PayMode.SdkServicePay) {
                                        }
                                        // Opens the main module on the Purse feature, then shows a
                                        // dialog that back cannot dismiss. The main module is
                                        // singleTask and closes the pages above it, this one
                                        // included, so the dialog goes on the main module.
                                        ARouter.getInstance().build("/tq/act/ActMainModule").withString("bean", EnumOKModuleFeature.Purse.feature).navigation();
                                        Activity mainModule = getActivity();
                                        // Falls back to this page when no ActMainModule is in the
                                        // list. If several match, the last one in the list is
                                        // used.
                                        for (Activity act : FrameworkActivity.getActList()) if (act instanceof ActMainModule) mainModule = act;
                                        FrameworkApp.getInstance().getDefaultDialogBuilder(mainModule)
                                                .setCanBack(false)
                                                .setContentText(content)
                                                .setRightText("确定")
                                                .showDialog();
                                    }
                                }
                            }));
        }
    }
}
