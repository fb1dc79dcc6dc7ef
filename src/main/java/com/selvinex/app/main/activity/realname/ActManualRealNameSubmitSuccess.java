/*
 * Confirmation screen shown after a manual identity submission. The confirm button and the back
 * key both end in onBackPressed. That method routes to ActMainModule with
 * EnumOKModuleFeature.Purse's feature string as the "bean" extra.
 */
package com.selvinex.app.main.activity.realname;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.enums.EnumOKModuleFeature;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;

/**
 * 实名认证 - 提交信息成功
 */
@Route(path = "/tq/act/ActManualRealNameSubmitSuccess")
public class ActManualRealNameSubmitSuccess extends AbstractAct {
    private TextView tv_confim;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(new BeanPageFrameConfig(R.layout.act_manual_real_name_submit_success));
    }

    @Override
    public void findView() {
        tv_confim = (TextView) findViewById(R.id.tv_confirm);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(),util_init,"实名认证");
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this,tv_confim);
    }

    @Override
    public void onClicked(View view) {
        // Confirm reuses the back handling, so both paths open the same page.
        if(view.getId() == tv_confim.getId()){
            onBackPressed();
        }
    }

    /**
     * super.onBackPressed() is not called, so the back key does not finish this activity here. It
     * only starts navigation to the main module.
     */
    @Override
    public void onBackPressed() {
        ARouter.getInstance().build("/tq/act/ActMainModule")
                .withString("bean", EnumOKModuleFeature.Purse.feature).navigation();
    }
}
