/*
 * Form for naming a transfer recipient by name and phone. Confirm checks both fields and asks the
 * server, through the check-allocate call, whether the transfer is allowed. On success it builds a
 * BeanUserInfoSelect from the typed values and opens ActMachineTransfer, forwarding the machine
 * summary and listType it was given.
 */
package com.selvinex.app.main.activity.machine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.bean.BeanMachineTotalInfo;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.enums.EnumMachineDetailType;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLiuHao;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilEmpty;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;

/**
 * 划拨机具-输入别名
 */
@Route(path = "/tq/act/ActMachineTransferFormAlias")
public class ActMachineTransferFormAlias extends AbstractAct {
    /**
     * Not used on this screen except to be forwarded unchanged to ActMachineTransfer, together
     * with listType.
     */
    @Autowired(name = "bean2")
    BeanMachineTotalInfo beanMachineTotalInfo;
    @Autowired(name = "bean3")
    int listType = EnumMachineDetailType.OTHER.getType();

    private EditText et_name;
    private TextView tv_confirm;
    private EditText et_phone;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // Failing the verification check closes the screen before any view is set up.
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_machine_transfer_form_alias));
        } else {
            finish();
        }
    }

    @Override
    public void findView() {
        et_name = findViewById(R.id.et_name);
        tv_confirm = findViewById(R.id.tv_confirm);
        // The phone field is bound to the et_card_no view, and its text is sent as both phone and
        // alias.
        et_phone = findViewById(R.id.et_card_no);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "指定划拨");
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_confirm);
    }

    @Override
    public void onClicked(View v) {
        int id = v.getId();
        if (id == tv_confirm.getId()) {
            String name = et_name.getText().toString();
            String phone = et_phone.getText().toString();
            // Both fields are read first, but the request only goes out when neither is empty. The
            // empty check reports through a toast and stops here.
            if (UtilEmpty.isTextViewEmptyToToast(et_name, et_phone)) {
                return;
            }
            MethodStaticHttpLiuHao.urlYifuYipayDeviceCheckAllocateApp(getActivity(), phone, name, bean -> {
                BeanUserInfoSelect beanUserInfoSelect = new BeanUserInfoSelect();
                beanUserInfoSelect.setUid("/tq/act/ActMachineTransferFormAlias");
                beanUserInfoSelect.setAlias(phone);
                beanUserInfoSelect.setName(name);
                beanUserInfoSelect.setPhone(phone);
                // listType goes as an int because the receiving injector reads "bean3" with
                // getIntExtra. The two objects travel as strings that its SerializationService
                // parses back.
                ARouter.getInstance().build("/tq/act/ActMachineTransfer")
                        .withObject("bean", beanUserInfoSelect)
                        .withObject("bean2", beanMachineTotalInfo)
                        .withInt("bean3", listType)
                        .navigation();
            });
        }
    }

    @Override
    public void initData() {

    }
}
