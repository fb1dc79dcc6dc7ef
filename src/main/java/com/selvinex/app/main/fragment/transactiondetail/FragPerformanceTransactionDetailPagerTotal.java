/*
 * Shows the total performance figures for a selected user across four categories, each with its
 * own list and adapter. It uses the same user default and injection as the monthly page but has no
 * date picker. Each refresh calls onHttpStart, which requests the user's total statistics. The
 * response callback sends a summed total to the host activity under EnumPerformanceType.All and
 * the figures to all four adapters.
 */
package com.selvinex.app.main.fragment.transactiondetail;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvinex.app.core.abstracts.AbstractFrag;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.main.activity.performance.ActPerformanceTransactionDetail;
import com.selvinex.app.main.adapter.AdapterPerformanceTransaction;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.bean.performance.BeanStatisAgentTxn;
import com.selvinex.app.main.enums.EnumPerformanceKey;
import com.selvinex.app.main.enums.EnumPerformanceType;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilScreen;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

//绩效明细
@Route(path = "/tq/frag/FragPerformanceTransactionDetailPagerTotal")
public class FragPerformanceTransactionDetailPagerTotal extends AbstractFrag {

    private ViewXRefreshView rv_refresh_list;
    private RecyclerView rv_list1, rv_list2, rv_list3, rv_list5;
    private TextView text_1, text_2, text_3, text_5;

    /**
     * One adapter per category; all four are updated together by resetDate in the request
     * callback.
     */
    private AdapterPerformanceTransaction adapterPerformanceTransaction1, adapterPerformanceTransaction2, adapterPerformanceTransaction3, adapterPerformanceTransaction5;

    /**
     * Starts as the logged-in user's details, with an empty string and zero for the other two
     * arguments. The injector may replace it from the "bean" argument, and its uid picks direct or
     * all totals.
     */
    BeanUserInfoSelect beanUserInfoSelect = new BeanUserInfoSelect(AbstractApp.getBeanUserInfo().getPhone(), AbstractApp.getBeanUserInfo().getAlias(), AbstractApp.getBeanUserInfo().getUid(), "", AbstractApp.getBeanUserInfo().getName(), AbstractApp.getBeanUserInfo().getCtime(), BigDecimal.ZERO);

    @Override
    public View onCreateViewed(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the total layout with white status-bar text.
        BeanPageFrameConfig beanPageFrameConfig = new BeanPageFrameConfig(R.layout.frag_performance_transaction_detail_pager_total).setEnumBarFontColor(UtilScreen.EnumBarFontColor.White);
        return init(beanPageFrameConfig);
    }

    /**
     * Nothing to prepare, since this page has no date range.
     */
    @Override
    public void initData() {

    }

    @Override
    public void findView() {
        rv_refresh_list = (ViewXRefreshView) findViewById(R.id.rv_refresh_list);
        rv_list1 = (RecyclerView) findViewById(R.id.rv_list1);
        rv_list2 = (RecyclerView) findViewById(R.id.rv_list2);
        rv_list3 = (RecyclerView) findViewById(R.id.rv_list3);
        rv_list5 = (RecyclerView) findViewById(R.id.rv_list5);
        text_1 = (TextView) findViewById(R.id.text_1);
        text_2 = (TextView) findViewById(R.id.text_2);
        text_3 = (TextView) findViewById(R.id.text_3);
        text_5 = (TextView) findViewById(R.id.text_5);
    }

