package com.selvinex.app.main.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.core.UtilEmpty;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.utils.libs.sms.InterSMSCallback;
import com.selvinex.app_core.utils.libs.sms.UtilSMS;
import com.selvinex.app_tongqi_onekey.R;

/**
 * Password reset for a user who is not logged in. The user types the phone number, an SMS code is
 * requested for that number, and the new login password is sent together with the code.
 */
@Route(path = "/tq/act/ActForgetLoginPasswordBeforeLogin")
public class ActForgetLoginPasswordBeforeLogin extends AbstractAct {

    private TextView tv_return;
    private View icd_tips;
    private TextView tv_confim;
    private LinearLayout ll_view1;
    private EditText et_phone;
    private EditText et_auth_code;
    private TextView tv_send_auth_code;
    private EditText et_new_password;

    @Override
    protected void onCreated( Bundle savedInstanceState ) {
        init( R.layout.act_forget_login_password_before_login );
    }

    @Override
    public void findView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Views are bound here because findView is left empty in this class.
        tv_return = ( TextView ) findViewById( R.id.tv_return );
        icd_tips = findViewById( R.id.icd_tips );
        tv_confim = ( TextView ) findViewById( R.id.tv_confirm );
        ll_view1 = ( LinearLayout ) findViewById( R.id.ll_view1 );
        et_phone = ( EditText ) findViewById( R.id.et_phone );
        et_auth_code = ( EditText ) findViewById( R.id.et_auth_code );
        tv_send_auth_code = ( TextView ) findViewById( R.id.tv_send_auth_code );
        et_new_password = ( EditText ) findViewById( R.id.et_new_password );
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick( this , tv_return , tv_confim , tv_send_auth_code );
        // The send button gets a 60-second countdown. The success and error handlers below tell
        // UtilSMS whether to keep the countdown running or reset it.
        UtilSMS.getInstance().setSMSView( tv_send_auth_code , et_auth_code , 60 , new InterSMSCallback.OnCustomSendSMSListener() {
            // Captcha key from the last getImageCode call. It starts empty and goes out with every
            // SMS request, so one fetched key is reused until the next fetch replaces or clears
            // it.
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
                        // Reset before branching, so the send button works again whether an image
                        // captcha is requested or an error is shown.
                        UtilSMS.getInstance().resetTime();
                        if( TextUtils.equals( beanBasicHttpResponse.getRespCode() , "105.101.101" ) ) {    //需要图片验证码
                            // The same runnable is passed on, so the fetched image reaches whoever
                            // asked for the SMS.
                            getImageCode( runnable );
                        } else {
                            getDefaultDialogBuilder( getActivity() ).setStandDialog( true ).setContentText( beanBasicHttpResponse.getMesg() ).showDialog();
                        }
                    }
                };
                String phone = et_phone.getText().toString();
                MethodStaticHttpZhangHH.yifuYipayUserPassLoginLostSmsApp( getActivity() , phone , captcha  , actualImageCode , success , error );
            }

            @Override
            public void getImageCode( final InterRunnable.UtilTypeRunnable<String> runnable ) {
                MethodStaticHttpZhangHH.yifuRouterNoticeSmsMakeCaptchaApp( getActivity() , beanZhangHHHttpResponse -> {
                    // A key is stored only when the response carries non-empty captcha data.
                    // Otherwise the key becomes null and an empty image string is handed on.
                    if( beanZhangHHHttpResponse.getRespData() != null && !TextUtils.isEmpty( beanZhangHHHttpResponse.getRespData().getCaptcha() ) ) {
                        actualImageCode = beanZhangHHHttpResponse.getRespData().getCaptcha();
                        runnable.run( beanZhangHHHttpResponse.getRespData().getImage() );
                    } else {
                        actualImageCode = null;
                        runnable.run( "" );
                    }
                } , beanZhangHHHttpResponse -> {
                    UtilSMS.getInstance().resetTime();
                    // For response code 105.101.201 the key is cleared and an empty image is
                    // passed on instead of showing a dialog.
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
                // Only the phone field gates the SMS request. An empty field shows a toast and
                // blocks sending.
                return !UtilEmpty.isTextViewEmptyToToast( et_phone );
            }
        } );
    }

    @Override
    public void onClicked( View v ) {
        if( v.getId() == tv_return.getId() ) {
            onBackPressed();
        } else if( v.getId() == tv_confim.getId() ) {
            // Once the success panel is showing, confirm only leaves the page and nothing is
            // submitted again.
            if( icd_tips.getVisibility() == View.VISIBLE ) {
                onBackPressed();
            } else {
                final String phone = et_phone.getText().toString();
                final String smsCode = et_auth_code.getText().toString();
                final String password = et_new_password.getText().toString();
                // All three fields must be non-empty. The helper shows a toast when any of them is
                // empty.
                if( !UtilEmpty.isTextViewEmptyToToast( et_phone , et_auth_code , et_new_password ) ) {
                    InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>> success = new InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>>() {
                        @Override
                        public void run( BeanBasicHttpResponse beanBasicHttpResponse ) {
                            ( ( TextView ) icd_tips.findViewById( R.id.tv_tips ) ).setText( "修改成功" );
                            // On success the form is replaced by the tips panel and the return
                            // button is hidden, which leaves confirm as the way out.
                            icd_tips.setVisibility( View.VISIBLE );
                            ll_view1.setVisibility( View.GONE );
                            tv_return.setVisibility( View.GONE );
                        }
                    };
                    MethodStaticHttpZhangHH.yifuYipayUserPassLoginLostSetApp( getActivity() , phone , password , smsCode , success );
                }
            }
        }
    }
}
