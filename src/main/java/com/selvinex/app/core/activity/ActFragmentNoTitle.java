/*
 * Bare host for a fragment chosen by route, with no title bar. bean carries the route path and two
 * argument maps. initView builds the fragment through ARouter and swaps it into fl_fragment, and
 * initData backs out with a dialog when bean or its route is missing. bean has to be set before
 * initView, since without it initView returns early and the container stays empty.
 */
package com.selvinex.app.core.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.bean.BeanActFragment;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_tongqi_onekey.R;

@Route(path = "/tq/act/ActFragmentNoTitle")
public class ActFragmentNoTitle extends AbstractAct {

    //自定义bean传值
    BeanActFragment bean;
    private View fl_fragment;


    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(new BeanPageFrameConfig(R.layout.act_fragment_no_title));
    }


    @Override
    public void findView() {
        fl_fragment = findViewById(R.id.fl_fragment);
    }

    @Override
    public void initView() {
        // Returning here leaves the container empty; initData is what reports the missing bean.
        if (bean == null || TextUtils.isEmpty(bean.getFragment())) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Postcard build = ARouter.getInstance().build(bean.getFragment());
        if (bean.getMap() != null && bean.getMap().size() != 0) {
            for (String key : bean.getMap().keySet()) {
                build.withObject(key, bean.getMap().get(key));
            }
        }
        if (bean.getMapSerializable() != null && bean.getMapSerializable().size() != 0) {
            for (String key : bean.getMapSerializable().keySet()) {
                build.withSerializable(key, bean.getMapSerializable().get(key));
            }
        }
        Fragment navigation = (Fragment) build.navigation();
        // Uses the bound view's id, so the container must be part of act_fragment_no_title.
        transaction.replace(fl_fragment.getId(), navigation);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initListener() {


    }

    @Override
    public void onClicked(View v) {

    }

    @Override
    public void initData() {
        if (bean == null || TextUtils.isEmpty(bean.getFragment())) {
            // The screen is asked to go back before the dialog is built and shown.
            this.onBackPressed();
            FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                    .setContentText("传入的bean不可为null或fragment不可为空")
                    .showDialog();
        }
    }
}
