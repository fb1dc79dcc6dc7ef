/*
 * Drives the app's launch flow under Robolectric: each test starts from reset StubServer mappings
 * and granted base permissions, then launches ActMain as the launcher would. Each test answers the
 * privacy dialog, then checks what followed: which screen started next, what the config request
 * stored, or which toast or update dialog appeared. Config replies are registered before launch so
 * they are ready when the welcome screen asks for them after agreement.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.click;
import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActMain;
import com.selvinex.app.core.activity.ActMainLogin;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanOemInfo;
import com.selvinex.app_core.utils.core.UtilPermission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The start: AppMain, the welcome screen ActMain (privacy, permissions, update check), then the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Clears mappings and the request journal left by the previous test, so the request counts
        // below count only this test's calls.
        StubServer.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(UtilPermission.permissions_base);
    }

    /**
     * One config entry in the pk/pv shape of the config list reply; the stored rows are read back
     * through getPv().
     */
    static JSONObject oem(String key, String value) {
        return new JSONObject().fluentPut("pk", key).fluentPut("pv", value);
    }

    static ActMain launch() {
        // ACTION_MAIN with CATEGORY_LAUNCHER starts the screen as a home-screen tap would, and
        // setup() takes it through create, start and resume before returning.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(ActMain.class, launcher).setup().get();
    }

    @Test
    public void agreeingToPrivacyLeadsToLoginScreenAndStoresOemConfig() {
        // Two entries are registered, so after agreement exactly two BeanOemInfo rows are
        // expected, the first holding the first entry's pv.
        StubServer.ok("/facade/config/props/getList/app", new JSONArray().fluentAdd(oem("HOME_BONUS_STRING", "本月奖池"))
                .fluentAdd(oem("downloadUrlAndroid", StubServer.BASE + "/download/app.apk")));
        ActMain welcome = launch();
        click(dialogWith("同意").getWindow().getDecorView(), "同意");

        Intent login = nextStarted(ActMainLogin.class.getName());
        assertNotNull("login screen not opened", login);
        assertTrue(welcome.isFinishing());
        // Exactly one request shows the config list was fetched once.
        assertEquals(1, StubServer.requests("/facade/config/props/getList/app").size());
        List<BeanOemInfo> stored = AbstractApp.getMainDaoSession().getBeanOemInfoDao().loadAll();
        assertEquals(2, stored.size());
        assertEquals("本月奖池", stored.get(0).getPv());

        // Building the login screen from the captured intent checks that it stays open instead of
        // finishing itself.
        ActMainLogin screen = Robolectric.buildActivity(ActMainLogin.class, login).setup().get();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void disagreeingClosesTheWelcomeScreen() {
        ActMain welcome = launch();
        click(dialogWith("不同意").getWindow().getDecorView(), "不同意");
        assertTrue(welcome.isFinishing());
        assertEquals("请先阅读并同意相关隐私政策", ShadowToast.getTextOfLatestToast());
        // Refusing must end the flow before the config list is ever requested.
        assertTrue(StubServer.requests("/facade/config/props/getList/app").isEmpty());
    }

    @Test
    public void versionBelowTheLowestForcesTheUpdate() {
        // Both the online and the lowest version are set to 9.9.999, which the test name treats as
        // above the installed version, so the check takes the forced-update branch.
        StubServer.ok("/facade/config/props/getList/app", new JSONArray()
                .fluentAdd(oem("onlineVersionAndroidV2", "9.9.999"))
                .fluentAdd(oem("lowestVersionAndroid", "9.9.999"))
                .fluentAdd(oem("downloadUrlAndroid", StubServer.BASE + "/download/app.apk")));
        ActMain welcome = launch();
        click(dialogWith("同意").getWindow().getDecorView(), "同意");

        Dialog update = dialogWith("发现新功能，请更新app");
        assertNotNull("no update dialog", update);
        assertNotNull(AppTestSupport.find(update.getWindow().getDecorView(), "立即下载"));
        click(update.getWindow().getDecorView(), "立即退出");
        assertTrue(welcome.isFinishing());
        // Exiting from the forced dialog must not fall through to the login screen.
        assertFalse(AppTestSupport.startedNow(ActMainLogin.class.getName()));
    }
}
