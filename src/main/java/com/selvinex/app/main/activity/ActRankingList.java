/*
 * Shows a monthly leaderboard for two metrics, transaction amount and device activation count,
 * chosen by two tabs, with a month picker opened from the title bar. onCreated lets the page set
 * up only when MethodStatic.readNameVerify passes. initData must run before initView, because the
 * picker reads startDate and endDate. initView ends by firing the picker's select callback, so the
 * first load goes through refreshView and resetView. resetView requests one month's ranking and
 * fills the shared list behind the RecyclerView; when the user is not in it, getPerformanceDate
 * chains two more requests for the user's own figure, and requestSeq ties every callback to the
 * reload that issued it.
 */
package com.selvinex.app.main.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.main.bean.BeanFacadeBounsActive;
import com.selvinex.app.main.bean.BeanFacadeBounsTxn;
import com.selvinex.app.main.bean.performance.BeanPerformance;
import com.selvinex.app.main.bean.performance.BeanPerformanceCollection;
import com.selvinex.app.main.bean.performance.BeanPerformanceTotal;
import com.selvinex.app.main.enums.EnumPerformance;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.UtilDateTime;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.ViewAutoXTabLayout;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.attr.HeightAttr;
import com.zhy.autolayout.utils.UtilAutoAttr;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@Route(path = "/tq/act/ActRankingList")
public class ActRankingList extends AbstractAct {

    /**
     * Right-hand title text used to pick a month; a click on it opens timePicker (see onClicked).
     */
    private TextView tv_right;

    /**
     * Month whose rankings are shown: it starts at the current time, refreshView replaces it with
     * the picked date, and resetView formats it as yyyy-MM for the request.
     */
    private long currentTime = System.currentTimeMillis();

    /**
     * 默认页面序号
     */
    private int currentPosition = 0;

    /**
     * Incremented on each reload, so responses of an earlier tab or month are ignored.
     */
    private int requestSeq = 0;

    private TextView tv_time;
    private ViewAutoXTabLayout tab_layout;
    private TextView tv_tips;
    private TextView tv_tips2;
    private TextView tv_sum_my;
    private TextView tv_my_position;
    private RecyclerView rv_list;
    private View iv_bg;

    /**
     * Picker bounds, both set in initData: endDate is now and startDate comes from
     * MethodStatic.getDefaultStartCalendar.
     */
    private Calendar startDate;
    private Calendar endDate;
    private TimePickerView timePicker;
    private TextView tv_select_time;
    private TextView tv_finish;

