/*
 * Collects a settlement bank card number, the chosen bank branch and, for one verification type, a
 * reserved phone number, then binds the card through the pay SDK. Bank and branch come back from
 * the bank-select screen as a JSON result parsed in onActivityResult. The card-item config fetched
 * in initData decides whether the phone row is shown and required. On submit the fields are
 * checked in turn, and the SDK bind call is made only when all pass. On success it shows a
 * confirmation, syncs the card number and, after the dialog's right button, opens the card list.
 */
package com.selvinex.app.main.activity.cardmanager;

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
import com.selvinex.app.main.bean.BeanBankCardID;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.BeanJSONCardItem;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpJSON;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.UtilInput;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilJSON;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;
import com.yjpal.sdk.excute.SdkCardBind;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.respose.Key;

@Route(path = "/tq/act/ActCardManagerCollectionCardBind")
public class ActCardManagerCollectionCardBind extends AbstractAct {

    private TextView tv_bank_select;
    private EditText et_bank;
    private EditText et_card_no;
    private TextView tv_submit;
    private View rl_phone;
    private EditText et_phone;

    /**
     * Filled only by onActivityResult from the bank-select screen; submit refuses to go on while
     * it is null or not isNotEmpty, so the province, city, bank and branch getters are read only
     * after a selection.
     */
    private BeanBankCardID beanBankCardID;

    /**
     * Set asynchronously by the cardItemsJson callback; initView and the phone check on submit
     * both read its debit verification flags, so they rely on that callback having delivered a
     * value.
     */
    private BeanJSONCardItem beanJSONCardItem;

    /**
     * Passed to the bank-select navigation and matched in onActivityResult, so that only that
     * screen's result replaces beanBankCardID.
     */
    private final int REQUEST_CODE = 1000;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(R.layout.act_card_manager_collection_card_bind);
    }

    @Override
    public void initData() {
        MethodStaticHttpJSON.cardItemsJson(getActivity(), beanJSONCardItem -> {
            this.beanJSONCardItem = beanJSONCardItem;
        });
    }

    @Override
    public void findView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "刷卡收款结算卡认证");
        tv_bank_select = (TextView) findViewById(R.id.tv_bank_select);
        et_bank = (EditText) findViewById(R.id.et_bank);
        et_card_no = (EditText) findViewById(R.id.et_card_no);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        rl_phone = findViewById(R.id.rl_phone);
        et_phone = (EditText) findViewById(R.id.et_phone);
    }

    @Override
    public void initView() {
        util_init.initEditText(0,R.id.et_card_no,"请输入银行卡号",null,2,23,0);
        // Card digits are shown grouped by a space separator; those spaces are stripped again
        // before the number is sent.
        et_card_no.addTextChangedListener(new UtilInput.SeparatorTextWatcher(et_card_no,' ',5));
        // The phone row is hidden when debit verification is off, shown for verify type 4 and
        // hidden for type 3; any other type leaves the layout's own visibility in place.
        if (!beanJSONCardItem.isVerifyEnable_user_debit()) {
            rl_phone.setVisibility(View.GONE);
        } else if (beanJSONCardItem.getVerifyType_user_debit() == 4) {
            rl_phone.setVisibility(View.VISIBLE);
        } else if (beanJSONCardItem.getVerifyType_user_debit() == 3) {
            rl_phone.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_bank_select, et_bank, tv_submit);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_bank_select.getId() || v.getId() == et_bank.getId()) {
            ARouter.getInstance().build("/tq/act/ActCardManagerBankSelect").navigation(getActivity(), REQUEST_CODE);
        } else if (v.getId() == tv_submit.getId()) {
            // Checks run in order and stop at the first failure: card number, then bank selection,
            // then the phone number, which is demanded only when the verify type is 4.
            if (TextUtils.isEmpty(et_card_no.getText().toString())) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                        .setContentText("请输入银行卡号")
                        .showDialog();
            } else if (beanBankCardID == null || !beanBankCardID.isNotEmpty()) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                        .setContentText("请选择开户银行网点")
                        .showDialog();
            } else if (TextUtils.isEmpty(et_phone.getText().toString())&&beanJSONCardItem.getVerifyType_user_debit() == 4) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                        .setContentText("请输入预留手机号")
                        .showDialog();
            } else {
                // Removes the separator spaces, e.g. "1234 5678" becomes "12345678"; this stripped
                // value is used for both the bind call and the later sync.
                String bankCardNo = et_card_no.getText().toString().replaceAll(" ","");
                ((InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse>) response -> {
                    UtilPaySDK.getInstance().net(SdkCardBind.class).province(beanBankCardID.getProvince().getId()).city(beanBankCardID.getCity().getId())
                            .bankId(beanBankCardID.getBank().getBankId())
                            .branchId(beanBankCardID.getBranch().getBankId())
                            .bankCard(bankCardNo).excute(getActivity(), new IExcuteListener() {
                        @Override
                        public void onNext(TAG tag, Key response) {
                            FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                                    .setContentText("绑定成功")
                                    .setDialogListener(new UtilDialog.DialogListener() {
                                        @Override
                                        public void onRightButtonClick(FrameworkDialog dialog, TextView title, TextView message, TextView leftButton, View rightButton) {
                                            super.onRightButtonClick(dialog, title, message, leftButton, rightButton);
                                            ARouter.getInstance().build("/tq/act/ActCardManagerCollectionCardList").navigation();
                                        }
                                    }).showDialog();
                            // The sync runs as soon as the success dialog is shown, without
                            // waiting for the user to press its button.
                            MethodStaticHttpZhangHH.yifuYipayUserCardDrInfoSyncApp(getActivity(),bankCardNo,null);
                        }
                    });
                }).run(new BeanBasicHttpResponse());

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, String result) {
        super.onActivityResult(requestCode, result);
        // The result string is parsed as JSON into the selection, and the branch name is echoed
        // into the bank field so the user sees what was picked.
        if (requestCode == REQUEST_CODE) {
            beanBankCardID = UtilJSON.parseObject(result, BeanBankCardID.class);
            et_bank.setText(beanBankCardID.getBranch().getBankName());
        }
    }
}
