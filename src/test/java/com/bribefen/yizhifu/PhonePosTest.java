/*
 * Drives phone POS collection, from the 收款 tab's 手机POS收款 menu through the credit card list, the
 * amount keypad, the order screen and the NFC screen. Screens.sdk registers a reply for an SDK
 * call, and sent reads back the request recorded under "/sdk/" plus that name. Each reply must be
 * registered before the tap that triggers its call. readyToCollect turns NFC on and answers every
 * call up to the order. typeAndConfirm taps the digits on the keypad and returns the order screen.
 * Tests check the fields sent to tradeApply, PhonePay and ConsumePos, and the toasts and dialogs
 * shown for refusals.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static com.bribefen.yizhifu.Screens.next;
import static com.bribefen.yizhifu.Screens.sdk;
import static com.bribefen.yizhifu.Screens.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.nfc.NfcAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.main.activity.pos.ActPosCreditCardBind;
import com.selvinex.app.main.activity.pos.ActPosCreditCardList;
import com.selvinex.app.main.activity.pos.ActPosNFC;
import com.selvinex.app.main.activity.pos.ActPosNoCardCollectionList;
import com.selvinex.app.main.activity.pos.ActPosNoCardPay;
import com.selvinex.app.main.activity.pos.ActPosPayOrder;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

/** 收款 → 手机POS收款: credit cards for phone POS, amount and channel, the order, and the card tapped on the phone (NFC). */
@RunWith(RobolectricTestRunner.class)
public class PhonePosTest {

    @Before
    public void setUp() {
        StubServer.reset();
    }