    /**
     * Rows shown by the adapter, which holds this same instance, so it is cleared and refilled in
     * place and then notifyDataSetChanged is called, never reassigned.
     */
    private List<BeanCommonLayout> list = new ArrayList<>();

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // When the check fails, init is skipped and the activity closes without setting up its
        // layout.
        if(MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_ranking_list));
        } else {
            finish();
        }
    }

    @Override
    public void initData() {
        endDate = Calendar.getInstance();
        startDate = MethodStatic.getDefaultStartCalendar();
    }

    @Override
    public void findView() {
        tv_time = findViewById(R.id.tv_time);
        tab_layout = findViewById(R.id.tab_layout);
        tv_tips = findViewById(R.id.tv_tips);
        tv_tips2 = findViewById(R.id.tv_tips2);
        tv_sum_my = findViewById(R.id.tv_sum_my);
        tv_my_position = findViewById(R.id.tv_my_position);
        rv_list = findViewById(R.id.rv_list);
        iv_bg = findViewById(R.id.iv_bg);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "交易和激活排行榜");

        tv_right = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "选择月份", 0);

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanCommonLayout>(list){

            @Override
            public int getLayoutId(int position) {
                return R.layout.act_ranking_list_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder viewHolder, List<BeanCommonLayout> o, int position) {
                BeanCommonLayout item = o.get(position);
                SimpleDraweeView sdv_image = viewHolder.getView(R.id.sdv_image);
                TextView tv_name = viewHolder.getView(R.id.tv_name);
                TextView tv_position = viewHolder.getView(R.id.tv_position);
                TextView tv_number = viewHolder.getView(R.id.tv_number);
                View rl_bg = viewHolder.getView(R.id.rl_bg);

                // The first three rows (positions 0, 1 and 2) get a 147-unit height and the
                // top-rank icon; from position 3 on, rows are 120 units with the normal icon. The
                // list is sorted before display, so these are the first three entries of the
                // sorted response.
                if(position == 0 || position == 1 || position == 2) {
                    UtilAutoAttr.newInstance(rl_bg).addAttr(new HeightAttr(147)).apply();
                    UtilImage.imageToShowByFresco(sdv_image, R.mipmap.icon_top_position);
                } else {
                    UtilAutoAttr.newInstance(rl_bg).addAttr(new HeightAttr(120)).apply();
                    UtilImage.imageToShowByFresco(sdv_image, R.mipmap.icon_normal_position);
                }

                // subName carries the rank index from the response, value the amount or count
                // text, and name the coloured name-and-phone span.
                tv_position.setText(item.getSubName());
                tv_name.setText(item.getName());
                tv_number.setText(item.getValue());
            }
        });

        // Tab order matters: index 0 is transactions and index 1 activations, matching the switch
        // cases in resetView and getPerformanceDate.
        tab_layout.removeAllTabs();
        XTabLayout.Tab tab1 = tab_layout.newTab();
        tab1.setText("MPOS与大POS\n交易排行榜");
        tab_layout.addTab(tab1);

        XTabLayout.Tab tab2 = tab_layout.newTab();
        tab2.setText("MPOS与大POS\n激活排行榜");
        tab_layout.addTab(tab2);

        tab_layout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener(){

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                UtilLog.logE("resetView1");
                // A tab change reloads the same month for the newly selected tab index.
                resetView(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // Year-and-month picker (only the first two type flags are true), limited to startDate
        // through endDate and preset to endDate. Its select callback dismisses the picker and
        // passes the chosen time to refreshView, which reloads the current tab for that month.
        timePicker = new TimePickerBuilder(this.getActivity(), (date, v) -> {
            timePicker.dismissImmediately();
            tv_time.setText(new SimpleDateFormat("更新日期: yyyy-MM").format(date.getTime()));
            refreshView(date.getTime());
        })
                .setContentTextSize(20)
                .setTimeSelectChangeListener(date -> tv_select_time.setText(UtilDateTime.dateToString(date.getTime(), "yyyy年MM月")))
                .setDate(endDate)
                .setRangDate(startDate,endDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLineSpacingMultiplier(2.5F)
                .setLayoutRes(R.layout.time_picker_layout, v -> {
                    // The custom layout supplies its own header: tv_select_time follows the wheels
                    // as yyyy年MM月 through the change listener, and tv_finish confirms by calling
                    // returnData, which runs the select callback.
                    tv_select_time = v.findViewById(R.id.tv_select_time);
                    tv_select_time.setText(UtilDateTime.dateToString(endDate.getTimeInMillis(), "yyyy年MM月"));
                    tv_finish = v.findViewById(R.id.tv_finish);
                    tv_finish.setOnClickListener(v1 -> timePicker.returnData());
                })
                .setOutSideCancelable(true)
                .build();
        // Running returnData here fires the select callback once with the preset month, so the
        // ranking for tab 0 loads with no user action.
        timePicker.returnData();
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_right);
    }

    @Override
    public void onClicked(View v) {
        if(v.getId() == tv_right.getId()) {
            timePicker.show();
        }
    }

    /**
     * 切换选项卡次级跟新UI
     */
    private void resetView(int position) {
        UtilLog.logE("resetView");
        currentPosition = position;
        // Each call raises requestSeq and captures it in seq; a callback whose seq no longer
        // matches belongs to an earlier call and is dropped. Example: switching from tab 0 to tab
        // 1 moves requestSeq from 1 to 2, so a late tab-0 response holding 1 cannot overwrite the
        // tab-1 rows.
        final int seq = ++requestSeq;
        // The request month comes from currentTime, so switching tabs keeps the chosen month.
        String date = UtilDateTime.dateToString(currentTime, "yyyy-MM");
        tv_time.setText("更新日期:" + date);
        // Old rows and the user's figures are reset before the request, so nothing from the
        // previous tab or month stays visible while it is pending; 未上榜 and 0 remain if the user is
        // never found.
        list.clear();
        rv_list.getAdapter().notifyDataSetChanged();
        tv_my_position.setText("未上榜");
        tv_sum_my.setText("0");
        switch (position) {
            default:
                break;
            case 0: {
                tv_tips.setText("总交易量(元)");
                tv_tips2.setText("我的交易量(元)");

                MethodStaticHttpZhangHH.yifuYipayFacadeBonusMonthTxnApp(
                        getActivity(),
                        date
                        , httpResponse -> {
                            if(seq != requestSeq) return;
                            List<BeanFacadeBounsTxn> resList = httpResponse.getRespData();
                            // Rows follow the response beans' natural ordering, which decides
                            // which entries get the top-three styling.
                            Collections.sort(resList);
                            list.clear();
                            boolean isGet = false;
                            for(int i = 0; i < resList.size(); i ++) {
                                BeanFacadeBounsTxn txn = resList.get(i);
                                // Name and phone are joined in one span with separate colours and
                                // shown as the row's name.
                                UtilSpan utilSpan = new UtilSpan()
                                        .append(txn.getName()).setForegroundColor(getResources().getColor(R.color.text_color_5))
                                        .append(" ")
                                        .append(txn.getPhone()).setForegroundColor(getResources().getColor(R.color.text_color_4));
                                BeanCommonLayout bean = BeanCommonLayout
                                        .builder()
                                        .name(utilSpan.create())
                                        .value(txn.getSumAmt())
                                        .subName(String.valueOf(txn.getIdx()))
                                        .build();
                                list.add(bean);
                                // A row whose uid matches the logged-in user fills in the user's
                                // rank and amount and sets isGet, which skips the extra
                                // performance lookup.
                                if(TextUtils.equals(txn.getUid(), AbstractApp.getBeanUserInfo().getUid())) {
                                    tv_my_position.setText("" + txn.getIdx());
                                    tv_sum_my.setText(txn.getSumAmt());
                                    isGet = true;
                                }
                            }
                            // getPerformanceDate only starts requests, so the list refresh that
                            // follows is not delayed by it.
                            getPerformanceDate(date, position, isGet);
                            rv_list.getAdapter().notifyDataSetChanged();
                        });
                break;
            }
            case 1: {
                tv_tips.setText("总激活量(台)");
                tv_tips2.setText("我的激活量(台)");

                MethodStaticHttpZhangHH.yifuYipayFacadeBonusMonthActiveApp(
                        getActivity(),
                        date
                        , httpResponse -> {
                            if(seq != requestSeq) return;
                            // Same flow as the transaction tab, except that both the row value and
                            // the user's figure are the activation count cntNum.
                            List<BeanFacadeBounsActive> resList = httpResponse.getRespData();
                            Collections.sort(resList);
                            list.clear();
                            boolean isGet = false;
                            for(int i = 0; i < resList.size(); i ++) {
                                BeanFacadeBounsActive active = resList.get(i);
                                UtilSpan utilSpan = new UtilSpan()
                                        .append(active.getName()).setForegroundColor(getResources().getColor(R.color.text_color_5))
                                        .append(" ")
                                        .append(active.getPhone()).setForegroundColor(getResources().getColor(R.color.text_color_4));
                                BeanCommonLayout bean = BeanCommonLayout
                                        .builder()
                                        .name(utilSpan.create())
                                        .value(active.getCntNum())
                                        .subName(String.valueOf(active.getIdx()))
                                        .build();
                                list.add(bean);
                                if(TextUtils.equals(active.getUid(), AbstractApp.getBeanUserInfo().getUid())) {
                                    tv_my_position.setText("" + active.getIdx());
                                    tv_sum_my.setText(active.getCntNum());
                                    isGet = true;
                                }
                            }
                            getPerformanceDate(date, position, isGet);
                            rv_list.getAdapter().notifyDataSetChanged();
                        });
                break;
            }
        }
    }

    /**
     * Fallback for a user missing from the ranking: fetches the user's monthly share info, then
     * the macro transaction info, wraps both in BeanPerformance and shows the tab's sum in
     * tv_sum_my while the rank stays 未上榜. It does nothing when isGet is true.
     */
    private void getPerformanceDate(String date, int position, boolean isGet) {
        if(!isGet) {
            // requestSeq is read without being raised, so both nested requests belong to the
            // reload that produced the ranking response; only the inner callback checks it.
            final int seq = requestSeq;
            // 获取业绩数据
            MethodStaticHttpZhangHH.yifuYipayStatisShareMonthGetInfoByUserIdApp(
                    this.getActivity()
                    , AbstractApp.getBeanUserInfo().getUid()
                    , date
                    , httpResponse -> {
                        // The second request starts only after the first responds, so both results
                        // are at hand together in the inner callback.
                        MethodStaticHttpZhangHH.yifuYipayStatisTxnMonthMacroGetInfoByUserIdApp(
                                this.getActivity()
                                , AbstractApp.getBeanUserInfo().getUid()
                                , date
                                , httpResponse2 -> {
                                    if(seq != requestSeq) return;
                                    BeanPerformanceTotal beanPerformanceTotal = httpResponse.getRespData();
                                    BeanPerformanceCollection beanPerformanceCollection = httpResponse2.getRespData();
                                    BeanPerformance beanPerformance = new BeanPerformance(beanPerformanceTotal, beanPerformanceCollection);
                                    switch (position) {
                                        default:
                                            break;
                                        case 0: {
                                            // Tab 0 adds the three Performance8 values; for
                                            // example 100 + 20.5 + 0 shows as 120.5. toPlainString
                                            // keeps exponent notation out of the text, so 1E+3
                                            // shows as 1000.
                                            BigDecimal sum = beanPerformance
                                                    .getDateFromEnum(EnumPerformance.Performance8, false)
                                                    .add(beanPerformance.getDateFromEnum(EnumPerformance.Performance8b, false))
                                                    .add(beanPerformance.getDateFromEnum(EnumPerformance.Performance8x, false));
                                            tv_sum_my.setText(sum.toPlainString());
                                            break;
                                        }
                                        case 1: {
                                            // Tab 1 adds six values from the Performance3 and
                                            // Performance2 groups.
                                            BigDecimal sum = beanPerformance
                                                    .getDateFromEnum(EnumPerformance.Performance3, false)
                                                    .add(beanPerformance.getDateFromEnum(EnumPerformance.Performance3b, false))
                                                    .add(beanPerformance.getDateFromEnum(EnumPerformance.Performance3x, false))
                                                    .add(beanPerformance.getDateFromEnum(EnumPerformance.Performance2, false))
                                                    .add(beanPerformance.getDateFromEnum(EnumPerformance.Performance2b, false))
                                                    .add(beanPerformance.getDateFromEnum(EnumPerformance.Performance2x, false));
                                            tv_sum_my.setText(sum.toPlainString());
                                            break;
                                        }
                                    }
                                });
                    });
        }
    }

    private void refreshView(long time) {
        UtilLog.logE("Time", time);
        UtilLog.logE("Time", UtilDateTime.dateToString(time, "yyyy-MM-dd HH:mm:ss"));
        // Stores the picked month for resetView to format as the request date, then reloads the
        // current tab rather than tab 0.
        currentTime = time;
        UtilLog.logE("resetView2");
        resetView(currentPosition);
    }
}
