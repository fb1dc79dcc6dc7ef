/*
 * Confirmation screen shown after the senior-certification card save; the confirm button acts like
 * the back key.
 */
package com.selvinex.app.main.activity.creditcard;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;

/**
 * @description 信用卡-高级认证绑定成功
 */
@Route(path = "/tq/act/ActCreditCardSeniorCertificationBindSuccess")
public class ActCreditCardSeniorCertificationBindSuccess extends AbstractAct {
    private TextView tv_confim;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(new BeanPageFrameConfig(R.layout.act_credit_card_senior_certification_bind_success));
    }

    @Override
    public void findView() {
        tv_confim = findViewById(R.id.tv_confirm);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "高级认证");
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_confim);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_confim.getId()) {
            // The bind form finished before opening this page, so going back returns to the screen
            // that opened that form rather than to the filled-in form.
            onBackPressed();
        }
    }

    @Override
    public void initData() {

    }
}
