/*
 * Callbacks that callers supply to the SMS countdown. OnCustomSendSMSListener checks the input,
 * sends the code, fetches an image code and receives countdown ticks; only customSendSMS must be
 * implemented, because the other methods have defaults. OnMobCommitSMSListener reports whether
 * verification succeeded or failed.
 */
package com.selvinex.app_core.utils.libs.sms;

import com.selvinex.app_core.interfaces.InterRunnable;

public interface InterSMSCallback {
    interface OnCustomSendSMSListener {
        /**
         * 发送短信前的条件校验，默认通过
         */
        default boolean isConditionLawful() {
            return true;
        }

        /**
         * 执行发送短信。
         * 借用验证码字段，发送见回调
         * 当客户端发送短信验证时，需要执行 onSMSSuccess()
         */
        void customSendSMS(String phone, InterRunnable.UtilTypeRunnable<String> imgCodeRunnable);

        /**
         * 获取图片验证码
         */
        default void getImageCode(InterRunnable.UtilTypeRunnable<String> imgCodeRunnable) {
            // The default runs the runnable at once, on the calling thread, with an empty string.
            imgCodeRunnable.run("");
        }

        /**
         * 获取定时总秒数的倒计时秒数,如果0说明倒计时结束，开放按钮
         */
        default void onTimecountDown(int second){
        }

    }


    //--------  Mob

    /**
     * 验证短信相关
     */
    interface OnMobCommitSMSListener {

        void success();

        void fail();
    }

}