    /** Logs in, opens 收款 → 手机POS收款 (the built-in tiles: the server has no menu JSON) and taps tile {@code position}. */
    static void tile(int position) {
        Screens.tap(Screens.main("收款"), "手机POS收款");
        ActPosNoCardCollectionList menu = next(ActPosNoCardCollectionList.class);
        RecyclerView tiles = menu.findViewById(R.id.rv_list);
        // No menu JSON is registered, so the screen falls back to its 2 built-in tiles: position 0
        // opens the credit card list and 1 the D0 pay screen.
        waitFor(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 2, 100);
        // The list is scrolled first because a view holder exists only for a row that has been
        // laid out; otherwise findViewHolderForAdapterPosition would return null.
        tiles.scrollToPosition(position);
        waitFor(() -> tiles.findViewHolderForAdapterPosition(position) != null, 100);
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Each card gets the id "C" plus its index, so the first card is C0. The list is sent as a
     * JSON string, not as an array. With no arguments the string is "[]", which shows the empty
     * state.
     */
    static JSONObject cards(String... cardNos) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < cardNos.length; i++) {
            list.add(new JSONObject().fluentPut("cardNo", cardNos[i]).fluentPut("resMobileNo", "13800000001").fluentPut("logo", "").fluentPut("id", "C" + i));
        }
        return new JSONObject().fluentPut("cardList", list.toJSONString());
    }

    static boolean toasted(String text) {
        // This reads only the latest toast, so an earlier toast with the expected text does not
        // count.
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 100);
    }

    @Test
    public void creditCardListShowsTheCertifiedCardsAndDeletesOne() {
        sdk("PhonePosPayCreditCardQuery", cards("6225880011112222"));
        tile(0);
        ActPosCreditCardList list = next(ActPosCreditCardList.class);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 1, 100));
        assertFalse(list.findViewById(R.id.ll_no_card).isShown());

        // The query is registered again with no cards, so the refresh after deleting shows
        // ll_no_card.
        sdk("PhonePosCardCertificationDelete", new JSONObject());
        sdk("PhonePosPayCreditCardQuery", cards());
        Screens.tap(rows, "删除");
        assertTrue(toasted("删除成功"));
        // The delete request names the row by its id C0, not by the card number.
        assertEquals("C0", sent("/sdk/PhonePosCardCertificationDelete").getString("cardID"));
        assertTrue(waitFor(() -> list.findViewById(R.id.ll_no_card).isShown(), 100));
    }

    @Test
    public void creditCardWithoutLogoIsListed() {
        // This card has no "logo" key, unlike the ones that cards() builds.
        JSONObject card = new JSONObject().fluentPut("cardNo", "6225880011112222").fluentPut("resMobileNo", "13800000001").fluentPut("id", "C0");
        sdk("PhonePosPayCreditCardQuery", new JSONObject().fluentPut("cardList", new JSONArray().fluentAdd(card).toJSONString()));
        tile(0);
        ActPosCreditCardList list = next(ActPosCreditCardList.class);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 1, 100));
        assertFalse(list.findViewById(R.id.ll_no_card).isShown());
    }

    @Test
    public void certifyingACreditCardSendsTheTypedValuesAndReturnsToTheList() {
        // An empty card list puts the 添加 button on screen.
        sdk("PhonePosPayCreditCardQuery", cards());
        tile(0);
        ActPosCreditCardList list = next(ActPosCreditCardList.class);
        Screens.tap(list, "添加");
        ActPosCreditCardBind bind = next(ActPosCreditCardBind.class);
        sdk("PhonePosCardCertification", new JSONObject());
        Screens.type(bind, R.id.et_name, "张三");
        Screens.type(bind, R.id.et_id_card, "110101199001011234");
        Screens.type(bind, R.id.et_card_no, "6225880011112222");
        Screens.type(bind, R.id.et_phone, "13800000001");
        Screens.tap(bind, "提交");
        assertTrue(toasted("信用卡认证成功"));
        assertTrue(bind.isFinishing());
        // The bind screen finishes with RESULT_OK and sends back each typed field under the SDK's
        // own field names.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        JSONObject certified = sent("/sdk/PhonePosCardCertification");
        assertEquals("张三", certified.getString("personName"));
        assertEquals("110101199001011234", certified.getString("personId"));
        assertEquals("6225880011112222", certified.getString("cardNo"));
        assertEquals("13800000001", certified.getString("bankPhone"));
    }

    /** Phone with NFC on; settlement card, certified credit card, 小额 标准类 D0 channel and the phone's activation code known. */
    static void readyToCollect() {
        Screens.located();
        // NFC has to be on at three levels: the hardware flag, the package manager feature, and
        // the adapter being enabled.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        StubServer.ok("/market/getMemberInfo/app", MainScreenTest.memberInfo());
        sdk("CardQuery", new JSONObject().fluentPut("cardNo", "6222020200112233445"));
        sdk("PhonePosPayCreditCardQuery", cards("6225880011112222"));
        // One 小额 D0 channel with rate 0.0055, which the pay screen shows as 0.55%.
        StubServer.ok("/payment/channelList/app", new JSONArray().fluentAdd(choiceChannel("HPOS_SM_CHOICE_D0", "0.0055")));
        // hposActCode ACT-9 equals the authCode in the query reply. The binding test relies on
        // that when the query returns no code.
        StubServer.ok("/payment/tradeApply/app", new JSONObject().fluentPut("orderCode", "HP20261217001").fluentPut("hposActCode", "ACT-9"));
        // Here freeAmt is 30000. In the tests, 300 typed pays without a PIN while 500 asks for
        // one.
        sdk("PhonePosQueryMobileAuthCode", new JSONObject().fluentPut("maxAmt", "500000").fluentPut("freeAmt", "30000").fluentPut("authCode", "ACT-9"));
    }

    /** D0 phone POS: 500 typed, 确定 → the order screen. */
    static ActPosPayOrder orderOf500() {
        readyToCollect();
        return typeAndConfirm("500");
    }

    /**
     * The array is indexed by digit: KEYS[c - '0'] maps '5' to tv_kb5. A non-digit character would
     * index outside the array.
     */
    static final int[] KEYS = {R.id.tv_kb0, R.id.tv_kb1, R.id.tv_kb2, R.id.tv_kb3, R.id.tv_kb4, R.id.tv_kb5, R.id.tv_kb6, R.id.tv_kb7, R.id.tv_kb8, R.id.tv_kb9};

    static ActPosPayOrder typeAndConfirm(String amount) {
        tile(1);
        ActPosNoCardPay pay = next(ActPosNoCardPay.class);
        // The test waits until the channel list has been requested and settles, so the rate is
        // applied before any key is tapped.
        assertTrue(Screens.sentSoon("/payment/channelList/app"));
        AppTestSupport.settle();
        for (char c : amount.toCharArray()) pay.findViewById(KEYS[c - '0']).performClick();
        assertEquals("0.55%", ((TextView) pay.findViewById(R.id.tv_fee)).getText().toString());
        pay.findViewById(R.id.ll_submit).performClick();
        return next(ActPosPayOrder.class);
    }

    @Test
    public void phonePosOrderInitialisesThePosKernelAndOpensTheNfcScreen() {
        // ConsumePos later sends transDate and transTime joined together, and passes moneyOrder
        // back unchanged.
        sdk("PhonePay", new JSONObject().fluentPut("transDate", "20261217").fluentPut("transTime", "101500").fluentPut("moneyOrder", "MO-1"));
        sdk("initPos", new JSONObject());
        ActPosPayOrder order = orderOf500();
        JSONObject apply = sent("/payment/tradeApply/app");
        // tradeApply sends the D0 channel number and the typed amount 500.
        assertEquals("HPOS_SM_CHOICE_D0", apply.getString("selectChannelNo"));
        assertEquals("500", apply.getString("amount"));
        assertNotNull(AppTestSupport.find(content(order), "手机POS小额收款"));
        assertNotNull(AppTestSupport.find(content(order), "标准类"));

        Screens.tap(order, "确定");
        ActPosNFC nfc = next(ActPosNFC.class);
        // The order screen finishes once the NFC screen opens.
        assertTrue(order.isFinishing());
        JSONObject paid = sent("/sdk/PhonePay");
        // A D0 channel pays as PayPhonePOSJXT0 with isT0 "true". The T1 test expects
        // PayPhonePOSJXT1 and "false".
        assertEquals("PayPhonePOSJXT0", paid.getString("payType"));
        assertEquals("true", paid.getString("isT0"));
        assertEquals("HP20261217001", paid.getString("orderNo"));
        // The NFC screen puts the adapter into reader mode, which lets a dispatched tag reach it.
        assertTrue(shadowOf(NfcAdapter.getDefaultAdapter(nfc)).isInReaderMode());
    }

    @Test
    public void cardTappedAboveTheFreeAmountAsksForThePinAndPays() {
        sdk("PhonePay", new JSONObject().fluentPut("transDate", "20261217").fluentPut("transTime", "101500").fluentPut("moneyOrder", "MO-1"));
        sdk("initPos", new JSONObject());
        sdk("ConsumePos", new JSONObject());
        Screens.tap(orderOf500(), "确定");
        ActPosNFC nfc = next(ActPosNFC.class);
        // Dispatching a tag starts the card read, and above the free amount the PIN dialog
        // appears.
        shadowOf(NfcAdapter.getDefaultAdapter(nfc)).dispatchTagDiscovered(ShadowNfcAdapter.createMockTag());
        View pin = dialogWith("请输入支付密码").getWindow().getDecorView();
        // The PIN is entered by tapping the digit labels inside the dialog.
        for (char c : "246810".toCharArray()) Screens.tap(pin, String.valueOf(c));
        assertTrue(toasted("交易成功"));
        assertTrue(nfc.isFinishing());
        JSONObject consumed = sent("/sdk/ConsumePos");
        assertEquals("246810", consumed.getString("pwd"));
        assertEquals("30000", consumed.getString("freeAmt"));
        // transDateTime is transDate followed by transTime from the PhonePay reply.
        assertEquals("20261217101500", consumed.getString("transDateTime"));
        assertEquals("MO-1", consumed.getString("moneyOrder"));
        // cardIdx is the settlement card from CardQuery, not the certified credit card.
        assertEquals("6222020200112233445", consumed.getString("cardIdx"));
    }

    @Test
    public void rateShowsOnceChannelsArriveAndAnAmountWithoutChannelIsRefused() {
        readyToCollect();
        tile(1);
        ActPosNoCardPay pay = next(ActPosNoCardPay.class);
        // The rate shows as soon as the channel list arrives, without any amount typed, and no
        // failure dialog is up yet.
        assertTrue(waitFor(() -> "0.55%".equals(((TextView) pay.findViewById(R.id.tv_fee)).getText().toString()), 100));
        assertNull(CardReaderTest.dialogWithNow("通道获取失败,请联系客服"));
        // The only channel registered is the 小额 D0 one, and no channel serves 1500, so the failure
        // dialog appears.
        for (char c : "1500".toCharArray()) pay.findViewById(KEYS[c - '0']).performClick();
        assertNotNull(dialogWith("通道获取失败,请联系客服"));
    }

    @Test
    public void phoneWithoutActivationCodeIsBoundWithTheOrdersCodeFirst() {
        readyToCollect();
        sdk("PhonePosBindMobileAuthCode", new JSONObject());
        // The first query answers 9116 (未绑定激活码) and the second succeeds. The screen binds in
        // between and queries again.
        StubServer.replyInTurn("/sdk/PhonePosQueryMobileAuthCode", "{\"code\":\"9116\",\"msg\":\"未绑定激活码\"}",
                "{\"code\":\"0000\",\"msg\":\"成功\",\"data\":{\"maxAmt\":\"500000\",\"freeAmt\":\"30000\"}}");
        typeAndConfirm("500");
        // With no authCode in the query reply, the bind uses tradeApply's hposActCode ACT-9.
        assertEquals("ACT-9", sent("/sdk/PhonePosBindMobileAuthCode").getString("authCode"));
        assertEquals(2, StubServer.requests("/sdk/PhonePosQueryMobileAuthCode").size());
    }

    @Test
    public void cardTappedWithinTheFreeAmountPaysWithoutPin() {
        sdk("PhonePay", new JSONObject().fluentPut("transDate", "20261217").fluentPut("transTime", "101500").fluentPut("moneyOrder", "MO-2"));
        sdk("initPos", new JSONObject());
        sdk("ConsumePos", new JSONObject());
        // These SDK replies are not touched by readyToCollect, so registering them before it works
        // the same.
        readyToCollect();
        Screens.tap(typeAndConfirm("300"), "确定");
        ActPosNFC nfc = next(ActPosNFC.class);
        shadowOf(NfcAdapter.getDefaultAdapter(nfc)).dispatchTagDiscovered(ShadowNfcAdapter.createMockTag());
        assertTrue(toasted("交易成功"));
        // Within the free amount pwd is sent as an empty string and no PIN dialog is shown.
        assertEquals("", sent("/sdk/ConsumePos").getString("pwd"));
        assertNull(CardReaderTest.dialogWithNow("请输入支付密码"));
    }

    /**
     * This builds a server menu entry whose link routes to the named activity under /tq/act/. The
     * image is served from StubServer.BASE, and the rect values are taken as given.
     */
    static JSONObject menuTile(String name, String route) {
        return new JSONObject().fluentPut("name", name).fluentPut("imageLink", StubServer.BASE + "/img/" + route + ".png")
                .fluentPut("link", "yifu_router://com.bribefen.yizhifu/tq/act/" + route).fluentPut("remarkLink", "")
                .fluentPut("remarkRect", new JSONObject().fluentPut("width", "168").fluentPut("left", "909").fluentPut("top", "0").fluentPut("height", "168"))
                .fluentPut("bgRect", new JSONObject().fluentPut("width", "-1").fluentPut("height", "336"));
    }

    static JSONObject choiceChannel(String channelNo, String rate) {
        return new JSONObject().fluentPut("channelNo", channelNo).fluentPut("rate", rate).fluentPut("extra", "0").fluentPut("singleMinLimit", "10").fluentPut("singleMaxLimit", "50000");
    }

    /** T1 tile, 1288 typed: the net amount is taken at the 大额 rate the last key switched to, and the order is paid as T1. */
    @Test
    public void serverMenuTilesOpenTheirScreensAndTheThirdCollectsT1() {
        readyToCollect();
        // Registered after readyToCollect, this two-channel T1 list is what the pay screen
        // receives, as the asserted LA channel shows.
        StubServer.ok("/payment/channelList/app", new JSONArray().fluentAdd(choiceChannel("HPOS_SM_CHOICE_T1", "0.0055")).fluentAdd(choiceChannel("HPOS_LA_CHOICE_T1", "0.0060")));
        sdk("PhonePay", new JSONObject().fluentPut("transDate", "20261217").fluentPut("transTime", "101500").fluentPut("moneyOrder", "MO-3"));
        // The raw menu JSON replaces the built-in tiles with three entries. The third opens
        // ActPosNoCardPay titled T1手机POS收款.
        StubServer.replyRaw("/yzf/android/json/ActPosNoCardCollectionList2.json", new JSONArray().fluentAdd(menuTile("信用卡", "ActPosCreditCardList"))
                .fluentAdd(menuTile("D0", "ActPosNoCardPay")).fluentAdd(menuTile("T1", "ActPosNoCardPay")).toJSONString());
        Screens.tap(Screens.main("收款"), "手机POS收款");
        ActPosNoCardCollectionList menu = next(ActPosNoCardCollectionList.class);
        RecyclerView tiles = menu.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> tiles.getAdapter().getItemCount() == 3, 100));
        tiles.scrollToPosition(2);
        waitFor(() -> tiles.findViewHolderForAdapterPosition(2) != null, 100);
        tiles.findViewHolderForAdapterPosition(2).itemView.performClick();
        ActPosNoCardPay pay = next(ActPosNoCardPay.class);
        assertEquals("T1手机POS收款", ((TextView) pay.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(Screens.sentSoon("/payment/channelList/app"));
        AppTestSupport.settle();
        for (char c : "1288".toCharArray()) pay.findViewById(KEYS[c - '0']).performClick();
        // After the last key the screen uses the 大额 channel's rate of 0.0060.
        assertEquals("0.60%", ((TextView) pay.findViewById(R.id.tv_fee)).getText().toString());
        // The net amount is 1288 × (1 − 0.006) = 1288 − 7.728 = 1280.272, shown as 1280.27元.
        assertEquals("1280.27元", ((TextView) pay.findViewById(R.id.tv_acturally_money)).getText().toString());
        pay.findViewById(R.id.ll_submit).performClick();
        Screens.tap(next(ActPosPayOrder.class), "确定");
        assertEquals("HPOS_LA_CHOICE_T1", sent("/payment/tradeApply/app").getString("selectChannelNo"));
        JSONObject paid = sent("/sdk/PhonePay");
        assertEquals("PayPhonePOSJXT1", paid.getString("payType"));
        assertEquals("false", paid.getString("isT0"));
    }

    @Test
    public void refusedPhonePosOrderShowsTheSdksMessage() {
        // PhonePay fails with code H101. The toast prefixes its message with 支付失败:, and the NFC
        // screen is never started.
        Screens.sdkFails("PhonePay", "H101", "订单已失效");
        Screens.tap(orderOf500(), "确定");
        assertTrue(toasted("支付失败:订单已失效"));
        assertFalse(AppTestSupport.startedNow(ActPosNFC.class.getName()));
    }

    @Test
    public void phonePosWithoutCreditCardSendsToTheBinding() {
        readyToCollect();
        // With the card query failing, the pay screen asks the user to bind a card, and answering
        // 确定 starts ActPosCreditCardBind.
        Screens.sdkFails("PhonePosPayCreditCardQuery", "9001", "无认证信用卡");
        tile(1);
        next(ActPosNoCardPay.class);
        Screens.answer("您尚未绑定信用卡,请进行信用卡绑定", "确定");
        assertNotNull(nextStarted(ActPosCreditCardBind.class.getName()));
    }
}
