/*
 * Robolectric tests for the bank card screens opened from 我的. Settlement-card cases answer the
 * payment SDK through Screens.sdk and sdkFails and read its request bodies with sent;
 * withdraw-card cases answer app-server paths through StubServer and count or read what reached
 * them. oneBranch and pickBranch drive the four-level bank picker and then hand its result intent
 * back to the opening form with shadowOf(...).receiveResult. setUp resets the server and answers
 * the settlement-card sync path for every test, so any screen that syncs gets a reply.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static com.bribefen.yizhifu.Screens.answer;
import static com.bribefen.yizhifu.Screens.next;
import static com.bribefen.yizhifu.Screens.open;
import static com.bribefen.yizhifu.Screens.sdk;
import static com.bribefen.yizhifu.Screens.sdkFails;
import static com.bribefen.yizhifu.Screens.sent;
import static com.bribefen.yizhifu.Screens.sentSoon;
import static com.bribefen.yizhifu.Screens.tap;
import static com.bribefen.yizhifu.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.main.activity.cardmanager.ActCardManager;
import com.selvinex.app.main.activity.cardmanager.ActCardManagerBankSelect;
import com.selvinex.app.main.activity.cardmanager.ActCardManagerCollectionCardBind;
import com.selvinex.app.main.activity.cardmanager.ActCardManagerCollectionCardList;
import com.selvinex.app.main.activity.cardmanager.ActCardManagerWithdrawCardBind;
import com.selvinex.app.main.activity.cardmanager.ActCardManagerWithdrawCardList;
import com.selvinex.app.main.activity.withdraw.ActWithdrawalMain;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 我的 → 银行卡管理: the settlement card (payment SDK) and the withdraw cards (app server). */
@RunWith(RobolectricTestRunner.class)
public class CardManagerTest {
    /**
     * Digits only. The bind test types it with spaces and expects this form in the request, and
     * 3445, its last four digits, appears in the withdraw screen's card label.
     */
    static final String CARD = "6222020200112233445";

    @Before
    public void setUp() {
        StubServer.reset();
        // Every test gets this empty success reply, because the settlement card list sends a sync
        // after it loads a card.
        StubServer.ok("/user/card/dr/info/sync/app", null);
    }

    /** The payment SDK knows one branch: 工商银行 → 北京市 → 北京 → 工商银行北京西单支行. */
    static void oneBranch() {
        // The bank and branch lists go in as JSON strings inside the data, while province and city
        // go in as arrays. Each reply answers one level of the picker.
        sdk("QueryBank", new JSONObject().fluentPut("list", new JSONArray().fluentAdd(new JSONObject().fluentPut("bankId", "B01").fluentPut("bankName", "工商银行")).toJSONString()));
        sdk("QueryProvince", new JSONObject().fluentPut("list", new JSONArray().fluentAdd(new JSONObject().fluentPut("id", "P11").fluentPut("name", "北京市"))));
        sdk("QueryCity", new JSONObject().fluentPut("list", new JSONArray().fluentAdd(new JSONObject().fluentPut("id", "C1101").fluentPut("name", "北京"))));
        sdk("QueryBranch", new JSONObject().fluentPut("list", new JSONArray().fluentAdd(new JSONObject().fluentPut("bankId", "BR9").fluentPut("bankName", "工商银行北京西单支行")).toJSONString()));
    }

    /** Walks the bank picker that {@code form} opened down to that branch and hands the choice back to {@code form}. */
    static void pickBranch(Activity form) {
        // The same started intent is passed to receiveResult below, so the result matches the
        // request the form made.
        Intent pickIntent = nextStarted(ActCardManagerBankSelect.class.getName());
        ActCardManagerBankSelect pick = open(pickIntent, ActCardManagerBankSelect.class);
        // The taps must follow the order bank, province, city, branch, because each tap loads the
        // next level from the matching reply set up by oneBranch.
        tap(pick, "工商银行");
        tap(pick, "北京市");
        tap(pick, "北京");
        tap(pick, "工商银行北京西单支行");
        // The picker finishing after the last tap shows that it set its result.
        assertTrue(pick.isFinishing());
        // The result goes back with RESULT_OK and the picker's own result intent, as the system
        // would deliver it to the form.
        shadowOf(form).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
    }

