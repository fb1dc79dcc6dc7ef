/*
 * Lets the user change the merchant name, capped by a remaining-edit allowance fetched from the
 * server. initData asks for the allowance using the logged-in user's phone. It then either shows
 * the allowance as "residue / max" or disables the confirm button. initView pre-fills the name box
 * from the injected beanQueryXw. A confirm click checks that the box is not empty, sends the new
 * name with the phone, and shows the server's message in a dialog whose right button closes the
 * screen.
 */
package com.selvinex.app.main.activity.bpos;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.bpos.BeanQueryXw;
import com.selvinex.app.main.bean.bpos.BeanXwUpdateNum;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi1;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;

@Route(path = "/tq/act/ActBigPosTinyUpdate")
public class ActBigPosTinyUpdate extends AbstractAct {
    private TextView tv_upNum, tv_confirm;
    private EditText et_shop_name;
    /**
     * Package-private so the injector in this package can assign it from the "bean" extra.
     * initView dereferences it, so it must be set before then.
     */
    BeanQueryXw beanQueryXw;

    @Override
    protected void onCreated(Bundle bundle) {
        init(new BeanPageFrameConfig(R.layout.activity_act_big_pos_tiny_update));
    }

    @Override
    public void initData() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "修改商户名称");
        // The callback writes to tv_upNum and tv_confirm, so findView must already have bound
        // those views when the response arrives.
        MethodStaticHttpLuXi1.yifuYipayUpdateNum(getActivity(), AbstractApp.getBeanUserInfo().getPhone(), new InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanXwUpdateNum>>() {
            @Override
            public void run(BeanBasicHttpResponse<BeanXwUpdateNum> t) {
                // A residue of "3" with a max of "10" shows "3 / 10". An empty or null residue
                // falls through to the disabled state instead.
                if(!TextUtils.isEmpty(t.getRespData().getNumberCurrentResidue())){
                    tv_upNum.setText(t.getRespData().getNumberCurrentResidue()+" / "+t.getRespData().getNumberMax());
                }else {
                    tv_upNum.setText("暂无修改字数");
                    // Disabling the button stops onClicked from ever receiving confirm clicks, so
                    // no update request can be sent.
                    tv_confirm.setEnabled(false);
                    tv_confirm.setBackgroundResource(R.color.fontGray);
                    // The text colour contrasts with the grey background, so the disabled
                    // button's label stays readable.
                    tv_confirm.setTextColor(getResources().getColor(android.R.color.white));
                }
            }
        });
    }

    @Override
    public void findView() {
        tv_upNum = (TextView) findViewById(R.id.tv_upNum);
        et_shop_name = (EditText) findViewById(R.id.et_shop_Name);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm1);
    }

    @Override
    public void initView() {
        // An empty or null shop name leaves the box at its layout default rather than writing an
        // empty string.
        if(!TextUtils.isEmpty(beanQueryXw.getShopName())){
            et_shop_name.setText(beanQueryXw.getShopName());
        }
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_confirm);
    }

    @Override
    public void onClicked(View v) {
        if(v.getId() == tv_confirm.getId()){
            // Only a zero-length entry is rejected; a name made only of spaces passes this check
            // and is sent.
            if(TextUtils.isEmpty(et_shop_name.getText())){
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("请输入商户名").showDialog();
                return;
            }
            MethodStaticHttpLuXi1.yifuYipayUpdateShop(getActivity(), AbstractApp.getBeanUserInfo().getPhone(), et_shop_name.getText().toString(), new InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>>() {
                @Override
                public void run(BeanBasicHttpResponse<String> t) {
                    // The screen finishes only from the right button's handler, so dismissing the
                    // dialog another way leaves the user on this page.
                    FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText(t.getMesg()).setDialogListener(new UtilDialog.DialogListener(){
                        @Override
                        public void onRightButtonClick(FrameworkDialog dialog, TextView tv1, TextView tv2, TextView tv3, View base) {
                            super.onRightButtonClick(dialog, tv1, tv2, tv3, base);
                            finish();
                        }
                    }).showDialog();
                }
            });
        }
    }
}
