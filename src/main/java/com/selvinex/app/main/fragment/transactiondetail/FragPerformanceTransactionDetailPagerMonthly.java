/*
 * Shows one month of performance figures for a selected user, split into four categories, each
 * with its own list and adapter. The user defaults to the logged-in account and can be replaced by
 * the injected "bean" argument. initData sets the picker's date range. initView builds the lists,
 * the refresh listener and a year-month picker, then calls returnData so the picker's current date
 * goes through onTimeSelect into refreshView. refreshView stores the timestamp in currentTime and
 * starts a refresh, whose onHttpStart requests that month's statistics and sends a total to the
 * host activity and the figures to all four adapters.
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.UtilDateTime;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilScreen;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//绩效明细
@Route(path = "/tq/frag/FragPerformanceTransactionDetailPagerMonthly")
public class FragPerformanceTransactionDetailPagerMonthly extends AbstractFrag {

    /**
     * Pull-to-refresh container whose onHttpStart callback makes the statistics request; the
     * response callback calls onHttpEnd to finish the refresh.
     */
    private ViewXRefreshView rv_refresh_list;
    private RecyclerView rv_list1, rv_list2, rv_list3, rv_list5;
    /**
     * text_1 to text_5 hold the category titles; tv_data shows the chosen month as year/month.
     */
    private TextView text_1, text_2, text_3, text_5, tv_data;
    private TextView tv_select_data;
    private SimpleDraweeView sdv_select_data;

    private TimePickerView timePicker;
    private TextView tv_select_time, tv_finish;
    /**
     * Bounds of the picker: endDate is the current time and startDate comes from MethodStatic,
     * both set in initData.
     */
    private Calendar startDate, endDate;

    private AdapterPerformanceTransaction adapterPerformanceTransaction1, adapterPerformanceTransaction2, adapterPerformanceTransaction3, adapterPerformanceTransaction5;


    /**
     * Defaults to the logged-in user's phone, alias, uid, name and ctime, with an empty string and
     * zero for the other two arguments. The injector can replace it from the "bean" argument, and
     * its uid decides whether direct or all totals are shown.
     */
    BeanUserInfoSelect beanUserInfoSelect = new BeanUserInfoSelect(AbstractApp.getBeanUserInfo().getPhone(), AbstractApp.getBeanUserInfo().getAlias(), AbstractApp.getBeanUserInfo().getUid(), "", AbstractApp.getBeanUserInfo().getName(), AbstractApp.getBeanUserInfo().getCtime(), BigDecimal.ZERO);

    @Override
    public View onCreateViewed(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UtilLog.logE("FragModulePerformancePagerMonthly");
        // Inflates the monthly layout with white status-bar text.
        BeanPageFrameConfig beanPageFrameConfig = new BeanPageFrameConfig(R.layout.frag_performance_transaction_detail_pager_monthly).setEnumBarFontColor(UtilScreen.EnumBarFontColor.White);
        return init(beanPageFrameConfig);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
    }

    @Override
    public void initData() {
        // initView passes these to setDate and setRangDate, so they must be set before it runs.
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
        // Each adapter shares beanUserInfoSelect and is bound to one EnumPerformanceKey; the lists
        // stay empty and the figures arrive through resetDate.
        rv_list1.setAdapter(adapterPerformanceTransaction1 = new AdapterPerformanceTransaction(list1, beanUserInfoSelect, EnumPerformanceKey.BPos));
        rv_list2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list2.setAdapter(adapterPerformanceTransaction2 = new AdapterPerformanceTransaction(list2, beanUserInfoSelect, EnumPerformanceKey.XPos));
        rv_list3.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list3.setAdapter(adapterPerformanceTransaction3 = new AdapterPerformanceTransaction(list3, beanUserInfoSelect, EnumPerformanceKey.MPos));
        rv_list5.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list5.setAdapter(adapterPerformanceTransaction5 = new AdapterPerformanceTransaction(list5, beanUserInfoSelect, EnumPerformanceKey.HPos));
        // page and the data and adapter parameters are not used; each refresh makes one request
        // for the month held in currentTime.
        rv_refresh_list.setOnRefreshHttpListener(false, 0, null, null, new ViewXRefreshView.OnRefreshHttpListener() {
            @Override
            public void onHttpStart(int page, ViewXRefreshStatusView viewXRefreshStatusView, List data, RecyclerView.Adapter adapter) {
                // Month key for the request, in the form four-digit year, dash, two-digit month,
                // taken from currentTime, which refreshView sets before starting the refresh.
                String currentTimeFormatDate = UtilDateTime.dateToString(currentTime, "yyyy-MM");
                MethodStaticHttpZhangHH.yifuYipayStatisTxnMonthMicroGetInfoByUserIdApp(getActivity(), beanUserInfoSelect.getUid(), currentTimeFormatDate, tBeanBasicHttpResponse -> {
                    BeanStatisAgentTxn beanStatisTxn = tBeanBasicHttpResponse.getRespData();
                    // A missing payload is replaced with an empty bean, so the code below works on
                    // an object rather than null.
                    if (beanStatisTxn == null) {
                        beanStatisTxn = new BeanStatisAgentTxn();
                    }
                    // The cast requires the host activity to be ActPerformanceTransactionDetail.
                    // When the fragment has no activity, the UI updates are skipped but onHttpEnd
                    // still runs.
                    ActPerformanceTransactionDetail activity = (ActPerformanceTransactionDetail) getActivity();
                    if (activity != null) {
                        // For the logged-in user the header total is the sum of the four direct
                        // amounts; for anyone else it is the sum of the four all amounts. For
                        // example, 10 + 0 + 5.5 + 2 gives "17.5", and toPlainString keeps the
                        // result out of exponent notation.
                        if (TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())) {
                            activity.setCurrentTotalInfo(EnumPerformanceType.Month, beanStatisTxn.getDirectMoneyB().add(beanStatisTxn.getDirectMoneyM()).add(beanStatisTxn.getDirectMoneyX()).add(beanStatisTxn.getDirectMoneyH()).toPlainString());
                        } else {
                            activity.setCurrentTotalInfo(EnumPerformanceType.Month, beanStatisTxn.getAllMoneyB().add(beanStatisTxn.getAllMoneyM()).add(beanStatisTxn.getAllMoneyX()).add(beanStatisTxn.getAllMoneyH()).toPlainString());
                        }

                        // The flag tells each adapter whether the selected user is the logged-in
                        // one, matching the branch chosen for the total.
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

        // Year-month picker limited to startDate through endDate and opened on endDate. Only the
        // first two setType flags are true, so only the year and month wheels show.
        timePicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Dismisses the picker first, then shows the chosen month as year/month and
                // reloads. Long.valueOf boxes the millis because this format call takes an Object.
                timePicker.dismissImmediately();
                tv_data.setText(new SimpleDateFormat("yyyy/MM").format(Long.valueOf(date.getTime())));
                refreshView(date.getTime());
            }
        })
                .setContentTextSize(20)
                .setTimeSelectChangeListener(date -> tv_select_time.setText(UtilDateTime.dateToString(date.getTime(), "yyyy年MM月")))
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLineSpacingMultiplier(2.5f)
                .setLayoutRes(R.layout.time_picker_layout, v -> {
                    // Binds the custom layout's header and finish button; tv_select_time is
                    // assigned here because the change listener writes to it.
                    tv_select_time = (TextView) v.findViewById(R.id.tv_select_time);
                    // The header starts on endDate's month, matching setDate(endDate).
                    tv_select_time.setText(UtilDateTime.dateToString(endDate.getTimeInMillis(), "yyyy年MM月"));
                    tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                    tv_finish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clicked) {
                            // Finish hands the selected date to onTimeSelect, which dismisses the
                            // picker and refreshes.
                            timePicker.returnData();
                        }
                    });
                }).setOutSideCancelable(true).build();
        // Pushes the initial date through onTimeSelect so the first load happens without user
        // input.
        timePicker.returnData();
    }

    @Override
    public void initListener() {
        // Both the month label and its icon open the picker.
        UtilView.viewOnClick(this, tv_select_data, sdv_select_data);
    }

    @Override
    public void onClicked(View view) {
        // Ids are compared so that a click on either view opens the picker.
        if (view.getId() == tv_select_data.getId() || view.getId() == sdv_select_data.getId()) {
            timePicker.show();
        }
    }

    /**
     * Month used by the next request. It starts at the current time and is replaced by each picked
     * date.
     */
    private long currentTime = System.currentTimeMillis();

    private void refreshView(long timestamp) {
        UtilLog.logE("Time", timestamp);
        UtilLog.logE("Time", UtilDateTime.dateToString(timestamp, "yyyy-MM-dd HH:mm:ss"));

        // Stored before refresh(false) because onHttpStart reads currentTime when it builds the
        // request.
        currentTime = timestamp;
        rv_refresh_list.refresh(false);
    }

    /**
     * Backing lists handed to the four adapters; nothing in this class adds to them.
     */
    private List<BeanCommonLayout> list1 = new ArrayList<>(), list2 = new ArrayList<>(), list3 = new ArrayList<>(), list5 = new ArrayList<>();
}
