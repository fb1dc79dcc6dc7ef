/*
 * Shows one day's performance figures for a selected user in five lists, titled BPos, XPos, MPos,
 * HPos plus an untitled other list. beanUserInfoSelect defaults to the logged-in user and is
 * replaced by the ARouter injector when a "bean" argument is supplied. When the fragment first
 * becomes visible it builds the five adapters and registers a refresh listener. That listener
 * chains two daily requests for the date in currentTime, merges them into one BeanPerformance,
 * sends four totals to the parent fragment and resets every adapter. Picking a date in the
 * calendar updates currentTime and starts a new refresh.
 */
package com.selvinex.app.main.fragment.performance;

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
import com.selvinex.app.core.bean.BeanModulePerformanceItem;
import com.selvinex.app.main.adapter.AdapterPerformanceBase;
import com.selvinex.app.main.adapter.AdapterPerformanceBpos;
import com.selvinex.app.main.adapter.AdapterPerformanceHpos;
import com.selvinex.app.main.adapter.AdapterPerformanceMpos;
import com.selvinex.app.main.adapter.AdapterPerformanceOther;
import com.selvinex.app.main.adapter.AdapterPerformanceXpos;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.bean.performance.BeanPerformance;
import com.selvinex.app.main.bean.performance.BeanPerformanceCollection;
import com.selvinex.app.main.bean.performance.BeanPerformanceTotal;
import com.selvinex.app.main.enums.EnumPerformance;
import com.selvinex.app.main.enums.EnumPerformanceKey;
import com.selvinex.app.main.enums.EnumPerformanceType;
import com.selvinex.app.main.interfaces.InterPerformance;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticDataPicker;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/tq/frag/FragModulePerformancePagerDaily")
public class FragModulePerformancePagerDaily extends AbstractFrag {

    /**
     * tv_up_n labels let the user collapse a list. They are shown when the matching adapter
     * reports it opened and hidden again on click.
     */
    private TextView tv_data, tv_select_data, tv_up_1, tv_up_2, tv_up_3, tv_up_5;

    private RecyclerView rv_list1, rv_list2, rv_list3, rv_list4, rv_list5;//列表
    private ViewXRefreshView rv_refresh_list;

    /**
     * Numbering follows the lists, so adapter 4 is the untitled other list and has no collapse
     * label.
     */
    private AdapterPerformanceBase adepterPerformance1, adepterPerformance2, adepterPerformance3, adepterPerformance4, adepterPerformance5;

    /**
     * These are the bounds passed to the date picker. initData sets them, and onClicked needs
     * them.
     */
    private Calendar startDate, endDate;

    private TextView text_1, text_2, text_3, text_5;//标题
    private SimpleDraweeView sdv_select_data;

    /**
     * Package-private so the generated injector can assign it. By default it is built from the
     * logged-in user's info with an empty string and zero, so the is-self flag used below is true
     * unless an injected user has a different uid.
     */
    BeanUserInfoSelect beanUserInfoSelect = new BeanUserInfoSelect(
            AbstractApp.getBeanUserInfo().getPhone(),
            AbstractApp.getBeanUserInfo().getAlias(),
            AbstractApp.getBeanUserInfo().getUid(),
            "",
            AbstractApp.getBeanUserInfo().getName(),
            AbstractApp.getBeanUserInfo().getCtime(),
            BigDecimal.ZERO);

    /**
     * None of these lists is filled in this class. Each is handed to its adapter, and the data
     * reaches the adapters through resetDate.
     */
    private List<BeanModulePerformanceItem> list1 = new ArrayList<>();
    private List<BeanModulePerformanceItem> list2 = new ArrayList<>();
    private List<BeanModulePerformanceItem> list3 = new ArrayList<>();
    private List<BeanModulePerformanceItem> list5 = new ArrayList<>();
    private List<BeanModulePerformanceItem> list4 = new ArrayList<>();

    /**
     * Holds the day being shown as epoch milliseconds. It starts at the time the fragment is
     * created, and both the request date and the displayed date are formatted from it.
     */
    private long currentTime = System.currentTimeMillis();

