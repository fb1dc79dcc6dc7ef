/*
 * Collects a name, an ID number, a bank card number and an SMS code, and submits them to bind a
 * card for withdrawals. initListener wires the submit and send buttons, and hands the send button
 * and code field to UtilSMS, which calls back into customSendSMS to request the SMS. When the
 * server answers with the captcha response code, getImageCode fetches an image captcha and keeps
 * its expected value in actualImageCode. The next send passes both the typed image code and that
 * stored value. Submitting checks that all four fields are filled, posts them, and goes back once
 * the result dialog is confirmed.
 */
package com.selvinex.app.main.activity.cardmanager;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilEmpty;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.utils.libs.sms.InterSMSCallback;
import com.selvinex.app_core.utils.libs.sms.UtilSMS;
import com.selvinex.app_tongqi_onekey.R;

/**
 * Registered under this route path; the card list screen opens it through ARouter with the same
 * string.
 */
@Route(path = "/tq/act/ActCardManagerWithdrawCardBind")
public class ActCardManagerWithdrawCardBind extends AbstractAct {

    private EditText et_name;
    private EditText et_id_card;
    private EditText et_bank_card;
    private EditText et_auth_code;

    private TextView tv_send_auth_code;
    private TextView tv_send_auth_code_tips;

    private TextView tv_submit;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(R.layout.act_card_manager_withdraw_card_bind);
    }

    @Override
    public void findView() {
        // Sets the screen title text and wires the back button before the fields are looked up.
        MethodStatic.initTitleAndBack(getActivity(),util_init,"代理分润提现卡认证");

        et_name = (EditText) findViewById(R.id.et_name);
        // The ID-number field is bound to the view whose id is et_pass.
        et_id_card = (EditText) findViewById(R.id.et_pass);
        et_bank_card = (EditText) findViewById(R.id.et_bank_card);
        et_auth_code = (EditText) findViewById(R.id.et_auth_code);
        tv_send_auth_code = (TextView) findViewById(R.id.tv_send_auth_code);
        tv_send_auth_code_tips = (TextView) findViewById(R.id.tv_send_auth_code_tips);
        tv_submit = (TextView) findViewById(R.id.tv_submit);

    }

    @Override
    public void initListener() {
        // Both views send their clicks to onClicked, where only tv_submit is handled; the send
        // button's SMS flow is driven by UtilSMS below.
        UtilView.viewOnClick(this,tv_submit,tv_send_auth_code);

        // UtilSMS is given the send button, the code field and 60, plus this listener. It calls
        // customSendSMS to send and getImageCode when a captcha image is needed.
        UtilSMS.getInstance().setSMSView(tv_send_auth_code, et_auth_code, 60, new InterSMSCallback.OnCustomSendSMSListener() {
            // Holds the expected captcha returned by the last getImageCode call. It starts as ""
            // and is set to null when no captcha came back, and it is sent with every SMS request.
            private String actualImageCode = "";

            @Override
            public void customSendSMS(String imageCode, InterRunnable.UtilTypeRunnable<String> resetTime) {
                InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>> success = new InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>>() {
                    @Override
                    public void run(BeanBasicHttpResponse<String> data) {
                        // Tells UtilSMS the send succeeded, then shows the user's masked phone
                        // number in the tip line.
                        UtilSMS.getInstance().onSMSSuccess();
                        tv_send_auth_code_tips.setText("验证码已发送至" + MethodStatic.phoneMaskOn(AbstractApp.getBeanUserInfo().getPhone()) + "手机");

                        getDefaultDialogBuilder(getActivity())
                                .setContentText(data.getMesg())
                                .showDialog();
                    }
                };
                InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>> failure = new InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>>() {
                    @Override
                    public void run(BeanBasicHttpResponse<String> data) {
                        // The countdown is reset on every failure so the button can be pressed
                        // again.
                        UtilSMS.getInstance().resetTime();
                        // this response code asks for an image captcha first
                        if (TextUtils.equals(data.getRespCode(),"105.101.101")) {
                            // The same resetTime runnable is passed on, so the captcha image
                            // fetched below is handed back to UtilSMS through it.
                            getImageCode(resetTime);
                        } else {
                            getDefaultDialogBuilder(getActivity())
                                    .setStandDialog(true)
                                    .setContentText(data.getMesg())
                                    .showDialog();
                        }
                    }
                };
                MethodStaticHttpZhangHH.yifuYipayUserCardWrInfoSmsApp(getActivity(),
                    imageCode, actualImageCode,
                    success, failure
                );
            }

            @Override
            public void getImageCode(InterRunnable.UtilTypeRunnable<String> resetPic) {
                // On success, the captcha value is stored and the image is passed to resetPic. An
                // empty or missing captcha clears the stored value and passes "".
                MethodStaticHttpZhangHH.yifuRouterNoticeSmsMakeCaptchaApp(getActivity(),
                    data -> {
                        if (data.getRespData() == null || TextUtils.isEmpty(data.getRespData().getCaptcha())) {
                            actualImageCode = null;
                            resetPic.run("");
                        } else {
                            actualImageCode = data.getRespData().getCaptcha();
                            resetPic.run(data.getRespData().getImage());
                        }
                    },
                    data -> {
                        // Any failure resets the countdown. Response code 105.101.201 only clears
                        // the captcha and passes "" to resetPic without a dialog; other codes show
                        // the server message.
                        UtilSMS.getInstance().resetTime();
                        if (TextUtils.equals(data.getRespCode(),"105.101.201")) {
                            actualImageCode = null;
                            resetPic.run("");
                        } else {

                            getDefaultDialogBuilder(getActivity())
                                .setContentText(data.getMesg())
                                .setRightText("确定")
                                .showDialog();
                        }
                    }
                );
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_submit.getId()) {
            // isTextViewEmptyToToast returns true when any of the four fields is empty, presumably
            // toasting, so the request is sent only when all four are filled.
            if (!UtilEmpty.isTextViewEmptyToToast(et_name,et_id_card,et_bank_card,et_auth_code)){
                String name = et_name.getText().toString();
                String idCardNo = et_id_card.getText().toString();
                String cardNo = et_bank_card.getText().toString();
                String phoneCode = et_auth_code.getText().toString();

                // Arguments go in the order card number, ID number, name, SMS code, which differs
                // from the order the fields are read.
                MethodStaticHttpZhangHH.yifuYipayUserCardWrInfoSaveApp(getActivity(),
                    cardNo, idCardNo, name, phoneCode,
                    new InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>>() {
                        @Override
                        public void run(BeanBasicHttpResponse<String> data) {
                            getDefaultDialogBuilder(getActivity())
                                    .setContentText(data.getMesg())
                                    .setDialogListener(new UtilDialog.DialogListener(){
                                        @Override
                                        public void onRightButtonClick(FrameworkDialog dialog, TextView tv_left_button, TextView tv_right_button, TextView tv_middle_button, View customContent) {
                                            super.onRightButtonClick(dialog, tv_left_button, tv_right_button, tv_middle_button, customContent);
                                            // Confirming the success dialog closes this screen, so
                                            // the list screen's onStart reloads and shows the new
                                            // card.
                                            onBackPressed();
                                        }
                                    })
                                    .showDialog();
                        }
                    }
                );

            }
        }
    }
}