    @Override
    public void initView() {
        // Category titles come from EnumPerformanceKey in the order B, X, M, H.
        text_1.setText(EnumPerformanceKey.BPos.getName());
        text_2.setText(EnumPerformanceKey.XPos.getName());
        text_3.setText(EnumPerformanceKey.MPos.getName());
        text_5.setText(EnumPerformanceKey.HPos.getName());

        rv_list1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Each adapter shares beanUserInfoSelect and is bound to one EnumPerformanceKey; its list
        // stays empty here.
        rv_list1.setAdapter(adapterPerformanceTransaction1 = new AdapterPerformanceTransaction(list1, beanUserInfoSelect, EnumPerformanceKey.BPos));
        rv_list2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list2.setAdapter(adapterPerformanceTransaction2 = new AdapterPerformanceTransaction(list2, beanUserInfoSelect, EnumPerformanceKey.XPos));
        rv_list3.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list3.setAdapter(adapterPerformanceTransaction3 = new AdapterPerformanceTransaction(list3, beanUserInfoSelect, EnumPerformanceKey.MPos));
        rv_list5.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list5.setAdapter(adapterPerformanceTransaction5 = new AdapterPerformanceTransaction(list5, beanUserInfoSelect, EnumPerformanceKey.HPos));
        // The page number and the passed data and adapter are ignored; every refresh makes one
        // request with no date.
        rv_refresh_list.setOnRefreshHttpListener(false, 0, null, null, new ViewXRefreshView.OnRefreshHttpListener() {
            @Override
            public void onHttpStart(int page, ViewXRefreshStatusView viewXRefreshStatusView, List data, RecyclerView.Adapter adapter) {
                MethodStaticHttpZhangHH.yifuYipayStatisTxnTotalMicroGetInfoByUserIdApp(getActivity(), beanUserInfoSelect.getUid(), tBeanBasicHttpResponse -> {
                    // A null payload becomes an empty bean, so the sums below run on an object.
                    BeanStatisAgentTxn beanStatisTxn = tBeanBasicHttpResponse.getRespData();
                    if (beanStatisTxn == null) {
                        beanStatisTxn = new BeanStatisAgentTxn();
                    }
                    // The host must be ActPerformanceTransactionDetail for this cast. With no
                    // activity attached, the UI updates are skipped.
                    ActPerformanceTransactionDetail activity = (ActPerformanceTransactionDetail) getActivity();
                    if (activity != null) {
                        // For the user's own account the total is the sum of the four direct
                        // amounts; for other users it is the sum of the four all amounts. For
                        // example, 3 + 1.25 + 0 + 4 gives "8.25" through toPlainString.
                        if (TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())) {
                            activity.setCurrentTotalInfo(EnumPerformanceType.All, beanStatisTxn.getDirectMoneyB().add(beanStatisTxn.getDirectMoneyM()).add(beanStatisTxn.getDirectMoneyX()).add(beanStatisTxn.getDirectMoneyH()).toPlainString());
                        } else {
                            activity.setCurrentTotalInfo(EnumPerformanceType.All, beanStatisTxn.getAllMoneyB().add(beanStatisTxn.getAllMoneyM()).add(beanStatisTxn.getAllMoneyX()).add(beanStatisTxn.getAllMoneyH()).toPlainString());
                        }

                        // The same self-check is passed to each adapter so the lists show the
                        // figures that match the total.
                        adapterPerformanceTransaction1.resetDate(beanStatisTxn, TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid()));
                        adapterPerformanceTransaction2.resetDate(beanStatisTxn, TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid()));
                        adapterPerformanceTransaction3.resetDate(beanStatisTxn, TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid()));
                        adapterPerformanceTransaction5.resetDate(beanStatisTxn, TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid()));
                    }
                    // Ends the refresh on every response, whether or not an activity is attached.
                    rv_refresh_list.onHttpEnd();
                });
            }
        });
    }

    /**
     * This page has no clickable views, so there are no listeners and no click handling.
     */
    @Override
    public void initListener() {

    }

    @Override
    public void onClicked(View view) {

    }

    /**
     * Backing lists for the adapters; nothing in this class adds to them.
     */
    private List<BeanCommonLayout> list1 = new ArrayList<>(), list2 = new ArrayList<>(), list3 = new ArrayList<>(), list5 = new ArrayList<>();
}
