/*
 * Checks the system-settings screen reached from the main screen's 我的 tab: the push and voice
 * switches, the update check and the head-office invite-code row. fromMine logs in and navigates
 * as a user would, then builds the started activity. The tests then find rows by visible text in
 * the settings RecyclerView and read results from shared preferences, JPush state, dialogs and
 * StubServer's request log.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanOemInfo;
import com.selvinex.app.main.activity.ActMySetting;
import com.selvinex.app_core.utils.core.UtilSharePreference;
import com.selvinex.app_tongqi_onekey.R;

import cn.jpush.android.api.JPushInterface;
import com.sevenheaven.iosswitch.ShSwitchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 我的 → 系统设置 (ActMySetting): password rows and switches (log out: MainScreenTest). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        // Clears mappings and recorded requests so the request counts in the update test start
        // from this test's traffic.
        StubServer.reset();
    }

    /** Logs in, opens the 我的 tab, taps the row showing {@code row} and builds the screen it starts. */
    static <T extends Activity> T fromMine(String row, Class<T> screen) {
        ActMainModule main = MainScreen.open();
        MainScreen.tap(main.findViewById(R.id.rv_list), "我的");
        MainScreen.tap(content(main), row);
        return MainScreen.follow(screen);
    }

    static RecyclerView rows(ActMySetting settings) {
        return settings.findViewById(R.id.rv_list);
    }

    /** The switch on the settings row showing {@code name}. */
    static View switchOf(ActMySetting settings, String name) {
        // Finds the label, steps up one parent to its row and looks for v_switch there, so it only
        // works while the label is a direct child of the row.
        return ((View) AppTestSupport.find(rows(settings), name).getParent()).findViewById(R.id.v_switch);
    }

    @Test
    public void pushAndVoiceSwitchesAreStoredAndPushStopsAndResumes() {
        ActMySetting settings = fromMine("系统设置", ActMySetting.class);
        Context app = RuntimeEnvironment.getApplication();
        switchOf(settings, "消息推送").performClick();
        assertFalse(UtilSharePreference.getBoolean("KEY_PUSH_MESSAGE", true));
        assertTrue(JPushInterface.isPushStopped(app));
        switchOf(settings, "消息推送").performClick();
        assertTrue(UtilSharePreference.getBoolean("KEY_PUSH_MESSAGE", false));
        assertFalse(JPushInterface.isPushStopped(app));

        switchOf(settings, "语音播报").performClick();
        assertFalse(UtilSharePreference.getBoolean("KEY_SPEECH", true));
        assertFalse(((ShSwitchView) switchOf(settings, "语音播报")).isOn());
    }

    @Test
    public void checkForUpdateSaysLatestWhenNoDownloadIsOffered() {
        ActMySetting settings = fromMine("系统设置", ActMySetting.class);
        // Opening the screens may already request this path, so the count is taken first and the
        // check asks for exactly one more request.
        int before = StubServer.requests("/facade/config/props/getList/app").size();
        MainScreen.tap(rows(settings), "检查更新");
        assertNotNull(dialogWith("当前已是最新版本"));
        assertEquals(before + 1, StubServer.requests("/facade/config/props/getList/app").size());
    }

    @Test
    public void headOfficeInviteCodeShowsTheMaskedParentPhone() {
        ActMySetting settings = fromMine("系统设置", ActMySetting.class);
        View row = (View) AppTestSupport.find(rows(settings), "总部邀请码").getParent();
        // The parent phone from Session.user(), 13800000000, is shown with its middle four digits
        // masked: 138 + **** + 0000.
        assertNotNull(AppTestSupport.find(row, "138****0000"));
    }

    @Test
    public void headOfficeInviteCodeIsHiddenWhenTheOemConfigSaysSo() {
        // The OEM setting is stored before the screen is built, so the list is created without the
        // invite-code row.
        AbstractApp.getMainDaoSession().getBeanOemInfoDao().insertOrReplace(new BeanOemInfo("settingHasPrePhone", "0"));
        ActMySetting settings = fromMine("系统设置", ActMySetting.class);
        assertNull(AppTestSupport.find(rows(settings), "总部邀请码"));
        // The password row is still present, which shows the list was built and only the
        // invite-code row is missing.
        assertNotNull(AppTestSupport.find(rows(settings), "修改登录密码"));
    }
}
