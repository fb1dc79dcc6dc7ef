/*
 * Shows one row per month of transaction and profit-share totals for a selected user, and reports
 * the summed profit values to the parent fragment. initData fixes the date range, and findView
 * looks up the refresh container and the list. onFragmentFirstVisible then attaches an adapter
 * over the list field and registers the refresh callback. Each refresh sends two monthly
 * statistics requests in sequence, joins their results by date into rows and redraws the list.
 */
package com.selvinex.app.main.fragment.income;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractFrag;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.bean.BeanStatisPftMa;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.bean.performance.BeanPerformanceCollection;
import com.selvinex.app.main.enums.EnumPerformanceType;
import com.selvinex.app.main.interfaces.InterPerformance;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.UtilDateTime;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilScreen;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/tq/frag/FragModuleIncomePagerMonthly")
public class FragModuleIncomePagerMonthly extends AbstractFrag {


    /**
     * Defaults to the logged-in user's phone, alias, uid, name and ctime, with an empty fourth
     * argument and a zero amount. It is package-private so the injector in this package can
     * replace it from the "bean" argument. Its uid drives both requests, and the whole object is
     * forwarded when a row is clicked.
     */
    BeanUserInfoSelect beanUserInfoSelect = new BeanUserInfoSelect(AbstractApp.getBeanUserInfo().getPhone(), AbstractApp.getBeanUserInfo().getAlias(), AbstractApp.getBeanUserInfo().getUid(), "", AbstractApp.getBeanUserInfo().getName(), AbstractApp.getBeanUserInfo().getCtime(), BigDecimal.ZERO);

