/*
 * Contract for the verification-code countdown: setSMSView binds the views and starts the timer,
 * and later calls confirm, reset or cancel it.
 */
package com.selvinex.app_core.utils.libs.sms;

import android.widget.EditText;
import android.widget.TextView;

public interface InterSMSBase {

    /**
     * 设置短信发送参数后开启定时器
     * */
    void setSMSView(TextView textTime,  EditText editPhone, int smsMode, InterSMSCallback.OnCustomSendSMSListener onCustomSendSMSListener);

    /**
     * onCustomSendSMSListener 方式 短信返回验证成功章节
     * */
    void onSMSSuccess();

    /**
     * 重置倒计时
     * */
    void resetTime();

    /**
     * 取消短信发送倒计时
     * */
    void release();
}
