/*
 * Lets the user pay an order through the phone POS SDK. The order arrives as the injected bean.
 * After the verification gate passes, initData picks the pay mode from the bean's two flags, and
 * initView shows the amount and the line items. Confirm sends a net request through PaySDK. When
 * that request answers with the PhonePay tag, the POS is initialised. Only after that succeeds are
 * the transaction date, time and order money copied into the bean, and the bean is forwarded to
 * the NFC screen.
 */
package com.selvinex.app.main.activity.pos;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.bean.BeanCommon;
import com.selvinex.app.core.listener.IExcuteListener;
import com.selvinex.app.main.adapter.AdapterBeanCommon;
import com.selvinex.app.main.bean.act.BeanActTransactionVerify;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilToast;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;
import com.yjpal.sdk.PaySDK;
import com.yjpal.sdk.bean.PayMode;
import com.yjpal.sdk.excute.SdkPhonePosPay;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.respose.KeyPayPhonePOS;
import com.yjpal.sdk.phonePos.IposInitListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActPosPayOrder")
public class ActPosPayOrder extends AbstractAct {
    /**
     * Filled from the route extras under the field name; initData, initView and callPaySDK all
     * read it without a null check.
     */
    @Autowired
    BeanActTransactionVerify bean;
    
    private TextView tv_confirm, tv_money, tv_right;
    private RecyclerView rv_list;
    /**
     * Set once in initData from the bean's D0 and normal flags, and sent unchanged as the SDK pay
     * type.
     */
    private PayMode paymode;
    private List<BeanCommon> list = new ArrayList<>();

    @Override
    protected void onCreated(Bundle arg0) {
        // When the verification check returns false the activity finishes at once and init with
        // the layout is never called.
        if(MethodStatic.readNameVerify(getActivity(), true, true)){
            init(new BeanPageFrameConfig(R.layout.act_pos_pay_order));
        }else{
           finish();
        }
    }

    @Override
    public void initData() {
        list.addAll(bean.getList());
        // Four-way choice, for example: D0 true with normal false gives PayPhonePOSJXT0, and D0
        // false with normal true gives PayPhonePOSNOJXT1.
        if(bean.isD0()){
            if(!bean.isNormal()){
                paymode=PayMode.PayPhonePOSJXT0;
            }else{
                paymode=PayMode.PayPhonePOSNOJXT0;
            }
        }else{
            if(!bean.isNormal()){
                paymode=PayMode.PayPhonePOSJXT1;
            }else{
                paymode=PayMode.PayPhonePOSNOJXT1;
            }
        }
    }

    @Override
    public void findView() {
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_money = findViewById(R.id.tv_money);
        rv_list = findViewById(R.id.rv_list);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "支付订单");
        // tv_right is assigned here rather than in findView, so the click wiring and onClicked can
        // only use it after initView has run.
        tv_right = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "帮助", 0);

        tv_money.setText(bean.getMoney());
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new AdapterBeanCommon(list));
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_confirm, tv_right);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_confirm.getId()) {
            callPaySDK();
        } else if (v.getId() == tv_right.getId()) {
            // The help link opens a page whose route is built by commonHtmlParamsAdd from a fixed
            // code string.
            ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-29")).navigation();
        }
    }

    public void callPaySDK() {
        // The D0 flag also goes to isTO, and the discount id and extra info are always sent empty.
        PaySDK.net(SdkPhonePosPay.class)
                .isTO(bean.isD0())
                .money(bean.getMoney())
                .orderNo(bean.getOrderCode())
                .payType(paymode)
                .DiscountID("")
                .extraInfo("")
                .excute(getActivity(), new IExcuteListener<KeyPayPhonePOS>() {
            @Override
            public void onNext(TAG tag, KeyPayPhonePOS key) {
                // Only the PhonePay tag is acted on; any other tag returned through onNext does
                // nothing.
                if (tag.equals(TAG.PhonePay)) {
                    // 执行了手机pos支付接口后返回  然后在手机pos命令执行之前调用初始化  只有初始化成功才能执行手机pos支付功能
                    UtilLog.logE("PhonePosPay=====","=====交易的时间："+key.transDate()+key.transTime());
                    // freeAmt comes in fen and is divided by 100 into yuan, so "5000" becomes
                    // 50.0. Both amounts are only logged, but a non-numeric string throws here
                    // before initPos is reached.
                    double freeAmt = Double.parseDouble(bean.getFreeAmt())/100;
                    double money = Double.parseDouble(bean.getMoney());
                    UtilLog.logE("PhonePosPay=====免密的金额："+freeAmt+"=====元");//手机pos支付-免密金额(单位:分) freeAmt
                    UtilLog.logE("PhonePosPay=====交易的金额："+money+"=====元");
                    // 手机pos支付的时候首先初始化
                    PaySDK.getInstance().initPos(getActivity(), new IposInitListener() {
                        @Override
                        public void initSuccess(Bundle bundle) {
                            // 如果初始化成功，需要保存 key中返回的三个字段
                            bean.setTransDate(key.transDate());
                            bean.setTransTime(key.transTime());
                            bean.setMoneyOrder(key.moneyOrder());
                            navToNFC();
                        }

                        @Override
                        public void initError(String errcode, String errmsg) {
                            UtilLog.logE("PhonePosPay====initError===" +  errcode + "====" +  errmsg);
                            // On init failure the error text is toasted and the page stays open,
                            // so confirm can be pressed again.
                            UtilToast.toast(errmsg);
                        }
                    });
                }
            }

            @Override
            public void onError(TAG tag, String error, String errormsg) {
                UtilLog.logE("PhonePosPay===onError===="+error+"===="+errormsg);
                // The toast shows the error code argument, while errormsg only goes to the log.
                UtilToast.toast("支付失败:"+error);
            }
        });
    }

    /**
     * Passes the bean with its saved transaction fields to the NFC route, then finishes this page
     * so back does not return to it.
     */
    private void navToNFC(){
        ARouter.getInstance()
                .build("/tq/act/ActPosNFC")
                .withSerializable("bean",bean)
                .navigation();
        finish();
    }

}
