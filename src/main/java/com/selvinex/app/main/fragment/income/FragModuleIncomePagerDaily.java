/*
 * Shows one day's income figures for the selected user in two three-row lists and reports the
 * day's totals to the parent income fragment. initData builds the rows at "0.00" and sets the
 * allowed date range. onFragmentFirstVisible attaches the adapters and a refresh listener that, on
 * each refresh, requests the statistics for the day in currentTime and writes them into the rows.
 * Picking a date stores it in currentTime and refreshes again, so currentTime is the state shared
 * by the label, the picker and the request.
 */
package com.selvinex.app.main.fragment.income;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvinex.app.core.abstracts.AbstractFrag;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.main.adapter.AdapterBeanMine;
import com.selvinex.app.main.bean.BeanStatisPftMi;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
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

@Route(path = "/tq/frag/FragModuleIncomePagerDaily")
public class FragModuleIncomePagerDaily extends AbstractFrag{
  private SimpleDraweeView sdv_select_data;
  private TextView tv_select_data;
  private RecyclerView rv_list;
  private RecyclerView rv_list2;
  private ViewXRefreshView rv_refresh_list;
  private TextView tv_data;
  private Calendar startDate;
  private Calendar endDate;
  private BeanCommonLayout beanCommon1;
  private BeanCommonLayout beanCommon2;
  private BeanCommonLayout beanCommon3;