    static ActCardManager cardManager() {
        tap(Screens.main("我的"), "银行卡管理");
        return next(ActCardManager.class);
    }

    static void hasSettlementCard() {
        // The list shows the yyyyMMdd bindDate as dash-separated text after 绑定时间. cardIdx "1" is
        // the value CardUnBind must later send.
        sdk("CardQuery", new JSONObject().fluentPut("cardNo", CARD).fluentPut("bankName", "工商银行")
                .fluentPut("bindDate", "20240105").fluentPut("cardIdx", "1"));
    }

    @Test
    public void settlementCardIsShownAndSynced() {
        hasSettlementCard();
        tap(cardManager(), "收款卡");
        ActCardManagerCollectionCardList list = next(ActCardManagerCollectionCardList.class);
        // The card query reply arrives asynchronously, so the test polls for the bank name before
        // it checks the date line.
        assertTrue(waitFor(() -> find(content(list), "工商银行") != null, 100));
        assertNotNull(find(content(list), "绑定时间 2024-01-05"));
        assertTrue(sentSoon("/user/card/dr/info/sync"));
        // The sync body must carry the same card number that the SDK query returned.
        assertEquals(CARD, sent("/user/card/dr/info/sync").getString("cardNo"));
    }

    @Test
    public void replacingTheSettlementCardAsksFirstThenUnbinds() {
        hasSettlementCard();
        sdk("CardUnBind", new JSONObject());
        tap(cardManager(), "收款卡");
        ActCardManagerCollectionCardList list = next(ActCardManagerCollectionCardList.class);
        waitFor(() -> find(content(list), "工商银行") != null, 100);
        tap(list, "更换");
        // 取消 must leave the card alone: no unbind request may be recorded.
        answer("您只能添加一张收款银行卡，继续将会删除当前收款银行卡", "取消");
        assertTrue(StubServer.requests("/sdk/CardUnBind").isEmpty());
        tap(list, "更换");
        // Only 继续 unbinds. The bind form opens and the unbind request carries the cardIdx from
        // hasSettlementCard.
        answer("您只能添加一张收款银行卡，继续将会删除当前收款银行卡", "继续");
        assertNotNull(nextStarted(ActCardManagerCollectionCardBind.class.getName()));
        assertEquals("1", sent("/sdk/CardUnBind").getString("cardIdx"));
    }

    /** No card yet: 添加 opens the bind form; the branch comes from the four-step picker; the SDK binds it. */
    @Test
    public void bindSettlementCardWithPickedBranch() {
        // Failing CardQuery with 1001 makes the list treat the user as having no card, so it
        // prompts 您尚未添加收款银行卡.
        sdkFails("CardQuery", "1001", "未绑卡");
        oneBranch();
        sdk("CardBind", new JSONObject());
        tap(cardManager(), "收款卡");
        next(ActCardManagerCollectionCardList.class);
        answer("您尚未添加收款银行卡", "添加");
        ActCardManagerCollectionCardBind bind = next(ActCardManagerCollectionCardBind.class);
        bind.findViewById(R.id.tv_bank_select).performClick();
        pickBranch(bind);
        assertEquals("工商银行北京西单支行", ((android.widget.TextView) bind.findViewById(R.id.et_bank)).getText().toString());
        // Typed in groups with spaces, while the request must hold CARD without them, so the form
        // strips the spaces before binding.
        type(bind, R.id.et_card_no, "6222 0202 0011 2233 445");
        bind.findViewById(R.id.tv_submit).performClick();
        answer("绑定成功", "确定");
        JSONObject sentBind = sent("/sdk/CardBind");
        assertEquals(CARD, sentBind.getString("bankCard"));
        // Each id comes from oneBranch: B01 from the bank level, BR9 from the branch entry's
        // bankId field, P11 from the province and C1101 from the city.
        assertEquals("B01", sentBind.getString("bankId"));
        assertEquals("BR9", sentBind.getString("branchId"));
        assertEquals("P11", sentBind.getString("province"));
        assertEquals("C1101", sentBind.getString("city"));
        // The city query must be sent with the province chosen one step earlier.
        assertEquals("P11", sent("/sdk/QueryCity").getString("province"));
        // After 绑定成功 is confirmed, the list screen starts again and re-syncs the new card.
        assertNotNull(nextStarted(ActCardManagerCollectionCardList.class.getName()));
        assertTrue(sentSoon("/user/card/dr/info/sync"));
    }

