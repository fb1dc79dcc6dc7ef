/*
 * Shows activation reward records for either MPOS or large POS terminals, as isMpos chooses, with
 * the passed-in total at the top. initView relies on findView having bound the widgets. It sets
 * the title and header, puts an adapter over one record list, and registers a refresh listener
 * whose page requests carry the search keyword and terminal type and append their results to that
 * list. The search button stores the typed keyword and restarts the refresh. Tapping a row opens
 * the order-detail screen with that record's fields.
 */
package com.selvinex.app.main.activity.income;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.bean.BeanCommon;
import com.selvinex.app.main.bean.BeanPaymentActRewardRecord;
import com.selvinex.app.main.bean.act.BeanActOrderDetail;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangJL;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;

import java.util.ArrayList;
import java.util.List;

/**
  *  交易激活返现
  *  
  */
@Route(path = "/tq/act/ActIncomeTransactionActivateCashback")
public class ActIncomeTransactionActivateCashback extends AbstractAct {

	// 由 $$ARouter$$Autowired 从 "bean" / "bean2" 注入
	String money;

	/**
	 * Picks the title in initView and the type argument of every page request: "1" when true, "2"
	 * when false.
	 */
	boolean isMpos;
	
	@Override
	protected void onCreated(Bundle savedInstanceState) {

		init(new BeanPageFrameConfig(R.layout.act_income_transaction_activate_cashback)			)  ;
	}

	private TextView tv_sum;
	private TextView tv_search;
	private EditText et_text;
	private RecyclerView rv_list;
	private ViewXRefreshView rv_refresh_list;
	
	/**
	 * Holds the records the adapter draws rows from, and is also handed to the refresh view.
	 */
	private List<BeanPaymentActRewardRecord>  list =new ArrayList<>();
	/**
	 * Keyword sent with each page request; it starts empty and is replaced only when search is
	 * pressed.
	 */
	private String currentText = "";
	@Override
	public void findView() {
		tv_sum = (TextView) findViewById(R.id.tv_sum);
		tv_search = (TextView) findViewById(R.id.tv_search);
		et_text = (EditText) findViewById(R.id.et_text);
		rv_list = (RecyclerView) findViewById(R.id.rv_list);
		rv_refresh_list = (ViewXRefreshView) findViewById(R.id.rv_refresh_list);
	}

	@Override
	public void initView() {
		// isMpos is read here, so the route extras must be injected before initView runs; false
		// gives the large-POS title.
		MethodStatic.initTitleAndBack(getActivity(), util_init, !isMpos ? "大POS激活奖励" : "MPOS激活奖励");

		tv_sum.setText(money);
		
		rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		rv_list.setAdapter(new OneKeyBaseAdapter<BeanPaymentActRewardRecord>(list) {

			@Override
			public int getLayoutId(int pos) {
				return R.layout.act_income_transaction_activate_cashback_item;
			}

			@Override
			public void convert(OneKeyBaseViewHolder holder, List<BeanPaymentActRewardRecord> mList, int pos) {
				BeanPaymentActRewardRecord record = mList.get(pos);
				TextView tv_name = (TextView) holder.getView(R.id.tv_name);
				TextView tv_phone = (TextView) holder.getView(R.id.tv_phone);
				TextView tv_time = (TextView) holder.getView(R.id.tv_time);
				TextView tv_money = (TextView) holder.getView(R.id.tv_money);
				View v_line = (View) holder.getView(R.id.v_line);
				tv_name.setText(record.getRewardDesc());
				tv_phone.setText("来自用户:"+record.getSonAgentPhone());
				tv_time.setText("交易时间:"+record.getCreateTime());
				// The amount gets a leading plus sign, e.g. an amount string of "12.00" shows as
				// "+12.00".
				tv_money.setText("+"+record.getAmountStr());
				holder.itemView.setOnClickListener(v -> {

					BeanActOrderDetail beanActOrderDetail = new BeanActOrderDetail();

					beanActOrderDetail.setTitle(record.getRewardDesc());

					beanActOrderDetail.setOrderCode(record.getOrderCode());
					beanActOrderDetail.setMachineCode(record.getPsamNo());
					beanActOrderDetail.setModelType(record.getModelType());

					// This local list shadows the field of the same name and holds only the
					// label/value rows of the detail page, in the order they are added.
					List<BeanCommon> list = new ArrayList<>();


					list.add(BeanCommon.builder()
							.name("代理手机号")
							.subName(record.getSonAgentPhone())
							.build());
					// toPlainString writes the policy amounts without exponent notation before the
					// yuan suffix is added.
					list.add(BeanCommon.builder()
							.name("本级政策")
							.subName(record.getAgentActAmt().toPlainString()+"元")
							.build());
					list.add(BeanCommon.builder()
							.name("代理政策")
							.subName(record.getSonAgentActAmt().toPlainString()+"元")
							.build());
					list.add(BeanCommon.builder()
							.name("奖励金额")
							.subName(record.getAmountStr()+"元")
							.build());
					list.add(BeanCommon.builder()
							.name("时间")
							.subName(record.getCreateTime())
							.build());

					beanActOrderDetail.setList(list);

					ARouter.getInstance().build("/tq/act/ActOrderDetail") .withSerializable("bean",beanActOrderDetail)	.navigation();
				});
				
			}
		});

		// The refresh view is given the same list and adapter the rows come from, and it calls
		// onHttpStart with the page to load.
		rv_refresh_list.setOnRefreshHttpListener(0,list, rv_list.getAdapter(), new ViewXRefreshView.OnRefreshHttpListener() {
			@Override
			public void onHttpStart(int currentpage, ViewXRefreshStatusView xRefreshStatusView, List curretnList, RecyclerView.Adapter mAdapter) {
				// Sends the keyword, the page, and "1" for MPOS or "2" otherwise; the callback
				// appends that page's records to the list it receives and does not clear it.
				MethodStaticHttpZhangJL.yifuYipayPaymentActRewardRecrodPageApp(getActivity(), xRefreshStatusView,currentText,currentpage,isMpos?"1":"2",
					response -> curretnList.addAll(response.getRespData()));
			}
		});
	}

	@Override
	public void initListener() {
		UtilView.viewOnClick(this,tv_search);
	}

	@Override
	public void onClicked(View v) {
		if(v.getId() == tv_search.getId()){
			// This is stored before refresh because onHttpStart reads currentText for the new
			// request; an empty box sends an empty keyword.
			currentText = et_text.getText().toString();
			rv_refresh_list.refresh(true);
		}
	}

	/**
	 * Nothing is loaded here; records arrive only through the refresh listener's callback.
	 */
	@Override
	public void initData() {

	}

}
