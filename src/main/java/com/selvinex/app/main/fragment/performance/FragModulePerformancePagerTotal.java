/*
 * Shows performance figures for one selected user in five vertical lists: BPos, XPos, MPos, HPos
 * and an untitled fifth list. When the fragment first becomes visible, it builds an adapter for
 * each list over an empty backing list and attaches a refresh listener. That listener makes two
 * chained HTTP requests and combines their results into one BeanPerformance. It then passes four
 * totals up to the parent fragment and hands the combined data to every adapter. The "up" text
 * views link each adapter's open event to a click that calls setShowFirst(true) on it. The view
 * fields set in findView must be assigned before onFragmentFirstVisible and onClicked use them.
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
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilScreen;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/frag/FragModulePerformancePagerTotal")
public class FragModulePerformancePagerTotal extends AbstractFrag {
    /**
     * The default describes the logged-in user, with an empty fourth argument and a zero
     * BigDecimal. The generated injector overwrites it when the "bean" argument is parsed. While
     * the default holds, every uid comparison below is true.
     */
    @Autowired(name = "bean")
    BeanUserInfoSelect beanUserInfoSelect = new BeanUserInfoSelect(AbstractApp.getBeanUserInfo().getPhone(),
            AbstractApp.getBeanUserInfo().getAlias(),
            AbstractApp.getBeanUserInfo().getUid(),
            "", AbstractApp.getBeanUserInfo().getName(), AbstractApp.getBeanUserInfo().getCtime(), new BigDecimal(0));

    /**
     * Each list backs exactly one adapter. Nothing in this class adds items to them; the adapters
     * get their content through resetDate.
     */
    private List<BeanModulePerformanceItem> list1 = new ArrayList<>();
    private List<BeanModulePerformanceItem> list2 = new ArrayList<>();
    private List<BeanModulePerformanceItem> list3 = new ArrayList<>();

    private List<BeanModulePerformanceItem> list5 = new ArrayList<>();
    /**
     * list4 feeds AdapterPerformanceOther in rv_list4. That is the one list with no title text and
     * no "up" view; the HPos section uses the 5-numbered fields instead.
     */
    private List<BeanModulePerformanceItem> list4 = new ArrayList<>();

    private ViewXRefreshView rv_refresh_list;
    private RecyclerView rv_list1, rv_list2, rv_list3, rv_list4, rv_list5;
    private TextView text_1, text_2, text_3, text_5;
    private TextView tv_up_1, tv_up_2, tv_up_3, tv_up_5;
    /**
     * The adapters are declared as AdapterPerformanceBase, so resetDate, setShowFirst and
     * setOnOpenListener can be called the same way on all five.
     */
    private AdapterPerformanceBase adepterPerformance1, adepterPerformance2, adepterPerformance3, adepterPerformance4, adepterPerformance5;

    @Override
    public View onCreateViewed(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UtilLog.logE("FragModulePerformancePagerTotal");
        return init(new BeanPageFrameConfig(R.layout.frag_module_performance_pager_total).setEnumBarFontColor(UtilScreen.EnumBarFontColor.White));
    }

    /**
     * Only delegates to the base class and reads nothing from the intent.
     */
    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
    }

    @Override
    public void findView() {
        rv_refresh_list = findViewById(R.id.rv_refresh_list);
        rv_list1 = findViewById(R.id.rv_list1);
        rv_list2 = findViewById(R.id.rv_list2);
        rv_list3 = findViewById(R.id.rv_list3);
        rv_list4 = findViewById(R.id.rv_list4);
        rv_list5 = findViewById(R.id.rv_list5);

        text_1 = findViewById(R.id.text_1);
        text_2 = findViewById(R.id.text_2);
        text_3 = findViewById(R.id.text_3);
        text_5 = findViewById(R.id.text_5);

        tv_up_1 = findViewById(R.id.tv_up_1);
        tv_up_2 = findViewById(R.id.tv_up_2);
        tv_up_3 = findViewById(R.id.tv_up_3);
        tv_up_5 = findViewById(R.id.tv_up_5);
    }


    /**
     * Only logs here. Adapter and listener setup is left to onFragmentFirstVisible.
     */
    @Override
    public void initView() {
        UtilLog.logE("FragModulePerformance1");
    }

    /**
     * Intentionally empty. Data is requested from the refresh listener's onHttpStart instead.
     */
    @Override
    public void initData() {

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        text_1.setText(EnumPerformanceKey.BPos.getName());
        text_2.setText(EnumPerformanceKey.XPos.getName());
        text_3.setText(EnumPerformanceKey.MPos.getName());
        text_5.setText(EnumPerformanceKey.HPos.getName());
        // Each RecyclerView gets its own LinearLayoutManager, because a RecyclerView rejects a
        // layout manager that is already attached to another one.
        rv_list1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The last argument is true only when the selected uid equals the logged-in user's uid.
        // With the default bean from the field initialiser, it is true.
        rv_list1.setAdapter(adepterPerformance1 = new AdapterPerformanceBpos(list1, beanUserInfoSelect, EnumPerformanceType.All,
                TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())));
        rv_list2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list2.setAdapter(adepterPerformance2 = new AdapterPerformanceXpos(list2, beanUserInfoSelect, EnumPerformanceType.All,
                TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())));
        rv_list3.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list3.setAdapter(adepterPerformance3 = new AdapterPerformanceMpos(list3, beanUserInfoSelect, EnumPerformanceType.All,
                TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())));
        rv_list5.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list5.setAdapter(adepterPerformance5 = new AdapterPerformanceHpos(list5, beanUserInfoSelect, EnumPerformanceType.All,
                TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())));
        rv_list4.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list4.setAdapter(adepterPerformance4 = new AdapterPerformanceOther(list4, beanUserInfoSelect, EnumPerformanceType.All,
                TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())));
        // onHttpStart ignores its pageIndex, status view, list and adapter parameters. It always
        // reloads the whole summary for the selected uid.
        rv_refresh_list.setOnRefreshHttpListener(true, false, 0, null, null,
                new ViewXRefreshView.OnRefreshHttpListener() {

                    @Override
                    public void onHttpStart(int pageIndex, ViewXRefreshStatusView viewXRefreshStatusView, List dataList, RecyclerView.Adapter adapter) {
                        // The second request starts only inside the first request's callback, so
                        // both responses are in scope together. onHttpEnd is reached only from the
                        // inner callback, after both responses have arrived.
                        MethodStaticHttpZhangHH.yifuYipayStatisTxnTotalMacroGetInfoByUserIdApp(getActivity(), beanUserInfoSelect.getUid(), response -> {
                            MethodStaticHttpZhangHH.yifuYipayStatisShareTotalGetInfoByUserIdApp(getActivity(), beanUserInfoSelect.getUid(), response2 -> {
                                // Response 1 carries the collection and response 2 the total.
                                // Swapping them does not compile.
                                BeanPerformanceCollection beanPerformanceCollection = response.getRespData();
                                BeanPerformanceTotal beanPerformanceTotal = response2.getRespData();
                                // Next, getParentFragment() is cast to
                                // InterPerformance.Performance, so the parent must implement that
                                // interface or a ClassCastException is thrown. The parent receives
                                // four values taken from this BeanPerformance: Performance8, 8b,
                                // 8x and 8p. Each is computed with the same own-user flag used for
                                // the adapters.
                                BeanPerformance beanPerformance = new BeanPerformance(beanPerformanceTotal, beanPerformanceCollection);
                                ((InterPerformance.Performance) getParentFragment()).setCurrentTotalInfo(EnumPerformanceType.All,
                                        beanPerformance.getDateFromEnum(EnumPerformance.Performance8,
                                                TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())),

                                        beanPerformance.getDateFromEnum(EnumPerformance.Performance8b,
                                                TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())),

                                        beanPerformance.getDateFromEnum(EnumPerformance.Performance8x,
                                                TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())),

                                        beanPerformance.getDateFromEnum(EnumPerformance.Performance8p,
                                                TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())));
                                // The same BeanPerformance instance goes to all five adapters,
                                // including the "other" adapter, which has no open listener.
                                adepterPerformance1.resetDate(beanPerformance);
                                adepterPerformance2.resetDate(beanPerformance);
                                adepterPerformance3.resetDate(beanPerformance);
                                adepterPerformance4.resetDate(beanPerformance);
                                adepterPerformance5.resetDate(beanPerformance);
                                // Ends the refresh state only after the parent and all five
                                // adapters have been updated.
                                rv_refresh_list.onHttpEnd();
                            });
                        });

                    }

                });
        // When an adapter reports opening, its "up" view is shown. Clicking that view in onClicked
        // hides it again and calls setShowFirst(true) on the same adapter.
        adepterPerformance1.setOnOpenListener(() -> tv_up_1.setVisibility(View.VISIBLE));
        adepterPerformance2.setOnOpenListener(() -> tv_up_2.setVisibility(View.VISIBLE));
        adepterPerformance3.setOnOpenListener(() -> tv_up_3.setVisibility(View.VISIBLE));
        adepterPerformance5.setOnOpenListener(() -> tv_up_5.setVisibility(View.VISIBLE));
        // The "other" adapter has no "up" view to undo this, so nothing in this class sets it back
        // to true.
        adepterPerformance4.setShowFirst(false);

    }

    @Override
    public void initListener() {
        // Registers this fragment as the click handler for the four "up" views. Their clicks
        // arrive in onClicked.
        UtilView.viewOnClick(this, tv_up_1, tv_up_2, tv_up_3, tv_up_5);
    }

    /**
     * Matches the clicked view by id against the four "up" views. Any other id falls through every
     * branch and does nothing.
     */
    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_up_1.getId()) {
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

}
