/*
 * Lets the user pay the merchant named by a scanned payee code: url comes from the "bean" extra,
 * and a bank card is picked on another screen. Each time the screen starts it checks for a card.
 * With no card it asks the user to pick one, and with a card it loads the amount and merchant name
 * for url. The card picker returns through onActivityResult with request code 10000, which fills
 * bankCardInfo. The pay button sends url with the card number, and the response code decides
 * between opening the bank's page and returning to the main module.
 */
package com.selvinex.app.main.activity.cloudpay;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.enums.EnumOKModuleFeature;
import com.selvinex.app.main.bean.BeanBankCardInfo;
import com.selvinex.app.main.bean.BeanPayeeQRCode;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilJSON;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;

@Route(path = "/tq/act/ActCloudPayPayment")
public class ActCloudPayPayment extends AbstractAct {

    /**
     * View references bound in findView; rl_tv_card_no and tv_to_pay are the two clickable views
     * that onClicked compares by id.
     */
    private TextView tv_card_no, tv_money, tv_merchant_name, tv_to_pay;
    private RelativeLayout rl_tv_card_no;

    // injected from the "bean" extra
    String url;
    /**
     * Null until the card picker returns; onStart and the pay button both branch on it, and a new
     * pick replaces it.
     */
    private BeanBankCardInfo bankCardInfo;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(R.layout.act_cloud_pay_payment);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, including the return from the card picker, and is posted so a
        // picker result is delivered first. Without a card, the user must pick one or close the screen.
        getWindow().getDecorView().post(() -> {
        if (bankCardInfo == null) {
            FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("请选择付款银行卡").setRightText("确定").setLeftText("取消").setDialogListener(new UtilDialog.DialogListener() {
                @Override
                public void onLeftButtonClick(FrameworkDialog dialog, TextView dialog_left, TextView dialog_tx, TextView dialog_right, View top_cut) {
                    super.onLeftButtonClick(dialog, dialog_left, dialog_tx, dialog_right, top_cut);
                    ActCloudPayPayment.this.finish();
                }

                @Override
                public void onRightButtonClick(FrameworkDialog dialog, TextView dialog_left, TextView dialog_tx, TextView dialog_right, View top_cut) {
                    super.onRightButtonClick(dialog, dialog_left, dialog_tx, dialog_right, top_cut);
                    skipToSelectBankCard();
                }
            }).showDialog();
        } else {
            // This lookup sends url without a card number, unlike the pay call in onClicked; since
            // it reruns on each start, the amount and merchant name are refreshed after every
            // return to the screen.
            MethodStaticHttpLuXi.yifuYipayPaymentTradeApplyAppScanPaymeeQRCode(getActivity(), url, responseHttp -> {
                BeanPayeeQRCode payeeQRCode = responseHttp.getRespData();
                tv_money.setText(payeeQRCode.getAmount());
                tv_merchant_name.setText(payeeQRCode.getMerchantName());
            });
        }
        });
    }

    @Override
    public void findView() {
        rl_tv_card_no = findViewById(R.id.rl_tv_card_no);
        tv_merchant_name = findViewById(R.id.tv_merchant_name);
        tv_card_no = findViewById(R.id.tv_card_no);
        tv_money = findViewById(R.id.tv_money);
        tv_to_pay = findViewById(R.id.tv_to_pay);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // When readNameVerify returns false the activity finishes without setting the title.
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            MethodStatic.initTitleAndBack(getActivity(), util_init, "支付订单");
        } else {
            finish();
        }
    }

    @Override
    public void initListener() {
        // Clicks on both views are routed to onClicked, which tells them apart by view id.
        UtilView.viewOnClick(this, rl_tv_card_no, tv_to_pay);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == rl_tv_card_no.getId()) {
            skipToSelectBankCard();
        } else if (v.getId() == tv_to_pay.getId()) {
            // Guards the pay call, which reads the card number; without a card only a message
            // dialog is shown.
            if (bankCardInfo == null) {
                getDefaultDialogBuilder(getActivity()).setContentText("付款卡信息获取失败,请重试").showDialog();
                return;
            }
            MethodStaticHttpLuXi.yifuYipayPaymentTradeApplyAppScanPaymeeQRCode(getActivity(), url, bankCardInfo.getCardNo(), responseHttp -> {
                // Maps the response code to 0 for "0001", 1 for "0000" and -1 for anything else.
                // The branch below only tests for 0, so "0000" and unknown codes are handled the
                // same way.
                int code;
                switch (responseHttp.getRespCode()) {
                    case "0001":
                        code = 0;
                        break;
                    case "0000":
                        code = 1;
                        break;
                    default:
                        code = -1;
                        break;
                }
                // "0001" continues the payment on the bank's page
                if (code != 0) {
                    // Every code other than "0001" opens the main module with the Purse feature as
                    // its "bean" extra, then shows the server's message in a dialog.
                    ARouter.getInstance().build("/tq/act/ActMainModule").withString("bean", EnumOKModuleFeature.Purse.feature).navigation();
                    getDefaultDialogBuilder(getActivity()).setContentText(responseHttp.getMesg()).showDialog();
                } else {
                    // The bank link from the response data is parsed as a Uri and handed to
                    // ARouter, and this screen then goes back.
                    ARouter.getInstance().build(Uri.parse(responseHttp.getRespData().getBankUrl())).navigation();
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, String modulesResult) {
        super.onActivityResult(requestCode, modulesResult);
        // 10000 is the request code that skipToSelectBankCard passes, so only the card picker's
        // result is parsed here.
        if (requestCode == 10000) {
            bankCardInfo = UtilJSON.parseObject(modulesResult, BeanBankCardInfo.class);
            // Shows the bank name and the last four characters of the card number; for a card
            // number ending in 1234 the label ends with "(尾号1234)".
            tv_card_no.setText(bankCardInfo.getBankName() + "(尾号" + bankCardInfo.getCardNo().substring(bankCardInfo.getCardNo().length() - 4) + ")");
        }
    }

    private void skipToSelectBankCard() {
        // Opens the card list with "bean" set to true and request code 10000, whose result comes
        // back through onActivityResult.
        ARouter.getInstance().build("/tq/act/ActCreditCardSeniorCertificationList").withBoolean("bean", true).navigation(this, 10000);
    }

}
