/*
 * A form that asks the server whether a person is a new or an old user, by name and card number.
 * Confirm checks that neither field is empty, sends both texts, and shows the server's message in
 * a dialog without reading any other part of the response.
 */
package com.selvinex.app.main.activity.query;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLiGX;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilEmpty;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;

@Route(path = "/tq/act/ActQueryUserRegisterSearch")
public class ActQueryUserRegisterSearch extends AbstractAct {
    private EditText et_name;
    private EditText et_card_no;
    private TextView tv_confirm;

    @Override
    public void initData() {

    }

    @Override
    protected void onCreated(Bundle arg0) {
        // Same verification gate as the other query pages; the activity closes without building
        // its layout when the check fails.
        if(MethodStatic.readNameVerify(getActivity(), false, true)){
            init(new BeanPageFrameConfig(R.layout.act_query_user_register_search));
        }else{
            finish();
        }
    }

    @Override
    public void findView() {
        et_name = findViewById(R.id.et_name);
        et_card_no = findViewById(R.id.et_card_no);
        tv_confirm = findViewById(R.id.tv_confirm);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(),util_init,"新老用户查询");
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this,tv_confirm);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId()==tv_confirm.getId()){
            // When this reports an empty field, the method returns and no request is sent.
            if (UtilEmpty.isTextViewEmptyToToast(et_name,et_card_no)){return;}
            MethodStaticHttpLiGX.yifuYipayDeviceCheckUserNewOrOldApp(getActivity(), et_name.getText().toString(), et_card_no.getText().toString(), (BeanBasicHttpResponse<String> response) -> {
                // Only the response message is shown; the String payload in the response is never
                // read.
                getDefaultDialogBuilder(getActivity()).setContentText(response.getMesg()).showDialog();
            });
        }
    }
}
