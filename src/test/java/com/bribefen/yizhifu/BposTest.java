package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.click;
import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static com.bribefen.yizhifu.MainScreen.follow;
import static com.bribefen.yizhifu.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.main.activity.bpos.ActBigPosBind;
import com.selvinex.app.main.activity.bpos.ActBigPosMain;
import com.selvinex.app.main.activity.bpos.ActBigPosMainInternal;
import com.selvinex.app.main.activity.bpos.ActBigPosRegister;
import com.selvinex.app.main.activity.bpos.ActBigPosTinyMerchant;
import com.selvinex.app.main.activity.bpos.ActWritePosMain;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 大POS: the 收款 tile asks the server whether the user is registered and opens the home or the register page. */
@RunWith(RobolectricTestRunner.class)
public class BposTest {
    static final String REGISTER = "/bposQueryRegister/app";

    @Before
    public void setUp() {
        StubServer.reset();
    }

    static String body(String path, int i) {
        return StubServer.requests(path).getJSONObject(i).getString("body");
    }

    /** Taps 大POS收款 on the main screen and builds the dispatcher page it opens. */
    static void openFromTile() {
        tap(content(MainScreen.open()), "大POS收款");
        follow(ActBigPosMainInternal.class);
    }

    @Test
    public void registeredUserGetsTheHomeWithMerchantAndBindsAnSn() {
        StubServer.reply(REGISTER, "OK", "0000", "已注册", new JSONObject().fluentPut("merchantId", "M88001").fluentPut("name", "张三小店"));
        StubServer.ok("/bposSnBindList/app", new JSONArray());
        StubServer.ok("/flm/microMchtQuery/app", new JSONObject().fluentPut("status", "03"));
        StubServer.ok("/bposQueryBrandList/app", new JSONArray().fluentAdd(new JSONObject().fluentPut("dicCode", "B1").fluentPut("dicName", "联迪")));
        StubServer.ok("/bposQueryModeList/app", new JSONArray().fluentAdd(new JSONObject().fluentPut("dicCode", "E1").fluentPut("dicPcode", "B1").fluentPut("name", "A8")));
        StubServer.ok("/bposSnBind/app", null);
        openFromTile();
        assertTrue(body(REGISTER, 0), body(REGISTER, 0).contains("actType=0"));

        ActBigPosMain home = follow(ActBigPosMain.class);
        assertTrue(waitFor(() -> find(content(home), "M88001") != null && find(content(home), "张三小店") != null, 100));

        home.findViewById(R.id.vrb_button).performClick();
        ActBigPosBind bind = follow(ActBigPosBind.class);
        assertEquals("M88001", ((android.widget.TextView) bind.findViewById(R.id.text_1)).getText().toString());
        waitFor(() -> StubServer.requests("/bposQueryModeList/app").size() > 0 && !com.selvinex.app.core.application.AbstractApp.getMainDaoSession().getBeanBPOSMachineDao().loadAll().isEmpty(), 100);
        bind.findViewById(R.id.text_2).performClick();
        click(dialogWith("确定").getWindow().getDecorView(), "确定");
        ((EditText) bind.findViewById(R.id.text_3)).setText("SN000123");
        bind.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> StubServer.requests("/bposSnBind/app").size() == 1, 100);
        String sent = body("/bposSnBind/app", 0);
        assertTrue(sent, sent.contains("SN000123") && sent.contains("E1") && sent.contains("B1"));
    }

    @Test
    public void microMerchantSignatureIsRefusedEmptyAndUploadedWhenDrawn() {
        StubServer.reply(REGISTER, "OK", "0000", "已注册", new JSONObject().fluentPut("merchantId", "M88001").fluentPut("name", "张三小店"));
        StubServer.ok("/flm/microMchtQuery/app", new JSONObject().fluentPut("status", "00"));
        StubServer.ok("/flm/microUpfile/app", new JSONObject().fluentPut("picId", "PIC-9"));
        openFromTile();
        ActBigPosMain home = follow(ActBigPosMain.class);
        home.findViewById(R.id.layout_xw_merchant).performClick();
        ActBigPosTinyMerchant tiny = follow(ActBigPosTinyMerchant.class);
        tiny.findViewById(R.id.sdv_image).performClick();
        ActWritePosMain write = follow(ActWritePosMain.class);

        write.findViewById(R.id.signSave_tv_save).performClick();
        assertEquals("您尚未签字", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.requests("/flm/microUpfile/app").isEmpty());

        View pad = write.findViewById(R.id.gs_write);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 50, 0));
        write.findViewById(R.id.signSave_tv_save).performClick();
        assertTrue(waitFor(write::isFinishing, 100));
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        assertEquals("PIC-9", shadowOf(write).getResultIntent().getStringExtra("picUrl"));
        String sent = body("/flm/microUpfile/app", 0);
        assertTrue(sent, sent.contains("picType=C") && sent.contains("picStr=") && sent.contains("accountNo=" + Session.PHONE));
    }

    @Test
    public void unregisteredUserGetsTheRegisterPageThatSendsInviteAndCity() {
        StubServer.reply(REGISTER, "OK", "0001", "未注册", null);
        openFromTile();
        ActBigPosRegister register = follow(ActBigPosRegister.class);
        assertFalse(AppTestSupport.startedNow(ActBigPosMain.class.getName()));

        register.findViewById(R.id.tv_commit).performClick();
        assertNotNull(dialogWith("请选择注册省份"));

        StubServer.reply(REGISTER, "OK", "0000", "注册成功", null);
        register.findViewById(R.id.text_2).performClick();
        click(dialogWith("确定").getWindow().getDecorView(), "确定");
        ((EditText) register.findViewById(R.id.text_1)).setText("INV77");
        register.findViewById(R.id.tv_commit).performClick();
        assertNotNull(dialogWith("[R:0]注册成功"));
        String sent = body(REGISTER, 1);
        assertTrue(sent, sent.contains("actType=1") && sent.contains("cArea=INV77") && sent.contains("areaCode="));
    }
}
