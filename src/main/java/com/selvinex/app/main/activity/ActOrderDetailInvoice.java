/*
 * Shows a card payment slip for one order. The order code arrives as the "bean" string extra, and
 * each onStart sends it through MethodStaticHttpLuXi to query the invoice. The callback loads the
 * returned image URL into sdv_image with Fresco, rebuilds the shared list as fifteen label and
 * value rows, then notifies the adapter. findView creates that adapter over the same list
 * instance, so the callback's clear-and-add is what the RecyclerView shows, and rva_list must
 * already exist when the response arrives.
 */
package com.selvinex.app.main.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.bean.BeanCommon;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.bpos.BeanBPOSQueryInvoice;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActOrderDetailInvoice")
public class ActOrderDetailInvoice extends AbstractAct {
    @Autowired(name = "bean")
    String orderCode;
    private RecyclerView rv_list;
    private SimpleDraweeView sdv_image;
    private RecyclerView.Adapter rva_list;
    /**
     * Shared by the callback and the adapter. It is cleared and refilled in place, never replaced,
     * so the adapter keeps seeing its contents.
     */
    private List<BeanCommon> list = new ArrayList<BeanCommon>();

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to the activity queries again and rebuilds the
        // rows.
        MethodStaticHttpLuXi.yifuYipayPaymentBposQueryInvoiceApp(getActivity(), orderCode, new BeanBasicHttpResponse.I<BeanBPOSQueryInvoice>() {
            @Override
            public void onResponse(BeanBasicHttpResponse<BeanBPOSQueryInvoice> response) {
                BeanBPOSQueryInvoice respData = response.getRespData();
                UtilImage.imageToShowByFresco(sdv_image, respData.getGroupUrl());
                // Clearing first keeps a second onStart from appending another fifteen rows after
                // the first fifteen.
                list.clear();
                list.add(BeanCommon.builder().name("商户名称").subName(respData.getName()).build());
                list.add(BeanCommon.builder().name("终端编号").subName(respData.getTermId()).build());
                list.add(BeanCommon.builder().name("操作员编号").subName(respData.getOpId()).build());
                list.add(BeanCommon.builder().name("发卡机构").subName(respData.getCardOrg()).build());
                list.add(BeanCommon.builder().name("收单机构").subName(respData.getAcqOrg()).build());
                list.add(BeanCommon.builder().name("卡号").subName(respData.getCardNo()).build());
                list.add(BeanCommon.builder().name("卡类型").subName(respData.getCardType()).build());
                list.add(BeanCommon.builder().name("交易类型").subName(respData.getTrnName()).build());
                list.add(BeanCommon.builder().name("批次号").subName(respData.getBatchNo()).build());
                list.add(BeanCommon.builder().name("凭证号").subName(respData.getTermSsn()).build());
                list.add(BeanCommon.builder().name("授权码").subName(respData.getAuthrIdResp()).build());
                list.add(BeanCommon.builder().name("有效期").subName(respData.getInstDate()).build());
                // Date and time are joined by one space. A null part shows as the text "null"
                // through string concatenation.
                list.add(BeanCommon.builder().name("日期/时间").subName(respData.getInstDate()+" "+respData.getInstTime()).build());
                list.add(BeanCommon.builder().name("参考号").subName(respData.getRetrivlRef()).build());
                list.add(BeanCommon.builder().name("金额").subName(respData.getTransAmt()).build());

                // rva_list is the adapter built in findView; notifying it redraws the rows from
                // the refilled list.
                rva_list.notifyDataSetChanged();
            }

        });
    }

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        this.init(R.layout.act_order_detail_invoice);
    }

    @Override
    public void findView() {
        // The page title is a fixed label here rather than taken from the intent.
        MethodStatic.initTitleAndBack(getActivity(), util_init, "签购单");
        rv_list = findViewById(R.id.rv_list);
        sdv_image = findViewById(R.id.sdv_image);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Assigning inside the setAdapter call keeps the reference that the onStart callback uses
        // for notifyDataSetChanged.
        rv_list.setAdapter(rva_list = new OneKeyBaseAdapter<BeanCommon>(list) {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.act_order_detail_invoice_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanCommon> list, int position) {
                // Each BeanCommon row binds name as the left label and subName as its value.
                BeanCommon bean = list.get(position);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_subName = holder.getView(R.id.tv_subName);
                tv_name.setText(bean.getName());
                tv_subName.setText(bean.getSubName());
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClicked(View v) {

    }
}
