/*
 * Shows one merchant, passed in as beanBPOSRealMerchant. Its name and number appear as rows in a
 * list, and a bind or unbind button is shown depending on its use status. Tapping bind sends
 * status 1 and tapping unbind sends status 0. When the response arrives, the server's message
 * appears in a dialog and the two buttons swap. The third button opens a web page through ARouter,
 * using a URL built from ConstantApi.HOST_URL_Y.
 */
package com.selvinex.app.main.activity.bpos;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.main.adapter.AdapterBeanMine;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.bpos.BeanBPOSRealMerchant;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActMyMerchant")
public class ActMyMerchant extends AbstractAct{

    private TextView tv_bind,tv_unbind,tv_weixin;
    private RecyclerView rv_list;
    private RecyclerView.Adapter rva_list;
    private List<BeanCommonLayout> list = new ArrayList<>();
    /**
     * Assigned by the injector before use; initView and changeToBindedView both read it, so it
     * must be non-null by then.
     */
    BeanBPOSRealMerchant beanBPOSRealMerchant;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(R.layout.act_big_pos_my_merchant);
    }

    @Override
    public void initData() {
        MethodStatic.initTitleAndBack(getActivity(),util_init,"我的商户");
    }

    @Override
    public void findView() {
        tv_bind = (TextView) findViewById(R.id.tv_bind);
        tv_unbind = (TextView) findViewById(R.id.tv_unbind);
        tv_weixin = (TextView) findViewById(R.id.tv_weixin);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    public void initView() {
        // A status of "0" shows the bind button; any other value shows the unbind button.
        if(beanBPOSRealMerchant.getUseStatus().equals("0")){
            tv_bind.setVisibility(View.VISIBLE);
            tv_unbind.setVisibility(View.GONE);
        }else {
            tv_bind.setVisibility(View.GONE);
            tv_unbind.setVisibility(View.VISIBLE);
        }
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        rv_list.setAdapter(rva_list = new AdapterBeanMine(list));
        changeToBindedView();
    }
    /**
     * Clearing first lets this run more than once without repeating the two rows.
     */
    private void changeToBindedView(){
        list.clear();
        // UtilSpan wraps the merchant name in text_color_5 so the value stands out from its label.
        list.add(BeanCommonLayout.builder().name("商户名称").subName(new UtilSpan().append(beanBPOSRealMerchant.getBusName()).setForegroundColor(getResources().getColor(R.color.text_color_5)).create()).build());
        list.add(BeanCommonLayout.builder().name("商户号").subName(new UtilSpan().append(beanBPOSRealMerchant.getBusNo()).setForegroundColor(getResources().getColor(R.color.text_color_5)).create()).build());
        // rv_list.getAdapter() is the AdapterBeanMine set in initView, built over this list.
        rv_list.getAdapter().notifyDataSetChanged();
    }
    @Override
    public void initListener() {
        UtilView.viewOnClick(this,tv_bind,tv_unbind,tv_weixin);
    }

    @Override
    public void onClicked(View v) {
        if(v.getId() == tv_bind.getId()){
            // Bind sends 1 and unbind sends 0, the reverse of how initView reads "0" as not yet
            // bound.
            bindOrUnbind(1);
        }else if(v.getId() == tv_unbind.getId()){
            bindOrUnbind(0);
        }else if(v.getId() == tv_weixin.getId()){
            // The page is addressed by full URI, joining HOST_URL_Y with a fixed path, and is
            // resolved by ARouter rather than by a route path.
            ARouter.getInstance().build(Uri.parse(ConstantApi.HOST_URL_Y + "/yzf/html/building/shrz.html")).navigation();
        }
    }
    private void bindOrUnbind(int status){
        MethodStaticHttpLuXi.yifuYipayPaymentBposUseRealMerchantApp(getActivity(), status, new InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>>() {
            @Override
            public void run(BeanBasicHttpResponse<String> t) {
                // The buttons are switched to match the status just sent: after 0 the bind button
                // returns, and after 1 the unbind button shows.
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText(t.getRespMesg()).showDialog();
                if(status == 0){
                    tv_bind.setVisibility(View.VISIBLE);
                    tv_unbind.setVisibility(View.GONE);
                }else {
                    tv_bind.setVisibility(View.GONE);
                    tv_unbind.setVisibility(View.VISIBLE);
                }

            }
        });
    }
}
