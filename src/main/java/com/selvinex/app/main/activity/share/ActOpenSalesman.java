/*
 * Lets a name-verified user open an account for another phone number. The user first requests an
 * SMS code, which may require an image captcha, and then submits the phone, the code and a
 * password. Both requests carry the logged-in user's alias. If verification fails in onCreated,
 * the activity finishes without a layout. initListener reads the views that findView binds, so it
 * relies on findView having run first.
 */
package com.selvinex.app.main.activity.share;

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
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilEmpty;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.utils.libs.sms.InterSMSCallback;
import com.selvinex.app_core.utils.libs.sms.UtilSMS;
import com.selvinex.app_tongqi_onekey.R;

/**
 * The ARouter Route annotation registers this activity under the path string, so callers navigate
 * to it by that path.
 */
@Route(path = "/tq/act/ActOpenSalesman")
public class ActOpenSalesman extends AbstractAct {
    /**
     * These view fields are set only in findView; et_phone is read both when sending the code and
     * when submitting.
     */
    private EditText et_phone;
    private EditText et_auth_code;
    private TextView tv_send_auth_code;
    private EditText et_pass;
    private TextView tv_send_auth_code_tips;
    private TextView tv_submit;


    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // When readNameVerify returns false, init is never called, so no layout is set and the
        // view fields stay null.
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_open_salesman));
        } else {
            finish();
        }
    }

    @Override
    public void findView() {
        et_phone = this.findViewById(R.id.et_phone);
        et_auth_code = this.findViewById(R.id.et_auth_code);
        tv_send_auth_code = this.findViewById(R.id.tv_send_auth_code);
        et_pass = this.findViewById(R.id.et_pass);
        tv_send_auth_code_tips = this.findViewById(R.id.tv_send_auth_code_tips);
        tv_submit = this.findViewById(R.id.tv_submit);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "代开后台");
    }

    @Override
    public void initListener() {
        // Both views report clicks to onClicked, but onClicked acts only on tv_submit; sending the
        // code goes through the UtilSMS listener below.
        UtilView.viewOnClick(this, tv_send_auth_code, tv_submit);
        // Hands the send button, the code field and 60 to the shared UtilSMS singleton, together
        // with a listener it calls to validate input, send the code and fetch a captcha.
        UtilSMS.getInstance().setSMSView(tv_send_auth_code, et_auth_code,
                60, new InterSMSCallback.OnCustomSendSMSListener() {
                    // Captcha value from the last getImageCode response, sent next to the code the
                    // user typed. It is empty before the first fetch and null after a fetch that
                    // yields no captcha.
                    private String actualImageCode = "";

                    @Override
                    public void customSendSMS(String imageCode, InterRunnable.UtilTypeRunnable<String> updateImageRunnable) {
                        // The phone is read once per send and reused by the success callback for
                        // the masked tip text.
                        String phone = et_phone.getText().toString();

                        // On success, UtilSMS is told the send worked, the tip names the masked
                        // phone, and the server message is shown in a dialog.
                        InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>> successCallback = (httpResponse -> {
                            UtilSMS.getInstance().onSMSSuccess();
                            tv_send_auth_code_tips.setText("验证码已发送至" + MethodStatic.phoneMaskOn(phone) + "手机");
                            getDefaultDialogBuilder(getActivity())
                                    .setContentText(httpResponse.getMesg()).showDialog();
                        });
                        InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>> failCallback = (httpResponse -> {
                            // The helper's timer is reset on every failure before the response
                            // code decides between a new captcha and an error dialog.
                            UtilSMS.getInstance().resetTime();
                            // wrong image code: fetch a new captcha
                            if (TextUtils.equals(httpResponse.getRespCode(), "105.101.101")) {
                                // The same updateImageRunnable is passed on, so the new captcha
                                // image replaces the old one in the same place.
                                getImageCode(updateImageRunnable);
                            } else {
                                getDefaultDialogBuilder(getActivity())
                                        .setStandDialog(true)
                                        .setContentText(httpResponse.getMesg()).showDialog();
                            }
                        });
                        // Sends the phone, the current user's alias, the captcha the user typed
                        // and the one the server issued.
                        MethodStaticHttpZhangHH.yifuYipayUserInfoAddSmsInviteByAliasApp(getActivity(), phone, AbstractApp.getBeanUserInfo().getAlias(), imageCode, actualImageCode, successCallback, failCallback);
                    }

                    @Override
                    public boolean isConditionLawful() {
                        // Only the phone field is checked before a code is sent; the code and
                        // password fields are checked at submit.
                        return !UtilEmpty.isTextViewEmptyToToast(et_phone);
                    }

                    @Override
                    public void getImageCode(InterRunnable.UtilTypeRunnable<String> updateImageRunnable) {
                        MethodStaticHttpZhangHH.yifuRouterNoticeSmsMakeCaptchaApp(getActivity(), httpResponse -> {
                            // With a non-empty captcha, it is stored and its image is passed to
                            // the updater; otherwise the stored value is set to null and the
                            // updater gets an empty string.
                            if (httpResponse.getRespData() != null && !TextUtils.isEmpty(httpResponse.getRespData().getCaptcha())) {
                                actualImageCode = httpResponse.getRespData().getCaptcha();
                                updateImageRunnable.run(httpResponse.getRespData().getImage());
                            } else {
                                actualImageCode = null;
                                updateImageRunnable.run("");
                            }
                        }, httpResponse -> {
                            // For response code "105.101.201", the failure is handled like a
                            // response without a captcha; any other code shows the server message
                            // in a dialog.
                            UtilSMS.getInstance().resetTime();
                            if (TextUtils.equals(httpResponse.getRespCode(), "105.101.201")) {
                                actualImageCode = null;
                                updateImageRunnable.run("");
                            } else {
                                getDefaultDialogBuilder(getActivity())
                                        .setContentText(httpResponse.getMesg())
                                        .setRightText("确定").showDialog();
                            }
                        });
                    }
                });
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_submit.getId()) {
            if (!UtilEmpty.isTextViewEmptyToToast(et_phone, et_auth_code, et_pass)) {
                String phone = et_phone.getText().toString();
                String pass = et_pass.getText().toString();
                String authCode = et_auth_code.getText().toString();
                // Registration sends the phone, password, SMS code and the current user's alias;
                // its callback shows the server message.
                MethodStaticHttpZhangHH.yifuYipayUserInfoAddRegInviteByAliasApp
                        (getActivity(), phone, pass, authCode, AbstractApp.getBeanUserInfo().getAlias(), httpResponse -> {
                            getDefaultDialogBuilder(getActivity())
                                    .setContentText(httpResponse.getMesg()).setDialogListener(new UtilDialog.DialogListener() {
                                @Override
                                public void onRightButtonClick(FrameworkDialog dialog, TextView tv_title, TextView tv_msg, TextView btn_left, View view) {
                                    super.onRightButtonClick(dialog, tv_title, tv_msg, btn_left, view);
                                    // The activity closes only when the dialog's right button is
                                    // pressed, not when the response arrives.
                                    finish();
                                }
                            }).showDialog();
                        });
            }
        }
    }

    /**
     * Nothing loads on start; every request here is triggered by the user.
     */
    @Override
    public void initData() {
    }
}