    /**
     * Set once in initData and reused by every refresh, so the end of the range stays at the
     * moment initData ran.
     */
    private Calendar startDate;
    private Calendar endDate;
    private ViewXRefreshView rv_refresh_list;
    private RecyclerView rv_list;
    private List<BeanCommonLayout> list = new ArrayList<>();


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        UtilLog.logE("setUserVisibleHint", "FragModulePerformancePagerMonthly", isVisibleToUser);
    }

    @Override
    public View onCreateViewed(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UtilLog.logE("FragModulePerformancePagerMonthly");
        return init(new BeanPageFrameConfig(R.layout.frag_module_income_pager_monthly).setEnumBarFontColor(UtilScreen.EnumBarFontColor.White));
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
    }


    @Override
    public void initData() {
        // Both dates are later formatted as yyyy-MM-dd, so their time of day has no effect on the
        // requests.
        endDate = Calendar.getInstance();
        startDate = MethodStatic.getDefaultStartCalendar();
    }

    @Override
    public void initView() {

    }

    @Override
    public void findView() {
        rv_refresh_list = (ViewXRefreshView) findViewById(R.id.rv_refresh_list);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        UtilLog.logE("FragModulePerformance1");

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanCommonLayout>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.frag_module_income_pager_monthly_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanCommonLayout> list, int position) {
                BeanCommonLayout beanCommonLayout = list.get(position);
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                TextView tv_money_transaction = (TextView) holder.getView(R.id.tv_money_transaction);
                TextView tv_money_income = (TextView) holder.getView(R.id.tv_money_income);
                ViewRoundedButton vrb_button = (ViewRoundedButton) holder.getView(R.id.vrb_button);
                // name holds the month's date followed by a fixed label, subName holds the
                // transaction sum and value holds the profit sum, as built in the refresh
                // callback.
                tv_time.setText(beanCommonLayout.getName() + " 分润总额");
                tv_money_transaction.setText(beanCommonLayout.getSubName());
                tv_money_income.setText(beanCommonLayout.getValue());
                // The listener captures this row's bean, so ActIncomeMonth opens for that row's
                // date under "bean2". beanUserInfoSelect is read when the click happens and passed
                // as an object under "bean".
                vrb_button.setOnClickListener(v ->
                        ARouter.getInstance().build("/tq/act/ActIncomeMonth")
                                .withObject("bean", beanUserInfoSelect)
                                .withString("bean2", beanCommonLayout.getName().toString())
                                .navigation());
            }
        });
        // onHttpStart ignores currentPageNum and rv_refresh_status, so every refresh reloads the
        // whole date range.
        rv_refresh_list.setOnRefreshHttpListener(true, false, 0, list, rv_list.getAdapter(), new ViewXRefreshView.OnRefreshHttpListener<BeanCommonLayout>() {
            @Override
            public void onHttpStart(int currentPageNum, ViewXRefreshStatusView rv_refresh_status, List<BeanCommonLayout> list, RecyclerView.Adapter adapter) {
                String startStr = UtilDateTime.dateToString(startDate.getTimeInMillis(), "yyyy-MM-dd");
                String endStr = UtilDateTime.dateToString(endDate.getTimeInMillis(), "yyyy-MM-dd");
                MethodStaticHttpZhangHH.yifuYipayStatisPftMonthMacroGetMthsByUserIdApp(getActivity(), beanUserInfoSelect.getUid(), startStr, endStr,
                        (onSuccess1) -> {
                            // The transaction request starts only from the profit request's
                            // success callback, so both responses are in scope together. onHttpEnd
                            // is reached only when both requests succeed.
                            MethodStaticHttpZhangHH.yifuYipayStatisTxnMonthMacroGetMthsByUserIdApp(getActivity(), beanUserInfoSelect.getUid(), startStr, endStr,
                                    (onSuccess2) -> {
                                        List<BeanStatisPftMa> list1 = onSuccess1.getRespData();
                                        List<BeanPerformanceCollection> list2 = onSuccess2.getRespData();
                                        // Here list is the onHttpStart parameter, which shadows
                                        // the field. It is cleared first so that a refresh
                                        // replaces the rows instead of appending to them.
                                        list.clear();
                                        BigDecimal doubleA = BigDecimal.ZERO;
                                        BigDecimal doubleB = BigDecimal.ZERO;
                                        // Joins the two responses on date with a nested loop,
                                        // adding one row for each pair whose dates are equal. A
                                        // month found in only one response is dropped, and a date
                                        // repeated in list2 yields repeated rows and totals.
                                        // Example: profit months A and B with transaction month A
                                        // only gives one row, for A, and totals from A alone.
                                        for (int j = 0; j < list1.size(); j++) {
                                            BeanStatisPftMa beanStatisPftMa = list1.get(j);
                                            for (int k = 0; k < list2.size(); k++) {
                                                BeanPerformanceCollection beanPerformanceCollection = list2.get(k);
                                                if (TextUtils.equals(beanStatisPftMa.getDate(), beanPerformanceCollection.getDate())) {
                                                    // subName sums the SdAll and SiAll values for M, B,
                                                    // X and H, and value sums Sm0, Sb0, Sx0 and Sh0.
                                                    // toPlainString keeps exponent notation out of the
                                                    // text.
                                                    list.add(BeanCommonLayout.builder().name(beanStatisPftMa.getDate()).subName(beanPerformanceCollection.getSdAllM().add(beanPerformanceCollection.getSiAllM()).add(beanPerformanceCollection.getSdAllB().add(beanPerformanceCollection.getSiAllB())).add(beanPerformanceCollection.getSdAllX().add(beanPerformanceCollection.getSiAllX())).add(beanPerformanceCollection.getSdAllH().add(beanPerformanceCollection.getSiAllH())).toPlainString()).value(beanStatisPftMa.getSm0().add(beanStatisPftMa.getSb0()).add(beanStatisPftMa.getSx0()).add(beanStatisPftMa.getSh0()).toPlainString()).build());
                                                    doubleA = doubleA.add(beanStatisPftMa.getSm0());
                                                    // doubleA totals Sm0 and doubleB totals Sb0, Sx0 and
                                                    // Sh0 over the matched rows, so together they equal
                                                    // the sum of the row values. Example: rows 10+1+2+3
                                                    // and 5+0+0+0 give doubleA 15 and doubleB 6. Both
                                                    // totals go to the parent fragment, which must
                                                    // implement InterPerformance.Income for that cast to
                                                    // succeed.
                                                    doubleB = doubleB.add(beanStatisPftMa.getSb0().add(beanStatisPftMa.getSx0()).add(beanStatisPftMa.getSh0()));
                                                }
                                            }

                                        }
                                        ((InterPerformance.Income) getParentFragment()).setCurrentTotalInfo(EnumPerformanceType.Month, doubleA, doubleB);

                                        adapter.notifyDataSetChanged();
                                        // The refresh state ends only after the adapter has been
                                        // told that the rows changed.
                                        rv_refresh_list.onHttpEnd();
                                    });
                        });

            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClicked(View view) {
    }
}
