/*
 * Searches trade records by phone number or order number, one page at a time. Pressing search
 * stores the typed text and triggers a refresh on the refresh view. The refresh view then calls
 * onHttpStart with a page index, which sends the paged request and appends the returned records to
 * the list the adapter shows. getStrColor maps a status code to a text colour.
 */
package com.selvinex.app.main.activity.query;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.adapter.AdapterTransactionOrder;
import com.selvinex.app.main.bean.BeanTransactionRecord;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangJL;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilEmpty;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActQueryTransactionOrder")
public class ActQueryTransactionOrder extends AbstractAct {
    private TextView tv_search;
    private EditText et_text;

    private ViewXRefreshView rv_refresh_list;
    private RecyclerView rv_list;
    private List<BeanTransactionRecord> list = new ArrayList<>();

    /**
     * Holds the last submitted search. Page loads read this field, not the EditText, so editing
     * the field without pressing search does not change the query.
     */
    private String currentText="";

    @Override
    protected void onCreated(Bundle arg0) {
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_query_transaction_order));
        } else {
            finish();
        }
    }

    @Override
    public void findView() {
        tv_search = findViewById(R.id.tv_search);
        et_text = findViewById(R.id.et_text);

        rv_list = findViewById(R.id.rv_list);
        rv_refresh_list = findViewById(R.id.rv_refresh_list);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "交易订单查询");

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new AdapterTransactionOrder(list));
        // The same list and adapter are handed to the refresh view so it can manage them across
        // pages.
        rv_refresh_list.setOnRefreshHttpListener(false, true, 0, list, rv_list.getAdapter(), new ViewXRefreshView.OnRefreshHttpListener() {
            @Override
            public void onHttpStart(int i, ViewXRefreshStatusView viewXRefreshStatusView, List list1, RecyclerView.Adapter adapter) {
                // 11位按手机号查询，否则按订单号查询
                String phone=null;
                String order=null;
                // The choice is by length alone: any 11-character input is sent as a phone number
                // even if it is not digits, and 10 or 12 characters go as an order number. The
                // unused parameter stays null.
                if (currentText.length()==11){
                    phone=currentText;
                }else{
                    order=currentText;
                }
                // The page index i is passed straight through, and the records are appended to
                // list1 here, never replacing earlier ones.
                MethodStaticHttpZhangJL.yifuYipayPaymentTradeRecordPageApp(getActivity(), viewXRefreshStatusView, phone, order, i, "", null, response -> {
                    list1.addAll(response.getRespData());
                });
            }
        }, null, false);
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_search);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId()==tv_search.getId()) {
            // Empty input returns early, keeping the previous currentText and the results already
            // shown.
            if (UtilEmpty.isEmpty(et_text)){
                return;
            }
            currentText=et_text.getText().toString();

            // The search only starts once currentText has been updated, since the load reads that
            // field.
            rv_refresh_list.refresh(true);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Maps status to a colour in two steps. "2" gives 0, which is grey #999999. "3" gives 1, which
     * is red #EE2C29. "0", "1", "4" and any other value all end as orange #FF6F00. A null status
     * throws in the string switch.
     */
    private int getStrColor(String status) {
        int c;
        switch (status) {
            case "0":
                c = 2;
                break;
            case "1":
                c = 3;
                break;
            case "2":
                c = 0;
                break;
            case "3":
                c = 1;
                break;
            case "4":
                c = 4;
                break;
            default:
                c = -1;
                break;
        }
        switch (c) {
            case 0:
                return Color.parseColor("#999999");
            case 1:
                return Color.parseColor("#EE2C29");
            default:
                return Color.parseColor("#FF6F00");
        }
    }
}
