/*
 * Shows one day's transaction statistics for a selected user, split into four lists keyed by BPos,
 * XPos, MPos and HPos. The setup hooks fix the selectable date range, bind the views and attach
 * four adapters that share beanUserInfoSelect. The refresh listener requests daily statistics for
 * the date in currentTime, pushes a day total to the host activity and resets every adapter with
 * the response. Picking a date stores it in currentTime and reloads, so currentTime is the state
 * that links the picker to the request. The host activity is cast to
 * ActPerformanceTransactionDetail, so the fragment must be shown inside it.
 */
package com.selvinex.app.main.fragment.transactiondetail;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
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
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticDataPicker;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.UtilDateTime;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilScreen;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * ARouter builds this fragment from the route path. beanUserInfoSelect is package-private so that
 * the injector in the same package can assign it.
 */
@Route(path = "/tq/frag/FragPerformanceTransactionDetailPagerDaily")
public class FragPerformanceTransactionDetailPagerDaily extends AbstractFrag {
    private ViewXRefreshView rv_refresh_list;
    private RecyclerView rv_list1;
    private RecyclerView rv_list2;
    private RecyclerView rv_list3;
    private RecyclerView rv_list5;
    private TextView text_1;
    private TextView text_2;
    private TextView text_3;
    private TextView text_5;
    private TextView tv_data;
    private TextView tv_select_data;
    private SimpleDraweeView sdv_select_data;

    /**
     * startDate and endDate are the bounds passed to the date picker. In initData, endDate is set
     * to the current moment and startDate comes from MethodStatic.
     */
    private Calendar startDate;
    private Calendar endDate;

    private AdapterPerformanceTransaction adapterPerformanceTransaction1;
    private AdapterPerformanceTransaction adapterPerformanceTransaction2;
    private AdapterPerformanceTransaction adapterPerformanceTransaction3;
    private AdapterPerformanceTransaction adapterPerformanceTransaction5;

    /**
     * Defaults to the logged-in user, with an empty fourth argument and a zero amount. Argument
     * injection can replace it with another selected user.
     */
    BeanUserInfoSelect beanUserInfoSelect = new BeanUserInfoSelect(
        AbstractApp.getBeanUserInfo().getPhone(),
        AbstractApp.getBeanUserInfo().getAlias(),
        AbstractApp.getBeanUserInfo().getUid(),
        "", AbstractApp.getBeanUserInfo().getName(),
        AbstractApp.getBeanUserInfo().getCtime(), BigDecimal.ZERO);

    /**
     * This is the day whose statistics are requested. It starts at the current moment and only
     * refreshView changes it.
     */
    private long currentTime = System.currentTimeMillis();

    /**
     * These lists are handed to the four adapters; this class itself never adds to them.
     */
    private List<BeanCommonLayout> list1 = new ArrayList<>();
    private List<BeanCommonLayout> list2 = new ArrayList<>();
    private List<BeanCommonLayout> list3 = new ArrayList<>();
    private List<BeanCommonLayout> list5 = new ArrayList<>();

