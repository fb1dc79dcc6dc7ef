package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.Screens.answer;
import static com.bribefen.yizhifu.Screens.next;
import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.main.activity.aggregate.ActAggregateCollectionCompanySubmit;
import com.selvinex.app.main.activity.aggregate.ActAggregateCollectionInput;
import com.selvinex.app.main.activity.aggregate.ActAggregateCollectionInternal;
import com.selvinex.app.main.activity.aggregate.ActAggregateCollectionQRCode;
import com.selvinex.app.main.activity.cardmanager.ActCardManagerCollectionCardList;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 收款 → MPOS收款 → 微信支付宝: the QR-merchant check sends the user to collection or to registration. */
@RunWith(RobolectricTestRunner.class)
public class AggregateTest {
    static final String QUERY = "/payment/queryGqrMerchant/app";

    @Before
    public void setUp() {
        StubServer.reset();
    }

    @Test
    public void registeredMerchantGoesToCollectionWithItsData() {
        StubServer.reply(QUERY, "OK", "0000", "已登记", new JSONObject().fluentPut("merchantName", "张三便利店"));
        Screens.mposTile(3);
        ActAggregateCollectionInternal check = next(ActAggregateCollectionInternal.class);
        Intent input = nextStarted(ActAggregateCollectionInput.class.getName());
        assertNotNull(input);
        assertTrue(input.getStringExtra("bean").contains("张三便利店"));
        assertTrue(check.isFinishing());
    }

    @Test
    public void amountGetsTheWechatAlipayCodeFromTheServer() {
        StubServer.replyInTurn(QUERY, StubServer.envelope("OK", "0000", "已登记", new JSONObject().fluentPut("merchantName", "张三便利店")),
                StubServer.envelope("OK", "0003", "成功", new JSONObject().fluentPut("qrCode", "https://qr.pay.example/gqr/77").fluentPut("merchantName", "张三便利店")));
        StubServer.ok("/payment/channelList/app", new JSONArray().fluentAdd(CloudPayTest.channel("GQR_SCAN", "0.0038", "0", "5000")));
        StubServer.ok("/market/getMemberInfo/app", MainScreenTest.memberInfo());
        Screens.mposTile(3);
        next(ActAggregateCollectionInternal.class);
        ActAggregateCollectionInput input = next(ActAggregateCollectionInput.class);
        assertTrue(waitFor(() -> find(content(input), "0.38%") != null, 100));
        input.findViewById(R.id.tv_kb5).performClick();
        input.findViewById(R.id.tv_kb0).performClick();
        input.findViewById(R.id.ll_submit).performClick();
        Intent qr = nextStarted(ActAggregateCollectionQRCode.class.getName());
        assertNotNull(qr);
        assertTrue(qr.getStringExtra("bean"), qr.getStringExtra("bean").contains("https://qr.pay.example/gqr/77") && qr.getStringExtra("bean").contains("\"money\":\"50\""));
        assertEquals("50", Screens.sent(QUERY).getString("amount"));
    }

    @Test
    public void unregisteredMerchantIsAskedToRegister() {
        StubServer.reply(QUERY, "OK", "0001", "您尚未登记为二维码商户", null);
        Screens.mposTile(3);
        next(ActAggregateCollectionInternal.class);
        answer("[R:0]您尚未登记为二维码商户", "确定");
        assertNotNull(nextStarted(ActAggregateCollectionCompanySubmit.class.getName()));
    }

    @Test
    public void failedCheckSendsToTheSettlementCard() {
        StubServer.reply(QUERY, "ER", "201.002.001", "未绑定结算卡", null);
        Screens.mposTile(3);
        next(ActAggregateCollectionInternal.class);
        answer("[R:0]未绑定结算卡", "确定");
        assertNotNull(nextStarted(ActCardManagerCollectionCardList.class.getName()));
    }
}
