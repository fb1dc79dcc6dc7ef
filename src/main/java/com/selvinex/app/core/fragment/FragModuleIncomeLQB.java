/*
 * Income tab of the LQB module. It shows today's, total and withdrawable profit, two progress bars
 * of machine counts measured against configured thresholds, and two WebViews. Each time the tab is
 * selected, changeView sets the labels, loads both WebViews and requests the profit data. The
 * response fills the three amounts and the two counts, then redraws both bars, which initView
 * first draws with counts of zero. Clicking the amount areas opens the income detail page, the
 * withdrawable area opens withdrawal, and the agreement text opens an HTML page.
 */
package com.selvinex.app.core.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractOkModuleFragment;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanActFragment;
import com.selvinex.app.core.bean.BeanOemInfo;
import com.selvinex.app.core.interfaces.InterOKModuleIncomeUI;
import com.selvinex.app.core.view.ViewIncomeProgress;
import com.selvinex.app.main.bean.BeanFacadeVerticalProfit;
import com.selvinex.app.main.bean.BeanPushData;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilResourse;
import com.selvinex.app_core.utils.core.UtilScreen;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.utils.libs.push.BeanPush;
import com.selvinex.app_tongqi_onekey.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * 领钱吧--分润
 */
public class FragModuleIncomeLQB extends AbstractOkModuleFragment<InterOKModuleIncomeUI.InterLQB, InterOKModuleIncomeUI.InterStandByLQB> {

    private View ll_day_income;
    private View ll_total_icome;
    private TextView tv_agreement;
    private TextView tv_day_income;
    private TextView tv_total_icome;
    private TextView tv_can_withdraw;
    private View ll_can_withdraw;
    private TextView tv_title_tips;
    private WebView webview;
    private WebView webview2;


    /**
     * Label views whose text changeView sets on every selection.
     */
    private TextView tv_day_icome_name;
    private TextView tv_total_icome_name;
    private TextView tv_can_withdraw_name;

    private ViewIncomeProgress view_progress_month;
    private ViewIncomeProgress view_progress_daily;
    /**
     * Latest profit response; null until the first request in changeView returns.
     */
    private BeanFacadeVerticalProfit beanFacadeVerticalProfit;

    /**
     * count feeds the monthly bar and count2 the daily bar. Both are set from the profit response
     * and stay 0 until it arrives.
     */
    private long count = 0;
    private long count2 = 0;

    public static FragModuleIncomeLQB newInstance(String title, int resId, int unresId) {
        Uri selected = UtilResourse.getResourseUri(resId);
        Uri unselected = UtilResourse.getResourseUri(unresId);
        return newInstance(title, selected, unselected);
    }

    /**
     * Packs the tab title and both icon Uris into the arguments through newInstanceCommon.
     */
    public static FragModuleIncomeLQB newInstance(String title, Uri selected, Uri unselected) {
        FragModuleIncomeLQB fragment = new FragModuleIncomeLQB();
        fragment.setArguments(newInstanceCommon(title, selected, unselected));
        return fragment;
    }


    @Override
    public View onCreateViewed(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return init(new BeanPageFrameConfig(R.layout.frag_module_income_lqb).setEnumBarFontColor(UtilScreen.EnumBarFontColor.White));
    }

    private View head;

    @Override
    public void findView() {
        head = findViewById(R.layout.frag_module_income_head_lqb);
        util_init.initTextView(R.id.icd_title, R.id.tv_title, getTabBarTitle(), getResources().getColor(R.color.title_fontColor2), 0);
        tv_day_income = (TextView) findViewById(R.id.tv_day_income);
        tv_total_icome = (TextView) findViewById(R.id.tv_total_icome);
        tv_can_withdraw = (TextView) findViewById(R.id.tv_can_withdraw);
        ll_day_income = findViewById(R.id.ll_day_income);
        ll_total_icome = findViewById(R.id.ll_total_icome);
        ll_can_withdraw = findViewById(R.id.ll_can_withdraw);

        tv_agreement = (TextView) findViewById(R.id.tv_agreement);
        webview = (WebView) findViewById(R.id.webview);
        webview2 = (WebView) findViewById(R.id.webview2);

        tv_title_tips = (TextView) findViewById(R.id.tv_title_tips);

        tv_day_icome_name = (TextView) findViewById(R.id.tv_day_icome_name);
        tv_total_icome_name = (TextView) findViewById(R.id.tv_total_icome_name);
        tv_can_withdraw_name = (TextView) findViewById(R.id.tv_can_withdraw_name);

        view_progress_month = (ViewIncomeProgress) findViewById(R.id.view_progress_month);
        view_progress_daily = (ViewIncomeProgress) findViewById(R.id.view_progress_daily);
    }

    @Override
    public void initView() {

        // Draws both bars once with zero counts, so they show their thresholds before any data is
        // loaded.
        resetMonthProgress();
        resetDailyProgress();

        // Both WebViews are configured here once; changeView only loads URLs into them.
        MethodStatic.initWebView(webview);
        MethodStatic.initWebView(webview2);

    }

    @Override
    public void initListener() {
        // Each number and its surrounding layout are registered, so onClicked must match either
        // id.
        UtilView.viewOnClick(this, tv_day_income, tv_total_icome, tv_can_withdraw, ll_day_income, ll_total_icome, ll_can_withdraw, tv_agreement);
    }


