/*
 * Confirmation screen shown after a magnetic-stripe card bind succeeds; its only action, the
 * confirm button, acts like the back key.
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
 * @description 信用卡-磁条卡认证绑定成功
 */
@Route(path = "/tq/act/ActCreditCardMagneticCardBindSuccess")
public class ActCreditCardMagneticCardBindSuccess extends AbstractAct {
    private TextView tv_confim;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(new BeanPageFrameConfig(R.layout.act_credit_card_magnetic_card_bind_success));
    }

    @Override
    public void findView() {
        tv_confim = findViewById(R.id.tv_confirm);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "磁条卡认证", "双免芯片卡认证");
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_confim);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_confim.getId()) {
            // The bind form finished itself before opening this page, so going back lands on the
            // screen that opened the form, such as the card list, which queries its cards again in
            // onStart.
            onBackPressed();
        }
    }

    @Override
    public void initData() {

    }
}
