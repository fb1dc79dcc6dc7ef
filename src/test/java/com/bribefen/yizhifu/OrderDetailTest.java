/*
 * Covers 收款 → 交易记录 and the record detail pages. Each test stubs the paged records endpoint before
 * opening the main screen, then taps a record. The detail class depends on the record's modelType:
 * "1" and "99" open ActOrderDetail, where the machine row shows only for "1". "2" opens
 * ActOrderDetailWithExtraLink, whose 《POS签购单》 link starts ActOrderDetailInvoice with the record's
 * extOrderCode. The last test checks the query the records list sends for each tab and for the
 * filter.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.main.activity.ActOrderDetail;
import com.selvinex.app.main.activity.ActOrderDetailInvoice;
import com.selvinex.app.main.activity.ActOrderDetailWithExtraLink;
import com.selvinex.app.main.activity.transaction.ActTransactionRecord;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 收款 → 交易记录 → a record's detail page; big-POS records add the 《POS签购单》 link. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    /**
     * Used both to stub the records reply and to read back the requests sent.
     */
    static final String RECORDS = "/payment/tradeRecordPage/app";

    @Before
    public void setUp() {
        StubServer.reset();
    }

    static JSONObject record(String orderCode, String modelType, String psamNo) {
        // extOrderCode is "EXT-" plus orderCode, so a test can tell which of the two codes a
        // screen passed on.
        return new JSONObject().fluentPut("orderCode", orderCode).fluentPut("extOrderCode", "EXT-" + orderCode)
                .fluentPut("tradeName", "刷卡收款").fluentPut("amountStr", "100.00").fluentPut("status", "2")
                .fluentPut("statusDesc", "交易成功").fluentPut("crCardNo", "6222****1234").fluentPut("crUserPhone", "138****0001")
                .fluentPut("createTime", "2026-12-01 10:00:00").fluentPut("psamNo", psamNo).fluentPut("modelType", modelType);
    }

    /** Opens 交易记录 from the 收款 tab and taps the record showing {@code orderCode}'s trade card number. */
    static void openRecords(JSONObject record) {
        // The stub must be in place before the main screen opens, or the list loads before it
        // exists.
        StubServer.ok(RECORDS, new JSONArray().fluentAdd(record));
        ActMainModule main = MainScreen.open();
        MainScreen.tap(content(main), "交易记录");
        ActTransactionRecord records = MainScreen.follow(ActTransactionRecord.class);
        // The list holds a single record, so tapping its trade name 刷卡收款 opens that record.
        MainScreen.tap(records.findViewById(R.id.rv_list), "刷卡收款");
    }

    @Test
    public void recordDetailShowsRowsAndCopiesTheOrderNumber() {
        openRecords(record("T20261201001", "1", "SN0001"));
        ActOrderDetail detail = MainScreen.follow(ActOrderDetail.class);
        assertEquals("T20261201001", ((TextView) detail.findViewById(R.id.tv_order)).getText().toString());
        assertTrue(detail.findViewById(R.id.v_machine).isShown());
        assertEquals("SN0001", ((TextView) detail.findViewById(R.id.tv_machine_number)).getText().toString());
        assertEquals("交易记录", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The detail list has 8 rows for this record.
        assertEquals(8, ((RecyclerView) detail.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertNotNull(find(detail.findViewById(R.id.rv_list), "刷卡收款"));

        // The copy button puts the order code on the system clipboard, read back through the
        // application's ClipboardManager.
        detail.findViewById(R.id.vrb_cpoy).performClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("T20261201001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void phonePosRecordHidesTheMachineRow() {
        openRecords(record("T20261201002", "99", "SN0002"));
        ActOrderDetail detail = MainScreen.follow(ActOrderDetail.class);
        // isShown is false when the view or any ancestor is hidden, so a phone-POS record
        // (modelType 99) has no visible machine row.
        assertFalse(detail.findViewById(R.id.v_machine).isShown());
    }

    @Test
    public void bigPosRecordLinksToItsSalesSlip() {
        openRecords(record("T20261201003", "2", "SN0003"));
        ActOrderDetailWithExtraLink detail = MainScreen.follow(ActOrderDetailWithExtraLink.class);
        TextView link = detail.findViewById(R.id.tv_extra_link);
        assertEquals("《POS签购单》", link.getText().toString());
        link.performClick();
        Intent slip = nextStarted(ActOrderDetailInvoice.class.getName());
        assertNotNull("sales slip not opened", slip);
        // The slip page receives extOrderCode, not orderCode, in the "bean" extra.
        assertEquals("EXT-T20261201003", slip.getStringExtra("bean"));

        // Stubbed before the invoice activity is built, since its setup sends the query.
        StubServer.ok("/payment/bposQueryInvoice/app", new JSONObject().fluentPut("name", "示例商户").fluentPut("transAmt", "100.00"));
        ActOrderDetailInvoice invoice = org.robolectric.Robolectric.buildActivity(ActOrderDetailInvoice.class, slip).setup().get();
        RecyclerView rows = invoice.findViewById(R.id.rv_list);
        // The slip's list fills to 15 rows once the reply arrives.
        assertTrue(AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 15, 100));
        // The query carries the extOrderCode in its URL.
        assertTrue(StubServer.requests("/payment/bposQueryInvoice/app").getJSONObject(0).getString("url").contains("EXT-T20261201003"));
    }

    static boolean lastRecordsAsked(String... parts) {
        // Polls until the most recent records request has every part in its URL. Earlier requests
        // are ignored. It returns false if nothing was recorded or the wait runs out.
        return AppTestSupport.waitFor(() -> {
            com.alibaba.fastjson.JSONArray r = StubServer.requests(RECORDS);
            if (r.isEmpty()) return false;
            String url = r.getJSONObject(r.size() - 1).getString("url");
            for (String p : parts) if (!url.contains(p)) return false;
            return true;
        }, 100);
    }

    @Test
    public void recordTabsAskForTheirKindAndTheFilterForTheStatus() {
        // An empty list is enough here; only the outgoing query parameters matter.
        StubServer.ok(RECORDS, new JSONArray());
        ActMainModule main = MainScreen.open();
        MainScreen.tap(content(main), "交易记录");
        ActTransactionRecord records = MainScreen.follow(ActTransactionRecord.class);
        MainScreen.tap(content(records), "大POS");
        // The 大POS tab asks for modelType=2 with the default status=2.
        assertTrue(lastRecordsAsked("modelType=2", "status=2"));
        MainScreen.tap(content(records), "手机POS");
        assertTrue(lastRecordsAsked("modelType=99", "status=2"));
        MainScreen.tap(content(records), "筛选");
        // 查看全部 in the filter dialog clears the status. The URL then holds an empty status=
        // followed by another parameter, while the tab's modelType is kept.
        MainScreen.tap(AppTestSupport.dialogWith("查看全部").getWindow().getDecorView(), "查看全部");
        assertTrue(lastRecordsAsked("modelType=99", "status=&"));
    }
}
