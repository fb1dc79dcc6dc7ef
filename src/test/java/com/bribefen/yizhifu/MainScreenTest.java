/*
 * Robolectric tests of the main screen after login: its five tabs, the tiles and where they lead,
 * push messages and spoken amounts, back-to-exit, logout and session expiry. Each test registers
 * its server replies, opens the screen from Session.login() through open(), and reads one tab's
 * fragment view through tab(). Registering a reply after Session.serverAcceptsLogin overrides the
 * login defaults. memberInfo() is shared with MPosTest, and the purse, mine and logout tests
 * depend on its grades.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.AppTestSupport.startedNow;
import static com.bribefen.yizhifu.AppTestSupport.tap;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.service.AutoBlueConnectService;
import com.selvinex.app_core.utils.core.UtilSharePreference;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import com.robinhood.ticker.TickerView;

/** The main screen after login: its five tabs, what each shows from the server, where its tiles lead, push and exit. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h1800dp")
public class MainScreenTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test registers its own replies.
        StubServer.reset();
    }

    /** MPOS grade 2 (fixed, not adjusted), BPOS grade 1 adjusted until 2099-01-01; checked grades 2 and 3. */
    static JSONArray memberInfo() {
        // gradeType "1" is the MPOS entry and "2" the BPOS entry; the purse tab shows their
        // realGrade values 2 and 1.
        return new JSONArray()
                .fluentAdd(new JSONObject(true).fluentPut("memberId", "U1001").fluentPut("gradeType", "1").fluentPut("realGrade", "2")
                        .fluentPut("checkGrade", "2").fluentPut("adjustGrade", "1"))
                .fluentAdd(new JSONObject(true).fluentPut("memberId", "U1001").fluentPut("gradeType", "2").fluentPut("realGrade", "1")
                        .fluentPut("checkGrade", "3").fluentPut("adjustGrade", "1").fluentPut("adjustEndTime", "2099-01-01"));
    }

    static ActivityController<ActMainModule> open(Intent main) {
        // setup() takes the activity through create, start and resume before it is used.
        ActivityController<ActMainModule> c = Robolectric.buildActivity(ActMainModule.class, main).setup();
        // The condition is already true, so this waits for nothing beyond what waitFor does before
        // its first check.
        waitFor(() -> true, 100);
        return c;
    }

    static View tab(ActMainModule a, int position) {
        // Tab fragments are tagged with their position as a string, "0" to "4"; the result is null
        // for a tab whose fragment was never created.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(String.valueOf(position));
        return f == null ? null : f.getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void recreatedMainScreenShowsOneTab() {
        ActMainModule a = open(Session.login()).recreate().get();
        // After recreate, exactly one fragment in fl_fragment is visible, not one per restored
        // tab.
        assertEquals(1, a.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fl_fragment && !f.isHidden()).count());
    }

    @Test
    public void purseTabShowsGradesFromServerAndStoresThem() {
        StubServer.ok("/market/getMemberInfo/app", memberInfo());
        ActMainModule a = open(Session.login()).get();
        View purse = tab(a, 0);
        // The grade is loaded asynchronously; the wait ends once its text contains "分润".
        assertTrue(waitFor(() -> text(purse, R.id.tv_grade).contains("分润"), 100));
        assertEquals("MPOS\n分润第2档", text(purse, R.id.tv_grade));
        assertEquals("大POS\n分润第1档", text(purse, R.id.tv_grade_bpos));
        assertEquals("第3档", text(purse, R.id.tv_dang));
        // Both gradeType entries are stored on the first user info row in the local database.
        assertEquals(2, AbstractApp.getMainDaoSession().getBeanUserInfoDao().loadAll().get(0).getCurrentGrade().size());
        assertTrue(StubServer.requests("/market/getMemberInfo/app").getJSONObject(0).getString("url").contains("memberId=U1001"));
        // The banner list is requested exactly once while the main screen opens.
        assertEquals(1, StubServer.requests("/facade/config/banner/getList/app").size());
    }

    @Test
    public void eachTileOpensItsScreen() {
        ActMainModule a = open(Session.login()).get();
        View root = a.getWindow().getDecorView();
        // Each row holds the tab label, the tile label and the class name of the screen that tile
        // must start.
        String[][] tiles = {
                {"收款", "MPOS收款", "com.selvinex.app.main.activity.ActMPosCollectionList"},
                {"收款", "手机POS收款", "com.selvinex.app.main.activity.pos.ActPosNoCardCollectionList"},
                {"收款", "信用卡认证", "com.selvinex.app.main.activity.creditcard.ActCreditCardManager"},
                {"收款", "交易记录", "com.selvinex.app.main.activity.transaction.ActTransactionRecord"},
                {"收款", "智能客服", "com.selvinex.app.main.activity.ActCustomerService"},
                {"业绩", "交易明细", "com.selvinex.app.main.activity.performance.ActPerformanceTransactionDetail"},
                {"代理", "交易激活", "com.selvinex.app.main.activity.ActRankingList"},
                {"代理", "发展代理", "com.selvinex.app.main.activity.share.ActShareMain"},
                {"代理", "代理管理", "com.selvinex.app.main.activity.agentmanager.ActAgentManagerMain"},
                {"代理", "机具管理", "com.selvinex.app.main.activity.machine.ActMachineMainParent"},
                {"代理", "综合查询", "com.selvinex.app.main.activity.query.ActQueryList"},
                {"代理", "营销海报", "com.selvinex.app.main.activity.share.ActWordShare"},
                {"利润", "累计分润", "com.selvinex.app.core.activity.ActFragmentNoTitle"},
                {"利润", "可提现余额", "com.selvinex.app.main.activity.withdraw.ActWithdrawalMain"},
                {"我的", "我的消息", "com.selvinex.app.main.activity.message.ActMessage"},
                {"我的", "我的推广二维码", "com.selvinex.app.main.activity.share.ActPictureShare"},
                {"我的", "银行卡管理", "com.selvinex.app.main.activity.cardmanager.ActCardManager"},
                {"我的", "联系客服", "com.selvinex.app.main.activity.ActCustomerService"},
                {"我的", "授权证书", "com.selvinex.app.main.activity.ActBrandLicensing"},
                {"我的", "意见反馈", "com.selvinex.app.main.activity.ActFeedBack"},
                {"我的", "系统设置", "com.selvinex.app.main.activity.ActMySetting"},
        };
        for (String[] t : tiles) {
            // The tab is tapped first, because its tiles only exist in that tab's view.
            tap(a.findViewById(R.id.rv_list), t[0]);
            tap(root, t[1]);
            // The tile label is used as the assertion message, so a failure names the tile.
            assertNotNull(t[1], nextStarted(t[2]));
        }
    }

    @Test
    public void tabsSwitchByTapAndByIntent() {
        Intent main = Session.login();
        ActivityController<ActMainModule> c = open(main);
        ActMainModule a = c.get();
        tap(a.findViewById(R.id.rv_list), "我的");
        // Tab 4 is the mine tab; after the tap it is shown and tab 0 is hidden.
        assertTrue(tab(a, 4).isShown());
        assertFalse(tab(a, 0).isShown());
        assertEquals("张三", text(tab(a, 4), R.id.tv_name));

        // A new intent with bean "Income" switches to tab 3 without any tap.
        c.newIntent(new Intent(main).putExtra("bean", "Income"));
        waitFor(() -> true, 100);
        assertTrue(tab(a, 3).isShown());
        assertFalse(tab(a, 4).isShown());
    }

    @Test
    public void agentTabShowsBonusPoolAndMarquee() {
        // Worked example: 100 + 20.5 + 0.005 + 300 + 0 + 1.239 = 421.744, which is shown as
        // "421.74".
        StubServer.ok("/facade/bonus/month/jackpot/info/app", new JSONObject(true).fluentPut("mInitial", 100).fluentPut("mAccrual", 20.5)
                .fluentPut("mBuckshee", 0.005).fluentPut("bInitial", 300).fluentPut("bAccrual", 0).fluentPut("bBuckshee", 1.239));
        // A marquee entry is three fields separated by "@": a masked name, the trade amount 100
        // and the contribution 5, and they are put together into the sentence checked below.
        StubServer.ok("/facade/bonus/scroll/get/app", new JSONArray().fluentAdd("张*@100@5"));
        ActMainModule a = open(Session.login()).get();
        tap(a.findViewById(R.id.rv_list), "代理");
        View agent = tab(a, 2);
        assertTrue(waitFor(() -> "421.74".equals(((TickerView) agent.findViewById(R.id.tv_bonus_pools)).getText()), 100));
        assertTrue(waitFor(() -> AppTestSupport.find(agent, "张*交易100元，为交易量达标拓展奖励贡献5元") != null, 100));
    }

    @Test
    public void agentTabOutlivesAnEmptyBonusPoolReply() {
        // An empty reply body for the bonus pool must leave the tab working, so the marquee still
        // shows.
        StubServer.replyRaw("/facade/bonus/month/jackpot/info/app", "");
        StubServer.ok("/facade/bonus/scroll/get/app", new JSONArray().fluentAdd("张*@100@5"));
        ActMainModule a = open(Session.login()).get();
        tap(a.findViewById(R.id.rv_list), "代理");
        assertTrue(waitFor(() -> !StubServer.requests("/facade/bonus/month/jackpot/info/app").isEmpty(), 100));
        AppTestSupport.settle();
        assertTrue(waitFor(() -> AppTestSupport.find(tab(a, 2), "张*交易100元，为交易量达标拓展奖励贡献5元") != null, 100));
    }

    @Test
    public void incomeTabShowsProfitRoundedHalfDown() {
        // 12.345 shows as 12.34 when rounded half down; 1000 and 88.8 are padded to two decimals,
        // and the counts get a "台" suffix.
        StubServer.ok("/facade/major/getVerticalProfit/app", new JSONObject(true).fluentPut("sPftDailyA", 12.345).fluentPut("sPftTotalA", 1000)
                .fluentPut("sBalWithdrawnA", 88.8).fluentPut("cPosMonthShopA", 350).fluentPut("cPosDailyShopA", 2));
        ActMainModule a = open(Session.login()).get();
        tap(a.findViewById(R.id.rv_list), "利润");
        View income = tab(a, 3);
        assertTrue(waitFor(() -> "12.34".equals(text(income, R.id.tv_day_income)), 100));
        assertEquals("1000.00", text(income, R.id.tv_total_icome));
        assertEquals("88.80", text(income, R.id.tv_can_withdraw));
        assertNotNull(AppTestSupport.find(income, "350台"));
        assertNotNull(AppTestSupport.find(income, "2台"));
        // The profit request is form-encoded with posType=A0.
        assertTrue(StubServer.requests("/facade/major/getVerticalProfit/app").getJSONObject(0).getString("body").contains("posType=A0"));
    }

    @Test
    public void mineTabShowsGradePeriodPointsAndTogglesPosType() {
        StubServer.ok("/market/getMemberInfo/app", memberInfo());
        StubServer.ok("/integral/store/getBalCurByUid/app", "1200");
        Session.serverAcceptsLogin();
        // Registered after serverAcceptsLogin and before the login is submitted, so it replaces
        // the login default grade list.
        StubServer.ok("/market/getProfitGradeList/app", new JSONArray().fluentAdd(Session.grade("G1", "1", "1"))
                .fluentAdd(Session.grade("G2", "2", "1")).fluentAdd(Session.grade("G3", "1", "2")));
        Session.typeAndSubmit(Session.PHONE, Session.PASS);
        ActMainModule a = open(nextStarted(ActMainModule.class.getName())).get();
        tap(a.findViewById(R.id.rv_list), "我的");
        View mine = tab(a, 4);
        // "第2档" is the MPOS realGrade from memberInfo().
        assertTrue(waitFor(() -> text(mine, R.id.tv_grade).startsWith("第2档"), 100));
        // MPOS: real grade 2 differs from the adjusted grade -> permanent
        assertEquals("永久", text(mine, R.id.tv_remaining_ays));
        assertEquals("当前分润档位：第3档", text(mine, R.id.tv_dang));
        assertTrue(waitFor(() -> AppTestSupport.find(mine, "1200") != null, 100));

        // tv_bpos switches the app to BPOS, so isMpos() returns false and the grade and deadline
        // then show the BPOS entry.
        mine.findViewById(R.id.tv_bpos).performClick();
        assertFalse(AbstractApp.isMpos());
        // BPOS: real grade equals the adjusted grade -> days left until the adjustment ends
        assertEquals("第1档 ", text(mine, R.id.tv_grade));
        assertEquals("2099-01-01截止", text(mine, R.id.tv_deadline));
        // The number of days left depends on today's date, so only four or five digits followed by
        // "天" are checked.
        assertTrue(text(mine, R.id.tv_remaining_ays).matches("\\d{4,5}天"));
    }

    @Test
    public void advertAtPosition2OpensOverTheMainScreen() {
        // A notice at position "2" with an empty linkUrl opens the advert screen over the main
        // screen as soon as it opens.
        StubServer.ok("/facade/config/notice/getList/app", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("id", 7)
                .fluentPut("position", "2").fluentPut("imgUrl", StubServer.BASE + "/img/ad.png").fluentPut("linkUrl", "")));
        Intent main = Session.login();
        open(main);
        assertNotNull(nextStarted("com.selvinex.app.main.activity.ActAdvertisment"));
    }

    @Test
    public void pushIsBoundAndAPushedAmountIsSpoken() {
        ActMainModule a = open(Session.login()).get();
        // Opening the main screen starts AutoBlueConnectService, and JPush is left running.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AutoBlueConnectService.class.getName(), service.getComponent().getClassName());
        assertFalse(JPushInterface.isPushStopped(a));

        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"voice\":\"收款到账100元\"}");
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull(tts);
        // Speech only happens after the engine reports SUCCESS from onInit.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("收款到账100元", shadowOf(tts).getLastSpokenText());

        // An opened notification, even with an empty extra, leads to the message screen.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{}");
        assertNotNull(nextStarted("com.selvinex.app.main.activity.message.ActMessage"));
    }

    @Test
    public void aNewSpokenPushShutsTheEarlierSpeechEngine() {
        open(Session.login());
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"voice\":\"收款到账100元\"}");
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"voice\":\"收款到账200元\"}");
        // Each spoken push creates a new engine and shuts the one before it down.
        assertTrue(shadowOf(first).isShutdown());
    }

    @Test
    public void speechOffSpeaksNothingAndPushOffIgnoresPushes() {
        // With KEY_SPEECH false, no speech engine is created at all.
        UtilSharePreference.put("KEY_SPEECH", false);
        Intent main = Session.login();
        open(main);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"voice\":\"收款到账100元\"}");
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());

        // With KEY_PUSH_MESSAGE false, reopening the main screen stops JPush, and an opened
        // notification starts nothing.
        UtilSharePreference.put("KEY_PUSH_MESSAGE", false);
        ActMainModule again = open(main).get();
        assertTrue(JPushInterface.isPushStopped(again));
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{}");
        assertFalse(startedNow("com.selvinex.app.main.activity.message.ActMessage"));
    }

    static void push(String action, String extra) {
        // Push data goes in JPush's EXTRA_EXTRA as a JSON string, for example the "voice" text to
        // be spoken.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        waitFor(() -> true, 100);
    }

    @Test
    public void backTwiceExits() {
        ActMainModule a = open(Session.login()).get();
        a.onBackPressed();
        // The first back shows a toast and keeps the screen open; only a second back finishes it.
        assertTrue(waitFor(() -> ShadowToast.showedToast("再按一次退出程序"), 10));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void logoutFromSettingsAsksFirstThenReturnsToLogin() {
        StubServer.ok("/market/getMemberInfo/app", memberInfo());
        ActMainModule a = open(Session.login()).get();
        tap(a.findViewById(R.id.rv_list), "我的");
        tap(a.getWindow().getDecorView(), "系统设置");
        ActivityController<?> settings = Robolectric.buildActivity(com.selvinex.app.main.activity.ActMySetting.class,
                nextStarted("com.selvinex.app.main.activity.ActMySetting")).setup();
        View list = settings.get().getWindow().getDecorView();
        android.support.v7.widget.RecyclerView rows = settings.get().findViewById(R.id.rv_list);
        // Scrolling to the last row creates the logout row's view, so that it can be found and
        // tapped.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitFor(() -> AppTestSupport.find(list, "退出登录") != null, 10);
        tap(list, "退出登录");
        // Cancelling the confirmation leaves the user logged in and starts no login screen.
        AppTestSupport.click(dialogWith("是否退出系统？").getWindow().getDecorView(), "取消");
        assertFalse(startedNow("com.selvinex.app.core.activity.ActMainLogin"));

        tap(list, "退出登录");
        AppTestSupport.click(dialogWith("是否退出系统？").getWindow().getDecorView(), "确定");
        Intent login = nextStarted("com.selvinex.app.core.activity.ActMainLogin");
        assertNotNull(login);
        // Confirming starts the login screen on a cleared task, and it is prefilled with the phone
        // used to log in.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        TextView phone = Robolectric.buildActivity(com.selvinex.app.core.activity.ActMainLogin.class, login).setup().get().findViewById(R.id.et_phone);
        assertEquals(Session.PHONE, phone.getText().toString());
    }

    @Test
    public void sessionExpiryCodeBringsTheLoginScreenBackOnAClearedStack() {
        // An error reply with this code from the member info request ends the session.
        StubServer.reply("/market/getMemberInfo/app", "ER", "102.104.001", "登录超时", null);
        StubServer.ok("/facade/config/banner/getList/app", new JSONArray());
        open(Session.login());
        // The dialog adds its own re-login notice to the server message.
        AppTestSupport.click(dialogWith("[R:0]登录超时该账号长期处于登录状态,请重新登录核实信息!").getWindow().getDecorView(), "确定");
        Intent login = nextStarted("com.selvinex.app.core.activity.ActMainLogin");
        assertNotNull(login);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The login screen gets bean false here; defaulting to true makes a missing extra fail the
        // assertion.
        assertFalse(login.getBooleanExtra("bean", true));
    }
}
