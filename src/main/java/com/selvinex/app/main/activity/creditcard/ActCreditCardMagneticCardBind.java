/*
 * Collects a cardholder's name, ID number, card number and phone, checks that none is empty, and
 * submits them to the pay SDK's card certification call. onCreated builds the page only when
 * MethodStatic.readNameVerify returns true; otherwise the activity closes. On SDK success the same
 * four values go to a follow-up HTTP method. This page then finishes and opens the bind-success
 * page, so going back from there skips this form.
 */
package com.selvinex.app.main.activity.creditcard;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.listener.IExcuteListener;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.UtilInput;
import com.selvinex.app_core.utils.core.UtilDialogBuilder;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;
import com.yjpal.sdk.PaySDK;
import com.yjpal.sdk.excute.SdkCardCertification;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.respose.Key;

/**
 * @description 信用卡-磁条卡认证绑定
 */
@Route(path = "/tq/act/ActCreditCardMagneticCardBind")
public class ActCreditCardMagneticCardBind extends AbstractAct {
    private EditText et_name;
    private EditText et_id_card_no;
    private EditText et_card_no;
    private EditText et_phone;
    private TextView tv_submit;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // A false result closes the activity without calling init, so the layout is never set for
        // it.
        if (MethodStatic.readNameVerify(getActivity(), true, true)) {
            init(new BeanPageFrameConfig(R.layout.act_credit_card_magnetic_card_bind));
        } else {
            finish();
        }
    }

    @Override
    public void findView() {
        et_name = findViewById(R.id.et_name);
        et_id_card_no = findViewById(R.id.et_id_card_no);
        et_card_no = findViewById(R.id.et_card_no);
        et_phone = findViewById(R.id.et_phone);
        tv_submit = findViewById(R.id.tv_submit);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "磁条卡认证", "双免芯片卡认证");
        //银行卡号格式化
        et_card_no.addTextChangedListener(new UtilInput.SeparatorTextWatcher(et_card_no, ' ', 5));
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_submit);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_submit.getId()) {
            final String name = et_name.getText().toString();
            final String id_card_no = et_id_card_no.getText().toString();
            // Removing the spaces sends only the digits to the SDK; for example "1234 5678 9012"
            // becomes "123456789012".
            final String card_no = et_card_no.getText().toString().replace(" ", "");
            final String phone = et_phone.getText().toString();

            // One builder serves whichever validation message applies, and it goes unused when all
            // four fields pass.
            final UtilDialogBuilder dialogBuilder = FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity());
            // Checks run in field order and stop at the first empty field, so each tap shows at
            // most one message. TextUtils.isEmpty treats only null or zero length as empty, so a
            // name of just spaces passes.
            if (TextUtils.isEmpty(name)) {
                dialogBuilder.setContentText("请输入正确的姓名").showDialog();
            } else if (TextUtils.isEmpty(id_card_no)) {
                dialogBuilder.setContentText("请输入身份证号").showDialog();
            } else if (TextUtils.isEmpty(card_no)) {
                dialogBuilder.setContentText("请输入银行卡号").showDialog();
            } else if (TextUtils.isEmpty(phone)) {
                dialogBuilder.setContentText("请输入手机号码").showDialog();
            } else {
                PaySDK.net(SdkCardCertification.class)
                        .personName(name)
                        .personId(id_card_no)
                        .cardNo(card_no)
                        .bankPhone(phone)
                        .excute(this, new IExcuteListener() {
                            @Override
                            public void onNext(TAG tag, Key key) {
                                MethodStaticHttpLuXi.yifuYipayPaymentBposSmsCauthApp(getActivity(), UtilPaySDK.getInstance().getPaySdkInstance().getAddress(), name, id_card_no, card_no, phone, null);
                                finish();
                                ARouter.getInstance().build("/tq/act/ActCreditCardMagneticCardBindSuccess").navigation();
                            }
                        });
            }
        }
    }

    @Override
    public void initData() {

    }
}
