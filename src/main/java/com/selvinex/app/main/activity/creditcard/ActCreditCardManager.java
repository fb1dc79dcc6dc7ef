/*
 * Credit card certification hub: it shows a web page and two rows, which open the
 * senior-certification list and the magnetic-stripe card list through ARouter.
 */
package com.selvinex.app.main.activity.creditcard;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;

/**
 * @package: com.selvinex.app.main.activity.creditcard
 * @description: 信用卡-界面
 */

@Route(path = "/tq/act/ActCreditCardManager")
public class ActCreditCardManager extends AbstractAct {
    private View rl_senior_certification;
    private View rl_magnetic_card;
    private WebView web;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(new BeanPageFrameConfig(R.layout.act_credit_card_manager));
    }

    @Override
    public void findView() {
        rl_senior_certification = findViewById(R.id.rl_senior_certification);
        rl_magnetic_card = findViewById(R.id.rl_magnetic_card);

        // This class sets no client or settings on the WebView, so the page loads with WebView
        // defaults.
        web = findViewById(R.id.web);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "信用卡认证");
        // The page address comes from MethodStatic.commonHtmlParamsAdd given a fixed page code,
        // and the returned object is converted to a string for loadUrl.
        web.loadUrl(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-14").toString());
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, rl_senior_certification, rl_magnetic_card);
    }

    @Override
    public void onClicked(View v) {
        // Clicks are matched by view id against the two rows registered in initListener; any other
        // view is ignored.
        if (v.getId() == rl_senior_certification.getId()) {
            ARouter.getInstance().build("/tq/act/ActCreditCardSeniorCertificationList").navigation();
        } else if (v.getId() == rl_magnetic_card.getId()) {
            ARouter.getInstance().build("/tq/act/ActCreditCardMagneticCardList").navigation();
        }
    }

    @Override
    public void initData() {

    }
}
