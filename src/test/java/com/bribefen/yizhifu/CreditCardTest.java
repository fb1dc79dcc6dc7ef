/*
 * Drives the credit-card screens under Robolectric, starting from the main screen's 收款 page.
 * StubServer answers the app server and sdk(...) answers the payment SDK. Each test first stubs
 * every reply it needs, then taps through list → add or delete, and finally asserts on the
 * requests recorded as sent. List contents are checked with a bounded waitFor because rows appear
 * only after the stubbed reply is handled. The delete tests queue two list replies, so a vanished
 * row proves the list was fetched again.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static com.bribefen.yizhifu.Screens.answer;
import static com.bribefen.yizhifu.Screens.next;
import static com.bribefen.yizhifu.Screens.sdk;
import static com.bribefen.yizhifu.Screens.sent;
import static com.bribefen.yizhifu.Screens.sentSoon;
import static com.bribefen.yizhifu.Screens.tap;
import static com.bribefen.yizhifu.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.main.activity.creditcard.ActCreditCardMagneticCardBind;
import com.selvinex.app.main.activity.creditcard.ActCreditCardMagneticCardBindSuccess;
import com.selvinex.app.main.activity.creditcard.ActCreditCardMagneticCardList;
import com.selvinex.app.main.activity.creditcard.ActCreditCardManager;
import com.selvinex.app.main.activity.creditcard.ActCreditCardSeniorCertificationBind;
import com.selvinex.app.main.activity.creditcard.ActCreditCardSeniorCertificationBindSuccess;
import com.selvinex.app.main.activity.creditcard.ActCreditCardSeniorCertificationList;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 收款 → 信用卡认证: senior-certified cards (app server + SDK) and magnetic/contactless cards (SDK). */
@RunWith(RobolectricTestRunner.class)
public class CreditCardTest {
    /**
     * Card number the bind tests type and then expect verbatim in outgoing requests. The magnetic
     * test types it with spaces, so the same constant also proves the spaces are removed before
     * sending.
     */
    static final String CARD = "6225880011223344";

    @Before
    public void setUp() {
        // Starts each test from a reset StubServer, so every test declares all the replies it
        // relies on.
        StubServer.reset();
    }

    /**
     * Shared entry point for every test: taps 信用卡认证 on the 收款 page and returns the manager
     * activity that the tap started.
     */
    static ActCreditCardManager creditCards() {
        tap(Screens.main("收款"), "信用卡认证");
        return next(ActCreditCardManager.class);
    }

    @Test
    public void seniorCardIsCertifiedThroughSaveAndSdk() {
        // One saved card is listed so the test can wait for its bank row before adding another
        // card.
        StubServer.ok("/user/card/cr/list/get/app", new JSONArray().fluentAdd(new JSONObject().fluentPut("cardNo", "6225000000001111").fluentPut("bankName", "招商银行")));
        StubServer.ok("/user/card/cr/info/save/app", null);
        // The SDK certification call is answered with an empty data object; the test only inspects
        // what was sent to it.
        sdk("HeightAuth", new JSONObject());
        tap(creditCards(), "高级认证");
        ActCreditCardSeniorCertificationList list = next(ActCreditCardSeniorCertificationList.class);
        // Bounded wait, because the list is filled asynchronously from the stubbed reply.
        assertTrue(waitFor(() -> find(content(list), "招商银行") != null, 100));
        tap(list, "添加");
        ActCreditCardSeniorCertificationBind bind = next(ActCreditCardSeniorCertificationBind.class);
        type(bind, R.id.et_card_no, CARD);
        type(bind, R.id.et_phone, "13900000000");
        bind.findViewById(R.id.tv_submit).performClick();
        assertNotNull(nextStarted(ActCreditCardSeniorCertificationBindSuccess.class.getName()));
        // The save request must carry dcFlag "C" and the typed number unchanged.
        JSONObject save = sent("/user/card/cr/info/save/app");
        assertEquals("C", save.getString("dcFlag"));
        assertEquals(CARD, save.getString("cardNo"));
        JSONObject auth = sent("/sdk/HeightAuth");
        // The SDK payload must hold the typed card number and also a holder name this screen never
        // asks for. The whole payload is the failure message, for diagnosis.
        assertTrue(auth.toJSONString(), auth.toJSONString().contains(CARD) && auth.toJSONString().contains("张三"));
    }

    @Test
    public void seniorCardIsDeletedThenTheListReloads() throws Exception {
        // Two list replies in order: the first shows the card, the second is empty. So the row
        // disappearing at the end can only come from a second fetch after the delete.
        StubServer.replyInTurn("/user/card/cr/list/get/app", StubServer.envelope("OK", "000.000.000", "成功",
                new JSONArray().fluentAdd(new JSONObject().fluentPut("cardNo", CARD).fluentPut("bankName", "招商银行"))),
                StubServer.envelope("OK", "000.000.000", "成功", new JSONArray()));
        StubServer.reply("/user/card/cr/info/drop/app", "OK", "000.000.000", "删除成功", null);
        // Answered with "1", unlike the "0" in the not-profitable test, where an empty list brings
        // up the risk message.
        StubServer.reply("/risk/rebate/psam/isProfitable/app", "OK", "000.000.000", "成功", "1");
        tap(creditCards(), "高级认证");
        ActCreditCardSeniorCertificationList list = next(ActCreditCardSeniorCertificationList.class);
        tap(list, "删除");
        Thread.sleep(600); // past the 0.5 s the app keeps a reply
        // The delete confirmation shows the server's message with the [R:0] prefix; 确定 dismisses
        // it.
        answer("[R:0]删除成功", "确定");
        // The drop request identifies the senior card by its card number.
        assertEquals(CARD, sent("/user/card/cr/info/drop/app").getString("cardNo"));
        assertTrue("list not reloaded", waitFor(() -> find(content(list), "招商银行") == null, 100));
    }

