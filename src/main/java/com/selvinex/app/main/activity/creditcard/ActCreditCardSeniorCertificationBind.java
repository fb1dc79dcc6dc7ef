/*
 * Collects a credit card number and phone and saves them through an HTTP call. It then makes sure
 * the pay SDK has done its height-auth step before opening the success page. The card number is
 * sent as typed, with no spaces stripped, because this page adds no formatting watcher. When the
 * save callback fires, either the SDK already reports height-auth, or SdkHeightAuth runs with the
 * user's real name and person id from the SDK instance. Every branch ends in the same runnable,
 * which closes this page and opens the success screen.
 */
package com.selvinex.app.main.activity.creditcard;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.listener.IExcuteListener;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.core.UtilEmpty;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;
import com.yjpal.sdk.excute.SdkHeightAuth;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.respose.Key;

/**
 * @description 信用卡-高级认证绑定
 */
@Route(path = "/tq/act/ActCreditCardSeniorCertificationBind")
public class ActCreditCardSeniorCertificationBind extends AbstractAct {
    private EditText et_card_no;
    private EditText et_phone;
    private TextView tv_submit;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(new BeanPageFrameConfig(R.layout.act_credit_card_senior_certification_bind));
    }

    @Override
    public void findView() {
        et_card_no = findViewById(R.id.et_card_no);
        et_phone = findViewById(R.id.et_phone);
        tv_submit = findViewById(R.id.tv_submit);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "高级认证");
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_submit);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_submit.getId()) {
            // A true result stops the submit before any network call.
            if (UtilEmpty.isTextViewEmptyToToast(et_card_no, et_phone)) {
                return;
            }

            final String card_no = et_card_no.getText().toString();
            final String phone = et_phone.getText().toString();

            // A shared finish step, so all three outcomes below close the form and open the
            // success page the same way; the save response is passed through but not read.
            final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse> runnable = beanBasicHttpResponse -> {
                finish();
                ARouter.getInstance().build("/tq/act/ActCreditCardSeniorCertificationBindSuccess").navigation();
            };

            MethodStaticHttpZhangHH.yifuYipayUserCardCrInfoSaveApp(getActivity(), card_no, phone, beanBasicHttpResponse -> {
                // Skips the SDK step when the instance already reports height-auth, so no second
                // auth call is made.
                if (UtilPaySDK.getInstance().getPaySdkInstance().isHeightAuth()) {
                    runnable.run(beanBasicHttpResponse);
                } else {
                    UtilPaySDK.getInstance().net(SdkHeightAuth.class)
                            .name(UtilPaySDK.getInstance().getPaySdkInstance().getUser().getRealName())
                            .citizenId(UtilPaySDK.getInstance().getPaySdkInstance().getUser().getPersonId())
                            .card(card_no)
                            .phone(phone)
                            .excute(getActivity(), new IExcuteListener() {
                                @Override
                                public void onNext(TAG tag, Key response) {
                                    runnable.run(beanBasicHttpResponse);
                                }

                                @Override
                                public void onError(TAG tag, String code, String msg) {
                                    runnable.run(beanBasicHttpResponse);
                                }
                            });
                }
            });
        }
    }

    @Override
    public void initData() {

    }
}
