package com.selvinex.app.main.activity;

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
 * Changes either the login password or the withdrawal password of the logged-in user, depending on
 * isLoginChangePass. Both fields are filled from the launch intent by the generated ARouter
 * Autowired class.
 */
@Route(path = "/tq/act/ActForgetPasswordAfterLogin")
public class ActForgetPasswordAfterLogin extends AbstractAct {

    /**
     * True selects the login password; false, the default when the extra is missing, selects the
     * withdrawal password.
     */
    boolean isLoginChangePass;
    /**
     * When non-empty this replaces the default title. It is null when the "bean2" extra is
     * missing.
     */
    String title;

    private TextView tv_commit;
    private EditText et_phone;
    private EditText et_auth_code;
    private TextView tv_send_auth_code;
    private EditText et_password;
    private TextView tv_tips;

    @Override
    protected void onCreated( Bundle savedInstanceState ) {
        init( new BeanPageFrameConfig( R.layout.act_forget_login_password_after_login ) );
    }

    @Override
    public void findView() {
        tv_commit = ( TextView ) findViewById( R.id.tv_commit );
        et_phone = ( EditText ) findViewById( R.id.et_phone );
        et_auth_code = ( EditText ) findViewById( R.id.et_auth_code );
        tv_send_auth_code = ( TextView ) findViewById( R.id.tv_send_auth_code );
        et_password = ( EditText ) findViewById( R.id.et_password );
        tv_tips = ( TextView ) findViewById( R.id.tv_tips );
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // An empty or null title falls back to a default chosen by mode.
        MethodStatic.initTitleAndBack( getActivity() , util_init , TextUtils.isEmpty( title ) ? ( isLoginChangePass ? "修改登录密码" : "修改提现密码" ) : title );

        // Prefilled with the account alias. The requests below use the stored user info, not this
        // field.
        et_phone.setText( AbstractApp.getBeanUserInfo().getAlias() );
        // The rule shown depends on mode: 6 to 16 letters and digits for login, exactly 6 digits
        // for withdrawal.
        tv_tips.setText( isLoginChangePass ? "密码需要6～16位字母数字组成" : "密码需要由6位数字组成" );
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick( this , tv_commit , tv_send_auth_code );
        UtilSMS.getInstance().setSMSView( tv_send_auth_code , et_auth_code , 60 , new InterSMSCallback.OnCustomSendSMSListener() {
            // Captcha key reused for every SMS request until getImageCode replaces it or sets it
            // to null.
            private String actualImageCode = "";

            @Override
            public void customSendSMS( String captcha , final InterRunnable.UtilTypeRunnable<String> runnable ) {
                InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>> success = new InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>>() {
                    @Override
                    public void run( BeanBasicHttpResponse beanBasicHttpResponse ) {
                        UtilSMS.getInstance().onSMSSuccess();
                        getDefaultDialogBuilder( getActivity() ).setContentText( beanBasicHttpResponse.getMesg() ).showDialog();
                    }
                };
                InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>> error = new InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>>() {
                    @Override
                    public void run( BeanBasicHttpResponse beanBasicHttpResponse ) {
                        // Reset first, so the button is usable again on any error.
                        UtilSMS.getInstance().resetTime();
                        if( TextUtils.equals( beanBasicHttpResponse.getRespCode() , "105.101.101" ) ) {    //需要图片验证码
                            getImageCode( runnable );
                        } else {
                            getDefaultDialogBuilder( getActivity() ).setStandDialog( true ).setContentText( beanBasicHttpResponse.getMesg() ).showDialog();
                        }
                    }
                };
                // Login mode asks for the SMS with the stored phone number and withdrawal mode
                // with the stored uid. Neither mode reads et_phone.
                if( isLoginChangePass ) {
                    MethodStaticHttpZhangHH.yifuYipayUserPassLoginLostSmsApp( getActivity() , AbstractApp.getBeanUserInfo().getPhone() , captcha , actualImageCode , success , error );
                } else {
                    MethodStaticHttpZhangHH.yifuYipayUserPassAlterLostSmsApp( getActivity() , AbstractApp.getBeanUserInfo().getUid() , captcha , actualImageCode , success , error );
                }
            }

            @Override
            public void getImageCode( final InterRunnable.UtilTypeRunnable<String> runnable ) {

                MethodStaticHttpZhangHH.yifuRouterNoticeSmsMakeCaptchaApp( getActivity() , beanZhangHHHttpResponse -> {
                    // A key is kept only when the captcha data is present and non-empty. Otherwise
                    // it is nulled and an empty image is passed on.
                    if( beanZhangHHHttpResponse.getRespData() != null && !TextUtils.isEmpty( beanZhangHHHttpResponse.getRespData().getCaptcha() ) ) {
                        actualImageCode = beanZhangHHHttpResponse.getRespData().getCaptcha();
                        runnable.run( beanZhangHHHttpResponse.getRespData().getImage() );
                    } else {
                        actualImageCode = null;
                        runnable.run( "" );
                    }
                } , beanZhangHHHttpResponse -> {
                    UtilSMS.getInstance().resetTime();
                    // For code 105.101.201 the key is cleared and an empty image is passed on,
                    // with no dialog.
                    if( TextUtils.equals( beanZhangHHHttpResponse.getRespCode() , "105.101.201" ) ) {
                        actualImageCode = null;
                        runnable.run( "" );
                    } else {
                        getDefaultDialogBuilder( getActivity() ).setContentText( beanZhangHHHttpResponse.getMesg() ).setRightText( "确定" ).showDialog();
                    }
                } );
            }

            @Override
            public boolean isConditionLawful() {
                // Checks the prefilled phone field, so clearing it blocks sending even though the
                // request does not use it.
                return !UtilEmpty.isTextViewEmptyToToast( et_phone );
            }
        } );
    }

    @Override
    public void onClicked( View v ) {
        if( v.getId() == tv_commit.getId() ) {
            // Every field must be filled before submitting. A toast is shown otherwise.
            if( !UtilEmpty.isTextViewEmptyToToast( et_phone , et_auth_code , et_password ) ) {
                final String smsCode = et_auth_code.getText().toString();
                final String password = et_password.getText().toString();

                InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>> success = new InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>>() {
                    @Override
                    public void run( BeanBasicHttpResponse beanBasicHttpResponse ) {
                        // The page closes only when the dialog's right button is pressed.
                        getDefaultDialogBuilder( getActivity() ).setContentText( beanBasicHttpResponse.getMesg() ).setDialogListener( new UtilDialog.DialogListener() {
                            @Override
                            public void onRightButtonClick( FrameworkDialog dialog , TextView tvTitle , TextView tvContent , TextView tvButton , View vLine ) {
                                super.onRightButtonClick( dialog , tvTitle , tvContent , tvButton , vLine );
                                finish();
                            }
                        } ).showDialog();
                    }
                };
                // Same split as the SMS request: the phone number for the login password, the uid
                // for the withdrawal password.
                if( isLoginChangePass ) {
                    MethodStaticHttpZhangHH.yifuYipayUserPassLoginLostSetApp( getActivity() , AbstractApp.getBeanUserInfo().getPhone() , password , smsCode , success );
                } else {
                    MethodStaticHttpZhangHH.yifuYipayUserPassAlterLostSetApp( getActivity() , AbstractApp.getBeanUserInfo().getUid() , password , smsCode , success );
                }
            }
        }
    }
}
