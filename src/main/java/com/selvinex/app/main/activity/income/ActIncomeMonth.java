/*
 * Shows one user's profit for a chosen month as two three-row lists and three totals. initData
 * parses the injected month into currentTime and creates six row beans at "0.00". initView reads
 * currentTime, startDate and endDate, so initData must run first. initView also wires a refresh
 * listener that fetches stats for beanUserInfoSelect's uid and currentTime's month and writes them
 * into the rows and totals. Picking a month, and the immediate returnData call at setup, runs
 * refreshView. That moves currentTime and triggers a refresh, so each load follows the latest
 * selection.
 */
package com.selvinex.app.main.activity.income;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.main.adapter.AdapterBeanMine;
import com.selvinex.app.main.bean.BeanStatisPftMi;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.UtilDateTime;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/tq/act/ActIncomeMonth")
public class ActIncomeMonth extends AbstractAct {
	private ViewXRefreshView rv_refresh_list;
	/**
	 * rv_list shows the s15/s17/s19 rows. rv_list2 shows rows that each sum three fields.
	 */
	private RecyclerView rv_list, rv_list2;
	private AdapterBeanMine adapter1, adapter2;
	/**
	 * Defaults to the logged-in user, with an empty string and zero in two slots, until injection
	 * parses the "bean" extra.
	 */
	@Autowired(name = "bean")
	BeanUserInfoSelect beanUserInfoSelect = new BeanUserInfoSelect(
			AbstractApp.getBeanUserInfo().getPhone(),
			AbstractApp.getBeanUserInfo().getAlias(),
			AbstractApp.getBeanUserInfo().getUid(),
			"",
			AbstractApp.getBeanUserInfo().getName(),
			AbstractApp.getBeanUserInfo().getCtime(),
			BigDecimal.ZERO);
	/**
	 * Expected in "yyyy-MM" form, the pattern initData parses it with.
	 */
	@Autowired(name = "bean2")
	String time;
	private TextView tv_data, tv_select_data, tv_finish, tv_select_time, tv_sum_income, tv_sum_income_mpos, tv_sum_income_bpos;
	private SimpleDraweeView sdv_select_data;
	private List<BeanCommonLayout> list = new ArrayList<>();
	private List<BeanCommonLayout> list2 = new ArrayList<>();
	private TimePickerView timePicker;
	/**
	 * Kept as references so the response callback can change row text in place and just notify the
	 * adapters.
	 */
	private BeanCommonLayout beanCommon1, beanCommon2, beanCommon3, beanCommon11, beanCommon22, beanCommon33;
	private Calendar currentTime; // 当前选择的时间
	private Calendar endDate; //  结束时间
	private Calendar startDate;//  开始时间
	
	@Override
	protected void onCreated(Bundle savedInstanceState) {
		init(new BeanPageFrameConfig(R.layout.act_income_month));
	}
	