    @Override
    public View onCreateViewed(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UtilLog.logE("FragModulePerformancePagerDaily");
        return init(new BeanPageFrameConfig(R.layout.frag_performance_transaction_detail_pager_daily)
            .setEnumBarFontColor(UtilScreen.EnumBarFontColor.White));
    }
    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
    }
    @Override
    public void initData() {
        endDate = Calendar.getInstance();
        startDate = MethodStatic.getDefaultStartCalendar();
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
        tv_data = (TextView) findViewById(R.id.tv_data);
        tv_select_data = (TextView) findViewById(R.id.tv_select_data);
        sdv_select_data = (SimpleDraweeView) findViewById(R.id.sdv_select_data);
    }
    @Override
    public void initView() {
        UtilLog.logE("FragModulePerformance1");
        text_1.setText(EnumPerformanceKey.BPos.getName());
        text_2.setText(EnumPerformanceKey.XPos.getName());
        text_3.setText(EnumPerformanceKey.MPos.getName());
        text_5.setText(EnumPerformanceKey.HPos.getName());

        rv_list1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list1.setAdapter(adapterPerformanceTransaction1 = new AdapterPerformanceTransaction(list1, beanUserInfoSelect, EnumPerformanceKey.BPos));

        rv_list2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list2.setAdapter(adapterPerformanceTransaction2 = new AdapterPerformanceTransaction(list2, beanUserInfoSelect, EnumPerformanceKey.XPos));

        rv_list3.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list3.setAdapter(adapterPerformanceTransaction3 = new AdapterPerformanceTransaction(list3, beanUserInfoSelect, EnumPerformanceKey.MPos));

        rv_list5.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list5.setAdapter(adapterPerformanceTransaction5 = new AdapterPerformanceTransaction(list5, beanUserInfoSelect, EnumPerformanceKey.HPos));

        // The callback ignores the page, status view, list and adapter it receives. It always
        // loads the single day in currentTime, formatted as yyyy-MM-dd for the request.
        rv_refresh_list.setOnRefreshHttpListener(false, 0,
            null, null, (page, statusView, dataList, recyclerAdapter) -> {
                String dateToString = UtilDateTime.dateToString(currentTime, "yyyy-MM-dd");
                MethodStaticHttpZhangHH.yifuYipayStatisTxnDailyMicroGetInfoByUserIdApp(getActivity(), beanUserInfoSelect.getUid(), dateToString, resp -> {
                    BeanStatisAgentTxn respData = resp.getRespData();
                    // A null payload is replaced by an empty bean, so the sums and adapter resets
                    // below still run.
                    if (respData == null) {
                        respData = new BeanStatisAgentTxn();
                    }
                    // The response can arrive after the fragment has been detached; getActivity is
                    // then null and the UI update is skipped.
                    ActPerformanceTransactionDetail activity = (ActPerformanceTransactionDetail) getActivity();
                    if (activity != null) {
                        // The logged-in user sees direct totals, any other selected user sees overall totals
                        if (TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())) {
                            // Adds the four direct amounts in the order B, M, X, H. toPlainString
                            // avoids exponent notation, so an amount held as 1E+3 shows as 1000.
                            activity.setCurrentTotalInfo(EnumPerformanceType.Day, respData.getDirectMoneyB().add(respData.getDirectMoneyM()).add(respData.getDirectMoneyX()).add(respData.getDirectMoneyH()).toPlainString());
                        } else {
                            activity.setCurrentTotalInfo(EnumPerformanceType.Day, respData.getAllMoneyB().add(respData.getAllMoneyM()).add(respData.getAllMoneyX()).add(respData.getAllMoneyH()).toPlainString());
                        }
                        // Each adapter gets the same flag as the total above: true only when the
                        // selected user is the logged-in user.
                        adapterPerformanceTransaction1.resetDate(respData, TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid()));
                        adapterPerformanceTransaction2.resetDate(respData, TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid()));
                        adapterPerformanceTransaction3.resetDate(respData, TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid()));
                        adapterPerformanceTransaction5.resetDate(respData, TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid()));
                    }
                    // Runs outside the activity check, so the refresh state ends even when nothing
                    // was shown.
                    rv_refresh_list.onHttpEnd();
                });
            });
        // The label uses slashes (yyyy/MM/dd), while the request uses dashes.
        tv_data.setText(UtilDateTime.dateToString(currentTime, "yyyy/MM/dd"));
    }
    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_select_data, sdv_select_data);
    }

    @Override
    public void onClicked(View v) {
        // The text and the icon open the same picker.
        if (v.getId() == tv_select_data.getId() || v.getId() == sdv_select_data.getId()) {
            Calendar instance = Calendar.getInstance();
            // The picker preselects the day shown now and limits the choice to the range between
            // startDate and endDate.
            instance.setTimeInMillis(currentTime);
            MethodStaticDataPicker.showCalendarSingleSelectView(v, startDate, endDate, instance,
                (calendar -> {
                tv_data.setText(UtilDateTime.dateToString(calendar.getTimeInMillis(), "yyyy/MM/dd"));
                refreshView(calendar.getTimeInMillis());
            }));
        }
    }

    /**
     * The field must be assigned before the reload, because the refresh listener in initView
     * formats currentTime when it runs.
     */
    private void refreshView(long currentTime) {
        UtilLog.logE("Time", currentTime);
        UtilLog.logE("Time", UtilDateTime.dateToString(currentTime, "yyyy-MM-dd HH:mm:ss"));
        this.currentTime = currentTime;
        rv_refresh_list.refresh(false);
    }
}
