/*
 * Gates the aggregate collection flow on a blank layout. When the name check passes, it queries
 * the QR merchant and routes by the response code, either opening the next page or showing the
 * server message in a dialog. Every path ends with this page finishing.
 */
package com.selvinex.app.main.activity.aggregate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_tongqi_onekey.R;

@Route(path = "/tq/act/ActAggregateCollectionInternal")
public class ActAggregateCollectionInternal extends AbstractAct {

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // The result of readNameVerify alone decides the outcome: the page either sets its empty
        // layout or finishes at once.
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_empty_layout));
        } else {
            finish();
        }
    }

    @Override
    public void initData() {

        // The first callback handles responses by their respCode, and the second handles the
        // failure case.
        MethodStaticHttpLuXi.yifuYipayPaymentQueryGqrMerchantGetApp(getActivity(), (respCallBack) -> {

            String respCode = respCallBack.getRespCode();
            switch (respCode) {
                case "0000":
                    // The returned merchant bean is passed under "bean", the name the input page's
                    // field is bound to.
                    ARouter.getInstance().build("/tq/act/ActAggregateCollectionInput").withObject("bean", respCallBack.getRespData()).navigation();
                    finish();
                    break;
                case "0001":
                    // Code 0001 sends the user to the company submit page, but only after the
                    // dialog's right button is clicked.
                    getDefaultDialogBuilder(getActivity()).setContentText(respCallBack.getMesg()).setDialogListener(new UtilDialog.DialogListener() {
                        @Override
                        public void onRightButtonClick(FrameworkDialog dialog, TextView tv_title, TextView tv_message, TextView tv_left_button, View tv_right_button) {
                            super.onRightButtonClick(dialog, tv_title, tv_message, tv_left_button, tv_right_button);
                            ARouter.getInstance().build("/tq/act/ActAggregateCollectionCompanySubmit").navigation();
                            finish();
                        }
                    }).showDialog();
                    break;
                default:
                    // Any other code just shows the message, with nowhere to go next.
                    getDefaultDialogBuilder(getActivity()).setContentText(respCallBack.getMesg()).setDialogListener(new UtilDialog.DialogListener() {
                        @Override
                        public void onRightButtonClick(FrameworkDialog dialog, TextView tv_title, TextView tv_message, TextView tv_left_button, View tv_right_button) {
                            super.onRightButtonClick(dialog, tv_title, tv_message, tv_left_button, tv_right_button);
                            finish();
                        }
                    }).showDialog();
                    break;
            }
            // Finishes on 0000 at once, and on other codes when the dialog's right button is clicked.
        }, (respCallBack) -> {
            // In the failure callback, the message's right button leads to the collection card
            // list, and the page finishes after that click.
            getDefaultDialogBuilder(getActivity()).setContentText(respCallBack.getMesg()).setDialogListener(new UtilDialog.DialogListener() {
                @Override
                public void onRightButtonClick(FrameworkDialog dialog, TextView tv_title, TextView tv_message, TextView tv_left_button, View tv_right_button) {
                    super.onRightButtonClick(dialog, tv_title, tv_message, tv_left_button, tv_right_button);
                    ARouter.getInstance().build("/tq/act/ActCardManagerCollectionCardList").navigation();
                    finish();
                }
            }).showDialog();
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
