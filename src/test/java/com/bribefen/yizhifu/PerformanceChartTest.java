/*
 * Exercises the 业绩 chart screens, reusing the helpers and path constants of PerformanceTest on top
 * of StubServer. The trend test opens ActPerformanceKLine from the 大POS amount row, checks the 万元
 * conversion and the range end, and makes a round trip through the sort screen by driving the
 * chart's lifecycle by hand. It then switches the chart to month figures. The sort test edits and
 * saves the figure order kept by MethodStatic, then checks that opening the chart shows hidden
 * figures again. The breakdown tests check which fields ActPerformanceTransactionDetail adds up
 * for the own account.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static com.bribefen.yizhifu.PerformanceTest.build;
import static com.bribefen.yizhifu.PerformanceTest.mainScreen;
import static com.bribefen.yizhifu.PerformanceTest.shown;
import static com.bribefen.yizhifu.PerformanceTest.tap;
import static com.bribefen.yizhifu.PerformanceTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.main.activity.performance.ActPerformanceKLine;
import com.selvinex.app.main.activity.performance.ActPerformanceKLineSort;
import com.selvinex.app.main.activity.performance.ActPerformanceTransactionDetail;
import com.selvinex.app.main.bean.BeanPerformanceSort;
import com.selvinex.app.main.enums.EnumPerformance;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.utils.UtilDateTime;
import com.selvinex.app_tongqi_onekey.R;

import lecho.lib.hellocharts.view.LineChartView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.List;

/** 业绩: the trend chart of one figure (day and month ranges), its custom order page, and the breakdown by channel. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceChartTest {

    @Before
    public void setUp() {
        // Reset clears both the replies and the recorded requests, so each test registers every
        // path it needs again.
        StubServer.reset();
    }

    /** The 业绩 tab with the 大POS list opened; the row of 大POS 交易总金额 (56789.00). */
    static View bposAmountRow(View root) {
        // This helper needs TOTAL_TXN to answer sdAllB 56789, or shown() fails on 56789.00. It
        // returns the row's parent so that a later tap on 查看 finds that row's button and not
        // another one.
        tap(root, "业绩");
        View pages = root.findViewById(R.id.view_pager);
        View amount = shown(pages, "56789.00");
        tap((View) amount.getParent(), "展开");
        // the opened list is laid out again: rows may now sit in other views
        waitFor(() -> find(root, "装机机具数(台)") != null, 100);
        return (View) find(pages, "56789.00").getParent();
    }

    @Test
    public void trendChartShowsTheFigureByDayThenByMonth() {
        StubServer.ok(PerformanceTest.TOTAL_TXN, new JSONObject().fluentPut("sdAllB", "56789"));
        StubServer.ok(PerformanceTest.TOTAL_SHARE, new JSONObject());
        // Setting the day to 1 and then subtracting a day gives the last day of the previous
        // month. For example, on the 2nd of a month this yields the last day of the month before.
        Calendar lastOfPrevious = Calendar.getInstance();
        lastOfPrevious.set(Calendar.DATE, 1);
        lastOfPrevious.add(Calendar.DATE, -1);
        String today = UtilDateTime.dateToString(System.currentTimeMillis(), "yyyy-MM-dd");
        String prev = UtilDateTime.dateToString(lastOfPrevious.getTimeInMillis(), "yyyy-MM-dd");
        // the range ends today, or on the last day of the previous month in a month's first three days
        StubServer.ok("/statis/txn/daily/macro/getDaysByUserId/app", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("date", today).fluentPut("sdAllB", "56789").fluentPut("siAllB", "1000"))
                .fluentAdd(new JSONObject().fluentPut("date", prev).fluentPut("sdAllB", "56789").fluentPut("siAllB", "1000")));
        StubServer.ok("/statis/share/daily/getDaysByUserId/app", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("date", today)).fluentAdd(new JSONObject().fluentPut("date", prev)));
        View root = content(mainScreen());
        tap(bposAmountRow(root), "查看");

        // The intent comes from nextStarted, and the controller is kept so the test can later
        // pause, stop and restart this chart.
        ActivityController<ActPerformanceKLine> chart = Robolectric.buildActivity(ActPerformanceKLine.class, nextStarted(ActPerformanceKLine.class.getName())).setup();
        View screen = content(chart.get());
        // the chart counts direct and indirect parts; 57789 reads as 5.7789 万元
        View row = shown(screen, "大POS交易总金额(万元)");
        // The daily row sends sdAllB 56789 and siAllB 1000. Together that is 57789, which divided
        // by 10000 shows as 5.7789.
        waitFor(() -> "5.7789".equals(text((View) row.getParent(), R.id.tv_money)), 100);
        assertEquals("5.7789", text((View) row.getParent(), R.id.tv_money));
        String sent = StubServer.requests("/statis/txn/daily/macro/getDaysByUserId/app").getJSONObject(0).getString("body");
        // This repeats the screen's rule: on day 1 to 3 of a month dateMax must be prev, otherwise
        // today.
        assertTrue(sent, sent.contains("dateMax=" + (Calendar.getInstance().get(Calendar.DATE) <= 3 ? prev : today)));
        assertTrue(text(screen, R.id.tv_date), text(screen, R.id.tv_date).endsWith("～" + (Calendar.getInstance().get(Calendar.DATE) <= 3 ? prev : today)));

        // 管理 → 完成: back on the chart (its answers now cached) the rows keep their points
        // (the chart spans its points plus one unit each side: no points leave it 2 wide)
        tap(screen, "管理");
        // The sort screen is built from the intent that 管理 started, while the chart stays alive in
        // the controller.
        Activity sort = build(ActPerformanceKLineSort.class, nextStarted(ActPerformanceKLineSort.class.getName()));
        // The chart is paused and stopped before 完成 and restarted afterwards, the way returning
        // from the sort screen would drive it.
        chart.pause().stop();
        tap(content(sort), "完成");
        chart.restart().resume();
        // A maximum viewport wider than 2 means the line chart holds points again after the
        // restart.
        assertTrue(waitFor(() -> ((LineChartView) ((View) shown(screen, "大POS交易总金额(万元)").getParent()).findViewById(R.id.line_chart1))
                .getMaximumViewport().width() > 2, 100));

        // 月统计: the month picker opens on the range's first month
        String month = sent.replaceAll(".*dateMin=(\\d{4}-\\d{2}).*", "$1");
        StubServer.ok("/statis/txn/month/macro/getMthsByUserId/app", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("date", month).fluentPut("sdAllB", "300")));
        StubServer.ok("/statis/share/month/getMthsByUserId/app", new JSONArray().fluentAdd(new JSONObject().fluentPut("date", month)));
        // The picker opens first, then 月统计 is chosen, then 确定 accepts the month the picker opened
        // on.
        tap(screen, "选择时间");
        tap(dialogWith("月统计").getWindow().getDecorView(), "月统计");
        tap(dialogWith("确定").getWindow().getDecorView(), "确定");
        waitFor(() -> (month + "～" + month).equals(text(screen, R.id.tv_date)), 100);
        assertEquals(month + "～" + month, text(screen, R.id.tv_date));
        // In month mode both range ends are the same month, and the month paths replace the daily
        // ones.
        String monthSent = StubServer.requests("/statis/txn/month/macro/getMthsByUserId/app").getJSONObject(0).getString("body");
        assertTrue(monthSent, monthSent.contains("dateMin=" + month) && monthSent.contains("dateMax=" + month));
        View monthRow = shown(screen, "大POS交易总金额(元)");
        // Month figures are labelled 元 rather than 万元, so sdAllB 300 is shown unchanged.
        assertEquals("300", text((View) monthRow.getParent(), R.id.tv_money));
    }

    @Test
    public void customOrderIsSavedAndHiddenFiguresLeaveTheChart() {
        // The saved order is reset to its default first, so the row positions below hold whatever
        // earlier tests stored.
        MethodStatic.initPerformanceSortList();
        ActPerformanceKLineSort sort = (ActPerformanceKLineSort) build(ActPerformanceKLineSort.class, new android.content.Intent());
        View screen = content(sort);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // hide the first figure: it drops below every shown one
        tap(list.getChildAt(0), "隐藏");
        // After hiding, 大POS装机机具数(台) has moved to the top. The hidden figure now sits below every
        // shown one.
        assertEquals("大POS装机机具数(台)", text(list.getChildAt(0), R.id.tv_name));
        // move the new first figure one down
        list.getChildAt(0).findViewById(R.id.sdv_below).performClick();
        // sdv_below swaps the first two rows. The test waits until the moved figure reaches
        // position 1.
        waitFor(() -> "大POS装机机具数(台)".equals(text(list.getChildAt(1), R.id.tv_name)), 10);
        tap(screen, "完成");
        // 完成 saves the order through MethodStatic and closes the screen. getPerformanceSortList
        // below reads what was stored.
        assertTrue(sort.isFinishing());

        List<BeanPerformanceSort> saved = MethodStatic.getPerformanceSortList();
        assertEquals(EnumPerformance.Performance2b, saved.get(0).getEnum_performance());
        assertEquals(EnumPerformance.Performance1b, saved.get(1).getEnum_performance());
        BeanPerformanceSort last = saved.get(saved.size() - 1);
        // The hidden figure is stored last, with isShow false.
        assertEquals(EnumPerformance.Performance8b, last.getEnum_performance());
        assertFalse(last.isShow());

        // opening the chart from a row shows every figure again, in the saved order
        StubServer.ok(PerformanceTest.TOTAL_TXN, new JSONObject().fluentPut("sdAllB", "56789"));
        StubServer.ok(PerformanceTest.TOTAL_SHARE, new JSONObject());
        View root = content(mainScreen());
        tap(bposAmountRow(root), "查看");
        // nextStarted only consumes the start intent; the chart is not built. Opening it from the
        // row is enough to set every isShow back to true while the saved order stays as it was.
        nextStarted(ActPerformanceKLine.class.getName());
        saved = MethodStatic.getPerformanceSortList();
        assertEquals(EnumPerformance.Performance2b, saved.get(0).getEnum_performance());
        assertTrue(saved.get(saved.size() - 1).isShow());
    }

    @Test
    public void transactionBreakdownShowsOwnDirectAmounts() {
        StubServer.ok(PerformanceTest.TOTAL_TXN, new JSONObject());
        StubServer.ok(PerformanceTest.TOTAL_SHARE, new JSONObject());
        // Only sdM00, sdM01 and sdB00 count. Each value is cut to 2 places before adding: 10.00 +
        // 5.50 + 2.00 = 17.50, whereas rounding 5.509 would give 17.51. siM00 is left out.
        StubServer.ok("/statis/txn/total/micro/getInfoByUserId/app", new JSONObject()
                .fluentPut("sdM00", "10").fluentPut("sdM01", "5.509").fluentPut("siM00", "100").fluentPut("sdB00", "2"));
        View root = content(mainScreen());
        tap(root, "业绩");
        tap(root, "交易明细");
        Activity detail = build(ActPerformanceTransactionDetail.class, nextStarted(ActPerformanceTransactionDetail.class.getName()));
        View screen = content(detail);
        // own account: direct amounts only, each group cut to 2 places
        waitFor(() -> "17.50".equals(text(screen, R.id.tv_performance_collection)), 100);
        assertEquals("17.50", text(screen, R.id.tv_performance_collection));
        assertEquals("交易总金额(元)", text(screen, R.id.tv_performance_title));
        String sent = StubServer.requests("/statis/txn/total/micro/getInfoByUserId/app").getJSONObject(0).getString("body");
        // The own breakdown asks by userId alone, with no sonId in the body.
        assertTrue(sent, sent.contains("userId=U1001") && !sent.contains("sonId"));
    }

    @Test
    public void ownBreakdownLeavesOutIndirectScanAmounts() {
        StubServer.ok(PerformanceTest.TOTAL_TXN, new JSONObject());
        StubServer.ok(PerformanceTest.TOTAL_SHARE, new JSONObject());
        // sdB00 2 counts and siB00 100 is dropped, so the total reads 2.00 and not 102.00.
        StubServer.ok("/statis/txn/total/micro/getInfoByUserId/app", new JSONObject().fluentPut("sdB00", "2").fluentPut("siB00", "100"));
        View root = content(mainScreen());
        tap(root, "业绩");
        tap(root, "交易明细");
        View screen = content(build(ActPerformanceTransactionDetail.class, nextStarted(ActPerformanceTransactionDetail.class.getName())));
        assertTrue(waitFor(() -> "2.00".equals(text(screen, R.id.tv_performance_collection)), 100));
    }
}
