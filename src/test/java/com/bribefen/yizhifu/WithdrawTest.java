/*
 * Robolectric tests of the withdraw flow, reached from the main screen's 利润 tab through 可提现余额, run
 * against StubServer, which is reset before each test and then given canned replies per path.
 * serverHasCardBalanceAndChannel seeds the card list, the balance and the channel list. Each test
 * registers any further replies before opening the screen, taps through the UI, and uses waitFor
 * until the asynchronous replies show on screen. It then checks both the visible texts and the
 * requests StubServer recorded. The history and card-picking tests build further activities from
 * the intents the taps started.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.main.activity.ActOrderDetail;
import com.selvinex.app.main.activity.withdraw.ActWithdrawalMain;
import com.selvinex.app.main.activity.withdraw.ActWithdrawalRecordList;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** 提现: withdraw to the withdraw card with the 6-digit password, the refusals, no card / no password, and the history. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * These paths are stubbed and inspected by more than one test; StubServer.requests(path) later
     * gives what the screen sent to each.
     */
    static final String CARDS = "/user/card/wr/list/get/app";
    static final String PASS_SET = "/user/pass/alter/init/is/app";
    static final String WITHDRAW = "/payment/withdraw/app";

    @Before
    public void setUp() {
        // Clearing replies and recorded requests here is what lets the isEmpty checks on PASS_SET
        // and WITHDRAW prove that nothing was sent during the current test.
        StubServer.reset();
    }

    /**
     * Seeds one bound card, a 500.00 balance and two channels. The tests expect the WITHDRAW
     * channel's rate 0.006 and extra 2.00 to apply, shown as 0.6%+2. So 100 yields 100 − 0.60 − 2
     * = 97.40, and 500 yields 500 − 3.00 − 2 = 495.00.
     */
    static void serverHasCardBalanceAndChannel() {
        // The tests expect this card to be shown as its bank name plus the last four digits,
        // 招商银行(尾号1234).
        StubServer.ok(CARDS, new JSONArray().fluentAdd(new JSONObject().fluentPut("bankName", "招商银行").fluentPut("cardNo", "6225880012341234")));
        StubServer.ok("/acct/bals/getBalWithdrawn/app", "500.00");
        StubServer.ok("/payment/channelList/app", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("channelNo", "POS_PLAIN_D0").fluentPut("rate", "0.01").fluentPut("extra", "1"))
                .fluentAdd(new JSONObject().fluentPut("channelNo", "WITHDRAW").fluentPut("rate", "0.006").fluentPut("extra", "2.00")));
    }

    /** 利润 tab → 可提现余额: the withdraw screen. */
    static ActWithdrawalMain withdrawScreen() {
        View root = content(mainScreen());
        tap(root, "利润");
        tap(root, "可提现余额");
        // Under Robolectric the taps only record a start intent, so the activity is built by hand
        // from that intent.
        return (ActWithdrawalMain) build(ActWithdrawalMain.class, nextStarted(ActWithdrawalMain.class.getName()));
    }

    static void keys(View root, String digits) {
        // Each character is tapped by its label, so the same helper types on the amount keypad and
        // in the password dialog.
        for (char c : digits.toCharArray()) tap(root, String.valueOf(c));
    }

    @Test
    public void withdrawWithPasswordSendsAmountCardAndPassword() {
        serverHasCardBalanceAndChannel();
        StubServer.ok(PASS_SET, "1");
        // This is an OK envelope whose message, not its data, is what the result dialog later
        // shows.
        StubServer.reply(WITHDRAW, "OK", "000.000.000", "提现申请已提交", null);
        ActWithdrawalMain screen = withdrawScreen();
        View root = content(screen);
        // The fee text appears only after the channel reply is handled; waiting for it means the
        // fee is known before amounts are typed and checked.
        waitFor(() -> "0.6%+2".equals(text(root, R.id.tv_fee)), 100);
        assertEquals("招商银行(尾号1234)", text(root, R.id.tv_card_no));
        assertEquals("500.00元", text(root, R.id.tv_acturally_money));

        // 100 less 0.6% less 2 arrives
        keys(root, "100");
        assertEquals("100", text(root, R.id.tv_money));
        assertEquals("97.40元", text(root, R.id.tv_user_income));

        tap(root, "提现");
        // The password dialog is found by its prompt, and its views are searched from its own
        // decor view, since they are not under the screen's content.
        View pwd = dialogWith("请输入提现密码").getWindow().getDecorView();
        assertEquals("¥100.00", text(pwd, R.id.tv_money));
        // No confirm button is tapped: the test expects the sixth digit alone to send the withdraw
        // request.
        keys(pwd, "135790");
        waitFor(() -> !StubServer.requests(WITHDRAW).isEmpty(), 100);
        // The recorded body is a single string, so it is checked as separate key=value pieces.
        String sent = StubServer.requests(WITHDRAW).getJSONObject(0).getString("body");
        assertTrue(sent, sent.contains("amount=100") && sent.contains("cardNo=6225880012341234") && sent.contains("payPwd=135790"));
        // Dismissing the result dialog is expected to finish the withdraw screen.
        tap(dialogWith("[R:0]提现申请已提交").getWindow().getDecorView(), "确定");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void overBalanceEmptyAmountAndUncheckedAgreementAreRefused() {
        serverHasCardBalanceAndChannel();
        ActWithdrawalMain screen = withdrawScreen();
        View root = content(screen);
        waitFor(() -> "0.6%+2".equals(text(root, R.id.tv_fee)), 100);

        // 全部提现 fills in the whole 500.00 balance; 495.00 follows the 0.6%+2 example given at
        // serverHasCardBalanceAndChannel.
        tap(root, "全部提现");
        assertEquals("500.00", text(root, R.id.tv_money));
        assertEquals("495.00元", text(root, R.id.tv_user_income));
        // One click clears the whole amount; the later single click before the empty-amount check
        // relies on that.
        root.findViewById(R.id.sdv_money_delete).performClick();
        // This amount is one cent over the 500.00 balance.
        keys(root, "500.01");
        tap(root, "提现");
        assertNotNull(dialogWith("余额不足,请检查输入金额是否错误"));
        tap(dialogWith("余额不足,请检查输入金额是否错误").getWindow().getDecorView(), "确定");

        root.findViewById(R.id.sdv_money_delete).performClick();
        tap(root, "提现");
        assertNotNull(dialogWith("请输入正确的提现金额"));
        tap(dialogWith("请输入正确的提现金额").getWindow().getDecorView(), "确定");

        keys(root, "50");
        // The agreement starts checked, since the first test withdraws without touching it, so
        // this click unchecks it.
        root.findViewById(R.id.sdv_select).performClick();
        tap(root, "提现");
        assertNotNull(dialogWith("请同意颐付支付提现协议"));
        // All three refusals are expected to stop the flow before the password check or the
        // withdraw request is sent.
        assertTrue(StubServer.requests(PASS_SET).isEmpty());
        assertTrue(StubServer.requests(WITHDRAW).isEmpty());
    }

    @Test
    public void noPasswordOffersToSetOne() {
        serverHasCardBalanceAndChannel();
        // The data "0" here, against "1" in the first test, is what leads to the set-password
        // offer instead of the password dialog.
        StubServer.reply(PASS_SET, "OK", "000.000.000", "未设置提现密码", "0");
        View root = content(withdrawScreen());
        waitFor(() -> "0.6%+2".equals(text(root, R.id.tv_fee)), 100);
        keys(root, "10");
        tap(root, "提现");
        tap(dialogWith("[R:0]未设置提现密码").getWindow().getDecorView(), "确定");
        Intent set = nextStarted("com.selvinex.app.main.activity.ActForgetPasswordAfterLogin");
        assertNotNull(set);
        // The default of true makes a missing bean extra fail this check; bean2 is expected to
        // carry 设置提现密码.
        assertFalse(set.getBooleanExtra("bean", true));
        assertEquals("设置提现密码", set.getStringExtra("bean2"));
        assertTrue(StubServer.requests(WITHDRAW).isEmpty());
    }

    @Test
    public void historyListsWithdrawalsByStatusAndOpensOne() {
        serverHasCardBalanceAndChannel();
        // The record's cardNo already holds only four digits, which the row is expected to show as
        // 尾号1234.
        StubServer.ok("/payment/withdrawRecordPage/app", new JSONArray().fluentAdd(new JSONObject()
                .fluentPut("bankName", "招商银行").fluentPut("cardNo", "1234").fluentPut("statusDesc", "已完成").fluentPut("amountStr", "100.00")
                .fluentPut("orderCode", "W0001").fluentPut("realName", "张三").fluentPut("createTime", "2026-12-01 09:00:00")));
        View root = content(withdrawScreen());
        tap(root, "提现记录");
        Activity records = build(ActWithdrawalRecordList.class, nextStarted(ActWithdrawalRecordList.class.getName()));
        View list = content(records);
        View row = shown(list, "到账卡号(尾号1234)");
        assertNotNull(find(list, "订单号:W0001"));
        // The first page request is expected to filter by status=7; after 查看全部, the second request
        // must drop that filter.
        assertTrue(StubServer.requests("/payment/withdrawRecordPage/app").getJSONObject(0).getString("url").contains("status=7"));

        tap(list, "筛选");
        tap(dialogWith("查看全部").getWindow().getDecorView(), "查看全部");
        // Choosing 查看全部 reloads asynchronously, so the test waits until exactly two page requests
        // are recorded.
        waitFor(() -> StubServer.requests("/payment/withdrawRecordPage/app").size() == 2, 100);
        String all = StubServer.requests("/payment/withdrawRecordPage/app").getJSONObject(1).getString("url");
        assertFalse(all, all.contains("status=7"));

        ((View) shown(list, "到账卡号(尾号1234)").getParent()).performClick();
        Activity detail = build(ActOrderDetail.class, nextStarted(ActOrderDetail.class.getName()));
        assertEquals("提现明细", text(content(detail), R.id.tv_title));
        assertEquals("W0001", text(content(detail), R.id.tv_order));
    }

    @Test
    public void cardPickedWhenNoneWasBoundGetsBalanceAndFee() throws InterruptedException {
        serverHasCardBalanceAndChannel();
        // The first card-list reply is empty, which brings up the bind-card prompt. The second
        // reply holds a card and serves the reload after returning.
        StubServer.replyInTurn(CARDS, StubServer.envelope("OK", "000.000.000", "成功", new JSONArray()), StubServer.envelope("OK", "000.000.000", "成功",
                new JSONArray().fluentAdd(new JSONObject().fluentPut("bankName", "招商银行").fluentPut("cardNo", "6225880012341234"))));
        View main = content(mainScreen());
        tap(main, "利润");
        tap(main, "可提现余额");
        // A kept ActivityController, rather than the build helper, lets the test pause, stop and
        // restart the screen around the result, as a real return from the card list would.
        ActivityController<ActWithdrawalMain> screen = Robolectric.buildActivity(ActWithdrawalMain.class, nextStarted(ActWithdrawalMain.class.getName())).setup();
        tap(dialogWith("您尚未绑定提现银行卡，点击确定进入绑定页面").getWindow().getDecorView(), "确定");
        Intent pick = nextStarted("com.selvinex.app.main.activity.cardmanager.ActCardManagerWithdrawCardList");
        screen.pause().stop();
        Thread.sleep(600); // past the 0.5 s the app keeps a reply
        // The picked card arrives as a JSON string in result_data. The test expects this card,
        // ending 3445, to be shown rather than the 1234 card from the second card-list reply.
        shadowOf(screen.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result_data", "{\"bankName\":\"建设银行\",\"cardNo\":\"6217000011113445\"}"));
        screen.restart().resume();
        View root = content(screen.get());
        // After the return, the fee and balance are expected to load again.
        assertTrue(waitFor(() -> "0.6%+2".equals(text(root, R.id.tv_fee)), 100));
        assertEquals("500.00元", text(root, R.id.tv_acturally_money));
        assertEquals("建设银行(尾号3445)", text(root, R.id.tv_card_no));
    }
}
