/*
 * Shows act_float_window as a small, undimmed window in the top-left corner, 40 by 40. Touches
 * outside it pass through to the windows beneath. All other lifecycle hooks are left empty.
 */
package com.selvinex.app.main.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app_tongqi_onekey.R;

@Route(path = "/tq/act/ActFloatWindow")
public class ActFloatWindow extends AbstractAct {

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(R.layout.act_float_window);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0f;//背景不变暗
        params.x = 0;
        params.y = 0;
        // WindowManager.LayoutParams sizes are in raw pixels, so the window's physical size varies
        // with screen density.
        params.width = 40;
        params.height = 40;
        // The edited attributes take effect only once they are written back with setAttributes.
        getWindow().setAttributes(params);
        //窗口外的触摸事件交给下层窗口处理
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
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
    public void initData() {

    }

    @Override
    public void onClicked(View view) {

    }
}
