/*
 * Collects a cardholder's name, ID card number, card number and phone number from four text
 * fields. When the submit view is clicked, it sends them through the payment SDK's card
 * certification request. On success it sets RESULT_OK and closes. On failure it shows the error
 * code and stays open, so the entered values remain for correction.
 */
package com.selvinex.app.main.activity.pos;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilEmpty;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;
import com.yjpal.sdk.PaySDK;
import com.yjpal.sdk.ShowUtils;
import com.yjpal.sdk.excute.ExcuteListener;
import com.yjpal.sdk.excute.SdkPhonePosCardCertification;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.respose.Key;

/**
 * 认证信用卡
 */
@Route(path = "/tq/act/ActPosCreditCardBind")
public class ActPosCreditCardBind extends AbstractAct {


    private TextView tv_submit;
    private EditText et_name;//姓名
    private EditText et_id_card;//身份证
    private EditText et_card_no;//卡号
    private EditText et_phone;//手机号


    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(new BeanPageFrameConfig(R.layout.act_pos_credit_card_bind));
    }

    @Override
    public void findView() {
        et_name = (EditText) findViewById(R.id.et_name);
        et_id_card = (EditText) findViewById(R.id.et_id_card);
        et_card_no = (EditText) findViewById(R.id.et_card_no);
        et_phone = (EditText) findViewById(R.id.et_phone);

        tv_submit = (TextView) findViewById(R.id.tv_submit);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(),util_init,"信用卡认证");
    }

    @Override
    public void initListener() {
        // This activity is registered as the click handler for the submit view, and onClicked
        // tells views apart by id.
        UtilView.viewOnClick(this,tv_submit);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId()==tv_submit.getId()) {
            // If the empty check reports any of the four fields, nothing is sent and the inputs
            // are left as they are.
            if (UtilEmpty.isTextViewEmptyToToast(et_name, et_id_card, et_card_no, et_phone)) {
                return;
            }

            // Values are sent exactly as typed, with no trimming or format check, so any spaces or
            // invalid digits go straight to the SDK request.
            String name = et_name.getText().toString();
            String idcardno = et_id_card.getText().toString();
            String cardno = et_card_no.getText().toString();
            String phone = et_phone.getText().toString();
            // The request is built by chaining the four fields onto the SDK builder. The activity
            // is passed as the context, and the listener below receives the single outcome.
            PaySDK.net(SdkPhonePosCardCertification.class).personName(name)
                    .personId(idcardno)
                    .cardNo(cardno)
                    .bankPhone(phone)
                    .excute(this, new ExcuteListener<Key>() {
                        @Override
                        public void onNext(TAG tag, Key respose) {
                            ShowUtils.showToast("信用卡认证成功");
                            // setResult must come before finish so that the caller receives
                            // RESULT_OK when this screen closes.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(TAG tag, String errCode, String errMsg) {
                            // Only the error code is shown; errMsg is not displayed.
                            ShowUtils.showToast(errCode);
                        }
                    });
        }
    }


    @Override
    public void initData() {

    }

}
