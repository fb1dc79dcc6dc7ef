/*
 * Shows one user's performance figures for a chosen month in five lists, and passes the month
 * totals up to the parent fragment. initData sets the date range and findView binds the views;
 * both must run before onFragmentFirstVisible, which builds the adapters, the refresh listener and
 * the month picker. Each refresh makes two requests in sequence for the user's uid and the month
 * held in currentTime. It merges both responses into one BeanPerformance, hands four totals to the
 * parent and resets every adapter from that object. Picking a month stores the new time and starts
 * a refresh, and the picker also fires once during setup to load the first month.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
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
import java.util.List;

@Route(path = "/tq/frag/FragModulePerformancePagerMonthly")
public class FragModulePerformancePagerMonthly extends AbstractFrag {

	private ViewXRefreshView rv_refresh_list;
	private RecyclerView rv_list1;
	private RecyclerView rv_list2;
	private RecyclerView rv_list3;
	private RecyclerView rv_list4;
	private RecyclerView rv_list5;
	private TextView text_1;
	private TextView text_2;
	private TextView text_3;
	private TextView text_5;
	private TextView tv_up_1;
	private TextView tv_up_2;
	private TextView tv_up_3;
	private TextView tv_up_5;
	private TextView tv_data;
	private TextView tv_select_data;
	private SimpleDraweeView sdv_select_data;
	private TimePickerView timePicker;
	private TextView tv_select_time;
	private TextView tv_finish;

	/**
	 * Defaults to the logged-in user's own details, with an empty string and zero for the
	 * remaining fields, so the page shows that user when injection does not replace it; "bean"
	 * matches the argument key the injector reads.
	 */
	@Autowired(name = "bean")
	BeanUserInfoSelect beanUserInfoSelect = new BeanUserInfoSelect(AbstractApp.getBeanUserInfo().getPhone(),
			AbstractApp.getBeanUserInfo().getAlias(), AbstractApp.getBeanUserInfo().getUid(), "",
			AbstractApp.getBeanUserInfo().getName(), AbstractApp.getBeanUserInfo().getCtime(), BigDecimal.ZERO);

	/**
	 * Adapters 1, 2, 3 and 5 each pair with an "up" view; adapter 4 has none.
	 */
	private AdapterPerformanceBase adepterPerformance1, adepterPerformance2, adepterPerformance3, adepterPerformance4, adepterPerformance5;

	/**
	 * Each list is handed to its adapter at construction, and the fragment adds nothing to them
	 * afterwards.
	 */
	private List<BeanModulePerformanceItem> list1 = new ArrayList<>();
	private List<BeanModulePerformanceItem> list2 = new ArrayList<>();
	private List<BeanModulePerformanceItem> list3 = new ArrayList<>();
	private List<BeanModulePerformanceItem> list5 = new ArrayList<>();
	private List<BeanModulePerformanceItem> list4 = new ArrayList<>();
	/**
	 * Lower and upper bounds of the month picker, set in initData; endDate is also the picker's
	 * starting selection.
	 */
	private Calendar startDate;
	private Calendar endDate;

	/**
	 * The month to query on the next refresh; it starts at the current time and is replaced only
	 * in refreshView.
	 */
	private long currentTime = System.currentTimeMillis();

	@Override
	public View onCreateViewed(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		UtilLog.logE("FragModulePerformancePagerMonthly");
		return init(new BeanPageFrameConfig(R.layout.frag_module_performance_pager_monthly)
				.setEnumBarFontColor(UtilScreen.EnumBarFontColor.White));
	}

	@Override
	public void initIntent(Intent getIntent) {
		super.initIntent(getIntent);
	}

	@Override
	public void initData() {
		//时间选择器
		endDate = Calendar.getInstance();
		startDate = MethodStatic.getDefaultStartCalendar();
	}

	@Override
	public void findView() {
		rv_refresh_list = (ViewXRefreshView) findViewById(R.id.rv_refresh_list);

		rv_list1 = (RecyclerView) findViewById(R.id.rv_list1);
		rv_list2 = (RecyclerView) findViewById(R.id.rv_list2);
		rv_list3 = (RecyclerView) findViewById(R.id.rv_list3);
		rv_list4 = (RecyclerView) findViewById(R.id.rv_list4);
		rv_list5 = (RecyclerView) findViewById(R.id.rv_list5);

		text_1 = (TextView) findViewById(R.id.text_1);
		text_2 = (TextView) findViewById(R.id.text_2);
		text_3 = (TextView) findViewById(R.id.text_3);
		text_5 = (TextView) findViewById(R.id.text_5);
		tv_up_1 = (TextView) findViewById(R.id.tv_up_1);
		tv_up_2 = (TextView) findViewById(R.id.tv_up_2);
		tv_up_3 = (TextView) findViewById(R.id.tv_up_3);
		tv_up_5 = (TextView) findViewById(R.id.tv_up_5);
		tv_data = (TextView) findViewById(R.id.tv_data);
		tv_select_data = (TextView) findViewById(R.id.tv_select_data);
		sdv_select_data = (SimpleDraweeView) findViewById(R.id.sdv_select_data);
	}

	@Override
	public void initView() {
		UtilLog.logE("FragModulePerformance1");
	}

	@Override
	protected void onFragmentFirstVisible() {
		super.onFragmentFirstVisible();
		text_1.setText(EnumPerformanceKey.BPos.getName());
		text_2.setText(EnumPerformanceKey.XPos.getName());
		text_3.setText(EnumPerformanceKey.MPos.getName());
		text_5.setText(EnumPerformanceKey.HPos.getName());
		rv_list1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		// The last argument is true only when the shown user is the logged-in user; the same flag
		// is passed to every getDateFromEnum call below.
		rv_list1.setAdapter(adepterPerformance1 = new AdapterPerformanceBpos(list1, beanUserInfoSelect, EnumPerformanceType.Month, TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())));

		rv_list2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		rv_list2.setAdapter(adepterPerformance2 = new AdapterPerformanceXpos(list2, beanUserInfoSelect, EnumPerformanceType.Month, TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())));

		rv_list3.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		rv_list3.setAdapter(adepterPerformance3 = new AdapterPerformanceMpos(list3, beanUserInfoSelect, EnumPerformanceType.Month, TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())));

		rv_list5.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		rv_list5.setAdapter(adepterPerformance5 = new AdapterPerformanceHpos(list5, beanUserInfoSelect, EnumPerformanceType.Month, TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())));

		rv_list4.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		rv_list4.setAdapter(adepterPerformance4 = new AdapterPerformanceOther(list4, beanUserInfoSelect, EnumPerformanceType.Month, TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())));
		// onHttpStart runs on every refresh, and it ignores its page index, list and adapter
		// arguments.
		rv_refresh_list.setOnRefreshHttpListener(true, false, 0, null, null, new ViewXRefreshView.OnRefreshHttpListener() {
			@Override
			public void onHttpStart(int pageIndex, final ViewXRefreshStatusView statusView, List list, final RecyclerView.Adapter adapter) {
				// Only year and month are kept, so any time in April of a year gives that
				// four-digit year followed by "-04".
				String month = UtilDateTime.dateToString(currentTime, "yyyy-MM");
				// The second request is issued from inside the first one's success callback, so
				// both responses are in scope when the merge runs.
				MethodStaticHttpZhangHH.yifuYipayStatisTxnMonthMacroGetInfoByUserIdApp(getActivity(), beanUserInfoSelect.getUid(),
						month,
						response -> MethodStaticHttpZhangHH.yifuYipayStatisShareMonthGetInfoByUserIdApp(getActivity(), beanUserInfoSelect.getUid(),
								month,
								response1 -> {
									// Transaction data from the first request and share totals
									// from the second are combined into a single object that all
									// later reads use.
									BeanPerformanceCollection collection = response.getRespData();
									BeanPerformanceTotal total = response1.getRespData();
									BeanPerformance performance = new BeanPerformance(total, collection);
									((InterPerformance.Performance) getParentFragment()).setCurrentTotalInfo(EnumPerformanceType.Month,
											performance.getDateFromEnum(EnumPerformance.Performance8,  TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())),
											performance.getDateFromEnum(EnumPerformance.Performance8b, TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())),
											performance.getDateFromEnum(EnumPerformance.Performance8x, TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())),
											performance.getDateFromEnum(EnumPerformance.Performance8p, TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())));

									// All five adapters rebuild from the same BeanPerformance, so
									// their figures always come from one pair of responses.
									adepterPerformance1.resetDate(performance);
									adepterPerformance2.resetDate(performance);
									adepterPerformance3.resetDate(performance);
									adepterPerformance4.resetDate(performance);
									adepterPerformance5.resetDate(performance);
									// Ends the refresh state only after the parent and every
									// adapter have been updated.
									rv_refresh_list.onHttpEnd();
								}));
			}
		});

		// The open listener makes the matching "up" view visible, and a click on that view hides
		// it again in onClicked.
		adepterPerformance1.setOnOpenListener(() -> {
			tv_up_1.setVisibility(View.VISIBLE);
		});
		adepterPerformance2.setOnOpenListener(() -> {
			tv_up_2.setVisibility(View.VISIBLE);
		});
		adepterPerformance3.setOnOpenListener(() -> {
			tv_up_3.setVisibility(View.VISIBLE);
		});
		adepterPerformance5.setOnOpenListener(() -> {
			tv_up_5.setVisibility(View.VISIBLE);
		});
		// Adapter 4 gets false here and is never passed true, because it has no "up" view.
		adepterPerformance4.setShowFirst(false);


		// The select callback closes the picker, shows the month as year/month in tv_data, and
		// reloads through refreshView.
		timePicker = new TimePickerBuilder(getActivity(), (date, v) -> {//选中事件回调
			timePicker.dismissImmediately();
			tv_data.setText(new SimpleDateFormat("yyyy/MM").format(date.getTime()));
			refreshView(date.getTime());
		}).setContentTextSize(20).setTimeSelectChangeListener(date -> {
			tv_select_time.setText(UtilDateTime.dateToString(date.getTime(), "yyyy年MM月"));
		}).setDate(endDate).setRangDate(startDate, endDate)
				//年月日时分秒 的显示与否，不设置则默认全部显示
				.setType(new boolean[]{true, true, false, false, false, false})
				.setLineSpacingMultiplier(2.5f)
				.setLayoutRes(R.layout.time_picker_layout, v -> {
					tv_select_time = (TextView) v.findViewById(R.id.tv_select_time);

					// The header starts at endDate, which matches the picker's starting selection.
					tv_select_time.setText(UtilDateTime.dateToString(endDate.getTimeInMillis(), "yyyy年MM月"));

					tv_finish = (TextView) v.findViewById(R.id.tv_finish);
					tv_finish.setOnClickListener(v1 -> {
						// returnData passes the wheel's current value to the select callback
						// above, so confirming behaves like a selection.
						timePicker.returnData();
					});
				}).setOutSideCancelable(true).build();

		// Firing returnData once during setup runs the select callback with the starting date,
		// which fills tv_data and triggers the first data load.
		timePicker.returnData();


	}

	@Override
	public void initListener() {

		// Routes clicks on the date label, the date icon and the four "up" views to onClicked.
		UtilView.viewOnClick(this, tv_select_data, sdv_select_data, tv_up_1, tv_up_2, tv_up_3, tv_up_5);
	}

	@Override
	public void onClicked(View v) {
		// The label and the icon both open the same picker.
		if (v.getId() == tv_select_data.getId() || v.getId() == sdv_select_data.getId()) {
			timePicker.show();
		} else if (v.getId() == tv_up_1.getId()) {
			// The "up" view hides itself and passes true to its adapter's setShowFirst; the
			// adapter's open listener can show it again.
			tv_up_1.setVisibility(View.GONE);
			adepterPerformance1.setShowFirst(true);
		} else if (v.getId() == tv_up_2.getId()) {
			tv_up_2.setVisibility(View.GONE);
			adepterPerformance2.setShowFirst(true);
		} else if (v.getId() == tv_up_3.getId()) {
			tv_up_3.setVisibility(View.GONE);
			adepterPerformance3.setShowFirst(true);
		} else if (v.getId() == tv_up_5.getId()) {
			tv_up_5.setVisibility(View.GONE);
			adepterPerformance5.setShowFirst(true);
		}
	}

	/**
	 * Sets currentTime before starting the refresh, because onHttpStart reads the month from that
	 * field; doing these in the other order would query the previous month.
	 */
	private void refreshView(long time) {
		UtilLog.logE("Time", time);
		UtilLog.logE("Time", UtilDateTime.dateToString(time, "yyyy-MM-dd HH:mm:ss"));
		currentTime = time;
		rv_refresh_list.refresh(false);
	}
}
