/*
 * Shows a payment code for a chosen bank card. Real-name verification is checked before the page
 * is built. On each start the screen either asks the user to pick a card, if none is set, or
 * requests a code for the card. The card picker answers through onActivityResult with request code
 * 10000, which sets bankCardInfo. getQRCode then sends the card number, and depending on the
 * response code it opens a bank link, draws the returned code as a QR image, or shows the server's
 * message and closes the screen. The refresh view requests a new code, and tapping the card label
 * reopens the picker.
 */
package com.selvinex.app.main.activity.cloudpay;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.bean.BeanBankCardInfo;
import com.selvinex.app.main.bean.BeanPayerQRCode;
import com.selvinex.app.main.bean.BeanPayment;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilJSON;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.utils.libs.qrcode.UtilQRCode;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

@Route(path = "/tq/act/ActCloudPayPaymentQRCode")
public class ActCloudPayPaymentQRCode extends AbstractAct {

    /**
     * Null until the picker returns; getQRCode reads its card number, and onStart only calls
     * getQRCode once this is set.
     */
    private BeanBankCardInfo bankCardInfo;
    private LinearLayout ll_refresh;
    private TextView tv_card_no;
    private SimpleDraweeView sdv_qrcode;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // Verification runs before init, so when it fails the activity finishes before its layout
        // is set up.
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_cloud_pay_payment_qrcode));
        } else {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted so a card picker result is delivered first.
        getWindow().getDecorView().post(() -> {
        // The check is posted to the decor view so a picker result already sets the card before it
        // runs.
        if (bankCardInfo == null) {
            // The dialog is built with setCanBack(false). Its cancel button calls onBackPressed,
            // unlike the payment screen, which calls finish.
            FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setCanBack(false).setContentText("请选择付款银行卡").setRightText("确定").setLeftText("取消").setDialogListener(new UtilDialog.DialogListener() {
                @Override
                public void onLeftButtonClick(FrameworkDialog dialog, TextView dialog_left, TextView dialog_tx, TextView dialog_right, View top_cut) {
                    super.onLeftButtonClick(dialog, dialog_left, dialog_tx, dialog_right, top_cut);
                    onBackPressed();
                }

                @Override
                public void onRightButtonClick(FrameworkDialog dialog, TextView dialog_left, TextView dialog_tx, TextView dialog_right, View top_cut) {
                    super.onRightButtonClick(dialog, dialog_left, dialog_tx, dialog_right, top_cut);
                    skipToSelectBankCard();
                }
            }).showDialog();
        } else {
            // A code is requested on every start that has a card, so returning to the screen
            // replaces the image shown.
            getQRCode();
        }
        });
    }

    @Override
    public void findView() {
        sdv_qrcode = findViewById(R.id.sdv_qrcode);
        ll_refresh = findViewById(R.id.ll_refresh);
        tv_card_no = findViewById(R.id.tv_card_no);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "云闪付付款");
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, ll_refresh, tv_card_no);
    }

    @Override
    public void onClicked(View v) {
        // Refresh requests a new code for the same card; tapping the card label lets the user
        // switch cards, and the next start then requests a code for the new card.
        if (v.getId() == ll_refresh.getId()) {
            getQRCode();
        } else if (v.getId() == tv_card_no.getId()) {
            skipToSelectBankCard();
        }
    }

    @Override
    public void onActivityResult(int requestCode, String modulesResult) {
        super.onActivityResult(requestCode, modulesResult);
        // Matches the request code used in skipToSelectBankCard; the label shows the bank name and
        // the last four card characters, e.g. a number ending 5678 gives "(尾号5678)".
        if (requestCode == 10000) {
            bankCardInfo = UtilJSON.parseObject(modulesResult, BeanBankCardInfo.class);
            tv_card_no.setText(bankCardInfo.getBankName() + "(尾号" + bankCardInfo.getCardNo().substring(bankCardInfo.getCardNo().length() - 4) + ")");
        }
    }

    private void skipToSelectBankCard() {
        ARouter.getInstance().build("/tq/act/ActCreditCardSeniorCertificationList").withBoolean("bean", true).navigation(this, 10000);
    }

    private void getQRCode() {
        // The response data arrives as a JSON string, and how it is parsed depends on the response
        // code.
        MethodStaticHttpLuXi.yifuYipayPaymentTradeApplyAppPaymentQRCode(getActivity(), bankCardInfo.getCardNo(), responseHttp -> {
            String result = responseHttp.getRespData();
            int code;
            // Maps "0001" to 0, "0000" to 1 and any other code to -1, so each of the three cases
            // below handles one outcome.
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
            // The same result string is parsed as BeanPayerQRCode when the response is a bank link
            // and as BeanPayment when it is a code to display.
            switch (code) {
                case 0:
                    // continue on the bank's page
                    BeanPayerQRCode payerQRCode = UtilJSON.parseObject(result, BeanPayerQRCode.class);
                    ARouter.getInstance().build(Uri.parse(payerQRCode.getBankUrl())).navigation();
                    break;
                case 1:
                    //成功
                    BeanPayment payerQRCodeData = UtilJSON.parseObject(result, BeanPayment.class);
                    // Encodes qrNo as a 480 px QR bitmap with a logo image decoded from the app's
                    // resources, then shows it in sdv_qrcode through Fresco.
                    Bitmap bitmap = UtilQRCode.getInstance().createLogoQRCodePx(getActivity(), 480, payerQRCodeData.getQrNo(), BitmapFactory.decodeResource(getResources(), R.mipmap.icon_card_union_pay));
                    UtilImage.imageToShowByFresco(sdv_qrcode, bitmap);
                    break;
                default:
                    // On failure the server's message is shown, and the dialog's right button
                    // closes this screen.
                    getDefaultDialogBuilder(getActivity()).setContentText(responseHttp.getMesg()).setDialogListener(new UtilDialog.DialogListener() {
                        @Override
                        public void onRightButtonClick(FrameworkDialog dialog, TextView dialog_left, TextView dialog_tx, TextView dialog_right, View top_cut) {
                            super.onRightButtonClick(dialog, dialog_left, dialog_tx, dialog_right, top_cut);
                            finish();
                        }
                    }).showDialog();
                    break;
            }
        });
    }

}