    @Test
    public void bindWithoutCardNumberIsRefused() {
        sdkFails("CardQuery", "1001", "未绑卡");
        tap(cardManager(), "收款卡");
        next(ActCardManagerCollectionCardList.class);
        answer("您尚未添加收款银行卡", "添加");
        ActCardManagerCollectionCardBind bind = next(ActCardManagerCollectionCardBind.class);
        // Submitting with no card number raises a prompt and must not call CardBind.
        bind.findViewById(R.id.tv_submit).performClick();
        assertNotNull(dialogWith("请输入银行卡号"));
        assertTrue(StubServer.requests("/sdk/CardBind").isEmpty());
    }

    static JSONObject withdrawCard(String no, String bank) {
        // One withdraw-card row in the shape the list reply uses.
        return new JSONObject().fluentPut("cardNo", no).fluentPut("bankName", bank).fluentPut("cardType", "储蓄卡");
    }

    @Test
    public void withdrawCardsAreListedAndDeletedThenTheListReloads() throws Exception {
        // replyInTurn returns one card on the first list load and an empty list on the second, so
        // the reload after the delete is what removes 建设银行. The two-request count below confirms
        // the reload happened.
        StubServer.replyInTurn("/user/card/wr/list/get/app", StubServer.envelope("OK", "000.000.000", "成功", new JSONArray().fluentAdd(withdrawCard(CARD, "建设银行"))),
                StubServer.envelope("OK", "000.000.000", "成功", new JSONArray()));
        StubServer.reply("/user/card/wr/info/drop/app", "OK", "000.000.000", "删除成功", null);
        tap(cardManager(), "提现卡");
        ActCardManagerWithdrawCardList list = next(ActCardManagerWithdrawCardList.class);
        tap(list, "删除");
        Thread.sleep(600); // the app keeps a reply 0.5 s; a person takes longer to read the message
        // The expected message includes the [R:0] prefix exactly as the app shows it.
        answer("[R:0]删除成功", "确定");
        assertEquals(CARD, sent("/user/card/wr/info/drop/app").getString("cardNo"));
        assertTrue("list not reloaded", waitFor(() -> find(content(list), "建设银行") == null, 100));
        assertEquals(2, StubServer.requests("/user/card/wr/list/get/app").size());
    }