  BeanUserInfoSelect beanUserInfoSelect = new BeanUserInfoSelect(AbstractApp.getBeanUserInfo().getPhone(),
      AbstractApp.getBeanUserInfo().getAlias(), AbstractApp.getBeanUserInfo().getUid(), "",AbstractApp.getBeanUserInfo().getName(),AbstractApp.getBeanUserInfo().getCtime(), BigDecimal.ZERO
  );
  /**
   * Holds the day whose statistics are requested, in epoch milliseconds. It starts at construction
   * time and changes only through refreshView.
   */
  private long currentTime = System.currentTimeMillis();
  /**
   * Rows of the first list are beanCommon1 to beanCommon3, and list2 holds beanCommon11 to
   * beanCommon33. The response callback edits these row objects in place and then notifies the
   * adapters, so the same instances must stay in the lists.
   */
  private List<BeanCommonLayout> list = new ArrayList<>();
  private List<BeanCommonLayout> list2 = new ArrayList<>();
  private BeanCommonLayout beanCommon11;
  private BeanCommonLayout beanCommon22;
  private BeanCommonLayout beanCommon33;
  private AdapterBeanMine adapter1;
  private AdapterBeanMine adapter2;

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    UtilLog.logE("setUserVisibleHint", "FragModulePerformancePagerDaily", isVisibleToUser);
  }

  @Override
  public View onCreateViewed(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    UtilLog.logE("FragModulePerformancePagerDaily");
    return init(new BeanPageFrameConfig(R.layout.frag_module_income_pager_daily)
        .setEnumBarFontColor(UtilScreen.EnumBarFontColor.White));
  }

  @Override
  public void initIntent(Intent getIntent) {
    super.initIntent(getIntent);
  }

  @Override
  public void initData() {
    // The picker allows dates from MethodStatic's default start up to the moment this runs.
    endDate = Calendar.getInstance();
    startDate = MethodStatic.getDefaultStartCalendar();
    // Each row starts at "0.00" until a response arrives. These row fields must be set before the
    // refresh callback in onFragmentFirstVisible writes to them.
    list.add(beanCommon1 = BeanCommonLayout.builder().name("交易分润").subName("0.00").build());
    list.add(beanCommon2 = BeanCommonLayout.builder().name("激活奖励").subName("0.00").build());
    list.add(beanCommon3 = BeanCommonLayout.builder().name("绩效补贴").subName("0.00").build());
    list2.add(beanCommon11 = BeanCommonLayout.builder().name("交易分润").subName("0.00").build());
    list2.add(beanCommon22 = BeanCommonLayout.builder().name("激活奖励").subName("0.00").build());
    list2.add(beanCommon33 = BeanCommonLayout.builder().name("绩效补贴").subName("0.00").build());
  }

  @Override
  public void findView() {
    rv_refresh_list = (ViewXRefreshView) findViewById(R.id.rv_refresh_list);
    rv_list = (RecyclerView) findViewById(R.id.rv_list);
    rv_list2 = (RecyclerView) findViewById(R.id.rv_list2);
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
    rv_list.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
    rv_list.setAdapter(adapter1 = new AdapterBeanMine(list));
    rv_list2.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
    rv_list2.setAdapter(adapter2 = new AdapterBeanMine(list2));
    // Each refresh calls onHttpStart, which builds its request from currentTime and the selected
    // user's uid.
    rv_refresh_list.setOnRefreshHttpListener(true, false, 0,
        null, null, new ViewXRefreshView.OnRefreshHttpListener() {
      @Override
      public void onHttpStart(int pager, ViewXRefreshStatusView viewXRefreshStatusView,
                              List list, RecyclerView.Adapter adapter) {
        // The request uses the day formatted with dashes, while tv_data shows the same day with
        // slashes.
        final String date = UtilDateTime.dateToString(currentTime, "yyyy-MM-dd");
        MethodStaticHttpZhangHH.yifuYipayStatisPftDailyMicroGetInfoByUserIdApp(getActivity(), beanUserInfoSelect.getUid(),
            date, response -> {
              BeanStatisPftMi statisPftMi = response.getRespData();
              // An absent payload falls back to a new BeanStatisPftMi instead of returning early.
              if (statisPftMi == null) {
                statisPftMi = new BeanStatisPftMi();
              }
              // The first list takes s15, s17 and s19 as they are.
              beanCommon1.setSubName(statisPftMi.getS15().toPlainString());
              beanCommon2.setSubName(statisPftMi.getS17().toPlainString());
              beanCommon3.setSubName(statisPftMi.getS19().toPlainString());
              // Each second-list row sums three fields. For example, s55 1.00, s75 0.50 and s35
              // 0.25 make the first row read 1.75; toPlainString keeps the sum's scale without
              // exponent notation.
              beanCommon11.setSubName(statisPftMi.getS55().add(statisPftMi.getS75()).add(statisPftMi.getS35()).toPlainString());
              beanCommon22.setSubName(statisPftMi.getS57().add(statisPftMi.getS77()).add(statisPftMi.getS37()).toPlainString());
              // After this last row, the parent fragment receives the totals. It must implement
              // InterPerformance.Income for the cast to succeed. The report is always filed under
              // EnumPerformanceType.Day: mPos is s15+s17+s19, and bPos is the sum of all nine
              // second-list fields, equal to the three second-list rows added together.
              beanCommon33.setSubName(statisPftMi.getS59().add(statisPftMi.getS79()).add(statisPftMi.getS39()).toPlainString());
              ((InterPerformance.Income)getParentFragment()).setCurrentTotalInfo(EnumPerformanceType.Day,statisPftMi.getS15().add(statisPftMi.getS17()).add(statisPftMi.getS19()),
                  statisPftMi.getS55().add(statisPftMi.getS57()).add(statisPftMi.getS59()).add(statisPftMi.getS75().add(statisPftMi.getS77()).add(statisPftMi.getS79())
                      .add(statisPftMi.getS35()).add(statisPftMi.getS37()).add(statisPftMi.getS39())));
              // The rows were changed in place, so the adapters are told to redraw before
              // onHttpEnd closes the refresh state.
              adapter1.notifyDataSetChanged();
              adapter2.notifyDataSetChanged();
              rv_refresh_list.onHttpEnd();
            });
      }
    });
    tv_data.setText(UtilDateTime.dateToString(currentTime, "yyyy/MM/dd"));
  }

  @Override
  public void initListener() {
    UtilView.viewOnClick(this,tv_select_data,sdv_select_data);
  }

  @Override
  public void onClicked(View view) {
    // The text and the icon open the same single-date picker, bounded by startDate and endDate and
    // preselected on currentTime.
    if(view.getId() == tv_select_data.getId() || view.getId() == sdv_select_data.getId()){
      Calendar cRef = Calendar.getInstance();
      cRef.setTimeInMillis(currentTime);
      MethodStaticDataPicker.showCalendarSingleSelectView(view,startDate,endDate,cRef, calendar -> {
        tv_data.setText(UtilDateTime.dateToString(calendar.getTimeInMillis(), "yyyy/MM/dd"));
        refreshView(calendar.getTimeInMillis());
      });
    }
  }

  private void refreshView(long timeInMillis) {
    UtilLog.logE("Time", timeInMillis);
    UtilLog.logE("Time", UtilDateTime.dateToString(timeInMillis, "yyyy-MM-dd HH:mm:ss"));
    // currentTime must be set before the refresh, because the request built in onHttpStart reads
    // it.
    currentTime = timeInMillis;
    rv_refresh_list.refresh(false);
  }
}