    @Test
    public void magneticCardIsDeletedThroughTheSdkThenTheListReloads() {
        // Same two-reply pattern as the senior delete, but through the SDK query; sdkReply wraps
        // each card list.
        StubServer.replyInTurn("/sdk/CardCertificationQuery", sdkReply(new JSONArray().fluentAdd(new JSONObject().fluentPut("id", "M1")
                .fluentPut("cardNo", "6225000000002222").fluentPut("resMobileNo", "13911112222"))), sdkReply(new JSONArray()));
        sdk("CardCertificationDelete", new JSONObject());
        tap(creditCards(), "磁条卡认证");
        ActCreditCardMagneticCardList list = next(ActCreditCardMagneticCardList.class);
        tap(list, "删除");
        answer("磁条卡删除成功", "确定");
        // Unlike the senior card, the magnetic card is deleted by the id from the query reply,
        // sent as cardID, not by its number.
        assertEquals("M1", sent("/sdk/CardCertificationDelete").getString("cardID"));
        assertTrue("list not reloaded", waitFor(() -> find(content(list), "13911112222") == null, 100));
    }

    /**
     * Builds an SDK-style reply: code "0000", msg, and data.cardList holding the cards as a JSON
     * string rather than a nested array. new JSONObject(true) keeps insertion order, so the
     * serialized reply reads code, msg, data.
     */
    static String sdkReply(JSONArray cards) {
        return new JSONObject(true).fluentPut("code", "0000").fluentPut("msg", "成功")
                .fluentPut("data", new JSONObject().fluentPut("cardList", cards.toJSONString())).toJSONString();
    }

    @Test
    public void noSeniorCardShowsTheRiskMessageWhenNotProfitable() {
        StubServer.ok("/user/card/cr/list/get/app", new JSONArray());
        // Empty card list plus isProfitable "0": opening the list must show the server's message
        // as a [R:0] dialog.
        StubServer.reply("/risk/rebate/psam/isProfitable/app", "OK", "000.000.000", "您的机具尚未达标", "0");
        tap(creditCards(), "高级认证");
        next(ActCreditCardSeniorCertificationList.class);
        assertNotNull(dialogWith("[R:0]您的机具尚未达标"));
        // The profitability check must carry U1001, checked only as a substring of the whole
        // recorded request.
        assertTrue(sent("/risk/rebate/psam/isProfitable/app").toJSONString().contains("U1001"));
    }

    @Test
    public void magneticCardIsCertifiedAndReportedToTheMagneticCardEndpoint() {
        // Here the query reply is passed to sdk(...) as the data object, with cardList again
        // serialized to a string.
        sdk("CardCertificationQuery", new JSONObject().fluentPut("cardList", new JSONArray().fluentAdd(
                new JSONObject().fluentPut("id", "M1").fluentPut("cardNo", "6225000000002222").fluentPut("resMobileNo", "13911112222")).toJSONString()));
        sdk("CardCertification", new JSONObject());
        StubServer.ok("/payment/bposMSCAuth/app", null);
        tap(creditCards(), "磁条卡认证");
        ActCreditCardMagneticCardList list = next(ActCreditCardMagneticCardList.class);
        assertTrue(waitFor(() -> find(content(list), "13911112222") != null, 100));
        tap(list, "添加");
        ActCreditCardMagneticCardBind bind = next(ActCreditCardMagneticCardBind.class);
        // Submitting with every field still empty must first raise the name prompt.
        bind.findViewById(R.id.tv_submit).performClick();
        answer("请输入正确的姓名", "确定");
        type(bind, R.id.et_name, "张三");
        type(bind, R.id.et_id_card_no, "110101199001011234");
        // Typed in groups of four; the SDK and server requests below expect CARD without spaces.
        type(bind, R.id.et_card_no, "6225 8800 1122 3344");
        type(bind, R.id.et_phone, "13900000000");
        bind.findViewById(R.id.tv_submit).performClick();
        assertNotNull(nextStarted(ActCreditCardMagneticCardBindSuccess.class.getName()));
        assertEquals(CARD, sent("/sdk/CardCertification").getString("cardNo"));
        assertTrue(sentSoon("/payment/bposMSCAuth/app"));
        assertEquals(CARD, sent("/payment/bposMSCAuth/app").getString("cardNo"));
        // The card goes to bposMSCAuth, and the SN-bind endpoint must see no request at all.
        assertTrue(StubServer.requests("/payment/bposSnBind/app").isEmpty());
    }
}
