/*
 * Shows two three-row income summaries for a selected user, where each row opens a detail screen,
 * and reports both sums to the parent fragment. initData builds the rows with "0.00" placeholders
 * and keeps a reference to each one. onFragmentFirstVisible binds each list to its own
 * AdapterBeanMine and registers a refresh that fetches one statistics record. The refresh writes
 * the record's values into those same row objects, so the rows are updated in place and the list
 * sizes do not change.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractFrag;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.main.adapter.AdapterBeanMine;
import com.selvinex.app.main.bean.BeanStatisPftMi;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.enums.EnumPerformanceType;
import com.selvinex.app.main.interfaces.InterPerformance;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilScreen;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/frag/FragModuleIncomePagerTotal")
public class FragModuleIncomePagerTotal extends AbstractFrag {

    /**
     * Same default as the monthly page: the logged-in user with an empty fourth argument and a
     * zero amount, which the "bean" argument can replace. Only its uid is used here.
     */
    BeanUserInfoSelect beanUserInfoSelect = new BeanUserInfoSelect(AbstractApp.getBeanUserInfo().getPhone(), AbstractApp.getBeanUserInfo().getAlias(), AbstractApp.getBeanUserInfo().getUid(), "", AbstractApp.getBeanUserInfo().getName(), AbstractApp.getBeanUserInfo().getCtime(), BigDecimal.ZERO);

    private ViewXRefreshView rv_refresh_list;
    private RecyclerView rv_list;
    private RecyclerView rv_list2;
    private List<BeanCommonLayout> list = new ArrayList<>();
    private List<BeanCommonLayout> list2 = new ArrayList<>();
    private AdapterBeanMine adapter1;
    private AdapterBeanMine adapter2;

    /**
     * These fields point to the rows of list (1, 2, 3) and list2 (11, 22, 33), so the refresh
     * callback can set their subName directly.
     */
    private BeanCommonLayout beanCommon1;
    private BeanCommonLayout beanCommon2;
    private BeanCommonLayout beanCommon3;
    private BeanCommonLayout beanCommon11;
    private BeanCommonLayout beanCommon22;
    private BeanCommonLayout beanCommon33;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        UtilLog.logE("setUserVisibleHint", "FragModulePerformancePagerTotal", isVisibleToUser);
        UtilLog.logE("setUserVisibleHint", "rv_refresh_list", rv_refresh_list);
    }

    @Override
    public View onCreateViewed(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UtilLog.logE("FragModulePerformancePagerTotal");
        return init(new BeanPageFrameConfig(R.layout.frag_module_income_pager_total).setEnumBarFontColor(UtilScreen.EnumBarFontColor.White));
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
    }


    @Override
    public void initData() {

        // Each initData call appends rows. Rows in list pass bean2 true on click and rows in list2
        // pass false. All rows pass their current subName as "bean", so a click after a refresh
        // forwards the refreshed amount. Both lists open the same three routes in the same order.
        list.add(beanCommon1 = BeanCommonLayout.builder().name("交易分润").subName("0.00").resId2(R.mipmap.app_arrow_right).runnable(beanCommonLayout ->
                ARouter.getInstance().build("/tq/act/ActIncomeTransactionShareBenefitSearch").withBoolean("bean2", true).withString("bean", beanCommonLayout.getSubName().toString()).navigation()).build());
        list.add(beanCommon2 = BeanCommonLayout.builder().name("激活奖励").subName("0.00").resId2(R.mipmap.app_arrow_right).runnable(beanCommonLayout ->
                ARouter.getInstance().build("/tq/act/ActIncomeTransactionActivateCashback").withBoolean("bean2", true).withString("bean", beanCommonLayout.getSubName().toString()).navigation()).build());
        list.add(beanCommon3 = BeanCommonLayout.builder().name("绩效补贴").subName("0.00").resId2(R.mipmap.app_arrow_right).runnable(beanCommonLayout ->
                ARouter.getInstance().build("/tq/act/ActIncomeTransactionPerformanceSubsidy").withBoolean("bean2", true).withString("bean", beanCommonLayout.getSubName().toString()).navigation()).build());


        list2.add(beanCommon11 = BeanCommonLayout.builder().name("交易分润").subName("0.00").resId2(R.mipmap.app_arrow_right).runnable(beanCommonLayout ->
                ARouter.getInstance().build("/tq/act/ActIncomeTransactionShareBenefitSearch").withBoolean("bean2", false).withString("bean", beanCommonLayout.getSubName().toString()).navigation()).build());
        list2.add(beanCommon22 = BeanCommonLayout.builder().name("激活奖励").subName("0.00").resId2(R.mipmap.app_arrow_right).runnable(beanCommonLayout ->
                ARouter.getInstance().build("/tq/act/ActIncomeTransactionActivateCashback").withBoolean("bean2", false).withString("bean", beanCommonLayout.getSubName().toString()).navigation()).build());
        list2.add(beanCommon33 = BeanCommonLayout.builder().name("绩效补贴").subName("0.00").resId2(R.mipmap.app_arrow_right).runnable(beanCommonLayout ->
                ARouter.getInstance().build("/tq/act/ActIncomeTransactionPerformanceSubsidy").withBoolean("bean2", false).withString("bean", beanCommonLayout.getSubName().toString()).navigation()).build());

    }

    @Override
    public void initView() {
        UtilLog.logE("FragModulePerformance1");
    }

    @Override
    public void findView() {
        rv_refresh_list = (ViewXRefreshView) findViewById(R.id.rv_refresh_list);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        rv_list2 = (RecyclerView) findViewById(R.id.rv_list2);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Each adapter is kept in a field so the refresh callback can notify it. Both lists are
        // bound here, after initData has filled them.
        rv_list.setAdapter(adapter1 = new AdapterBeanMine(list));

        rv_list2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list2.setAdapter(adapter2 = new AdapterBeanMine(list2));

        // The refresh view gets no list or adapter, because the callback rebuilds nothing: it
        // updates the six held rows and notifies both adapters itself.
        rv_refresh_list.setOnRefreshHttpListener(true, false, 0, null, null, new ViewXRefreshView.OnRefreshHttpListener() {
            @Override
            public void onHttpStart(int currentPageNum, ViewXRefreshStatusView rv_refresh_status, List list, RecyclerView.Adapter adapter) {
                MethodStaticHttpZhangHH.yifuYipayStatisPftTotalMicroGetInfoByUserIdApp(getActivity(), beanUserInfoSelect.getUid(), (onSuccess) -> {
                    BeanStatisPftMi beanStatisPftMi = onSuccess.getRespData();
                    // A null record is replaced with a default-constructed one, so the updates
                    // below run instead of stopping at null.
                    if (beanStatisPftMi == null) beanStatisPftMi = new BeanStatisPftMi();
                    // Each first-list row shows one field: S15, S17 and S19 in order.
                    beanCommon1.setSubName(beanStatisPftMi.getS15().toPlainString());
                    beanCommon2.setSubName(beanStatisPftMi.getS17().toPlainString());
                    beanCommon3.setSubName(beanStatisPftMi.getS19().toPlainString());

                    // Each second-list row sums three fields that share a last digit: S55, S75 and
                    // S35, then the 7 group, then the 9 group. Example: S55=1, S75=2 and S35=3
                    // shows 6.
                    beanCommon11.setSubName(beanStatisPftMi.getS55().add(beanStatisPftMi.getS75()).add(beanStatisPftMi.getS35()).toPlainString());
                    beanCommon22.setSubName(beanStatisPftMi.getS57().add(beanStatisPftMi.getS77()).add(beanStatisPftMi.getS37()).toPlainString());
                    beanCommon33.setSubName(beanStatisPftMi.getS59().add(beanStatisPftMi.getS79()).add(beanStatisPftMi.getS39()).toPlainString());
                    ((InterPerformance.Income) getParentFragment()).setCurrentTotalInfo(EnumPerformanceType.All, beanStatisPftMi.getS15().add(beanStatisPftMi.getS17()).add(beanStatisPftMi.getS19()), beanStatisPftMi.getS55().add(beanStatisPftMi.getS57()).add(beanStatisPftMi.getS59()).add(beanStatisPftMi.getS75().add(beanStatisPftMi.getS77()).add(beanStatisPftMi.getS79()).add(beanStatisPftMi.getS35()).add(beanStatisPftMi.getS37()).add(beanStatisPftMi.getS39())));

                    // The All totals sent just above are the sum of S15, S17 and S19 and the sum
                    // of all nine second-list fields, so each equals its list's rows added
                    // together. Example: S15=1, S17=2 and S19=3 gives 6. The parent fragment must
                    // implement InterPerformance.Income for that cast to succeed.
                    adapter1.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();
                    // The refresh state ends only after both adapters are notified, and only from
                    // this success callback.
                    rv_refresh_list.onHttpEnd();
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
