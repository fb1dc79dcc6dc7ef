/*
 * Drives a send-code button for SMS verification: a tap checks connectivity and the listener's own
 * conditions, then asks the listener for an optional image captcha. With no captcha data the code
 * is sent at once; otherwise a dialog shows the image and sends once a code is typed. Each send
 * starts a one-second countdown on a shared handler that relabels and disables the button until it
 * runs out. The remaining time, the open dialog and the countdown task are instance state, reset
 * by resetTime, release and onSMSSuccess.
 */
package com.selvinex.app.core.util;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.selvinex.app_core.constants.ConstantsInternational;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilHandler;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.utils.libs.sms.InterSMSCallback;
import com.selvinex.app_core.utils.libs.sms.UtilSMS;
import com.example.app_mob_sms.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SMSMob extends UtilSMS {

    //剩余时间
    private final int defaultRemainingTime = -1;
    /**
     * Seconds left in the current countdown; -1 marks idle, and a new send is accepted only while
     * this is zero or below.
     */
    private int remainingTime = defaultRemainingTime;
    /**
     * Image-captcha callback kept in a field so the dialog and customSendSMS reuse the same
     * instance.
     */
    private InterRunnable.UtilTypeRunnable<String> runnable = null;
    /**
     * Context of the open captcha dialog, set when its view is built and used to dismiss it.
     */
    private UtilDialog.DialogContext dialogContext;
    /**
     * The countdown task posted last, kept so a new countdown can cancel it before starting.
     */
    private Runnable countDownRunnable;

    @Override
    public void init(Object... params) {

    }

    @Override
    public void setSMSView(TextView tv_sendCode, EditText et_referralCode, int time, final InterSMSCallback.OnCustomSendSMSListener onCustomSendSMSListener) {
        // Checks run in order: network, then a non-null listener, then the listener's own
        // conditions; a failure at any step stops before any request is made.
        tv_sendCode.setOnClickListener(view -> {
            //缺少网络权限，用户可能在飞行模式，缺少连接网络的 APN，该设备可能不可用
            if (!NetworkUtils.isConnected()) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(tv_sendCode).setContentText(ConstantsInternational.error_net_disconnect).showDialog();
                return;
            }

            if (onCustomSendSMSListener == null) {
                throw new RuntimeException("短信回调不可为空");
            }

            if (!onCustomSendSMSListener.isConditionLawful()) return;
            startSendCode(tv_sendCode, onCustomSendSMSListener, time);
        });
    }

    private void startSendCode(final TextView tv_sendCode, final InterSMSCallback.OnCustomSendSMSListener onCustomSendSMSListener, final int time) {
        // Assigning the field inside the call lets the anonymous callback refer to itself as
        // runnable and hand itself on to sendVerificationCode.
        onCustomSendSMSListener.getImageCode(runnable = new InterRunnable.UtilTypeRunnable<String>() {
            @Override
            public void run(String data) {
                // Null or empty image data means no captcha is needed, so the code is requested
                // with a null image code.
                if (TextUtils.isEmpty(data)) {
                    sendVerificationCode(tv_sendCode, onCustomSendSMSListener, time, null, runnable);
                } else {
                    UtilDialog.ActDialog dialog = new UtilDialog.ActDialog() {
                        private SimpleDraweeView iv_auth_image;
                        private EditText et_auth_image;
                        private TextView tv_confirm, tv_cancel;

                        @Override
                        public void onClick(View v) {
                            if (v.getId() == iv_auth_image.getId()) {
                                // Tapping the image clears it, closes this dialog and restarts the
                                // flow so the listener can supply a fresh image.
                                iv_auth_image.setImageURI("");
                                SMSMob.this.dialogContext.dismiss();
                                startSendCode(tv_sendCode, onCustomSendSMSListener, time);
                            }

                            if (v.getId() == tv_confirm.getId()) {
                                String authImageCode = et_auth_image.getText().toString();
                                if (TextUtils.isEmpty(authImageCode)) {
                                    FrameworkApp.getInstance().getDefaultDialogBuilder(FrameworkApp.getInstance()).setStandDialog(true).setContentText("图片验证码不可为空").showDialog();
                                    return;
                                }
                                // The dialog stays open after sending; onSMSSuccess is what closes
                                // it.
                                sendVerificationCode(tv_sendCode, onCustomSendSMSListener, time, authImageCode, runnable);
                            }

                            if (v.getId() == tv_cancel.getId()) {
                                SMSMob.this.dialogContext.dismiss();
                            }
                        }

                        @Override
                        public View initDialogView(UtilDialog.DialogContext dialogContext, View view) {
                            SMSMob.this.dialogContext = dialogContext;
                            iv_auth_image = view.findViewById(R.id.iv_auth_image);
                            et_auth_image = view.findViewById(R.id.et_auth_image);
                            tv_confirm = view.findViewById(R.id.tv_right);
                            tv_cancel = view.findViewById(R.id.tv_left);

                            // The captcha arrives as base64 text, so it is wrapped in a data URI
                            // for Fresco to load.
                            Uri authUri = Uri.parse("data:mime/type;base64,"+data);
                            UtilImage.imageToShowByFresco(iv_auth_image, authUri);

                            et_auth_image.requestFocus();

                            UtilView.viewOnClick(this, iv_auth_image, tv_confirm, tv_cancel);

                            return view;
                        }

                        @Override
                        public void initDialogData() {

                        }
                    };
                    UtilDialog.dialogByAct(FrameworkApp.getInstance(), R.layout.dialog_image_auth_code, Integer.MAX_VALUE, true, true, false, dialog);
                }
            }
        });
    }

    @Override
    public void onSMSSuccess() {
        // A no-op when no captcha dialog was shown; clearing the field stops a later call from
        // dismissing the same dialog again.
        if (dialogContext != null) {
            dialogContext.dismiss();
            dialogContext = null;
        }
    }

    private void sendVerificationCode(final TextView tv_sendCode, final InterSMSCallback.OnCustomSendSMSListener onCustomSendSMSListener, int time, String imageCode, InterRunnable.UtilTypeRunnable<String> sendCodeCallBack) {
        // Ignored while a countdown is still above zero, so repeated taps cannot trigger a second
        // send.
        if (remainingTime <= 0 && onCustomSendSMSListener != null && onCustomSendSMSListener.isConditionLawful()) {
            onCustomSendSMSListener.customSendSMS(imageCode, sendCodeCallBack);
            remainingTime = time;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Example with time 60: runs show 59s down to 1s with the button disabled,
                    // then 0 and -1 restore the default label and enable it; once the value is -1
                    // the task stops rescheduling itself.
                    if (remainingTime >= 0) {
                        remainingTime--;
                        UtilHandler.handler.postDelayed(this, 1000);
                    }
                    onCustomSendSMSListener.onTimecountDown(remainingTime);
                    tv_sendCode.setText(remainingTime > 0 ? String.valueOf(remainingTime).concat("s") : "获取验证码");
                    tv_sendCode.setEnabled(remainingTime <= 0);
                }
            };
            // Cancels any earlier countdown so only one task updates the button.
            UtilHandler.handler.removeCallbacks(countDownRunnable);
            countDownRunnable = runnable;
            UtilHandler.handler.post(runnable);
        }
    }

    @Override
    public void resetTime() {
        // Setting -1 lets a new send through, and a running countdown stops at its next tick
        // because -1 fails its check.
        remainingTime = defaultRemainingTime;
    }

    @Override
    public void release() {
        // Returns to idle and drops the references to the captcha callback and the dialog context.
        remainingTime = defaultRemainingTime;
        runnable = null;
        dialogContext = null;
    }
}
