/*
 * Robolectric tests for the 云闪付 screens: collecting with a payee QR code, paying a scanned
 * merchant code, and showing a payer code. All three use one trade path, and requests are told
 * apart by ysfActType; the assertions read the sent body and decode the drawn QR bitmap. pickCard
 * answers the card prompt, selects the only credit card in the list opened for a result, then
 * delivers that result to the payer screen while driving its lifecycle by hand. The
 * resultAfterStart flag covers a result that arrives after onStart as well as one that arrives
 * while stopped.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.AppTestSupport.settle;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static com.bribefen.yizhifu.Screens.answer;
import static com.bribefen.yizhifu.Screens.next;
import static com.bribefen.yizhifu.Screens.open;
import static com.bribefen.yizhifu.Screens.sent;
import static com.bribefen.yizhifu.Screens.sentSoon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.core.activity.ActQRCodeScan;
import com.selvinex.app.main.activity.cloudpay.ActCloudPayCollectionInput;
import com.selvinex.app.main.activity.cloudpay.ActCloudPayCollectionQRCode;
import com.selvinex.app.main.activity.cloudpay.ActCloudPayPayment;
import com.selvinex.app.main.activity.cloudpay.ActCloudPayPaymentQRCode;
import com.selvinex.app.main.activity.creditcard.ActCreditCardSeniorCertificationList;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** 云闪付: collect with a payee QR, pay a scanned merchant QR and show my payer QR, each with a card of the user's. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloudPayTest {
    /**
     * Collection, merchant scan, payment and the payer code all post to this path; only the body's
     * fields differ.
     */
    static final String TRADE = "/payment/tradeApply/app";

    @Before
    public void setUp() {
        StubServer.reset();
    }

    static JSONObject channel(String no, String rate, String min, String max) {
        // Rate and limits are strings; extra is always "0".
        return new JSONObject().fluentPut("channelNo", no).fluentPut("rate", rate).fluentPut("extra", "0")
                .fluentPut("singleMinLimit", min).fluentPut("singleMaxLimit", max);
    }

    /** 收款 → MPOS收款 → 云闪付收款 with a settlement card and both cloud-pay channels on the server. */
    static ActCloudPayCollectionInput collection() {
        // One settlement card ending 1234, and two channels: YSF_SMALL for 0..1000 at 0.0038 and
        // YSF_LARGE for 1000..50000 at 0.006.
        StubServer.ok("/user/card/dr/list/get/app", new JSONObject().fluentPut("bankName", "工商银行").fluentPut("cardNo", "6222020000001234"));
        StubServer.ok("/payment/channelList/app", new JSONArray().fluentAdd(channel("YSF_SMALL", "0.0038", "0", "1000"))
                .fluentAdd(channel("YSF_LARGE", "0.006", "1000", "50000")));
        StubServer.ok("/market/getMemberInfo/app", MainScreenTest.memberInfo());
        Screens.mposTile(1);
        ActCloudPayCollectionInput input = next(ActCloudPayCollectionInput.class);
        assertTrue(waitFor(() -> find(content(input), "工商银行(尾号1234)") != null, 100));
        // Waits for the fee text, but ignores the result, so a fee that never shows does not fail
        // here.
        waitFor(() -> ((android.widget.TextView) input.findViewById(R.id.tv_fee)).length() > 0, 100);
        return input;
    }

    /** The card picked in the senior-certification list (opened for a result) comes back to {@code payer}. */
    static void pickCard(org.robolectric.android.controller.ActivityController<? extends Activity> payerScreen) {
        pickCard(payerScreen, false);
    }

    /** As above; {@code resultAfterStart}: the result comes between onStart and onResume, as Android 10 and later deliver it. */
    static void pickCard(org.robolectric.android.controller.ActivityController<? extends Activity> payerScreen, boolean resultAfterStart) {
        Activity payer = payerScreen.get();
        // Registered before the prompt is answered, so the list opened next loads this one card.
        StubServer.ok("/user/card/cr/list/get/app", new JSONArray().fluentAdd(new JSONObject().fluentPut("cardNo", "6225000000005678").fluentPut("bankName", "招商银行")));
        answer("请选择付款银行卡", "确定");
        Intent pick = nextStarted(ActCreditCardSeniorCertificationList.class.getName());
        // bean set to true opens the list as a picker that returns the chosen card.
        assertTrue(pick.getBooleanExtra("bean", false));
        ActCreditCardSeniorCertificationList list = open(pick, ActCreditCardSeniorCertificationList.class);
        android.support.v7.widget.RecyclerView cards = list.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> cards.getChildCount() == 1, 100));
        cards.getChildAt(0).findViewById(R.id.card_select).performClick();
        assertTrue(list.isFinishing());
        // The payer is paused and stopped as if covered by the list. With resultAfterStart it
        // restarts before the result; otherwise the result reaches it while stopped and it
        // restarts after. Both paths then resume.
        payerScreen.pause().stop();
        if (resultAfterStart) payerScreen.restart();
        shadowOf(payer).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        if (!resultAfterStart) payerScreen.restart();
        payerScreen.resume();
        // The label is the bank name plus the card's last four digits: 6225000000005678 becomes
        // 招商银行(尾号5678).
        assertEquals("招商银行(尾号5678)", ((android.widget.TextView) payer.findViewById(R.id.tv_card_no)).getText().toString());
    }

    @Test
    public void amountMakesAPayeeQRCodeWithTheLogoThatDecodesToTheServersCode() throws Exception {
        StubServer.ok(TRADE, new JSONObject().fluentPut("qrCode", "https://qr.95516.com/00010001/62011234"));
        ActCloudPayCollectionInput input = collection();
        // Keys 1, 2, 0 enter 120. That is inside YSF_SMALL's 0..1000 range, which is why that
        // channel is expected below.
        input.findViewById(R.id.tv_kb1).performClick();
        input.findViewById(R.id.tv_kb2).performClick();
        input.findViewById(R.id.tv_kb0).performClick();
        input.findViewById(R.id.ll_submit).performClick();
        ActCloudPayCollectionQRCode qr = open(nextStarted(ActCloudPayCollectionQRCode.class.getName()), ActCloudPayCollectionQRCode.class);
        JSONObject apply = sent(TRADE);
        assertEquals("CREATE_GATHERING_CODE", apply.getString("ysfActType"));
        assertEquals("YSF_SMALL", apply.getString("selectChannelNo"));
        assertEquals("120", apply.getString("amount"));
        assertEquals("120", ((android.widget.TextView) qr.findViewById(R.id.tv_money)).getText().toString());
        ImageView code = qr.findViewById(R.id.sdv_qrcode);
        // The bitmap is drawn asynchronously; once it is there, decoding it must give back the
        // server's qrCode unchanged.
        assertTrue(waitFor(() -> code.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 100));
        assertEquals("https://qr.95516.com/00010001/62011234", AggregateQRCodeTest.decode(code));
    }

    @Test
    public void emptyAmountIsRefused() {
        ActCloudPayCollectionInput input = collection();
        input.findViewById(R.id.ll_submit).performClick();
        answer("请输入正确的交易金额", "确定");
        // Settling after the dialog lets any late request show up before the test asserts that
        // none was sent.
        settle();
        assertTrue(StubServer.requests(TRADE).isEmpty());
    }

    @Test
    public void scannedMerchantCodeIsPaidWithThePickedCreditCard() throws Exception {
        // Camera permission is granted so the scanner can open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The first trade reply gives the merchant and amount for the scan query; the reply at 598
        // replaces it for the payment itself.
        StubServer.ok(TRADE, new JSONObject().fluentPut("merchantName", "李四超市").fluentPut("amount", "35.00"));
        ActQRCodeScan scan = ScanTest.scanner();
        ScanTest.showToCamera(scan, "https://qr.95516.com/00010000/01234567");
        org.robolectric.android.controller.ActivityController<ActCloudPayPayment> payScreen =
                Robolectric.buildActivity(ActCloudPayPayment.class, nextStarted(ActCloudPayPayment.class.getName())).setup();
        ActCloudPayPayment pay = payScreen.get();
        pickCard(payScreen);
        assertTrue(waitFor(() -> find(content(pay), "李四超市") != null && find(content(pay), "35.00") != null, 100));
        JSONObject query = sent(TRADE);
        assertEquals("SCAN_GATHERING_CODE", query.getString("ysfActType"));
        assertEquals("https://qr.95516.com/00010000/01234567", query.getString("qrCode"));

        StubServer.reply(TRADE, "OK", "0000", "支付成功", null);
        pay.findViewById(R.id.tv_to_pay).performClick();
        assertNotNull(nextStarted(ActMainModule.class.getName()));
        assertNotNull(AppTestSupport.dialogWith("[R:0]支付成功"));
        // The body is the assertion message, so a failure shows what was sent; it must include the
        // picked card's number.
        assertTrue(sent(TRADE).toJSONString(), sent(TRADE).toJSONString().contains("6225000000005678"));
    }

    @Test
    public void payerQRCodeIsDrawnForThePickedCreditCard() throws Exception {
        Session.login();
        // The data is a JSON string whose qrNo becomes the content of the payer code.
        StubServer.reply(TRADE, "OK", "0000", "成功", new JSONObject().fluentPut("qrNo", "6288990011223344").toJSONString());
        ARouter.getInstance().build("/tq/act/ActCloudPayPaymentQRCode").navigation();
        org.robolectric.android.controller.ActivityController<ActCloudPayPaymentQRCode> qrScreen =
                Robolectric.buildActivity(ActCloudPayPaymentQRCode.class, nextStarted(ActCloudPayPaymentQRCode.class.getName())).setup();
        ActCloudPayPaymentQRCode screen = qrScreen.get();
        pickCard(qrScreen);
        ImageView code = screen.findViewById(R.id.sdv_qrcode);
        assertTrue(waitFor(() -> code.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 100));
        assertEquals("6288990011223344", AggregateQRCodeTest.decode(code));
        assertTrue(sentSoon(TRADE));
        assertTrue(sent(TRADE).toJSONString(), sent(TRADE).toJSONString().contains("6225000000005678"));
    }

    @Test
    public void cardPickedWhenTheResultComesAfterStartLoadsTheMerchant() {
        StubServer.ok(TRADE, new JSONObject().fluentPut("merchantName", "李四超市").fluentPut("amount", "35.00"));
        Session.login();
        // Routes straight in with the code in the bean extra, skipping the scanner.
        ARouter.getInstance().build("/tq/act/ActCloudPayPayment").withString("bean", "https://qr.95516.com/00010000/01234567").navigation();
        org.robolectric.android.controller.ActivityController<ActCloudPayPayment> payScreen =
                Robolectric.buildActivity(ActCloudPayPayment.class, nextStarted(ActCloudPayPayment.class.getName())).setup();
        // The result arrives after onStart; the merchant must still load.
        pickCard(payScreen, true);
        assertTrue(waitFor(() -> find(content(payScreen.get()), "李四超市") != null, 100));
    }
}
