package com.selvinex.app.main.activity.bpos;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_tongqi_onekey.R;

/**
 * 大POS入口: page with an empty layout. It checks real-name verification, asks the server whether the
 * user is registered for big POS, routes on, and then closes itself.
 */
@Route(path = "/tq/act/ActBigPosMainInternal")
public class ActBigPosMainInternal extends AbstractAct {

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_empty_layout));
        } else {
            finish();
        }
    }

    @Override
    public void initData() {

        MethodStaticHttpLuXi.yifuYipayPaymentBposQueryRegisterAppSearch(getActivity(), (respCallBack) -> {

            // 0000 (registered) opens the big POS home with the returned register data as its
            // "bean" (already JSON text); 0001 (not registered) opens the register page; other codes
            // only show the message.
            switch (respCallBack.getRespCode()) {
                case "0000":
                    ARouter.getInstance().build("/tq/act/ActBigPosMain").withString("bean", respCallBack.getRespData()).navigation();
                    break;
                case "0001":
                    ARouter.getInstance().build("/tq/act/ActBigPosRegister").navigation();
                    break;
                default:
                    getDefaultDialogBuilder(getActivity()).setContentText(respCallBack.getMesg()).showDialog();
                    return;
            }
            finish();
        });

    }

    @Override
    public void findView() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClicked(View v) {

    }
}
