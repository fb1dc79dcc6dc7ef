/*
 * Shows the same order details as ActOrderDetail from an injected BeanActOrderDetail, plus one
 * extra text line that opens the bean's extra link through ARouter when tapped. findView binds the
 * views including tv_extra_link, and initView fills them from the bean. initListener sends taps on
 * both the copy button and the link text to onClicked, which tells them apart by view id.
 */
package com.selvinex.app.main.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.adapter.AdapterBeanCommon;
import com.selvinex.app.main.bean.act.BeanActOrderDetail;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;

@Route(path = "/tq/act/ActOrderDetailWithExtraLink")
public class ActOrderDetailWithExtraLink extends AbstractAct {
    private TextView tv_order_title;
    private TextView tv_order_subTitle;
    private TextView tv_order;
    private ViewRoundedButton vrb_cpoy;
    private TextView tv_machine_number;
    private RecyclerView rv_list;
    private View v_machine;
    private TextView tv_extra_link;

    BeanActOrderDetail beanActOrderDetail;

    @Override
    protected void onCreated(Bundle savedInstanceState) {

        this.init(new BeanPageFrameConfig(R.layout.act_orde_detail_with_extra_link));
    }

    @Override
    public void findView() {
        tv_order_title = findViewById(R.id.tv_order_title);
        tv_order_subTitle = findViewById(R.id.tv_order_subTitle);
        tv_order = findViewById(R.id.tv_order);
        vrb_cpoy = findViewById(R.id.vrb_cpoy);
        tv_machine_number = findViewById(R.id.tv_machine_number);
        rv_list = findViewById(R.id.rv_list);
        v_machine = findViewById(R.id.v_machine);
        tv_extra_link = findViewById(R.id.tv_extra_link);
    }

    @Override
    public void initView() {
        // The bean is dereferenced first, so the injected bean must be present before this runs.
        MethodStatic.initTitleAndBack(getActivity(), util_init, beanActOrderDetail.getTitle());
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new AdapterBeanCommon(beanActOrderDetail.getList()));
        tv_order_title.setText(beanActOrderDetail.getOrderTitle());
        tv_order_subTitle.setText(beanActOrderDetail.getOrderSubTitle());
        tv_order.setText(beanActOrderDetail.getOrderCode());
        tv_machine_number.setText(beanActOrderDetail.getMachineCode());
        // Unlike ActOrderDetail, the row shows for any non-empty machine code; model type is not
        // checked here.
        if (TextUtils.isEmpty(beanActOrderDetail.getMachineCode())) {
            v_machine.setVisibility(View.GONE);
        } else {
            v_machine.setVisibility(View.VISIBLE);
        }

        // The link text is set even when getExtraLink is empty, in which case tapping it does
        // nothing.
        tv_extra_link.setText(beanActOrderDetail.getExtraText());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Both views report to onClicked; adding another clickable view needs a matching id branch
        // there.
        UtilView.viewOnClick(this, vrb_cpoy, tv_extra_link);
    }

    @Override
    public void onClicked(View view) {
        if (view.getId() == vrb_cpoy.getId()) {
            // Copies the order code, the same value shown in tv_order.
            MethodStatic.copyToShearPlate(getActivity(), beanActOrderDetail.getOrderCode());
        } else if (view.getId() == tv_extra_link.getId()) {
            // A null or empty link, for example "", returns before Uri.parse, so the tap has no
            // effect.
            if (!TextUtils.isEmpty(beanActOrderDetail.getExtraLink())) {
                // The link is parsed as a URI for ARouter to resolve. navigation() gets no context
                // or callback, so the routing result is not observed here.
                ARouter.getInstance().build(Uri.parse(beanActOrderDetail.getExtraLink())).navigation();
            }

        }
    }
}
