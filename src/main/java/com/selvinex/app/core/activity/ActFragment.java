/*
 * Hosts a fragment chosen by route under an optional title bar. bean, filled from the intent,
 * names the fragment route and its arguments and sets the title text, title visibility and
 * back-arrow visibility. initView builds the fragment through ARouter and places it in
 * fl_fragment, and initData closes the screen with a dialog when bean or its route is missing. All
 * six lifecycle hooks of ActFragmentNoTitle are overridden here, so the two classes share little
 * beyond their parent chain.
 */
package com.selvinex.app.core.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.bean.BeanActFragment;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;

@Route(path = "/tq/act/ActFragment")
public class ActFragment extends ActFragmentNoTitle {

    /**
     * Hides ActFragmentNoTitle's bean; this class and its injector read and write only this field.
     */
    BeanActFragment bean;
    private View fl_fragment;
    private ImageView iv_back;
    private View title;
    private TextView tv_title;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(new BeanPageFrameConfig(R.layout.act_fragment));
    }

    @Override
    public void initData() {
        // A null bean and an empty route are treated the same way. The screen is asked to go back
        // first, and then the dialog is shown.
        if (bean == null || TextUtils.isEmpty(bean.getFragment())) {
            this.onBackPressed();
            FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                    .setContentText("传入的bean不可为null或fragment不可为空")
                    .showDialog();
        }
    }

    @Override
    public void findView() {
        fl_fragment = findViewById(R.id.fl_fragment);
        // Guarded against null because the views are bound even without a bean; in that case the
        // title is hidden and its text is empty.
        title = util_init.initView(R.id.icd_title, bean != null && bean.isNeedTitle() ? View.VISIBLE : View.GONE);
        tv_title = util_init.initTextView(R.id.icd_title, R.id.tv_title, bean != null ? bean.getTitle() : "", View.VISIBLE);
        iv_back = util_init.initImageView(R.id.icd_title, R.id.iv_titleLeft, R.mipmap.app_arrow_left, bean != null && bean.isNeedBack() ? View.VISIBLE : View.GONE);

    }

    @Override
    public void initView() {
        if (bean == null || TextUtils.isEmpty(bean.getFragment())) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Postcard build = ARouter.getInstance().build(bean.getFragment());
        // Null or empty maps are skipped, and each entry goes into the postcard under its own key,
        // by object or by Serializable.
        if (bean.getMap() != null && bean.getMap().size() != 0) {
            for (String key : bean.getMap().keySet()) {
                build.withObject(key,bean.getMap().get(key));
            }
        }
        if (bean.getMapSerializable() != null && bean.getMapSerializable().size() != 0) {
            for (String key : bean.getMapSerializable().keySet()) {
                build.withSerializable(key,bean.getMapSerializable().get(key));
            }
        }
        // The cast assumes the route resolves to a support-library Fragment; any other target type
        // fails here.
        Fragment navigation = (Fragment) build.navigation();
        transaction.replace(R.id.fl_fragment, navigation);
        // commitAllowingStateLoss does not throw when the activity state has already been saved,
        // but the replacement may then be lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, iv_back);

    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == iv_back.getId()) {
            this.onBackPressed();
        }

    }
}