    @Override
    public View onCreateViewed(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UtilLog.logE("FragModulePerformancePagerDaily");
        return init(new BeanPageFrameConfig(R.layout.frag_module_performance_pager_daily).setEnumBarFontColor(UtilScreen.EnumBarFontColor.White));
    }


    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
    }

    @Override
    public void initData() {
        // The picker range ends at the current moment and starts at the shared default start from
        // MethodStatic.
        endDate = Calendar.getInstance();
        startDate = MethodStatic.getDefaultStartCalendar();
    }

    @Override
    public void findView() {
        rv_refresh_list = (ViewXRefreshView) findViewById(R.id.rv_refresh_list);//下拉刷新view

        rv_list1 = (RecyclerView) findViewById(R.id.rv_list1);//列表1
        rv_list2 = (RecyclerView) findViewById(R.id.rv_list2);//列表2
        rv_list3 = (RecyclerView) findViewById(R.id.rv_list3);//列表3
        rv_list4 = (RecyclerView) findViewById(R.id.rv_list4);//列表4
        rv_list5 = (RecyclerView) findViewById(R.id.rv_list5);//列表5
        text_1 = (TextView) findViewById(R.id.text_1);//列表标题
        text_2 = (TextView) findViewById(R.id.text_2);//列表标题
        text_3 = (TextView) findViewById(R.id.text_3);//列表标题
        text_5 = (TextView) findViewById(R.id.text_5);//列表标题
        tv_up_1 = (TextView) findViewById(R.id.tv_up_1);//收起标题
        tv_up_2 = (TextView) findViewById(R.id.tv_up_2);//收起标题
        tv_up_3 = (TextView) findViewById(R.id.tv_up_3);//收起标题
        tv_up_5 = (TextView) findViewById(R.id.tv_up_5);//收起标题
        tv_data = (TextView) findViewById(R.id.tv_data);//当前日期
        tv_select_data = (TextView) findViewById(R.id.tv_select_data);//选择日期
        sdv_select_data = (SimpleDraweeView) findViewById(R.id.sdv_select_data);//下拉图标
    }

    @Override
    public void initView() {
        UtilLog.logE("FragModulePerformance1");
    }

    /**
     * Setup is deferred until the fragment is first visible, so the views bound in findView must
     * already exist by then.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        text_1.setText(EnumPerformanceKey.BPos.getName());
        text_2.setText(EnumPerformanceKey.XPos.getName());
        text_3.setText(EnumPerformanceKey.MPos.getName());
        text_5.setText(EnumPerformanceKey.HPos.getName());

        rv_list1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The last argument is true only when the selected user's uid equals the logged-in uid,
        // and all five adapters get the same flag.
        rv_list1.setAdapter(adepterPerformance1 = new AdapterPerformanceBpos(
                list1,
                beanUserInfoSelect,
                EnumPerformanceType.Day,
                TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())));

        rv_list2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list2.setAdapter(adepterPerformance2 = new AdapterPerformanceXpos(
                list2,
                beanUserInfoSelect,
                EnumPerformanceType.Day,
                TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())));

        rv_list3.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list3.setAdapter(adepterPerformance3 = new AdapterPerformanceMpos(
                list3,
                beanUserInfoSelect,
                EnumPerformanceType.Day,
                TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())));

        rv_list5.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list5.setAdapter(adepterPerformance5 = new AdapterPerformanceHpos(
                list5,
                beanUserInfoSelect,
                EnumPerformanceType.Day,
                TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())));

        rv_list4.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // rv_list4 gets AdapterPerformanceOther and has no title text, because there is no text_4.
        rv_list4.setAdapter(adepterPerformance4 = new AdapterPerformanceOther(
                list4,
                beanUserInfoSelect,
                EnumPerformanceType.Day,
                TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())));


        // The refresh listener gets null for the list and the adapter because one response feeds
        // five adapters, not a single list.
        rv_refresh_list.setOnRefreshHttpListener(
                true, false, 0, null, null, new ViewXRefreshView.OnRefreshHttpListener() {
                    @Override
                    public void onHttpStart(int page, ViewXRefreshStatusView status_view, List mList, RecyclerView.Adapter adapter) {
                        // The request uses the dashed yyyy-MM-dd form, while the label uses
                        // slashes, so the two formats are set separately.
                        String date = UtilDateTime.dateToString(currentTime, "yyyy-MM-dd");
                        // The share request is nested in the macro callback so that both responses
                        // are in scope when they are merged into one BeanPerformance.
                        MethodStaticHttpZhangHH.yifuYipayStatisTxnDailyMacroGetInfoByUserIdApp(getActivity(), beanUserInfoSelect.getUid(), date, respDataPerformanceCollection -> {
                            MethodStaticHttpZhangHH.yifuYipayStatisShareDailyGetInfoByUserIdApp(getActivity(), beanUserInfoSelect.getUid(), date, respDataPerformanceTotal -> {
                                BeanPerformanceCollection collection = respDataPerformanceCollection.getRespData();
                                BeanPerformanceTotal total = respDataPerformanceTotal.getRespData();
                                BeanPerformance performance = new BeanPerformance(total, collection);
                                // The parent fragment is cast to InterPerformance.Performance, so
                                // a parent that does not implement it throws ClassCastException.
                                // The four Performance8 values are computed with the same is-self
                                // flag as the adapters.
                                UtilLog.logE("beanUserInfoSelect", beanUserInfoSelect.getUid());

                                ((InterPerformance.Performance) getParentFragment()).setCurrentTotalInfo(
                                        EnumPerformanceType.Day,
                                        performance.getDateFromEnum(EnumPerformance.Performance8, TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())),
                                        performance.getDateFromEnum(EnumPerformance.Performance8b, TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())),
                                        performance.getDateFromEnum(EnumPerformance.Performance8x, TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())),
                                        performance.getDateFromEnum(EnumPerformance.Performance8p, TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())));

                                // All five adapters are rebuilt from the same merged object, so
                                // each picks its own section from it.
                                adepterPerformance1.resetDate(performance);
                                adepterPerformance2.resetDate(performance);
                                adepterPerformance3.resetDate(performance);
                                adepterPerformance4.resetDate(performance);
                                adepterPerformance5.resetDate(performance);

                                // The refresh ends only inside the inner callback, after both
                                // responses have arrived and all adapters are reset.
                                rv_refresh_list.onHttpEnd();
                            });
                        });
                    }
                });

        // The header shows the starting date. Later picks update it in onClicked.
        tv_data.setText(UtilDateTime.dateToString(currentTime, "yyyy/MM/dd"));

        // An adapter reports opening through this callback, which reveals its collapse label. The
        // other list gets no callback.
        adepterPerformance1.setOnOpenListener(() -> tv_up_1.setVisibility(View.VISIBLE));
        adepterPerformance2.setOnOpenListener(() -> tv_up_2.setVisibility(View.VISIBLE));
        adepterPerformance3.setOnOpenListener(() -> tv_up_3.setVisibility(View.VISIBLE));
        adepterPerformance5.setOnOpenListener(() -> tv_up_5.setVisibility(View.VISIBLE));

        // The other list starts with showFirst off, the same state the collapse labels restore for
        // the other four lists.
        adepterPerformance4.setShowFirst(false);
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_select_data, sdv_select_data, tv_up_1, tv_up_2, tv_up_3, tv_up_5);
    }

    @Override
    public void onClicked(View view) {
        // The picker opens at currentTime, clamped by startDate and endDate. When the user picks a
        // day, the label is updated before the data refresh starts.
        if (view.getId() == tv_select_data.getId() || view.getId() == sdv_select_data.getId()) {
            Calendar seletedTime = Calendar.getInstance();
            seletedTime.setTimeInMillis(currentTime);
            MethodStaticDataPicker.showCalendarSingleSelectView(view, startDate, endDate, seletedTime, c -> {
                tv_data.setText(UtilDateTime.dateToString(c.getTimeInMillis(), "yyyy/MM/dd"));
                refreshView(c.getTimeInMillis());
            });
        } else if (view.getId() == tv_up_1.getId()) {
            // Collapsing hides the label and sets showFirst to true on the matching adapter, which
            // reverses the open callback.
            tv_up_1.setVisibility(View.GONE);
            adepterPerformance1.setShowFirst(true);
        } else if (view.getId() == tv_up_2.getId()) {
            tv_up_2.setVisibility(View.GONE);
            adepterPerformance2.setShowFirst(true);
        } else if (view.getId() == tv_up_3.getId()) {
            tv_up_3.setVisibility(View.GONE);
            adepterPerformance3.setShowFirst(true);
        } else if (view.getId() == tv_up_5.getId()) {
            tv_up_5.setVisibility(View.GONE);
            adepterPerformance5.setShowFirst(true);
        }
    }


    /**
     * currentTime must be assigned before refresh, because onHttpStart reads it to build the
     * request date.
     */
    private void refreshView(long time) {
        UtilLog.logE("Time", time);
        UtilLog.logE("Time", UtilDateTime.dateToString(time, "yyyy-MM-dd HH:mm:ss"));
        currentTime = time;
        rv_refresh_list.refresh(false);
    }
}