    @Test
    public void withdrawScreenPicksAWithdrawCardFromTheList() throws Exception {
        // The empty first reply makes the withdraw screen prompt for binding. The second reply
        // fills the list that is then opened in pick mode.
        StubServer.replyInTurn("/user/card/wr/list/get/app", StubServer.envelope("OK", "000.000.000", "成功", new JSONArray()),
                StubServer.envelope("OK", "000.000.000", "成功", new JSONArray().fluentAdd(withdrawCard(CARD, "建设银行"))));
        ActWithdrawalMain withdraw = WithdrawTest.withdrawScreen();
        answer("您尚未绑定提现银行卡，点击确定进入绑定页面", "确定");
        Intent pick = nextStarted(ActCardManagerWithdrawCardList.class.getName());
        // The bean extra set to true opens the list as a picker that returns the chosen card
        // instead of managing cards.
        assertTrue(pick.getBooleanExtra("bean", false));
        Thread.sleep(600); // past the 0.5 s the app keeps a reply
        ActCardManagerWithdrawCardList list = open(pick, ActCardManagerWithdrawCardList.class);
        // Taps the card_select view inside the row that shows 建设银行.
        AgentManagerTest.tapRow(content(list), "建设银行", R.id.card_select);
        assertTrue(list.isFinishing());
        shadowOf(withdraw).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // The label is the bank name plus the last four digits of CARD, so 6222020200112233445
        // becomes 建设银行(尾号3445).
        assertEquals("建设银行(尾号3445)", ((android.widget.TextView) withdraw.findViewById(R.id.tv_card_no)).getText().toString());
    }

    @Test
    public void withdrawCardSmsAsksForTheImageCaptchaFirst() {
        StubServer.ok("/user/card/wr/list/get/app", new JSONArray());
        StubServer.ok("/router/notice/sms/makeCaptcha/app", RegisterTest.captcha("K1"));
        StubServer.reply("/user/card/wr/info/sms/app", "OK", "000.000.000", "验证码已发送", null);
        tap(cardManager(), "提现卡");
        tap(next(ActCardManagerWithdrawCardList.class), "添加");
        ActCardManagerWithdrawCardBind bind = next(ActCardManagerWithdrawCardBind.class);
        bind.findViewById(R.id.tv_send_auth_code).performClick();
        // Tapping send first shows the image-captcha dialog. No SMS request goes out until that
        // dialog is answered.
        android.app.Dialog image = dialogWith("确定");
        assertTrue(StubServer.requests("/user/card/wr/info/sms/app").isEmpty());
        ((android.widget.EditText) image.findViewById(com.example.app_mob_sms.R.id.et_auth_image)).setText("ab12");
        AppTestSupport.click(image.getWindow().getDecorView(), "确定");
        assertNotNull(dialogWith("[R:0]验证码已发送"));
        // After sending, the tip shows the masked phone number the code went to.
        assertEquals("验证码已发送至138****0001手机", ((android.widget.TextView) bind.findViewById(R.id.tv_send_auth_code_tips)).getText().toString());
        JSONObject sms = sent("/user/card/wr/info/sms/app");
        // answer is the typed text, and captcha is the key K1 taken from the makeCaptcha reply.
        assertEquals("ab12", sms.getString("answer"));
        assertEquals("K1", sms.getString("captcha"));
    }

    @Test
    public void withdrawCardIsBoundWithItsCode() {
        StubServer.ok("/user/card/wr/list/get/app", new JSONArray());
        StubServer.reply("/user/card/wr/info/save/app", "OK", "000.000.000", "绑定成功", null);
        tap(cardManager(), "提现卡");
        ActCardManagerWithdrawCardList list = next(ActCardManagerWithdrawCardList.class);
        tap(list, "添加");
        ActCardManagerWithdrawCardBind bind = next(ActCardManagerWithdrawCardBind.class);
        // Submitting an empty form shows a toast and sends nothing to the save path.
        bind.findViewById(R.id.tv_submit).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(StubServer.requests("/user/card/wr/info/save").isEmpty());
        type(bind, R.id.et_name, "张三");
        // The save request sends this field as idNo, although the view is named et_pass.
        type(bind, R.id.et_pass, "110101199001011234");
        type(bind, R.id.et_bank_card, CARD);
        type(bind, R.id.et_auth_code, "123456");
        bind.findViewById(R.id.tv_submit).performClick();
        answer("[R:0]绑定成功", "确定");
        JSONObject save = sent("/user/card/wr/info/save/app");
        assertEquals(CARD, save.getString("cardNo"));
        assertEquals("110101199001011234", save.getString("idNo"));
        // The bind form closes once the success message is confirmed.
        assertTrue(bind.isFinishing());
    }
}
