/*
 * Exercises the 综合查询 screens reached from the 代理 tab: transaction search, machine-activation
 * lookup and the new-or-old-user check. open builds the ActQueryList menu from the intent that
 * agentTool returns and taps an item. It then builds the chosen screen from the next started
 * intent, because Robolectric records started activities but does not create them. Each test
 * registers StubServer answers, enters text, taps search or confirm, waits for rendered text and
 * inspects the URLs or counts of the recorded requests. Every test runs on a display 1800dp tall.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AgentManagerTest.agentTool;
import static com.bribefen.yizhifu.AgentManagerTest.tap;
import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.main.activity.query.ActQueryList;
import com.selvinex.app.main.activity.query.ActQueryMachineOrder;
import com.selvinex.app.main.activity.query.ActQueryTransactionOrder;
import com.selvinex.app.main.activity.query.ActQueryUserRegisterSearch;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tab 代理 → 综合查询: transactions by phone or order number, a machine's activation, new or old user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1800dp")
public class QueryTest {
    /**
     * Paths reused to register answers and to read the recorded requests back.
     */
    static final String TRADES = "/payment/tradeRecordPage/app";
    static final String DEVICE = "/device/getOne/app";

    @Before
    public void setUp() {
        StubServer.reset();
    }

    /**
     * Returns the activity for the menu item labelled item. The screen class must match the
     * activity that item starts, or nextStarted finds no intent for it.
     */
    static <T extends Activity> T open(String item, Class<T> screen) {
        ActQueryList menu = Robolectric.buildActivity(ActQueryList.class, agentTool("综合查询", ActQueryList.class)).setup().get();
        tap(content(menu), item);
        return Robolectric.buildActivity(screen, nextStarted(screen.getName())).setup().get();
    }

    /**
     * Fills the et_text field, then taps the view whose text is 搜索.
     */
    static void search(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.et_text)).setText(text);
        tap(content(screen), "搜索");
    }

    @Test
    public void transactionsByPhoneWhenElevenCharactersElseByOrderNumber() {
        // One trade row. Its amountStr "100.00" is expected to appear as "+100.00" and its
        // statusDesc as shown.
        StubServer.ok(TRADES, new JSONArray().fluentAdd(new JSONObject().fluentPut("tradeName", "MPOS收款").fluentPut("amountStr", "100.00")
                .fluentPut("createTime", "2020-08-01 10:00:00").fluentPut("status", "1").fluentPut("statusDesc", "交易成功")));
        ActQueryTransactionOrder screen = open("交易订单查询", ActQueryTransactionOrder.class);
        // An empty search must not send anything. settle runs pending work first so that a late
        // request would be caught.
        search(screen, "");
        AppTestSupport.settle();
        assertTrue("an empty search sends nothing", StubServer.requests(TRADES).isEmpty());

        // An 11-character input such as "13900000002" is sent as userPhone, with no orderCode.
        search(screen, "13900000002");
        // waitFor polls the condition with a limit of 100 and returns whether it became true, so
        // the assertion fails if the row never appears.
        assertTrue(waitFor(() -> find(content(screen), "+100.00") != null, 100));
        assertNotNull(find(content(screen), "交易成功"));
        String url = StubServer.requests(TRADES).getJSONObject(0).getString("url");
        assertTrue(url, url.contains("userPhone=13900000002") && !url.contains("orderCode="));

        // A 13-character input is sent as orderCode and not as userPhone. The wait for a second
        // recorded request lets index 1 be read safely.
        search(screen, "P202008010001");
        waitFor(() -> StubServer.requests(TRADES).size() == 2, 100);
        url = StubServer.requests(TRADES).getJSONObject(1).getString("url");
        assertTrue(url, url.contains("orderCode=P202008010001") && !url.contains("userPhone="));
    }

    @Test
    public void machineActivationShowsTheMachineItsCheckAndLastTransfer() {
        // Three endpoints are answered: the device, its deposit check and its last allocation
        // flow. The screen shows values from all three.
        StubServer.ok(DEVICE, new JSONObject().fluentPut("deviceNo", "SN0001").fluentPut("userPhone", "13900000002")
                .fluentPut("bindStatus", "1").fluentPut("activateStatus", "1")
                .fluentPut("activateTime", "2020-08-01 10:00:00"));
        StubServer.ok("/market/getDepositCheckInfo/app", new JSONObject().fluentPut("remark", "考核说明").fluentPut("depositAmount", "99.00").fluentPut("checkStatus", "1"));
        StubServer.ok("/device/getAllocFlow/byOperId/app", new JSONObject().fluentPut("freezePolicy", "政策A").fluentPut("operAwardPolicyTag", "A")
                .fluentPut("agentPhone", "13900000003").fluentPut("createTime", "2020-07-01 10:00:00"));
        ActQueryMachineOrder screen = open("机具激活查询", ActQueryMachineOrder.class);
        search(screen, "SN0001");
        // The lookup sends deviceNo and renders the machine as "机具号:SN0001". The other answers
        // arrive later, hence the second wait.
        assertTrue(waitFor(() -> find(content(screen), "机具号:SN0001") != null, 100));
        // The screen joins the allocation policy and its tag as "政策A(A)".
        assertTrue(waitFor(() -> find(content(screen), "政策A(A)") != null, 100));
        assertNotNull(find(content(screen), "激活成功"));
        assertNotNull(find(content(screen), "2020-08-01 10:00:00"));
        assertNotNull(find(content(screen), "99.00"));
        assertNotNull(find(content(screen), "2020-07-01 10:00:00"));
        assertTrue(StubServer.requests(DEVICE).getJSONObject(0).getString("url").contains("deviceNo=SN0001"));
    }

    @Test
    public void unknownMachineIsReported() {
        // A device answer with null data yields a failure dialog, and the deposit check is never
        // requested.
        StubServer.ok(DEVICE, null);
        ActQueryMachineOrder screen = open("机具激活查询", ActQueryMachineOrder.class);
        search(screen, "SN9999");
        assertNotNull(dialogWith("机具查询失败,请确认机具号是否正确"));
        assertTrue(StubServer.requests("/market/getDepositCheckInfo/app").isEmpty());
    }

    @Test
    public void newOrOldUserShowsTheServersAnswer() {
        // The reply data is null, and only the message is expected, shown in the dialog after the
        // "[R:0]" prefix.
        StubServer.reply("/device/checkUser/newOrOld/app", "OK", "000.000.000", "该用户为新用户", null);
        ActQueryUserRegisterSearch screen = open("新老用户查询", ActQueryUserRegisterSearch.class);
        ((EditText) screen.findViewById(R.id.et_name)).setText("李四");
        ((EditText) screen.findViewById(R.id.et_card_no)).setText("110101199001011234");
        // Name and ID number are filled in before confirming; the ID goes into the URL as idNo.
        screen.findViewById(R.id.tv_confirm).performClick();
        assertNotNull(dialogWith("[R:0]该用户为新用户"));
        String url = StubServer.requests("/device/checkUser/newOrOld/app").getJSONObject(0).getString("url");
        assertTrue(url, url.contains("idNo=110101199001011234"));
        // A single confirm sends exactly one check request.
        assertEquals(1, StubServer.requests("/device/checkUser/newOrOld/app").size());
    }
}
