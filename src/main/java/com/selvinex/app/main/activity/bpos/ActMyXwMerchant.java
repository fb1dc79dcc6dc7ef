/*
 * Shows the user's small-merchant record and lets them switch it on or off or open its payment QR
 * code. initView picks which of the bind or unbind buttons to show from the query bean's flag,
 * then fills the list with a single shop-name row. A click on bind or unbind sends a switch
 * request, and its callback shows the server message and swaps the two buttons. The QR button
 * forwards the same query bean to the QR screen.
 */
package com.selvinex.app.main.activity.bpos;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.main.adapter.AdapterBeanMine;
import com.selvinex.app.main.bean.bpos.BeanXwMerchantQuery;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;

import java.util.ArrayList;
import java.util.List;

//小微商户
@Route(path = "/tq/act/ActMyXwMerchant")
public class ActMyXwMerchant extends AbstractAct {
    /**
     * Bind and unbind are kept mutually exclusive: exactly one is visible, set first from the
     * query flag and later from each switch result.
     */
    private TextView tv_bind; //【绑定】
    private TextView tv_unbind; //【解绑】
    private TextView tv_weixin; //【微信&支付宝收款码】

    private RecyclerView rv_list; //列表
    /**
     * Holds the adapter created in initView, but changeToBindedView refreshes through
     * rv_list.getAdapter() instead of this field.
     */
    private RecyclerView.Adapter rva_list; //列表
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place so the adapter keeps
     * reading the same object.
     */
    private List<BeanCommonLayout> list = new ArrayList<>();

    /**
     * Must be set before initView runs, because initView and changeToBindedView read it directly.
     * It is also passed on to the QR screen.
     */
    BeanXwMerchantQuery beanXwMerchantQuery; //查询小微商户返回的bean

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(R.layout.act_big_pos_my_xw_merchant);
    }

    @Override
    public void initData() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "小微商户");
    }

    @Override
    public void findView() {
        tv_bind = findViewById(R.id.tv_bind);
        tv_unbind = findViewById(R.id.tv_unbind);
        tv_weixin = findViewById(R.id.tv_weixin);
        rv_list = findViewById(R.id.rv_list);
    }

    @Override
    public void initView() {
        // A flag of "0" means not registered and shows bind. Any other value shows unbind.
        if (beanXwMerchantQuery.getXwFlag().equals("0")) {
            //未注册
            tv_bind.setVisibility(View.VISIBLE);
            tv_unbind.setVisibility(View.GONE);
        } else {
            //已注册
            tv_bind.setVisibility(View.GONE);
            tv_unbind.setVisibility(View.VISIBLE);
        }

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter must be attached before changeToBindedView, which notifies it through
        // rv_list.getAdapter().
        rv_list.setAdapter(rva_list = new AdapterBeanMine(list));
        changeToBindedView();
    }

    //切换到绑定的View显示
    private void changeToBindedView() {
        // Clearing first keeps repeated calls from stacking duplicate shop-name rows.
        list.clear();
        list.add(BeanCommonLayout.builder()
                .name("商户名称")
                .subName(new UtilSpan().append(beanXwMerchantQuery.getShopName()).setForegroundColor(getResources().getColor(R.color.text_color_5)).create())
                .build());
        rv_list.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_bind, tv_unbind, tv_weixin);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_bind.getId()) {
            bindOrUnbind(1);
        } else if (v.getId() == tv_unbind.getId()) {
            bindOrUnbind(0);
        } else if (v.getId() == tv_weixin.getId()) {
            // The whole query bean travels under the key "bean", and the QR screen reads its fixed
            // auth code.
            ARouter.getInstance().build("/tq/act/ActMyXwMerchantQrCode").withObject("bean", beanXwMerchantQuery).navigation();
        }
    }

    /**
     * @param openApp openApp 0 关闭，1 开启
     */
    private void bindOrUnbind(int openApp) {
        // openApp is 1 from the bind button and 0 from unbind. The callback shows the server's
        // message and then flips the buttons: after 0 bind is shown again, after 1 unbind is
        // shown.
        MethodStaticHttpLuXi.yifuYipayPaymentXwMerchantSwitchApp(getActivity(), openApp, response -> {
            FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText(response.getRespMesg()).showDialog();

            if (openApp == 0) {
                tv_bind.setVisibility(View.VISIBLE);
                tv_unbind.setVisibility(View.GONE);
            } else {
                tv_bind.setVisibility(View.GONE);
                tv_unbind.setVisibility(View.VISIBLE);
            }
        });
    }
}
