/*
 * Walks the 利润 pages that profitPages opens from the main screen's 利润 tab. Each test stubs the
 * statistics endpoints first, then reads the header sums, taps into record lists and detail
 * screens, and inspects recorded request URLs and bodies. Displayed sums are checked against the
 * stubbed s-fields added per device family, so each expected string is a worked total of those
 * fields. Started activities are built from the intents nextStarted returns. Values that arrive
 * asynchronously are awaited with a bounded waitFor before being asserted.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static com.bribefen.yizhifu.PerformanceTest.build;
import static com.bribefen.yizhifu.PerformanceTest.mainScreen;
import static com.bribefen.yizhifu.PerformanceTest.shown;
import static com.bribefen.yizhifu.PerformanceTest.tap;
import static com.bribefen.yizhifu.PerformanceTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActFragmentNoTitle;
import com.selvinex.app.main.activity.ActOrderDetail;
import com.selvinex.app.main.activity.income.ActIncomeMonth;
import com.selvinex.app.main.activity.income.ActIncomeTransactionActivateCashback;
import com.selvinex.app.main.activity.income.ActIncomeTransactionPerformanceSubsidy;
import com.selvinex.app.main.activity.income.ActIncomeTransactionShareBenefitSearch;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 利润: profit by total / month from the 利润 tab, one month's split, and the three record lists opening their detail. */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {
    /**
     * Total-profit endpoint; every test stubs it because the pages open on the total page first.
     */
    static final String PFT_TOTAL = "/statis/pft/total/micro/getInfoByUserId/app";

    @Before
    public void setUp() {
        StubServer.reset();
    }

    /** 利润 tab → 今日分润: the profit pages (总分润明细 first); the page host's content. */
    static View profitPages() {
        // The daily profit 12.345 is expected on the 利润 tab as 12.34, the text tapped to open the
        // profit pages.
        StubServer.ok("/facade/major/getVerticalProfit/app", new JSONObject().fluentPut("sPftDailyA", "12.345")
                .fluentPut("sPftTotalA", "800").fluentPut("sBalWithdrawnA", "300"));
        View root = content(mainScreen());
        tap(root, "利润");
        tap(root, shown(root, "12.34") == null ? "" : "12.34");
        // nextStarted returns the intent the tap started, and build creates that untitled host
        // from it.
        Activity host = build(ActFragmentNoTitle.class, nextStarted(ActFragmentNoTitle.class.getName()));
        return content(host);
    }

    /** Scrolls {@code list} row by row until a row shows {@code text}. */
    static View scrolledTo(RecyclerView list, String text) {
        // Rows off screen may not be bound yet, so each position is scrolled into view before
        // searching. Returns null for an empty adapter or when no row shows the text.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // A short wait with an always-true condition, only to let the scrolled list lay out.
            waitFor(() -> true, 20);
            View v = find(list, text);
            if (v != null) return v;
        }
        return null;
    }

    static View page(View root, int position) {
        // The index is the pager's child order; the tests use 0 for the total page and 2 for the
        // month page.
        return ((ViewGroup) root.findViewById(R.id.view_pager)).getChildAt(position);
    }

    @Test
    public void totalProfitOpensTradeProfitRecordsAndTheirDetail() {
        StubServer.ok(PFT_TOTAL, new JSONObject().fluentPut("s15", "10.5").fluentPut("s17", "2").fluentPut("s19", "1")
                .fluentPut("s55", "3").fluentPut("s75", "0.25").fluentPut("s39", "4"));
        // One trade-profit record; its ratios and trade amount reappear on the detail screen in
        // derived form.
        StubServer.ok("/payment/profitRecordPage/app", new JSONArray().fluentAdd(new JSONObject()
                .fluentPut("tradeName", "刷卡消费").fluentPut("profitSonUserPhone", "13900000002").fluentPut("createTime", "2026-12-01 10:00:00")
                .fluentPut("profitAmt", "1.23").fluentPut("profitAmtStr", "1.23").fluentPut("tradeAmtStr", "1000.00")
                .fluentPut("tradeOrderCode", "T0001").fluentPut("profitOrderCode", "P0001").fluentPut("tradePsamNo", "PSAM9")
                .fluentPut("modelType", "1").fluentPut("profitRatio", "0.0005").fluentPut("profitSonRatio", "0.00045")
                .fluentPut("updateTime", "2026-12-01 10:05:00")));
        View root = profitPages();
        // MPOS 13.50 (s15+s17+s19), 大POS 7.25 (s55+s75+s35 … s39)
        waitFor(() -> "20.75".equals(text(root, R.id.tv_sum_income)), 100);
        // 20.75 = 13.50 + 7.25. The header sums carry two decimals even where the stubbed parts
        // have fewer.
        assertEquals("20.75", text(root, R.id.tv_sum_income));
        assertEquals("13.50", text(root, R.id.tv_sum_income_mpos));
        assertEquals("7.25", text(root, R.id.tv_sum_income_bpos));
        View total = page(root, 0);
        // 3.25 is s55 + s75 = 3 + 0.25, and 4 is s39; they appear as separate rows on the total
        // page.
        assertNotNull(find(total, "3.25"));
        assertNotNull(find(total, "4"));

        // the MPOS list's 交易分润 row
        tap(total.findViewById(R.id.rv_list), "交易分润");
        Activity records = build(ActIncomeTransactionShareBenefitSearch.class, nextStarted(ActIncomeTransactionShareBenefitSearch.class.getName()));
        View list = content(records);
        assertEquals("MPOS交易分润", text(list, R.id.tv_title));
        // The list header shows s15 alone, as stubbed and unformatted, not the MPOS sum.
        assertEquals("10.5", text(list, R.id.tv_sum));
        View row = shown(list, "刷卡消费");
        assertNotNull(find(list, "来自用户:13900000002"));
        String sent = StubServer.requests("/payment/profitRecordPage/app").getJSONObject(0).getString("url");
        // The MPOS record list must ask with modelType=1 in its URL.
        assertTrue(sent, sent.contains("modelType=1"));

        ((View) row.getParent()).performClick();
        Activity detail = build(ActOrderDetail.class, nextStarted(ActOrderDetail.class.getName()));
        View d = content(detail);
        assertEquals("交易详情", text(d, R.id.tv_title));
        assertEquals("T0001", text(d, R.id.tv_order));
        assertEquals("PSAM9", text(d, R.id.tv_machine_number));
        RecyclerView fields = d.findViewById(R.id.rv_list);
        // Ratios per ten thousand: 0.0005 × 10000 = 5 and 0.00045 × 10000 = 4.5. The rows may be
        // off screen, hence scrolledTo.
        assertNotNull(scrolledTo(fields, "5元/万"));
        assertNotNull(scrolledTo(fields, "4.5元/万"));
        assertNotNull(scrolledTo(fields, "1000.00元"));
    }

    @Test
    public void dailyAndMonthlyProfitAndOneMonthsSplit() {
        StubServer.ok(PFT_TOTAL, new JSONObject());
        // Month row: sm0 6 + sb0 1.5 gives the row's 7.5 income and the header's 6.00 / 1.50. The
        // transaction reply's 900 + 100 gives its 1000.
        StubServer.ok("/statis/pft/month/macro/getMthsByUserId/app", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("date", "2026-11").fluentPut("sm0", "6").fluentPut("sb0", "1.5")));
        StubServer.ok("/statis/txn/month/macro/getMthsByUserId/app", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("date", "2026-11").fluentPut("sdAllM", "900").fluentPut("siAllB", "100")));
        StubServer.ok("/statis/pft/month/micro/getInfoByUserId/app", new JSONObject().fluentPut("s15", "6").fluentPut("s57", "1.5"));
        // Daily split: s17 0.125 → 0.12 for MPOS, s79 2 → 2.00 for 大POS, total 2.125 → 2.12.
        StubServer.ok("/statis/pft/daily/micro/getInfoByUserId/app", new JSONObject().fluentPut("s17", "0.125").fluentPut("s79", "2"));
        View root = profitPages();

        // 日分润明细: today's split, sums rounded half down
        tap(root, "日分润明细");
        waitFor(() -> "2.12".equals(text(root, R.id.tv_sum_income)), 100);
        assertEquals("0.12", text(root, R.id.tv_sum_income_mpos));
        assertEquals("2.00", text(root, R.id.tv_sum_income_bpos));
        String day = StubServer.requests("/statis/pft/daily/micro/getInfoByUserId/app").getJSONObject(0).getString("body");
        // The daily request body carries today's date as yyyy-MM-dd, so the expected text is
        // computed at run time.
        assertTrue(day, day.contains(com.selvinex.app_core.utils.UtilDateTime.dateToString(System.currentTimeMillis(), "yyyy-MM-dd")));

        tap(root, "月分润明细");
        View month = page(root, 2);
        // The label sits inside the row; its parent is the row whose money fields are read.
        View row = (View) shown(month, "2026-11 分润总额").getParent();
        assertEquals("1000", text(row, R.id.tv_money_transaction));
        assertEquals("7.5", text(row, R.id.tv_money_income));
        // Switching to the month page replaces the header split with the month's sm0 and sb0,
        // formatted to two decimals.
        waitFor(() -> "6.00".equals(text(root, R.id.tv_sum_income_mpos)), 100);
        assertEquals("1.50", text(root, R.id.tv_sum_income_bpos));

        tap(row, "查看");
        Activity split = build(ActIncomeMonth.class, nextStarted(ActIncomeMonth.class.getName()));
        View s = content(split);
        // 7.50 = s15 6 + s57 1.5 from the month split reply.
        waitFor(() -> "7.50".equals(text(s, R.id.tv_sum_income)), 100);
        assertEquals("7.50", text(s, R.id.tv_sum_income));
        // The split screen shows the row's month with a slash, while the request body below
        // carries it with a dash.
        assertEquals("2026/11", text(s, R.id.tv_data));
        String sent = StubServer.requests("/statis/pft/month/micro/getInfoByUserId/app").getJSONObject(0).getString("body");
        assertTrue(sent, sent.contains("2026-11"));
    }

    @Test
    public void activationRewardsAndSubsidiesOpenTheirDetail() {
        // 大POS activation reward 30 + 20 = 50, with no s37 stubbed; MPOS subsidy s19 = 8.
        StubServer.ok(PFT_TOTAL, new JSONObject().fluentPut("s19", "8").fluentPut("s57", "30").fluentPut("s77", "20"));
        StubServer.ok("/payment/actRewardRecordPage/app", new JSONArray().fluentAdd(new JSONObject()
                .fluentPut("rewardDesc", "激活返现").fluentPut("sonAgentPhone", "13900000003").fluentPut("createTime", "2026-12-02 08:00:00")
                .fluentPut("amountStr", "50.00").fluentPut("orderCode", "R0001").fluentPut("psamNo", "PSAM7")
                .fluentPut("agentActAmt", "80").fluentPut("sonAgentActAmt", "30")));
        StubServer.ok("/payment/conRewardRecordPage/app", new JSONArray().fluentAdd(new JSONObject()
                .fluentPut("rewardDesc", "月度绩效").fluentPut("userPhone", "13900000004").fluentPut("updateTime", "2026-12-03 08:00:00")
                .fluentPut("amountStr", "8.00").fluentPut("orderCode", "C0001")));
        View root = profitPages();
        View total = page(root, 0);
        // Waits for 50 on the total page before tapping, since the lists fill only after the reply
        // is handled.
        waitFor(() -> find(total, "50") != null, 100);

        // 大POS list: 激活奖励 = s57 + s77 + s37
        tap(total.findViewById(R.id.rv_list2), "激活奖励");
        Activity rewards = build(ActIncomeTransactionActivateCashback.class, nextStarted(ActIncomeTransactionActivateCashback.class.getName()));
        View list = content(rewards);
        assertEquals("大POS激活奖励", text(list, R.id.tv_title));
        assertEquals("50", text(list, R.id.tv_sum));
        View row = shown(list, "+50.00");
        // The 大POS list asks with modelType=2, unlike the MPOS list's modelType=1.
        assertTrue(StubServer.requests("/payment/actRewardRecordPage/app").getJSONObject(0).getString("url").contains("modelType=2"));
        // search by machine number
        ((android.widget.EditText) list.findViewById(R.id.et_text)).setText("PSAM7");
        tap(list, "搜索");
        // The search sends a second request, and its URL must carry the typed machine number.
        waitFor(() -> StubServer.requests("/payment/actRewardRecordPage/app").size() == 2, 100);
        assertTrue(StubServer.requests("/payment/actRewardRecordPage/app").getJSONObject(1).getString("url").contains("psamNo=PSAM7"));
        ((View) shown(list, "+50.00").getParent()).performClick();
        View d = content(build(ActOrderDetail.class, nextStarted(ActOrderDetail.class.getName())));
        // The detail title is the record's rewardDesc; 80元 and 30元 come from agentActAmt and
        // sonAgentActAmt.
        assertEquals("激活返现", text(d, R.id.tv_title));
        assertEquals("R0001", text(d, R.id.tv_order));
        RecyclerView fields = d.findViewById(R.id.rv_list);
        assertNotNull(scrolledTo(fields, "80元"));
        assertNotNull(scrolledTo(fields, "30元"));

        // MPOS list: 绩效补贴 = s19
        tap(total.findViewById(R.id.rv_list), "绩效补贴");
        Activity subsidies = build(ActIncomeTransactionPerformanceSubsidy.class, nextStarted(ActIncomeTransactionPerformanceSubsidy.class.getName()));
        View list2 = content(subsidies);
        assertEquals("MPOS绩效补贴", text(list2, R.id.tv_title));
        // The sum is s19 as stubbed, unformatted.
        assertEquals("8", text(list2, R.id.tv_sum));
        ((View) shown(list2, "+8.00").getParent()).performClick();
        View d2 = content(build(ActOrderDetail.class, nextStarted(ActOrderDetail.class.getName())));
        assertEquals("月度绩效", text(d2, R.id.tv_title));
        assertEquals("C0001", text(d2, R.id.tv_order));
        // The subsidy detail hides the machine-number row; this record carries no psamNo.
        assertEquals(View.GONE, d2.findViewById(R.id.v_machine).getVisibility());
        assertNotNull(scrolledTo(d2.findViewById(R.id.rv_list), "8.00元"));
    }
}
