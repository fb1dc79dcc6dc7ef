/*
 * Robolectric tests of the MPOS swipe flow, with StubServer answering the app's server endpoints
 * and sdk() answering payment SDK calls, which the tests later read back under "/sdk/<call>"
 * paths. Each test first registers the replies it needs, then walks the screens in the order the
 * app opens them with next(), and finally asserts on the recorded requests and the views.
 * readerStatus decides whether detecting the reader leads to collection or to activation. The
 * helpers build on each other: orderOf100 runs readyToCollect before swipeCollection, because
 * replies must exist before the screens ask for them.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.Screens.next;
import static com.bribefen.yizhifu.Screens.sdk;
import static com.bribefen.yizhifu.Screens.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.main.activity.cardmanager.ActCardManagerCollectionCardList;
import com.selvinex.app.main.activity.creditcard.ActCreditCardSeniorCertificationList;
import com.selvinex.app.main.activity.transaction.ActTerminalActivation;
import com.selvinex.app.main.activity.transaction.ActTransaction;
import com.selvinex.app.main.activity.transaction.ActTransactionInternal;
import com.selvinex.app.main.activity.transaction.ActTransactionVerify;
import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanOemInfo;
import com.selvinex.app.core.activity.DiySwipeCardActivity;
import com.selvinex.app_core.utils.core.UtilSharePreference;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 收款 → MPOS收款 → 刷卡收款: the reader's PSAM from the payment SDK decides swipe collection or activation. */
@RunWith(RobolectricTestRunner.class)
public class MPosTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test must set up its own server replies and reader
        // choice.
        StubServer.reset();
        Screens.noReader();
    }

    /**
     * Registers the reader's PSAM from the SDK and the server's freeze and activation status for
     * it; the pair ("0","1") leads to collection and ("1","0") leads to activation.
     */
    static void readerStatus(String freezeFlag, String activateStatus) {
        sdk("GetPasm", new JSONObject().fluentPut("terminalPasm", "PSAM012345678901234"));
        StubServer.ok("/device/freFlagAndActStatus/app", new JSONObject().fluentPut("freezeFlag", freezeFlag).fluentPut("activateStatus", activateStatus));
    }

    /** Swipe collection first checks the settlement card (SDK) and then the certified credit cards (server). */
    static ActTransaction swipeCollection() {
        readerStatus("0", "1");
        Screens.mposTile(0);
        // The screens must be taken in this order: the internal transaction screen first, then the
        // reader pick, and only then the collection screen.
        next(ActTransactionInternal.class);
        Screens.pickReader();
        return next(ActTransaction.class);
    }

    @Test
    public void swipeCollectionWithoutSettlementCardSendsToTheCardList() {
        // The SDK fails CardQuery with code 1001, and the dialog shows that code in its "[S:1001
        // CTM:99]" prefix before the message.
        Screens.sdkFails("CardQuery", "1001", "未绑卡");
        swipeCollection();
        Screens.answer("[S:1001 CTM:99]您尚未绑定银行卡，请进行收款银行卡绑定", "确定");
        assertNotNull(nextStarted(ActCardManagerCollectionCardList.class.getName()));
    }

    @Test
    public void swipeCollectionWithoutCreditCardSendsToCertification() {
        sdk("CardQuery", new JSONObject().fluentPut("cardNo", "6222020200112233445"));
        // An empty credit card array is what triggers the credit card dialog, even though the
        // settlement card was found.
        StubServer.ok("/user/card/cr/list/get/app", new JSONArray());
        swipeCollection();
        Screens.answer("您尚未绑定信用卡,请进行信用卡绑定", "确定");
        assertNotNull(nextStarted(ActCreditCardSeniorCertificationList.class.getName()));
        // The debit card sync is sent even on this path; sentSoon is used because the request goes
        // out asynchronously.
        assertTrue(Screens.sentSoon("/user/card/dr/info/sync/app"));
    }

    @Test
    public void brandThatNeedsNoCreditAuthSkipsTheCreditCardCheck() {
        // The brand flag is written to the local OEM table before the flow starts, so it is
        // already stored when the app decides whether to check credit cards.
        AbstractApp.getMainDaoSession().getBeanOemInfoDao().insertOrReplace(new BeanOemInfo("needCreditAuthToPay", "0"));
        sdk("CardQuery", new JSONObject().fluentPut("cardNo", "6222020200112233445"));
        swipeCollection();
        assertTrue(Screens.sentSoon("/user/card/dr/info/sync/app"));
        // settle lets any late request go out before the next line checks that no credit card list
        // was ever requested.
        AppTestSupport.settle();
        assertTrue(StubServer.requests("/user/card/cr/list/get/app").isEmpty());
        assertFalse(AppTestSupport.startedNow(ActCreditCardSeniorCertificationList.class.getName()));
    }

    /** A frozen, not activated reader whose activation costs 99.00: detection opens 机具开通. */
    static ActTerminalActivation activation() {
        readerStatus("1", "0");
        // The 99.00 fee from DeviceActive is later sent both as the order amount and as the
        // PayCard money.
        sdk("DeviceActive", new JSONObject().fluentPut("deviceMoney", "99.00").fluentPut("terminalPasm", "PSAM012345678901234"));
        Screens.mposTile(0);
        next(ActTransactionInternal.class);
        Screens.pickReader();
        return next(ActTerminalActivation.class);
    }

    @Test
    public void activationPaysTheReadersFeeAsAnActivationOrder() {
        // located() supplies the position that the payment later reports.
        Screens.located();
        StubServer.ok("/user/card/cr/list/get/app", new JSONArray().fluentAdd(new JSONObject().fluentPut("cardNo", "6225880011112222")));
        StubServer.ok("/payment/tradeApply/app", new JSONObject().fluentPut("orderCode", "PA20261217001").fluentPut("targetChannelNo", "POS_ACTIVATE"));
        sdk("PayCard", new JSONObject().fluentPut("outTradeNo", "OT-2"));
        ActTerminalActivation activation = activation();
        Screens.tap(activation, "提交");
        ActTransactionVerify verify = next(ActTransactionVerify.class);
        JSONObject apply = sent("/payment/tradeApply/app");
        // The channel and amount come from the activation order, not from anything typed in by the
        // user.
        assertEquals("POS_ACTIVATE", apply.getString("selectChannelNo"));
        assertEquals("99.00", apply.getString("amount"));
        assertNotNull(AppTestSupport.find(verify.findViewById(R.id.rv_list), "机具开通"));

        // Confirming on the verify screen opens the swipe screen, which pays with payType
        // DeviceActive and shows the activation success dialog.
        verify.findViewById(R.id.tv_confirm).performClick();
        next(DiySwipeCardActivity.class);
        assertNotNull(AppTestSupport.dialogWith("终端激活成功!"));
        assertEquals("DeviceActive", sent("/sdk/PayCard").getString("payType"));
        assertEquals("99.00", sent("/sdk/PayCard").getString("money"));
    }

    /** A reader that is on and has certified credit cards; channel 标准类 D0 at 0.60% + 3. */
    static void readyToCollect() {
        Screens.located();
        StubServer.ok("/market/getMemberInfo/app", MainScreenTest.memberInfo());
        sdk("CardQuery", new JSONObject().fluentPut("cardNo", "6222020200112233445"));
        StubServer.ok("/user/card/cr/list/get/app", new JSONArray().fluentAdd(new JSONObject().fluentPut("cardNo", "6225880011112222")));
        // Rate 0.0060 and extra 3 give the "0.60% +3" fee shown later; the single limits of 10 to
        // 50000 let an amount of 100 through.
        StubServer.ok("/payment/channelList/app", new JSONArray().fluentAdd(new JSONObject().fluentPut("channelNo", "POS_CHOICE_D0")
                .fluentPut("rate", "0.0060").fluentPut("extra", "3").fluentPut("singleMinLimit", "10").fluentPut("singleMaxLimit", "50000")));
        StubServer.ok("/payment/mposLastTrade/app", new JSONObject().fluentPut("extra", 3));
        // The orderCode returned here is the one the verify list and the PayCard call must show.
        StubServer.ok("/payment/tradeApply/app", new JSONObject().fluentPut("orderCode", "PO20261217001").fluentPut("targetChannelNo", "POS_CHOICE_D0"));
    }

    /** Swipe collection: 100 typed on the keyboard, 标准类 D0; the order goes to the payment screen. */
    static ActTransactionVerify orderOf100() {
        readyToCollect();
        ActTransaction collect = swipeCollection();
        // Waits for the channel list so that the fee display has its data before any keys are
        // typed.
        assertTrue(Screens.sentSoon("/payment/channelList/app"));
        AppTestSupport.settle();
        // Keys 1, 0, 0 give an amount of 100.
        for (int key : new int[]{R.id.tv_kb1, R.id.tv_kb0, R.id.tv_kb0}) collect.findViewById(key).performClick();
        assertEquals("0.60% +3", ((TextView) collect.findViewById(R.id.tv_fee)).getText().toString());
        // Worked example: 100 × 0.60% = 0.60, plus the extra 3 gives a fee of 3.60, and 100 − 3.60
        // = 96.40.
        assertEquals("96.40元", ((TextView) collect.findViewById(R.id.tv_acturally_money)).getText().toString());
        collect.findViewById(R.id.ll_submit).performClick();
        return next(ActTransactionVerify.class);
    }

    @Test
    public void swipeCollectionIsPaidWithTheCardSwipedOnTheReader() {
        sdk("PayCard", new JSONObject().fluentPut("outTradeNo", "OT-1"));
        ActTransactionVerify verify = orderOf100();
        // The name of the reader picked during swipeCollection is stored under
        // last_swiping_card_name.
        assertEquals("N58-0001", UtilSharePreference.getString("last_swiping_card_name"));
        assertEquals("PSAM01234567890", sent("/device/freFlagAndActStatus/app").getString("deviceNo"));
        JSONObject apply = sent("/payment/tradeApply/app");
        assertEquals("POS_CHOICE_D0", apply.getString("selectChannelNo"));
        assertEquals("100", apply.getString("amount"));
        assertEquals("PSAM012345678901234", apply.getString("deviceNo"));
        assertEquals("100", ((TextView) verify.findViewById(R.id.tv_money)).getText().toString());
        assertNotNull(AppTestSupport.find(verify.findViewById(R.id.rv_list), "PO20261217001"));
        assertNotNull(AppTestSupport.find(verify.findViewById(R.id.rv_list), "D0刷卡收款"));

        verify.findViewById(R.id.tv_confirm).performClick();
        DiySwipeCardActivity swipe = next(DiySwipeCardActivity.class);
        // The success dialog is shown over the main screen, and both the swipe and the verify
        // screens finish.
        assertTrue(AppTestSupport.shownOn(AppTestSupport.dialogWith("支付成功！")) instanceof ActMainModule);
        assertTrue(swipe.isFinishing());
        assertTrue(verify.isFinishing());
        // The main screen is reopened with bean "Purse", which selects its first tab.
        assertEquals("Purse", nextStarted(ActMainModule.class.getName()).getStringExtra("bean"));
        JSONObject paid = sent("/sdk/PayCard");
        // A D0 order is paid with payType PayJXT0; the latitude comes from located().
        assertEquals("PayJXT0", paid.getString("payType"));
        assertEquals("100", paid.getString("money"));
        assertEquals("PO20261217001", paid.getString("orderNo"));
        assertEquals("31.23", paid.getString("latitude"));
    }

    @Test
    public void choosingThePlainChannelAppliesForIt() {
        readyToCollect();
        // Registering the list again after readyToCollect replaces its single-channel list with
        // two channels.
        StubServer.ok("/payment/channelList/app", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("channelNo", "POS_CHOICE_D0").fluentPut("rate", "0.0060").fluentPut("extra", "3"))
                .fluentAdd(new JSONObject().fluentPut("channelNo", "POS_PLAIN_D0").fluentPut("rate", "0.0050").fluentPut("extra", "3")));
        ActTransaction collect = swipeCollection();
        assertTrue(Screens.sentSoon("/payment/channelList/app"));
        AppTestSupport.settle();
        // vrb_normal switches to the plain type, which selects POS_PLAIN_D0, so the fee becomes
        // 0.50% +3.
        collect.findViewById(R.id.vrb_normal).performClick();
        for (int key : new int[]{R.id.tv_kb1, R.id.tv_kb0, R.id.tv_kb0}) collect.findViewById(key).performClick();
        assertEquals("0.50% +3", ((TextView) collect.findViewById(R.id.tv_fee)).getText().toString());
        collect.findViewById(R.id.ll_submit).performClick();
        ActTransactionVerify verify = next(ActTransactionVerify.class);
        assertEquals("POS_PLAIN_D0", sent("/payment/tradeApply/app").getString("selectChannelNo"));
        assertNotNull(AppTestSupport.find(verify.findViewById(R.id.rv_list), "普通类"));
    }

    /**
     * Only the D0 channel from readyToCollect is registered here, so the plain type has no channel
     * to use.
     */
    @Test
    public void aTypeWithoutChannelShowsNoFeeOfAnother() {
        readyToCollect();
        ActTransaction collect = swipeCollection();
        assertTrue(Screens.sentSoon("/payment/channelList/app"));
        AppTestSupport.settle();
        for (int key : new int[]{R.id.tv_kb1, R.id.tv_kb0, R.id.tv_kb0}) collect.findViewById(key).performClick();
        // Switching the type after the amount is typed in raises the channel error and hides the
        // fee row, instead of showing D0's fee.
        collect.findViewById(R.id.vrb_normal).performClick();
        assertNotNull(AppTestSupport.dialogWith("通道获取失败,请联系客服"));
        assertEquals(View.GONE, collect.findViewById(R.id.layout_fee).getVisibility());
    }
}
