/*
 * Shows one order's details from a BeanActOrderDetail carried in the launching Intent under
 * "bean": page title, order title and subtitle, order code, machine code and a list of rows
 * through AdapterBeanCommon. findView binds the views, initView fills them from the bean and
 * initListener wires the copy button. onClicked then copies the order code. initView dereferences
 * the bean at once, so it needs both the injected bean and the views bound by findView.
 */
package com.selvinex.app.main.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.adapter.AdapterBeanCommon;
import com.selvinex.app.main.bean.act.BeanActOrderDetail;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;

@Route(path = "/tq/act/ActOrderDetail")
public class ActOrderDetail extends AbstractAct {
    private TextView tv_order_title;
    private TextView tv_order_subTitle;
    private TextView tv_order;
    private ViewRoundedButton vrb_cpoy;
    private TextView tv_machine_number;
    private RecyclerView rv_list;
    private View v_machine;

    /**
     * Package-private so the companion injector can assign it from the "bean" extra.
     */
    BeanActOrderDetail beanActOrderDetail;

    @Override
    protected void onCreated(Bundle savedInstanceState) {

        this.init(new BeanPageFrameConfig(R.layout.act_orde_detail));
    }

    @Override
    public void findView() {
        tv_order_title = findViewById(R.id.tv_order_title);
        tv_order_subTitle = findViewById(R.id.tv_order_subTitle);
        tv_order = findViewById(R.id.tv_order);
        vrb_cpoy = findViewById(R.id.vrb_cpoy);
        tv_machine_number = findViewById(R.id.tv_machine_number);
        rv_list = findViewById(R.id.rv_list);
        v_machine=findViewById(R.id.v_machine);
    }

    @Override
    public void initView() {
        // Logs the bean's string form at error level, before anything reads it.
        UtilLog.logE("beanActOrderDetail===" + beanActOrderDetail);
        MethodStatic.initTitleAndBack(getActivity(),util_init, beanActOrderDetail.getTitle());
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter receives the bean's own list, so rows appear in the order the bean holds
        // them.
        rv_list.setAdapter(new AdapterBeanCommon(beanActOrderDetail.getList()));
        tv_order_title.setText(beanActOrderDetail.getOrderTitle());
        tv_order_subTitle.setText(beanActOrderDetail.getOrderSubTitle());
        tv_order.setText(beanActOrderDetail.getOrderCode());
        tv_machine_number.setText(beanActOrderDetail.getMachineCode());
        // the machine row is hidden without a machine code or for model type "99"
        if (TextUtils.isEmpty(beanActOrderDetail.getMachineCode())) {
            v_machine.setVisibility(View.GONE);
        } else {
            // TextUtils.equals treats two nulls as equal and a null against "99" as unequal. So a
            // machine code with a null model type still shows the row.
            if (TextUtils.equals(beanActOrderDetail.getModelType(),"99")){
                v_machine.setVisibility(View.GONE);
            }else{

                v_machine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Passes this activity and the copy button to UtilView.viewOnClick. onClicked then matches
        // taps by view id.
        UtilView.viewOnClick(this, vrb_cpoy);
    }

    @Override
    public void onClicked(View view) {
        // Only the copy button is handled; any other view id falls through with no effect.
        if (view.getId() == vrb_cpoy.getId()) {
            // Copies the order code, the same value shown in tv_order, not the machine code.
            MethodStatic.copyToShearPlate(getActivity(), beanActOrderDetail.getOrderCode());
        }
    }
}
