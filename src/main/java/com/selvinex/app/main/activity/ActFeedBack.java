/*
 * Collects free-text feedback of up to 160 characters with a live "n/160" counter. Non-empty text
 * is sent to the opinion-create request, and the response message is shown in a dialog. Only that
 * dialog's right button finishes the page.
 */
package com.selvinex.app.main.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangChao;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilEmpty;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;

@Route(path = "/tq/act/ActFeedBack")
public class ActFeedBack extends AbstractAct {
    private EditText et_input_text;
    private TextView tv_input_text_number;
    private TextView tv_commit;
    /**
     * The LengthFilter and the counter both read this value, so the displayed and enforced limits
     * cannot drift apart.
     */
    private final int maxLength = 160;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(new BeanPageFrameConfig(R.layout.act_feed_back));
    }

    @Override
    public void findView() {
        et_input_text = findViewById(R.id.et_input_text);
        tv_input_text_number = findViewById(R.id.tv_input_text_number);
        tv_commit = findViewById(R.id.tv_commit);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(),  util_init, "意见反馈");
        // Set by hand because the watcher updates the counter only after the first edit.
        tv_input_text_number.setText("0/" + maxLength);
        et_input_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    @Override
    public void initListener() {
        et_input_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because the filter rejects input past 160, the counter never shows more than
                // "160/160".
                tv_input_text_number.setText(s.length() + "/" + maxLength);
            }
        });
        UtilView.viewOnClick(this, tv_commit);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClicked(View view) {
        if (view.getId() == tv_commit.getId()) {
            // Nothing is sent when isTextViewEmptyToToast reports the field empty.
            if (!UtilEmpty.isTextViewEmptyToToast(et_input_text)) {
                MethodStaticHttpZhangChao.yifuYipayFacadeConfigOpinionCreateApp(getActivity(), et_input_text.getText().toString(), response -> {
                    getDefaultDialogBuilder(getActivity()).setContentText(response.getMesg())
                            .setDialogListener(new UtilDialog.DialogListener() {
                                @Override
                                public void onRightButtonClick(FrameworkDialog frameworkDialog, TextView textView, TextView textView1, TextView textView2, View view) {
                                    super.onRightButtonClick(frameworkDialog, textView, textView1, textView2, view);
                                    // Only this button's handler closes the page, after the
                                    // server's message has been read.
                                    ActFeedBack.this.finish();
                                }
                            }).showDialog();
                });
            }
        }
    }
}
