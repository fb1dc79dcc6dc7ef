/*
 * Login and registration screen that swaps between two included forms sharing one confirm button,
 * whose action follows viewType (login, register, or the registered tips panel). During setup it
 * fetches system notices into a paged dialog and refreshes the stored advertisement images,
 * opening the advertisement screen when hasAdvertisment was injected as true. changeLogin and
 * changeRegister rebind the shared et_phone and et_password fields to the visible form, so login()
 * and register() read the form last shown. A successful login chains three requests, storing the
 * user, the SDK identity number and the profit grade list, before it opens the main module and
 * finishes.
 */
package com.selvinex.app.core.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanUserInfo;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.core.enums.EnumOKModuleFeature;
import com.selvinex.app.core.listener.IExcuteListener;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.BeanImageParams;
import com.selvinex.app.main.bean.BeanMessage;
import com.selvinex.app.main.dao.BeanImageParamsDao;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangChao;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app.main.methods.MethodStaticHttpZhangJL;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.UtilInput;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilApk;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilEmpty;
import com.selvinex.app_core.utils.core.UtilSharePreference;
import com.selvinex.app_core.utils.core.UtilSystem;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.utils.libs.sms.InterSMSCallback;
import com.selvinex.app_core.utils.libs.sms.UtilSMS;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.white.easysp.EasySP;
import com.yjpal.sdk.excute.SdkUserQuery;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.respose.KeyUserQuery;
import com.yjpal.sdk.greendao.dao.UserDaoOpt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActMainLogin")
public class ActMainLogin extends AbstractAct {

