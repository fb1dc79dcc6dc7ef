package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.click;
import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActMainLogin;
import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanUserInfo;
import com.selvinex.app_core.utils.core.UtilSharePreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The login screen's jobs: login with phone and password (the user and grades are stored and the main screen opens on
 * 收款) and the system notices shown on it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        StubServer.reset();
    }

    @Test
    public void loginStoresUserAndGradesAndOpensMainScreen() {
        Intent main = Session.login();
        assertEquals("Purse", main.getStringExtra("bean"));
        List<BeanUserInfo> users = AbstractApp.getMainDaoSession().getBeanUserInfoDao().loadAll();
        assertEquals(1, users.size());
        assertEquals(Session.PASS, users.get(0).getPass());
        assertEquals(2, AbstractApp.getMainDaoSession().getBeanMarketProfitGradeDao().loadAll().size());
        String sent = StubServer.requests("/user/pass/login/auth/alias/adr").getJSONObject(0).getString("body");
        assertTrue(sent, sent.contains(Session.PHONE));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        StubServer.reply("/user/pass/login/auth/alias/adr", "ER", "101.001.002", "密码错误", null);
        Session.typeAndSubmit(Session.PHONE, "wrong");
        assertNotNull(dialogWith("[R:0]密码错误"));
        assertFalse(AppTestSupport.startedNow(ActMainModule.class.getName()));
    }

    @Test
    public void emptyFieldsSendNothing() {
        Session.typeAndSubmit("", "");
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(StubServer.requests("/user/pass/login").isEmpty());
    }

    static final String NOTICES = "/router/notice/jpush/system/getNoPage/app";

    static JSONObject notice(String id, String alert) {
        return new JSONObject().fluentPut("id", id).fluentPut("alert", alert).fluentPut("title", "系统公告");
    }

    @Test
    public void systemNoticesNewerThanTheSeenOneStepThroughWithNext() {
        StubServer.ok(NOTICES, new JSONArray().fluentAdd(notice("M3", "公告三")).fluentAdd(notice("M2", "公告二")).fluentAdd(notice("M1", "公告一")));
        UtilSharePreference.put("msgid", "M1");
        Robolectric.buildActivity(ActMainLogin.class).setup();

        View dialog = dialogWith("公告三").getWindow().getDecorView();
        assertNotNull(find(dialog, "系统公告"));
        click(dialog, "下一条");
        assertNotNull(find(dialog, "公告二"));
        click(dialog, "完成");
        assertNull(find(dialog, "公告一"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, StubServer.requests(NOTICES).size());
    }

    @Test
    public void neverShowAgainRemembersTheNewestNotice() {
        StubServer.ok(NOTICES, new JSONArray().fluentAdd(notice("M2", "公告二")).fluentAdd(notice("M1", "公告一")));
        Robolectric.buildActivity(ActMainLogin.class).setup();
        Dialog dialog = dialogWith("公告二");
        click(dialog.getWindow().getDecorView(), "不再提示");
        assertFalse(dialog.isShowing());
        assertEquals("M2", UtilSharePreference.getString("msgid"));

        Robolectric.buildActivity(ActMainLogin.class).setup();
        waitFor(() -> StubServer.requests(NOTICES).size() == 2, 100);
        AppTestSupport.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