	public void initData() {
		currentTime = Calendar.getInstance();
		// The injected month becomes the picker's starting date and the first month requested.
		currentTime.setTimeInMillis(UtilDateTime.stringToLong(time, "yyyy-MM"));
		endDate = Calendar.getInstance();//结束时间
		// The picker can only choose between this start calendar and now.
		startDate = MethodStatic.getDefaultStartCalendar();//开始时间
		
		
		// Rows read "0.00" until the first response arrives.
		list.add(beanCommon1 = BeanCommonLayout.builder().name("交易分润").subName("0.00").build());
		list.add(beanCommon2 = BeanCommonLayout.builder().name("激活奖励").subName("0.00").build());
		list.add(beanCommon3 = BeanCommonLayout.builder().name("绩效补贴").subName("0.00").build());
		
		list2.add(beanCommon11 = BeanCommonLayout.builder().name("交易分润").subName("0.00").build());
		list2.add(beanCommon22 = BeanCommonLayout.builder().name("激活奖励").subName("0.00").build());
		list2.add(beanCommon33 = BeanCommonLayout.builder().name("绩效补贴").subName("0.00").build());
	}
	
	
	public void findView() {
		rv_refresh_list = findViewById(R.id.rv_refresh_list);
		rv_list = findViewById(R.id.rv_list);
		rv_list2 = findViewById(R.id.rv_list2);
		tv_data = findViewById(R.id.tv_data);
		tv_select_data = findViewById(R.id.tv_select_data);
		sdv_select_data = findViewById(R.id.sdv_select_data);
		tv_sum_income = findViewById(R.id.tv_sum_income);
		tv_sum_income_mpos = findViewById(R.id.tv_sum_income_mpos);
		tv_sum_income_bpos = findViewById(R.id.tv_sum_income_bpos);
	}
	
	
	public void initView() {
		MethodStatic.initTitleAndBack(getActivity(), util_init, "分润");
		UtilLog.logE("FragModulePerformance1");
		rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		rv_list.setAdapter(adapter1 = new AdapterBeanMine(list));
		
		rv_list2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		rv_list2.setAdapter(adapter2 = new AdapterBeanMine(list2));
		
		rv_refresh_list.setOnRefreshHttpListener(true, false, 0, null, null, new ViewXRefreshView.OnRefreshHttpListener() {
			@Override
			public void onHttpStart(int curPageNo, ViewXRefreshStatusView rv_refresh_status, List dataArray, RecyclerView.Adapter adapter) {
				// This local shadows the time field. It is formatted from currentTime, so the
				// request uses the month last set by refreshView.
				String time = UtilDateTime.dateToString(currentTime.getTimeInMillis(), "yyyy-MM");
				MethodStaticHttpZhangHH.yifuYipayStatisPftMonthMicroGetInfoByUserIdApp(getActivity(), beanUserInfoSelect.getUid(), time, bean -> {
					BeanStatisPftMi beanStatisPftMi = bean.getRespData();
					// A null payload is replaced by a fresh BeanStatisPftMi so the getters below
					// have an object to read.
					if (beanStatisPftMi == null) {
						beanStatisPftMi = new BeanStatisPftMi();
					}
                    beanCommon1.setSubName(beanStatisPftMi.getS15().toPlainString());
                    beanCommon2.setSubName(beanStatisPftMi.getS17().toPlainString());
                    beanCommon3.setSubName(beanStatisPftMi.getS19().toPlainString());
                    // Each second-list row adds three fields: row one is s55+s75+s35, row two
                    // s57+s77+s37, row three s59+s79+s39.
                    beanCommon11.setSubName(beanStatisPftMi.getS55().add(beanStatisPftMi.getS75()).add(beanStatisPftMi.getS35()).toPlainString());
                    beanCommon22.setSubName(beanStatisPftMi.getS57().add(beanStatisPftMi.getS77()).add(beanStatisPftMi.getS37()).toPlainString());
                    beanCommon33.setSubName(beanStatisPftMi.getS59().add(beanStatisPftMi.getS79()).add(beanStatisPftMi.getS39()).toPlainString());
					// mpos sums the first list's three fields. b1 plus b2 covers all nine
					// second-list fields, so totleB equals the sum of the three second-list rows.
					BigDecimal mpos = beanStatisPftMi.getS15().add(beanStatisPftMi.getS17()).add(beanStatisPftMi.getS19());
					BigDecimal b1 = beanStatisPftMi.getS55().add(beanStatisPftMi.getS57()).add(beanStatisPftMi.getS59());
					BigDecimal b2 = beanStatisPftMi.getS75().add(beanStatisPftMi.getS77()).add(beanStatisPftMi.getS79())
							.add(beanStatisPftMi.getS35()).add(beanStatisPftMi.getS37()).add(beanStatisPftMi.getS39());
					BigDecimal totleB = b1.add(b2);
					// Totals are rounded to two places with HALF_DOWN. For example 1.005 becomes
					// 1.00 and 1.006 becomes 1.01. Row values use toPlainString unrounded.
					tv_sum_income.setText(mpos.add(totleB).setScale(2, RoundingMode.HALF_DOWN).toPlainString());
                    tv_sum_income_mpos.setText(mpos.setScale(2, RoundingMode.HALF_DOWN).toPlainString());
                    tv_sum_income_bpos.setText(totleB.setScale(2, RoundingMode.HALF_DOWN).toPlainString());
                    adapter1.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();
					// Ends the refresh state once the views are updated.
					rv_refresh_list.onHttpEnd();
				});
			}
		});
		
		// On selection the picker closes, tv_data shows the month as yyyy/MM, and refreshView
		// loads that month.
		timePicker = new TimePickerBuilder(getActivity(), (date, v) -> {
			timePicker.dismissImmediately();
			tv_data.setText(UtilDateTime.dateToString(date.getTime(), "yyyy/MM"));
			refreshView(date.getTime());
		}).setContentTextSize(20)
				.setTimeSelectChangeListener(date -> tv_select_time.setText(UtilDateTime.dateToString(date.getTime(), "yyyy年MM月")))
				.setDate(currentTime)
				.setRangDate(startDate, endDate)
				.setType(new boolean[]{true, true, false, false, false, false})
				.setLineSpacingMultiplier(2.5f)//设置间距倍数
				.setLayoutRes(R.layout.time_picker_layout, v -> {
					//自定义年月选择布局
					tv_select_time = v.findViewById(R.id.tv_select_time);
					// The header starts at endDate's month, and the change listener updates it
					// while the wheels scroll.
					tv_select_time.setText(UtilDateTime.dateToString(endDate.getTimeInMillis(), "yyyy年MM月"));
					tv_finish = v.findViewById(R.id.tv_finish);
					// The finish button confirms the picker's current year and month through the
					// selection callback.
					tv_finish.setOnClickListener(v1 -> timePicker.returnData());
				})
				.setOutSideCancelable(true)
				.build();
		// Firing the selection callback right after build runs it with the initial date from
		// currentTime, which fills tv_data and triggers the first data load.
		timePicker.returnData();
	}
	
	
	public void initListener() {
		UtilView.viewOnClick(this, tv_select_data, sdv_select_data);
	}
	
	
	public void onClicked(View viewId) {
		if (viewId.getId() == tv_select_data.getId() || viewId.getId() == sdv_select_data.getId()) {
			// Both the month label and its icon open the picker.
			timePicker.show();
		}
	}
	
	private void refreshView(long time) {
		UtilLog.logE("Time", time);
		UtilLog.logE("Time", UtilDateTime.dateToString(time, "yyyy-MM-dd HH:mm:ss"));
		// currentTime must be updated before the refresh, because onHttpStart formats it for the
		// request.
		currentTime.setTimeInMillis(time);
		// Refreshes the view so the listener set in initView reloads data for the new month.
		rv_refresh_list.refresh(false);
	}
	
}
