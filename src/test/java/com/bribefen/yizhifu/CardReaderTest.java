/*
 * Robolectric tests for the card-reader flow: the auto-reconnect service that the main screen
 * starts, the reader picker, and the swipe screen with its cancel and change-reader actions. setUp
 * resets the server and calls Screens.noReader; tests then pair readers by name, and the
 * last_swiping_card_name preference names the reader to reconnect. Services are driven by hand
 * with Robolectric.buildService, and results are read from the latest toast, the started
 * activities and the count of PayCard requests.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.AppTestSupport.startedNow;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static com.bribefen.yizhifu.Screens.next;
import static com.bribefen.yizhifu.Screens.sdk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.DiyBlueCheckActivity;
import com.selvinex.app.core.activity.DiySwipeCardActivity;
import com.selvinex.app.core.service.AutoBlueConnectService;
import com.selvinex.app.main.activity.transaction.ActTransaction;
import com.selvinex.app.main.activity.transaction.ActTransactionInternal;
import com.selvinex.app.main.activity.transaction.ActTransactionVerify;
import com.selvinex.app_core.utils.core.UtilSharePreference;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The card reader: the SDK's picker and swipe screens as the app supplies them, and the main screen's auto-reconnect. */
@RunWith(RobolectricTestRunner.class)
public class CardReaderTest {

    @Before
    public void setUp() {
        StubServer.reset();
        Screens.noReader();
    }

    @Test
    public void mainScreenReconnectsTheLastReaderSoDetectionNeedsNoPicker() {
        UtilSharePreference.put("last_swiping_card_name", "N58-0001");
        Screens.pairedReader("N58-0001");
        MainScreen.open();
        Intent service = null;
        // Drains every recorded service start until getNextStartedService returns null, keeping
        // the last one aimed at AutoBlueConnectService.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (AutoBlueConnectService.class.getName().equals(i.getComponent().getClassName())) service = i;
        }
        assertNotNull("auto-connect service not started", service);
        // Robolectric only records the start, so the service is built from that intent and
        // onStartCommand runs with flags 0 and startId 1.
        Robolectric.buildService(AutoBlueConnectService.class, service).create().startCommand(0, 1);
        assertTrue(waitFor(() -> "自动连接设备成功！".equals(ShadowToast.getTextOfLatestToast()), 100));

