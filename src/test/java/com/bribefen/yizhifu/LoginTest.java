/*
 * Opens ActMainLogin under Robolectric with StubServer answering, and checks login, the
 * system-notice dialogs and the debug server switches. Session.login and Session.typeAndSubmit
 * drive the form. Outcomes are read from the app's database, from stored preferences (msgid,
 * SP_URL_KEYNAME, KEY_IS_SIT, SP_URL_DEBUG_*), from dialogs and from the requests StubServer
 * recorded. An app restart is imitated by calling ConstantApi.init with the stored server choice
 * and building a fresh login screen. A test can then check which server base the next notice
 * request goes to.
 */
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
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActDebugSetting;
import com.selvinex.app.core.activity.ActDebugSettingNew;
import com.selvinex.app.core.activity.ActMainLogin;
import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanUserInfo;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app_core.utils.core.UtilSharePreference;
import com.selvinex.app_tongqi_onekey.R;
import com.sevenheaven.iosswitch.ShSwitchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The login screen's jobs: login with phone and password (the user and grades are stored and the main screen opens on
 * 收款), the system notices shown on it and the server switch of debug builds.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        StubServer.reset();
    }

    @Test
    public void loginStoresUserAndGradesAndOpensMainScreen() {
        // The main screen's start intent must carry "Purse" as its bean extra.
        Intent main = Session.login();
        assertEquals("Purse", main.getStringExtra("bean"));
        // Exactly one stored user, holding the typed password, plus two stored grade rows.
        List<BeanUserInfo> users = AbstractApp.getMainDaoSession().getBeanUserInfoDao().loadAll();
        assertEquals(1, users.size());
        assertEquals(Session.PASS, users.get(0).getPass());
        assertEquals(2, AbstractApp.getMainDaoSession().getBeanMarketProfitGradeDao().loadAll().size());
        // The login request body must include the typed phone number.
        String sent = StubServer.requests("/user/pass/login/auth/alias/adr").getJSONObject(0).getString("body");
        assertTrue(sent, sent.contains(Session.PHONE));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        StubServer.reply("/user/pass/login/auth/alias/adr", "ER", "101.001.002", "密码错误", null);
        Session.typeAndSubmit(Session.PHONE, "wrong");
        // A failed login shows the server message with the [R:0] prefix and does not start the
        // main screen.
        assertNotNull(dialogWith("[R:0]密码错误"));
        assertFalse(AppTestSupport.startedNow(ActMainModule.class.getName()));
    }

    @Test
    public void emptyFieldsSendNothing() {
        Session.typeAndSubmit("", "");
        // Empty phone and password stop at a toast, with no login request recorded.
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(StubServer.requests("/user/pass/login").isEmpty());
    }

    static final String NOTICES = "/router/notice/jpush/system/getNoPage/app";

    /**
     * A notice in the form the notice endpoint returns it, with a fixed title so the dialog's
     * title can be found.
     */
    static JSONObject notice(String id, String alert) {
        return new JSONObject().fluentPut("id", id).fluentPut("alert", alert).fluentPut("title", "系统公告");
    }

    @Test
    public void systemNoticesNewerThanTheSeenOneStepThroughWithNext() {
        // Notices are listed newest first. With M1 stored as seen, only M3 and then M2 are shown.
        StubServer.ok(NOTICES, new JSONArray().fluentAdd(notice("M3", "公告三")).fluentAdd(notice("M2", "公告二")).fluentAdd(notice("M1", "公告一")));
        UtilSharePreference.put("msgid", "M1");
        Robolectric.buildActivity(ActMainLogin.class).setup();

        View dialog = dialogWith("公告三").getWindow().getDecorView();
        assertNotNull(find(dialog, "系统公告"));
        // 下一条 steps to the next unseen notice inside the same dialog; 完成 closes it without
        // reaching M1.
        click(dialog, "下一条");
        assertNotNull(find(dialog, "公告二"));
        click(dialog, "完成");
        assertNull(find(dialog, "公告一"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Stepping through uses the one fetched list; no further request is made.
        assertEquals(1, StubServer.requests(NOTICES).size());
    }

    @Test
    public void neverShowAgainRemembersTheNewestNotice() throws Exception {
        // No msgid is stored yet, so the first notice, M2, opens the dialog.
        StubServer.ok(NOTICES, new JSONArray().fluentAdd(notice("M2", "公告二")).fluentAdd(notice("M1", "公告一")));
        Robolectric.buildActivity(ActMainLogin.class).setup();
        Dialog dialog = dialogWith("公告二");
        click(dialog.getWindow().getDecorView(), "不再提示");
        assertFalse(dialog.isShowing());
        // 不再提示 stores M2, the newest id in the list.
        assertEquals("M2", UtilSharePreference.getString("msgid"));

        Thread.sleep(600); // past the 0.5 s the app keeps a reply
        // A second login screen fetches the notices again. With M2 already stored, none is newer,
        // so no dialog shows.
        Robolectric.buildActivity(ActMainLogin.class).setup();
        assertTrue(waitFor(() -> StubServer.requests(NOTICES).size() == 2, 100));
        AppTestSupport.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The app as a debug APK (Robolectric's manifest is not debuggable). */
    static void debugBuild() {
        // Sets the flag on the application's shared info, so every screen built afterwards in this
        // test sees a debuggable app.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    @Test
    public void releaseBuildHidesTheServerSwitch() {
        ActMainLogin screen = Robolectric.buildActivity(ActMainLogin.class).setup().get();
        // Without the debug flag, neither the switch nor the server text is shown.
        assertFalse(screen.findViewById(R.id.switch_change).isShown());
        assertFalse(screen.findViewById(R.id.text_urls_textview).isShown());
    }

    @Test
    public void debugBuildSwitchesToTheDebugServerOnlyAfterConfirming() {
        debugBuild();
        ActMainLogin screen = Robolectric.buildActivity(ActMainLogin.class).setup().get();
        ShSwitchView change = screen.findViewById(R.id.switch_change);
        // On the online server the switch starts on and the text reads online.
        assertTrue(change.isShown() && change.isOn());
        assertEquals("online", ((TextView) screen.findViewById(R.id.text_urls_textview)).getText().toString());

        change.performClick();
        // Cancel leaves the switch on and the stored choice unchanged. getBoolean defaults to
        // true, so a missing key also reads as online.
        click(dialogWith("是否切换到debug版本").getWindow().getDecorView(), "取消");
        assertTrue(change.isOn());
        assertTrue(UtilSharePreference.getBoolean("SP_URL_KEYNAME", true));

        change.performClick();
        click(dialogWith("是否切换到debug版本").getWindow().getDecorView(), "确定");
        // Only confirming stores false, the debug server, and finishes the screen.
        assertFalse(UtilSharePreference.getBoolean("SP_URL_KEYNAME", true));
        assertTrue("the app did not close to restart", screen.isFinishing());
    }

    @Test
    public void debugServerUrlOpensTheEnvironmentSwitch() {
        debugBuild();
        // the debug APK started again after switching to debug: AbstractApp.initUrls reads the stored choice
        UtilSharePreference.put("SP_URL_KEYNAME", false);
        // Re-reads the stored choice as the app does on start, so the screen is built against the
        // debug URLs.
        ConstantApi.init(RuntimeEnvironment.getApplication(), UtilSharePreference.getBoolean("SP_URL_KEYNAME", true));
        ActMainLogin screen = Robolectric.buildActivity(ActMainLogin.class).setup().get();
        TextView urls = screen.findViewById(R.id.text_urls_textview);
        // uat until sit is chosen: its setting is the stand-in server by host name
        String uat = StubServer.BASE.replace("127.0.0.1", "localhost");
        assertEquals("点击我修改Url,当前Url_A为：" + uat, urls.getText().toString());
        // On a debug server the switch shows off.
        assertFalse(((ShSwitchView) screen.findViewById(R.id.switch_change)).isOn());
        assertTrue(waitFor(() -> StubServer.requests(NOTICES).size() == 1, 100));
        // The notice request's absolute URL must start with the uat base, proving the restart's
        // choice took effect.
        assertTrue(StubServer.requests(NOTICES).getJSONObject(0).getString("absoluteUrl").startsWith(uat + "/"));

        urls.performClick();
        ActDebugSettingNew debug = MainScreen.follow(ActDebugSettingNew.class);
        assertEquals("当前环境为:uat", ((TextView) debug.findViewById(R.id.tv_tips)).getText().toString());
        debug.findViewById(R.id.switch_change).performClick();
        // Confirming stores KEY_IS_SIT and finishes the environment page.
        click(dialogWith("是否切换到sit环境").getWindow().getDecorView(), "确认");
        assertTrue(UtilSharePreference.getBoolean("KEY_IS_SIT"));
        assertTrue(debug.isFinishing());
        // started again: the sit server
        ConstantApi.init(RuntimeEnvironment.getApplication(), UtilSharePreference.getBoolean("SP_URL_KEYNAME", true));
        Robolectric.buildActivity(ActMainLogin.class).setup();
        assertTrue(waitFor(() -> StubServer.requests(NOTICES).size() == 2, 100));
        assertTrue(StubServer.requests(NOTICES).getJSONObject(1).getString("absoluteUrl").startsWith(StubServer.BASE + "/"));
    }

    /** The older debug page (no route opens it): a URL button stores its own editor's text, Y as well as A. */
    @Test
    public void debugPageUrlButtonStoresItsOwnUrl() {
        // Each URL is stored only when its own button is pressed.
        ActDebugSetting debug = Robolectric.buildActivity(ActDebugSetting.class).setup().get();
        Screens.type(debug, R.id.et_url_a, "http://a.example");
        Screens.type(debug, R.id.et_url_y, "http://y.example");
        debug.findViewById(R.id.btn_url_a).performClick();
        debug.findViewById(R.id.btn_url_y).performClick();
        assertEquals("http://a.example", UtilSharePreference.getString("SP_URL_DEBUG_A"));
        assertEquals("http://y.example", UtilSharePreference.getString("SP_URL_DEBUG_Y"));
        // The B key, whose button is never pressed, stays empty.
        assertTrue(TextUtils.isEmpty(UtilSharePreference.getString("SP_URL_DEBUG_B")));
    }
}
