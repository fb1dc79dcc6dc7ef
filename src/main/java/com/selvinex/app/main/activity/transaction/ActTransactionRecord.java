/*
 * Lists the user's transaction records page by page, with one tab for each device type (MPOS, big
 * POS, phone POS) and a status filter. The selected tab both sets the type code for each request
 * and writes the global MPOS/BPOS flags in AbstractApp. Choosing a tab or a filter value triggers
 * a full refresh. The refresh view then calls onHttpStart with the page index and appends each
 * page's results to the shared list.
 */
package com.selvinex.app.main.activity.transaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.main.adapter.AdapterTransactionOrder;
import com.selvinex.app.main.bean.BeanTransactionRecord;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangJL;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.ViewAutoXTabLayout;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录
 */
@Route(path = "/tq/act/ActTransactionRecord")
public class ActTransactionRecord extends AbstractAct {

    /**
     * Backs the adapter and is handed to the refresh view, which passes it back into onHttpStart.
     */
    private List<BeanTransactionRecord> list = new ArrayList<>();
    private ViewXRefreshView rv_refresh_list;
    private RecyclerView rv_list;
    private TextView tv_right;
    private ViewAutoXTabLayout tab_layout;

    /**
     * Status value sent with every page request. It starts at "2", the value the filter dialog
     * labels as successful trades, and "" is its "view all" choice.
     */
    private String currentText = "2";

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(new BeanPageFrameConfig(R.layout.act_transaction_record));
    }

    @Override
    public void initData() {

    }

    @Override
    public void findView() {
        rv_refresh_list = findViewById(R.id.rv_refresh_list);
        rv_list = findViewById(R.id.rv_list);
        tab_layout = findViewById(R.id.tab_layout);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "交易记录");

        // The right-hand title text acts as the filter button handled in onClicked.
        tv_right = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "筛选", 0);

        tab_layout.addTab(tab_layout.newTab().setText("MPOS").setTag(true));
        tab_layout.addTab(tab_layout.newTab().setText("大POS").setTag(false));
        tab_layout.addTab(tab_layout.newTab().setText("手机POS").setTag(false));

        // The starting tab follows the global flags. For example, isMpos false and isBpos true
        // selects tab 1, and both false selects the phone POS tab.
        if (AbstractApp.isMpos()) {
            tab_layout.getTabAt(0).select();
        } else if (AbstractApp.isBpos()) {
            tab_layout.getTabAt(1).select();
        } else {
            tab_layout.getTabAt(2).select();
        }

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new AdapterTransactionOrder(list));
        // Paging starts at index 0, and the refresh view supplies the index for each request.
        rv_refresh_list.setOnRefreshHttpListener(0, list, rv_list.getAdapter(), new ViewXRefreshView.OnRefreshHttpListener() {
            @Override
            public void onHttpStart(int pageIndex, ViewXRefreshStatusView view, List list, RecyclerView.Adapter adapter) {
                String typeText;
                // Maps the tab to a type code: 0 to "1", 1 to "2", 2 to "99". Any other position,
                // such as -1 when no tab is selected, sends "".
                int position = tab_layout.getSelectedTabPosition();
                if (position == 0) {
                    typeText = "1";
                } else if (position == 1) {
                    typeText = "2";
                } else if (position == 2) {
                    typeText = "99";
                } else {
                    typeText = "";
                }
                MethodStaticHttpZhangJL.yifuYipayPaymentTradeRecordPageApp(getActivity(),
                        view,
                        AbstractApp.getBeanUserInfo().getPhone(),
                        null,
                        pageIndex,
                        currentText,
                        typeText,
                        response -> {
                            // This list is the onHttpStart parameter, not the field, so the
                            // results are appended to whatever list the refresh view passed in.
                            list.addAll(response.getRespData());

                        });
            }
        });
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_right);
        tab_layout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Keeps the global device flags in step with the tab, then refresh(true) reloads
                // the list with the new type code.
                int position = tab.getPosition();
                if (position == 0) {
                    AbstractApp.setIsMpos(true);
                    AbstractApp.setIsBpos(false);
                } else if (position == 1) {
                    AbstractApp.setIsMpos(false);
                    AbstractApp.setIsBpos(true);
                } else {
                    AbstractApp.setIsMpos(false);
                    AbstractApp.setIsBpos(false);
                }
                rv_refresh_list.refresh(true);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_right.getId()) {
            // This local list hides the field, so the dialog's choices never reach the record
            // list.
            List<BeanCommonLayout> list = new ArrayList<>();
            list.add(BeanCommonLayout.builder().name("交易成功").value("2").build());
            list.add(BeanCommonLayout.builder().name("查看全部").value("").build());

            MethodStatic.showSelectionDialog(getActivity(), list, b -> {
                // Stores "2" or "" as the status filter and reloads from the start.
                currentText = b.getValue().toString();
                rv_refresh_list.refresh(true);
            });
        }
    }
}
