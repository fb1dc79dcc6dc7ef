/*
 * Reads a bank card over NFC in reader mode and passes the tag to the payment SDK's ConsumePos to
 * run the transaction described by the routed bean. Reader mode is turned on in onResume when an
 * adapter exists and is enabled. If NFC is off, a dialog offers the wireless settings screen
 * instead. On tag discovery, an amount above the free limit first asks for a payment password, and
 * both paths end in consumePos. Its success and error callbacks both turn reader mode off and
 * close the screen, so each visit handles a single card read.
 */
package com.selvinex.app.main.activity.pos;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.Tag;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.bean.act.BeanActTransactionVerify;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;
import com.yjpal.sdk.PaySDK;
import com.yjpal.sdk.ShowUtils;
import com.yjpal.sdk.excute.respose.KeyMobilePay;
import com.yjpal.sdk.phonePos.IposConsumeListener;

/**
 * nfc
 */
@Route(path = "/tq/act/ActPosNFC")
public class ActPosNFC extends AbstractAct {


    /**
     * This bean is marked for ARouter injection under the key bean. Every amount and transaction
     * field used below is read from it, so it must be set before a tag is discovered.
     */
    @Autowired(name = "bean")
    BeanActTransactionVerify bean;
    private TextView tv_right;
    private NfcManager mNfcManager;
    private static final int READER_FLAGS =
            NfcAdapter.FLAG_READER_NFC_A | //A型卡模式
                    NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK; //跳过NDEF检查

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(new BeanPageFrameConfig(R.layout.act_pos_nfc));
    }

    @Override
    public void initData() {
        // If this is null, or it has no default adapter, onResume does nothing: no reader mode and
        // no dialog.
        mNfcManager = (NfcManager) getSystemService(NFC_SERVICE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mNfcManager != null && mNfcManager.getDefaultAdapter() != null) {
            if (mNfcManager.getDefaultAdapter().isEnabled()) {
                mNfcManager.getDefaultAdapter().enableReaderMode(this, mReaderCallback, READER_FLAGS, null);
            } else {
                // The dialog appears on every onResume while NFC is off. Returning from the
                // settings screen runs onResume again, which re-checks and enables reader mode
                // once NFC is on.
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setCanBack(true).setLeftText("取消").setRightText("确定")
                        .setContentText("请先打开手机NFC").setDialogListener(new UtilDialog.DialogListener() {
                    @Override
                    public void onRightButtonClick(FrameworkDialog dialog, TextView tv_title, TextView tv_left, TextView tv_right, View line) {
                        super.onRightButtonClick(dialog, tv_title, tv_left, tv_right, line);
                        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                }).showDialog();
            }
        }
    }

    private NfcAdapter.ReaderCallback mReaderCallback = new NfcAdapter.ReaderCallback() {
        public void onTagDiscovered(final Tag nfctag) {
            UtilLog.logE("PhonePosPay=======", "onTagDiscovered===nfctag==" + nfctag);
            // freeAmt is divided by 100 but money is not. For example, freeAmt "30000" gives
            // 300.0, so money "250" skips the password and money "500" asks for it. A non-numeric
            // string in either field throws NumberFormatException here.
            double freeMoney = Double.parseDouble(bean.getFreeAmt()) / 100;
            double transMoney = Double.parseDouble(bean.getMoney());
            if (transMoney > freeMoney) {
                // consumePos runs only after a password is entered in the dialog. The return below
                // keeps the no-password path from also running.
                MethodStatic.showPwdInputDialog(getActivity(), tv_right, "支付金额", "请输入支付密码", bean.getMoney(), true, pwd -> {
                    UtilLog.logE("showPwdInputDialog===password entered");
                    consumePos(nfctag, pwd);
                });
                return;
            }
            // An amount equal to or below the free limit pays with an empty password.
            consumePos(nfctag, "");
        }
    };

    private void consumePos(final Tag nfctag, final String pwd) {
        // freeAmt is passed as its raw string, and transDate and transTime are joined with no
        // separator into one value.
        PaySDK.getInstance()
                .ConsumePos(nfctag, this,
                        bean.getFreeAmt(),
                        bean.getTransDate() + bean.getTransTime(),
                        bean.getMoneyOrder(), bean.getCardIdx(), pwd, new IposConsumeListener() {
                    @Override
                    public void consumeSuccess(KeyMobilePay pay) {
                        UtilLog.logE("PhonePosPay=======", "交易成功===" + pay);
                        // Reader mode is turned off before finish, so no further tag can start a
                        // second payment.
                        mNfcManager.getDefaultAdapter().disableReaderMode(getActivity());
                        ShowUtils.showToast("交易成功");
                        finish();
                    }

                    @Override
                    public void consumeError(String errCode, String errMsg) {
                        UtilLog.logE("PhonePosPay=======", "交易失败=======errorCode==" + errCode + "=====erroMsg==" + errMsg);
                        mNfcManager.getDefaultAdapter().disableReaderMode(getActivity());
                        // Unlike the other payment screens, the failure toast here shows errMsg
                        // rather than the error code.
                        ShowUtils.showToast(errMsg);
                        finish();
                    }
                });
    }

    @Override
    public void findView() {

    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "NFC刷卡");
        // tv_right is created here, not in findView. It serves both as the help click target and
        // as the view passed to the password dialog.
        tv_right = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "帮助", View.VISIBLE);
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_right);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_right.getId()) {
            ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-29")).navigation();
        }
    }
}