        // With the reader reported as connected, the MPOS tile goes straight on to ActTransaction
        // and the picker is never started.
        MPosTest.readerStatus("0", "1");
        Screens.mposTile(0);
        next(ActTransactionInternal.class);
        assertNotNull(nextStarted(ActTransaction.class.getName()));
        assertFalse(startedNow(DiyBlueCheckActivity.class.getName()));
    }

    @Test
    public void aReaderThatRefusedIsTriedAgainOnlyAfterTheWait() throws java.io.IOException {
        UtilSharePreference.put("last_swiping_card_name", "N58-0001");
        Screens.pairedReader("N58-0001");
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().getBondedDevices().iterator().next()
                .createRfcommSocketToServiceRecord(java.util.UUID.randomUUID()).close();
        // Built and created without a start command, unlike the first test; the main looper is
        // then idled for 7 s of virtual time, with no real waiting.
        Robolectric.buildService(AutoBlueConnectService.class).create();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7));
        AppTestSupport.settle();
        // The reader is paired again, yet after five settles the success toast must still be
        // missing; only the longer 1000 limit below gives the retry time to succeed.
        Screens.pairedReader("N58-0001");
        for (int i = 0; i < 5; i++) AppTestSupport.settle();
        assertFalse("自动连接设备成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(waitFor(() -> "自动连接设备成功！".equals(ShadowToast.getTextOfLatestToast()), 1000));
    }

    @Test
    public void failedScanOffersARetryThatListsOnlyReadersOfTheChosenType() {
        Screens.pairedReader("WM31-0002", "N58-0001");
        MPosTest.readerStatus("0", "1");
        Screens.mposTile(0);
        next(ActTransactionInternal.class);
        DiyBlueCheckActivity picker = next(DiyBlueCheckActivity.class);
        // With Bluetooth off, the scan for the chosen type finds nothing, so the retry row
        // appears.
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Screens.tap(picker, "华智融N58");
        assertTrue(waitFor(() -> find(content(picker), "尚未搜索到相关设备，点击此处重试……") != null, 100));

        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Screens.tap(picker, "尚未搜索到相关设备，点击此处重试……");
        // After the retry only the N58 reader is listed; the WM31 reader, although paired, is
        // filtered out by type.
        assertTrue(waitFor(() -> find(content(picker), "N58-0001") != null, 100));
        assertNull(find(content(picker), "WM31-0002"));
        assertEquals("连接蓝牙", ((TextView) picker.findViewById(com.example.yjpal_sdk.R.id.tool_bar_title)).getText().toString());
    }

    @Test
    public void changingTheReaderOnTheSwipeScreenSwipesAgainWithTheNewOne() {
        // The first PayCard fails with T051; the success reply is registered only after the
        // failure is dismissed, so the swipe after the reader change succeeds.
        Screens.sdkFails("PayCard", "T051", "余额不足");
        ActTransactionVerify verify = MPosTest.orderOf100();
        verify.findViewById(R.id.tv_confirm).performClick();
        DiySwipeCardActivity swipe = next(DiySwipeCardActivity.class);
        Screens.answer("余额不足", "确定");

        sdk("PayCard", new JSONObject().fluentPut("outTradeNo", "OT-3"));
        Screens.tap(swipe, "更换设备");
        // 更换设备 closes the swipe screen; pickReader then chooses a reader and a new swipe screen
        // opens.
        assertTrue(swipe.isFinishing());
        Screens.pickReader();
        next(DiySwipeCardActivity.class);
        assertNotNull(dialogWith("支付成功！"));
        // Exactly two PayCard calls: the failed one and the retry with the new reader.
        assertEquals(2, StubServer.requests("/sdk/PayCard").size());
    }

    @Test
    public void cancellingTheSwipeLeavesTheOrderUnpaid() {
        // A mapping in the server's admin format that holds the PayCard success reply back for
        // 1500 ms, so the cancel tap lands while the payment is still pending.
        JSONObject slow = new JSONObject().fluentPut("priority", 1)
                .fluentPut("request", new JSONObject().fluentPut("urlPathPattern", ".*/sdk/PayCard"))
                .fluentPut("response", new JSONObject().fluentPut("status", 200).fluentPut("fixedDelayMilliseconds", 1500)
                        .fluentPut("body", "{\"code\":\"0000\",\"msg\":\"成功\",\"data\":{}}"));
        StubServer.call("POST", "/__admin/mappings", slow.toJSONString());
        ActTransactionVerify verify = MPosTest.orderOf100();
        verify.findViewById(R.id.tv_confirm).performClick();
        DiySwipeCardActivity swipe = next(DiySwipeCardActivity.class);
        TextView right = swipe.findViewById(com.example.yjpal_sdk.R.id.tool_bar_tv_right);
        assertEquals("取消刷卡", right.getText().toString());
        right.performClick();
        // After cancelling, the same toolbar button offers 更换设备.
        assertEquals("更换设备", right.getText().toString());
        // Sleeps past the 1500 ms delay so the late reply can arrive, then settles; both screens
        // must stay open with no success dialog.
        try { Thread.sleep(2000); } catch (InterruptedException e) { throw new AssertionError(e); }
        AppTestSupport.settle();
        assertFalse(swipe.isFinishing());
        assertFalse(verify.isFinishing());
        assertNull(dialogWithNow("支付成功！"));
    }

    /**
     * Checks only the latest dialog, once and without polling: null when there is none, it isn't
     * showing, or it lacks the text.
     */
    static android.app.Dialog dialogWithNow(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null ? d : null;
    }
}