    /**
     * Filled from the "bean" intent extra by the generated ARouter injector; when true, the
     * advertisement screen is opened once the image list has been refreshed.
     */
    boolean hasAdvertisment;
    /**
     * Values of viewType; onClicked switches on them to decide what tv_confirm does.
     */
    private final int LOGIN_TYPE = 0;
    private final int REGISTER = 1;
    private final int REGISTER_SUCCESS = 2;
    private TextView tv_forget_password;
    private EditText et_phone;
    private EditText et_password;
    private TextView tv_send_auth_code;
    private EditText et_auth_code;
    private EditText et_invitation_code;
    private SimpleDraweeView sdv_select;
    private TextView tv_agreement;
    private TextView tv_confirm;
    private View v_login;
    private View v_register;
    private TextView tv_login;
    private TextView tv_register;
    private View icd_login;
    private View icd_register;
    private View icd_tips;
    private View rl_view1;
    /**
     * Starts as login; changed by changeLogin, changeRegister and a successful registration.
     */
    private int viewType = LOGIN_TYPE;
    private SimpleDraweeView sdv_remember_password;
    private int colorSelect;
    private int colorUnSelect;
    /**
     * Defaults to true; overwritten from the stored user in setDefaultUser and toggled by the
     * remember-password icon; login() saves it with the user.
     */
    private boolean isRememberPassword = true;
    /**
     * Must be true before register() sends anything; toggled by the agreement icon and kept across
     * tab switches.
     */
    private boolean isCheckTheAgreement = false;
    private RelativeLayout mLayoutChange;
    ShSwitchView mSwitchChange;
    private TextView mUrls;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(R.layout.act_main_login);
    }

    @Override
    public void initData() {
        // Colours for the selected and unselected tab titles, applied by changeLogin and
        // changeRegister.
        colorSelect = getResources().getColor(R.color.primaryColorOn);
        colorUnSelect = getResources().getColor(R.color.text_color_5);
        initMessageView();
        initMainViewAdvertisement();
    }

    /**
     * Index of the next notice the dialog's right button will show; set to 1 each time the dialog
     * opens.
     */
    int messageIndex = 0;

    private void initMessageView() {
        MethodStaticHttpZhangHH.yifuRouterNoticeJpushSystemGetNoPageApp(getActivity(), null, null, response -> {
            List<BeanMessage> respData = response.getRespData();
            // Id the user dismissed with the left button last time; collection stops when it
            // reaches that notice.
            String msgid = UtilSharePreference.getString("msgid");

            List<BeanMessage> list = new ArrayList<>();
            // Keeps only the notices before the stored id. Example: notices A, B, C with stored id
            // B give [A]; with no match all three are kept.
            for (int i = 0; i < respData.size(); i++) {
                BeanMessage beanMessage = respData.get(i);
                if (TextUtils.equals(beanMessage.getId(), msgid)) {
                    break;
                } else {
                    list.add(beanMessage);
                }
            }

            // No newer notices, so no dialog is shown.
            if (list.size() == 0) {
                return;
            }

            String right;
            boolean finish;

            // With one notice the right button just closes the dialog; otherwise it reads "next"
            // and pages through the rest.
            if (list.size() == 1) {
                finish = true;
                right = "确定";
            } else {
                finish = false;
                right = "下一条";
            }
            final String content = list.get(0).getAlert();
            // Notice 0 is already shown, so paging starts at index 1.
            messageIndex = 1;
            getDefaultDialogBuilder(getActivity())
                    .setContentText(content)
                    .setRightText(right)
                    .setLeftText("不再提示")
                    .setTitleText("系统公告")
                    .setStandDialog(true)
                    .setContentGravity(Gravity.LEFT)
                    .setDialogListener(new UtilDialog.DialogListener() {
                        @Override
                        public void onLeftButtonClick(FrameworkDialog dialog, TextView tvContent, TextView r, TextView l, View v) {
                            UtilLog.logE("不再提示");
                            // Stores the first collected notice's id so the next fetch stops
                            // there; as long as that notice stays at the head of the list, nothing
                            // is shown again.
                            UtilSharePreference.put("msgid", list.get(0).getId());
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightButtonClick(FrameworkDialog dialog, TextView tvContent, TextView r, TextView l, View v) {
                            if (finish) {
                                UtilLog.logE("确定");
                                dialog.dismiss();
                            } else {

                                // Trace for three notices: index 1 shows notice 1 and becomes 2;
                                // index 2 is the last, shows notice 2 with the "done" label and
                                // becomes 3; the next click dismisses.
                                if (messageIndex < list.size() - 1) {
                                    tvContent.setText(list.get(messageIndex).getAlert());
                                    r.setText("下一条");
                                    messageIndex++;
                                } else if (messageIndex == list.size() - 1) {
                                    tvContent.setText(list.get(messageIndex).getAlert());
                                    r.setText("完成");
                                    messageIndex++;
                                } else {
                                    dialog.dismiss();
                                }
                                UtilLog.logE("下一条");
                            }
                        }
                    }).showDialog();
        });
    }

    /**
     * 初始化主界面广告
     */
    private void initMainViewAdvertisement() {
        MethodStaticHttpZhangChao.yifuYipayFacadeConfigNoticeGetListApp(getActivity(), response -> {
            // Clearing is wrapped so a failure there does not stop the new list from being stored.
            try {
                AbstractApp.getMainDaoSession().getBeanImageParamsDao().deleteAll();
            }catch (Exception e){

            }
            // Replaces the cached advertisement images with the server list before the position
            // query below reads them.
            AbstractApp.getMainDaoSession().getBeanImageParamsDao().insertOrReplaceInTx(response.getRespData());

            if (hasAdvertisment) {
                // Only images at position "1" go to the advertisement screen, as a serializable
                // extra under "bean"; an empty result opens nothing.
                List<BeanImageParams> imageParams = AbstractApp.getMainDaoSession().getBeanImageParamsDao().queryBuilder()
                        .where(BeanImageParamsDao.Properties.Position.eq("1")).list();
                if (imageParams == null || imageParams.size() == 0) {

                } else {
                    ARouter.getInstance().build("/tq/act/ActAdvertisment")
                            .withSerializable("bean", (Serializable) imageParams)
                            .navigation();
                }
            }

        });
    }

    @Override
    public void findView() {
        // The phone, password and register fields are not bound here; changeLogin and
        // changeRegister bind them from the included forms.
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        icd_login = findViewById(R.id.icd_login);
        icd_register = findViewById(R.id.icd_register);
        icd_tips = findViewById(R.id.icd_tips);
        tv_login = (TextView) findViewById(R.id.tv_login);
        v_login = findViewById(R.id.v_login);
        tv_register = (TextView) findViewById(R.id.tv_register);
        v_register = findViewById(R.id.v_register);
        rl_view1 = findViewById(R.id.ll_view1);
        mLayoutChange = (RelativeLayout) findViewById(R.id.change_relative_layout);
        mSwitchChange = (ShSwitchView) findViewById(R.id.switch_change);
        mUrls = (TextView) findViewById(R.id.text_urls_textview);
    }

    @Override
    public void initView() {

        // changeLogin must run first: it binds et_phone and et_password, which setDefaultUser
        // writes into.
        changeLogin();
        setDefaultUser();

        // Debug builds show a switch for choosing between the online and debug host.
        if (UtilApk.isApkDebug()) {
            mLayoutChange.setVisibility(View.VISIBLE);
            if (!ConstantApi.online) {
                mUrls.setText("点击我修改Url,当前Url_A为：" + ConstantApi.HOST_URL_A);
            } else {
                mUrls.setText("online");
            }
            // Switch state comes from the stored flag, defaulting to ConstantApi.online.
            mSwitchChange.setOn(UtilSharePreference.getBoolean("SP_URL_KEYNAME", ConstantApi.online));
            mSwitchChange.setOnSwitchStateChangeListener(z ->
                    FrameworkApp.getInstance().getDefaultDialogBuilder(mSwitchChange)
                            .setContentText("是否切换到" + (z ? "online" : "debug") + "版本")
                            .setRightText("确定")
                            .setLeftText("取消")
                            .setDialogListener(new UtilDialog.DialogListener() {
                                @Override
                                public void onLeftButtonClick(FrameworkDialog dialog, TextView content, TextView r, TextView l, View v) {
                                    super.onLeftButtonClick(dialog, content, r, l, v);
                                    // Cancel undoes the toggle by restoring the previous state.
                                    mSwitchChange.setOn(!z);
                                }

                                @Override
                                public void onRightButtonClick(FrameworkDialog dialog, TextView content, TextView r, TextView l, View v) {
                                    super.onRightButtonClick(dialog, content, r, l, v);
                                    // Confirm saves the new switch state and then exits the app
                                    // through systemToExitAndToast.
                                    UtilSharePreference.put("SP_URL_KEYNAME", mSwitchChange.isOn());
                                    UtilSystem.systemToExitAndToast("", 1);
                                }
                            })
                            .showDialog());
        } else {
            mLayoutChange.setVisibility(View.GONE);
        }

    }

    private void setDefaultRegister() {
        setCheckTheAgreementView();
    }

    private void setDefaultUser() {
        BeanUserInfo beanUserInfo = AbstractApp.getBeanUserInfo();
        // With no stored user, remember-password defaults to on and the fields are left untouched.
        if (beanUserInfo == null) {
            isRememberPassword = true;
        } else {
            isRememberPassword = beanUserInfo.isRememberPass();
        }
        if (beanUserInfo != null) {
            et_phone.setText(AbstractApp.getBeanUserInfo().getAlias());
            et_phone.setSelection(et_phone.length());
            // The password is restored only when the stored user chose to remember it; the cursor
            // is moved to the end of each filled field.
            if (isRememberPassword) {
                et_password.setText(AbstractApp.getBeanUserInfo().getPass());
                et_password.setSelection(et_password.length());
            } else {
                et_password.setText("");
            }
        }

        setRememberPassView();

    }

    @Override
    public void initListener() {
        // These clicks go to onClicked; form-specific controls get their own listeners in
        // changeLogin and changeRegister.
        UtilView.viewOnClick(this, tv_confirm, mUrls);
        UtilView.viewOnClick(this, tv_login, v_login, tv_register, v_register);
    }

    @Override
    public void onClicked(View view) {
        if (view.getId() == tv_confirm.getId()) {
            // In REGISTER_SUCCESS the tips panel is showing, so confirm returns to the login form.
            switch (viewType) {
                case LOGIN_TYPE:
                    login();
                    break;
                case REGISTER:
                    register();
                    break;
                case REGISTER_SUCCESS:
                    changeLogin();
                    break;
            }
        } else if (view.getId() == tv_register.getId() || view.getId() == v_register.getId()) {
            changeRegister();
        } else if (view.getId() == tv_login.getId() || view.getId() == v_login.getId()) {
            changeLogin();
        } else if (view.getId() == mUrls.getId()) {
            // The debug settings screen opens only when not on the online host.
            if (!ConstantApi.online) {
                ARouter.getInstance().build("/tq/act/ActDebugSettingNew").navigation();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back exits the app instead of returning to a previous screen.
        UtilSystem.systemToExitAndToast("", 1);
    }

    private void register() {
        // Checks run in order: agreement first, then all four fields must be non-empty, with a
        // toast for an empty one.
        if (!isCheckTheAgreement) {
            getDefaultDialogBuilder(getActivity())
                    .setContentText("请同意用户注册协议").showDialog();
        } else {
            if (UtilEmpty.isTextViewEmptyToToast(et_phone, et_password, et_auth_code, et_invitation_code)) {
                return;
            }
            String phone = et_phone.getText().toString();
            String password = et_password.getText().toString();
            String smsCode = et_auth_code.getText().toString();
            String inviteCode = et_invitation_code.getText().toString();
            MethodStaticHttpZhangHH.yifuYipayUserInfoAddRegInviteByAliasApp(getActivity(), phone, password, smsCode, inviteCode, response -> {
                UtilLog.logE("Register", et_phone.getText().toString());
                // After success, confirm means "back to login": the tips panel replaces the form
                // area rl_view1.
                viewType = REGISTER_SUCCESS;
                icd_tips.setVisibility(View.VISIBLE);
                TextView textView = icd_tips.findViewById(R.id.tv_tips);
                textView.setText("您已经成功注册了示例钱包\n点击确定返回登录");
                rl_view1.setVisibility(View.GONE);
            });
        }
    }

    private void login() {
        // Reads the phone and password fields that changeLogin bound last.
        if (UtilEmpty.isTextViewEmptyToToast(et_phone, et_password)) {
            return;
        }
        String phone = et_phone.getText().toString();
        String pass = et_password.getText().toString();
        MethodStaticHttpZhangHH.yifuUipayUserPassLoginAuthAliasApp(getActivity(), phone, pass, response -> {
            BeanUserInfo respData = response.getRespData();
            // The entered password and remember flag are saved with the user even when remember is
            // off; setDefaultUser skips restoring the password in that case.
            respData.setPass(pass);
            respData.setRememberPass(isRememberPassword);
            AbstractApp.setBeanUserInfo(respData, true);

            // SDK user data is cleared before the SDK user is queried by the phone returned in the
            // login response.
            UserDaoOpt.deleteAllData();
            String phoneString = respData.getPhone();
            UtilPaySDK.getInstance()
                    .net(SdkUserQuery.class)
                    .phone(phoneString)
                    .excute(getActivity(), new IExcuteListener<KeyUserQuery>() {
                        @Override
                        public void onNext(TAG tag, KeyUserQuery keyUserQuery) {
                            // Stores the SDK's certPid as idCardNum, then loads the profit grade
                            // list.
                            EasySP.init(ActMainLogin.this).putString("idCardNum", keyUserQuery.certPid());
                            MethodStaticHttpZhangJL.yifuYipayMarketGetProfitGradeListApp(ActMainLogin.this.getActivity(), r -> {
                                try {
                                    // Clearing failures are ignored so the fresh list is still
                                    // inserted.
                                    AbstractApp.getMainDaoSession().getBeanMarketProfitGradeDao().deleteAll();
                                }catch (Exception e){

                                }

                                AbstractApp.getMainDaoSession().getBeanMarketProfitGradeDao().insertOrReplaceInTx(r.getRespData());

                                // Opening the main module with the Purse feature and finishing
                                // happen only after all three requests succeed.
                                ARouter.getInstance().build("/tq/act/ActMainModule").withString("bean", EnumOKModuleFeature.Purse.feature).navigation();
                                UtilInput.hideInputMethod(ActMainLogin.this.getActivity());
                                finish();
                            });
                        }


                        @Override
                        public void onError(TAG tag, String token, String responseDesc) {
                            // On SDK failure the SDK user data is cleared again before the default
                            // error handling; the login screen stays open.
                            UserDaoOpt.deleteAllData();
                            IExcuteListener.super.onError(tag,token,responseDesc);
                        }
                    });

        });
    }

    /**
     * Handles the login form's forgot-password link and remember-password icon; attached in
     * changeLogin.
     */
    private class LoginClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (view.getId() == tv_forget_password.getId()) {
                ARouter.getInstance().build("/tq/act/ActForgetLoginPasswordBeforeLogin").navigation();
            } else if (view.getId() == sdv_remember_password.getId()) {
                // Flipping only updates the flag and icon; the flag is read when login succeeds.
                isRememberPassword = !isRememberPassword;
                setRememberPassView();
            }
        }
    }

    private void changeLogin() {
        viewType = LOGIN_TYPE;
        icd_login.setVisibility(View.VISIBLE);
        icd_register.setVisibility(View.GONE);
        tv_login.setTextColor(colorSelect);
        tv_login.setTypeface(Typeface.DEFAULT_BOLD);
        v_login.setVisibility(View.VISIBLE);
        tv_register.setTextColor(colorUnSelect);
        tv_register.setTypeface(Typeface.DEFAULT);
        v_register.setVisibility(View.INVISIBLE);
        // Both forms use the same view ids, so these fields now point at the login form's views; a
        // new listener is attached on each switch.
        tv_forget_password = (TextView) icd_login.findViewById(R.id.tv_forget_password);
        et_phone = (EditText) icd_login.findViewById(R.id.et_phone);
        et_password = (EditText) icd_login.findViewById(R.id.et_password);
        sdv_remember_password = (SimpleDraweeView) icd_login.findViewById(R.id.sdv_remember_password);
        UtilView.viewOnClick(new LoginClickListener(), tv_forget_password, sdv_remember_password);
        icd_tips.setVisibility(View.GONE);
        rl_view1.setVisibility(View.VISIBLE);
        setRememberPassView();
    }

    private void setCheckTheAgreementView() {
        // sdv_select stays null until changeRegister binds it.
        if (sdv_select != null) {
            sdv_select.setActualImageResource(isCheckTheAgreement ? R.mipmap.icon_check_on : R.mipmap.icon_check_off);
        }
    }

    private void setRememberPassView() {
        // Null until changeLogin binds it.
        if (sdv_remember_password != null) {
            sdv_remember_password.setActualImageResource(isRememberPassword ? R.mipmap.icon_check_on : R.mipmap.icon_check_off);
        }
    }

    /**
     * Handles the register form's agreement checkbox and agreement link; attached in
     * changeRegister.
     */
    private class RegisterClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            UtilLog.logE("onClick", view.toString());
            if (view.getId() == sdv_select.getId()) {
                isCheckTheAgreement = !isCheckTheAgreement;
                setCheckTheAgreementView();
            } else if (view.getId() == tv_agreement.getId()) {
                // Opens the agreement page through the route built by
                // MethodStatic.commonHtmlParamsAdd.
                ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-3")).navigation();
            }
        }
    }

    private void changeRegister() {
        viewType = REGISTER;
        icd_login.setVisibility(View.GONE);
        icd_register.setVisibility(View.VISIBLE);
        tv_login.setTextColor(colorUnSelect);
        tv_login.setTypeface(Typeface.DEFAULT);
        v_login.setVisibility(View.INVISIBLE);
         tv_register.setTextColor(colorSelect);
        tv_register.setTypeface(Typeface.DEFAULT_BOLD);
        v_register.setVisibility(View.VISIBLE);
        // Rebinds the shared phone and password fields to the register form so register() and the
        // SMS callbacks read that form.
        et_phone = (EditText) icd_register.findViewById(R.id.et_phone);
        et_password = (EditText) icd_register.findViewById(R.id.et_password);
        tv_send_auth_code = (TextView) icd_register.findViewById(R.id.tv_send_auth_code);
        et_auth_code = (EditText) icd_register.findViewById(R.id.et_auth_code);
        et_invitation_code = (EditText) icd_register.findViewById(R.id.et_invitation_code);
        sdv_select = (SimpleDraweeView) icd_register.findViewById(R.id.sdv_select);
        tv_agreement = (TextView) icd_register.findViewById(R.id.tv_agreement);
        UtilView.viewOnClick(new RegisterClickListener(), sdv_select, tv_send_auth_code, tv_agreement);
        icd_tips.setVisibility(View.GONE);
        rl_view1.setVisibility(View.VISIBLE);
        // Refreshes the agreement icon from isCheckTheAgreement, which keeps its value across tab
        // switches.
        setDefaultRegister();

        // Hooks the send-code button and code field into UtilSMS with 60 as its count; the
        // callbacks below send the code and fetch an image captcha when the server asks for one.
        UtilSMS.getInstance()
                .setSMSView(tv_send_auth_code, et_auth_code, 60, new InterSMSCallback.OnCustomSendSMSListener() {

                    // Captcha sent with each SMS request: empty before any captcha fetch, then the
                    // fetched captcha, or null when none came back.
                    private String actualImageCode = "";

                    @Override
                    public void customSendSMS(String phone, InterRunnable.UtilTypeRunnable<String> getImgCode) {
                        InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>> responseRunnable = response -> {
                            // Success: UtilSMS is told the SMS went out, and the server message is
                            // shown.
                            UtilSMS.getInstance().onSMSSuccess();
                            getDefaultDialogBuilder(getActivity()).setContentText(response.getMesg()).showDialog();
                        };

                        InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>> errorRunnable = response -> {
                            // Error: the timer is reset; response code 105.101.101 triggers an
                            // image captcha fetch, and other codes show the message.
                            UtilSMS.getInstance().resetTime();
                            if (TextUtils.equals(response.getRespCode(), "105.101.101")) {
                                getImageCode(getImgCode);
                            } else {
                                getDefaultDialogBuilder(getActivity()).setStandDialog(true).setContentText(response.getMesg()).showDialog();
                            }
                        };
                        // The request carries the typed phone and invitation code plus the phone
                        // that UtilSMS passes in.
                        String invitePhone = et_phone.getText().toString();
                        String inviteCode = et_invitation_code.getText().toString();
                        MethodStaticHttpZhangHH.yifuYipayUserInfoAddSmsInviteByAliasApp(getActivity(), invitePhone, inviteCode, phone, actualImageCode, responseRunnable, errorRunnable);
                    }

                    @Override
                    public void getImageCode(InterRunnable.UtilTypeRunnable<String> getImgCode) {

                        MethodStaticHttpZhangHH.yifuRouterNoticeSmsMakeCaptchaApp(getActivity(), response -> {
                            // No captcha in the response: a null code is kept and an empty image
                            // string goes to the callback; otherwise the captcha is kept for the
                            // next SMS request and its image is passed on.
                            if (response.getRespData() == null || TextUtils.isEmpty(response.getRespData().getCaptcha())) {
                                actualImageCode = null;
                                getImgCode.run("");
                            } else {
                                actualImageCode = response.getRespData().getCaptcha();
                                getImgCode.run(response.getRespData().getImage());
                            }
                        }, response -> {
                            UtilSMS.getInstance().resetTime();
                            // Error code 105.101.201 is handled like an empty captcha; other
                            // errors show the message.
                            if (TextUtils.equals(response.getRespCode(), "105.101.201")) {
                                actualImageCode = null;
                                getImgCode.run("");
                            } else {
                                getDefaultDialogBuilder(getActivity()).setContentText(response.getMesg()).setRightText("确定").showDialog();
                            }
                        });
                    }

                    @Override
                    public boolean isConditionLawful() {
                        // Sending requires a non-empty phone and invitation code, with a toast for
                        // an empty one.
                        return !UtilEmpty.isTextViewEmptyToToast(et_phone, et_invitation_code);
                    }
                });

    }
}
