/*
 * Environment switch screen. initView shows the stored "KEY_IS_SIT" flag on the switch and as
 * "sit" or "uat" in the tip text. initListener asks for confirmation on each toggle. Confirming
 * writes the opposite of the stored flag and calls UtilSystem.systemToExitAndToast, while
 * cancelling moves the switch back to the stored value.
 */
package com.selvinex.app.core.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilSharePreference;
import com.selvinex.app_core.utils.core.UtilSystem;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;
import com.sevenheaven.iosswitch.ShSwitchView;

@Route(path = "/tq/act/ActDebugSettingNew")
public class ActDebugSettingNew extends AbstractAct {


    private ShSwitchView mSwitchChange;
    private TextView tv_tips;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(R.layout.act_debug_setting_new);
    }

    @Override
    public void findView() {
        mSwitchChange = (ShSwitchView) findViewById(R.id.switch_change);
        tv_tips = (TextView) findViewById(R.id.tv_tips);

    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "环境切换");
        // The one-argument getBoolean leaves the default for an unset key to UtilSharePreference.
        boolean isSit = UtilSharePreference.getBoolean("KEY_IS_SIT");
        mSwitchChange.setOn(isSit);
        tv_tips.setText("当前环境为:" + (isSit ? "sit" : "uat"));
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, mSwitchChange);
        mSwitchChange.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                // The flag is read again at each toggle, not taken from initView, so the dialog
                // text and the written value follow the stored flag rather than isOn. For example,
                // stored true asks to switch to uat and writes false.
                boolean isSit = UtilSharePreference.getBoolean("KEY_IS_SIT");
                getDefaultDialogBuilder(getActivity())
                        .setContentText("是否切换到" + (isSit ? "uat" : "sit") + "环境")
                        .setRightText("确认").setLeftText("取消")
                        .setDialogListener(
                                new UtilDialog.DialogListener() {
                                    @Override
                                    public void onLeftButtonClick(FrameworkDialog dialogplus, TextView contentView, TextView mypayTitleTvDialog, TextView leftbutton, View middleput) {
                                        super.onLeftButtonClick(dialogplus, contentView, mypayTitleTvDialog, leftbutton, middleput);
                                        // Restores the switch to the stored flag instead of
                                        // negating isOn.
                                        mSwitchChange.setOn(isSit);
                                    }

                                    @Override
                                    public void onRightButtonClick(FrameworkDialog dialogplus, TextView contentView, TextView mypayTitleTvDialog, TextView rightbutton, View middleput) {
                                        super.onRightButtonClick(dialogplus, contentView, mypayTitleTvDialog, rightbutton, middleput);
                                        // Writes the opposite of the flag read when the toggle
                                        // happened.
                                        UtilSharePreference.put("KEY_IS_SIT", !isSit);
                                        UtilSystem.systemToExitAndToast("", 1);
                                    }
                                })
                        .showDialog();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClicked(View v) {

    }


}
