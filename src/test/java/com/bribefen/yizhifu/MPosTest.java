package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.Screens.next;
import static com.bribefen.yizhifu.Screens.sdk;
import static com.bribefen.yizhifu.Screens.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.main.activity.cardmanager.ActCardManagerCollectionCardList;
import com.selvinex.app.main.activity.creditcard.ActCreditCardSeniorCertificationList;
import com.selvinex.app.main.activity.transaction.ActTerminalActivation;
import com.selvinex.app.main.activity.transaction.ActTransaction;
import com.selvinex.app.main.activity.transaction.ActTransactionInternal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 收款 → MPOS收款 → 刷卡收款: the reader's PSAM from the payment SDK decides swipe collection or activation. */
@RunWith(RobolectricTestRunner.class)
public class MPosTest {

    @Before
    public void setUp() {
        StubServer.reset();
    }

    static void readerStatus(String freezeFlag, String activateStatus) {
        sdk("GetPasm", new JSONObject().fluentPut("terminalPasm", "PSAM012345678901234"));
        StubServer.ok("/device/freFlagAndActStatus/app", new JSONObject().fluentPut("freezeFlag", freezeFlag).fluentPut("activateStatus", activateStatus));
    }

    @Test
    public void activeReaderOpensSwipeCollection() {
        readerStatus("0", "1");
        Screens.mposTile(0);
        ActTransactionInternal detect = next(ActTransactionInternal.class);
        assertTrue(detect.isFinishing());
        assertNotNull(nextStarted(ActTransaction.class.getName()));
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals("PSAM01234567890", sent("/device/freFlagAndActStatus/app").getString("deviceNo"));
    }

    /** Swipe collection first checks the settlement card (SDK) and then the certified credit cards (server). */
    static ActTransaction swipeCollection() {
        readerStatus("0", "1");
        Screens.mposTile(0);
        next(ActTransactionInternal.class);
        return next(ActTransaction.class);
    }

    @Test
    public void swipeCollectionWithoutSettlementCardSendsToTheCardList() {
        Screens.sdkFails("CardQuery", "1001", "未绑卡");
        swipeCollection();
        Screens.answer("[S:1001 CTM:99]您尚未绑定银行卡，请进行收款银行卡绑定", "确定");
        assertNotNull(nextStarted(ActCardManagerCollectionCardList.class.getName()));
    }

    @Test
    public void swipeCollectionWithoutCreditCardSendsToCertification() {
        sdk("CardQuery", new JSONObject().fluentPut("cardNo", "6222020200112233445"));
        StubServer.ok("/user/card/cr/list/get/app", new JSONArray());
        swipeCollection();
        Screens.answer("您尚未绑定信用卡,请进行信用卡绑定", "确定");
        assertNotNull(nextStarted(ActCreditCardSeniorCertificationList.class.getName()));
        assertTrue(Screens.sentSoon("/user/card/dr/info/sync/app"));
    }

    @Test
    public void frozenUnactivatedReaderWithAFeeOpensActivation() {
        readerStatus("1", "0");
        sdk("DeviceActive", new JSONObject().fluentPut("deviceMoney", "99.00").fluentPut("terminalPasm", "PSAM012345678901234"));
        Screens.mposTile(0);
        next(ActTransactionInternal.class);
        assertNotNull(nextStarted(ActTerminalActivation.class.getName()));
    }
}