    /**
     * Built once when the fragment is created, from the logged-in user's phone, alias, uid, name
     * and ctime, with an empty string and ZERO for the other two fields. It is the "bean" passed
     * to the income detail page.
     */
    BeanUserInfoSelect beanUserInfoSelect = new BeanUserInfoSelect(AbstractApp.getBeanUserInfo().getPhone(),
            AbstractApp.getBeanUserInfo().getAlias(), AbstractApp.getBeanUserInfo().getUid(), "",
            AbstractApp.getBeanUserInfo().getName(), AbstractApp.getBeanUserInfo().getCtime(), BigDecimal.ZERO);


    private TextView tv_tips1;
    private TextView tv_tips2;

    /**
     * Runs on every tab selection, so both pages reload and the profit request repeats each time
     * the tab is shown.
     */
    private void changeView() {
        webview.setVisibility(View.VISIBLE);
        tv_title_tips.setText("【财富商城】机具采购数");
        tv_agreement.setText("《代理合作标准协议》");
        tv_day_icome_name.setText("今日分润(元)");
        tv_total_icome_name.setText("累计分润");
        tv_can_withdraw_name.setText("可提现余额");

        webview.loadUrl(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-28").toString());
        webview2.loadUrl(MethodStatic.posIndexHtml(AbstractApp.isMpos()).toString());

        MethodStaticHttpZhangHH.yifuYipayFacadeMainGetVerticalProfitApp(getActivity(), (response) -> {
            beanFacadeVerticalProfit = response.getRespData();
            // Each amount is rounded to 2 decimals with HALF_DOWN: 1.235 becomes 1.23, and 1.236
            // becomes 1.24.
            tv_day_income.setText(beanFacadeVerticalProfit.getSPftDailyA().setScale(2, RoundingMode.HALF_DOWN).toPlainString());
            tv_can_withdraw.setText(beanFacadeVerticalProfit.getSBalWithdrawnA().setScale(2, RoundingMode.HALF_DOWN).toPlainString());
            tv_total_icome.setText(beanFacadeVerticalProfit.getSPftTotalA().setScale(2, RoundingMode.HALF_DOWN).toPlainString());
            // longValue drops any fraction, so a count of 12.9 becomes 12.
            count = beanFacadeVerticalProfit.getCPosMonthShopA().longValue();
            count2 = beanFacadeVerticalProfit.getCPosDailyShopA().longValue();
            // The bars are redrawn only after both counts are updated, so each bar uses the new
            // count.
            resetMonthProgress();
            resetDailyProgress();
        });
    }

    int i = 0;

    @Override
    public void onClicked(View v) {
        // The day and total areas lead to the same target: a no-title host activity that shows the
        // FragModuleIncome route with beanUserInfoSelect as its "bean" argument.
        if (v.getId() == tv_day_income.getId() || v.getId() == ll_day_income.getId() || v.getId() == tv_total_icome.getId() || v.getId() == ll_total_icome.getId()) {
            BeanActFragment beanActFragment = new BeanActFragment();
            beanActFragment.setFragment("/tq/frag/FragModuleIncome");
            Map<String, Object> map = new HashMap<>();
            map.put("bean", beanUserInfoSelect);
            beanActFragment.setMap(map);
            ARouter.getInstance().build("/tq/act/ActFragmentNoTitle").withObject("bean", beanActFragment).navigation();
        } else if (v.getId() == tv_can_withdraw.getId() || v.getId() == ll_can_withdraw.getId()) {
            ARouter.getInstance().build("/tq/act/ActWithdrawalMain").navigation();
        } else if (v.getId() == tv_agreement.getId()) {
            ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-13")).navigation();
        }
    }

    @Override
    public void onSelected() {
        // The base selection handling runs before the view is refreshed.
        super.onSelected();
        changeView();
    }


    private void resetMonthProgress() {
        // Thresholds come from OEM config under ANDROID_POS_SIZE as a comma list, defaulting to
        // "0,300,500,1000". The three colours are passed as the bar's gradient.
        BeanOemInfo beanOemInfo = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.ANDROID_POS_SIZE.getStr(), "0,300,500,1000");
        resetProgrese(view_progress_month, beanOemInfo, count, getResources().getColor(R.color.content_background), new int[]{Color.parseColor("#FAD998"), Color.parseColor("#FA3129"), Color.parseColor("#FD7165")});

        UtilLog.logE("view_progress_month.getMeasuredWidth()" + view_progress_month.getMeasuredWidth());
    }

    private void resetDailyProgress() {
        // Same as the monthly bar, but uses the ANDROID_POS_DAILY_SIZE key with the default
        // "0,1,2,3" and count2.
        BeanOemInfo beanOemInfo2 = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.ANDROID_POS_DAILY_SIZE.getStr(), "0,1,2,3");
        resetProgrese(view_progress_daily, beanOemInfo2, count2, getResources().getColor(R.color.content_background), new int[]{Color.parseColor("#FD9A65"), Color.parseColor("#FA3129"), Color.parseColor("#FB7E79")});
    }

    /**
     * Splits the threshold list on commas and hands it, the count and the colours to the bar. For
     * "0,300,500,1000" the bar gets four thresholds, and 1000 is logged as the last. An empty
     * value splits to one empty element, so data[data.length - 1] still exists.
     */
    private void resetProgrese(ViewIncomeProgress view_progress,
                               BeanOemInfo beanOemInfo, long count, int backColor, int[] progressColor) {
        String[] data = beanOemInfo.getPv().split(",");
        UtilLog.logE("resetMonthProgress", data[data.length - 1]);
        view_progress.setDate(data, count, backColor, progressColor);
    }

    @Override
    public void updateViewByPushMessage(BeanPushData chinese, BeanPush beanPush) {

    }

}
