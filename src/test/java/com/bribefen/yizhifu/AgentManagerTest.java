/*
 * Checks the agent-management tools reached from the agent tab by driving the app under
 * Robolectric against StubServer. Each test registers replies first, and agentTool then logs in
 * through Session, builds the main module, taps the agent tab and a tool tile, and returns the
 * intent the app started; the test builds that intent into its screen. tap and tapRow find a view
 * by its exact shown text and climb the parent chain to something clickable. okForMember posts a
 * mapping keyed on one memberId query value, so the user and a sub-agent can get different grade
 * replies from the same path. After every click the main looper is idled so posted work reaches
 * the views before any assertion.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.click;
import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.main.activity.ActRankingList;
import com.selvinex.app.main.activity.agentmanager.ActAgentManageInfo;
import com.selvinex.app.main.activity.agentmanager.ActAgentManagerMachineTotal;
import com.selvinex.app.main.activity.agentmanager.ActAgentManagerMain;
import com.selvinex.app_tongqi_onekey.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Tab 代理 → 代理管理: the direct sub-agents, search, call, manage. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1800dp")
public class AgentManagerTest {
    /**
     * Path suffixes of the endpoints the agent screens call; the same strings register replies and
     * read back the requests StubServer recorded.
     */
    static final String SONS = "/statis/desc/getSonsNoPage/app";
    static final String MEMBER = "/market/getMemberInfo/app";
    static final String PERMANENT = "/market/permanentGrade/app";

    /**
     * Runs before every test so mappings and recorded requests from an earlier test cannot leak
     * in; counts such as exactly one request to SONS depend on this.
     */
    @Before
    public void setUp() {
        StubServer.reset();
    }

    /** Logs in, opens tab 代理, taps the tool {@code tile}; the intent of the screen {@code screen} it opens. */
    static Intent agentTool(String tile, Class<? extends Activity> screen) {
        // The empty Runnable leaves only the login's own mappings in place.
        return agentTool(tile, screen, () -> {});
    }

    /** As above; {@code mappings} adds or replaces stand-in server mappings after the login's own. */
    static Intent agentTool(String tile, Class<? extends Activity> screen, Runnable mappings) {
        Session.serverAcceptsLogin();
        // Runs after serverAcceptsLogin so its mappings come later and can replace the login's,
        // and before the credentials are submitted so requests made after login already see them.
        mappings.run();
        Session.typeAndSubmit(Session.PHONE, Session.PASS);
        // Waits up to 60 s for the main module's intent; setup() runs the activity through create,
        // start and resume.
        Intent main = nextStarted(ActMainModule.class.getName());
        ActMainModule module = Robolectric.buildActivity(ActMainModule.class, main).setup().get();
        // Both taps use the local tap, which waits for the text before clicking, so the tile only
        // has to appear after the tab switch.
        tap(content(module), "代理");
        tap(content(module), tile);
        Intent next = nextStarted(screen.getName());
        // nextStarted gives null on timeout; failing here names the tile and screen instead of
        // failing later on a null intent.
        if (next == null) throw new AssertionError(tile + " did not open " + screen.getSimpleName());
        return next;
    }

    /** Waits until {@code text} shows, then clicks the nearest view around it that listens for clicks. */
    static void tap(View root, String text) {
        // waitFor advances the main looper 100 ms per try until the text is shown, for at most 60
        // s.
        if (!waitFor(() -> find(root, text) != null, 100)) throw new AssertionError("no view shows " + text);
        // If neither this view nor any ancestor has a click listener, the walk stops at the
        // topmost view and the click there calls nothing.
        View v = find(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // Idling runs the handlers the click posted, so the caller sees their effect at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A successful reply for requests to {@code pathSuffix} whose query has memberId={@code memberId}. */
    static void okForMember(String pathSuffix, String memberId, Object data) {
        // Builds the reply envelope; new JSONObject(true) keeps insertion order, so the keys are
        // serialized in the order put here.
        JSONObject body = new JSONObject(true).fluentPut("respType", "OK").fluentPut("respCode", "000.000.000")
                .fluentPut("respMesg", "成功").fluentPut("respHost", "").fluentPut("respData", data);
        // The mapping matches any path ending in pathSuffix and only when the query's memberId
        // equals memberId; e.g. okForMember(MEMBER, "U2001", …) answers
        // ".../market/getMemberInfo/app?memberId=U2001" but not memberId=U1001.
        JSONObject mapping = new JSONObject().fluentPut("priority", 1)
                .fluentPut("request", new JSONObject().fluentPut("urlPathPattern", ".*" + pathSuffix)
                        .fluentPut("queryParameters", new JSONObject().fluentPut("memberId", new JSONObject().fluentPut("equalTo", memberId))))
                .fluentPut("response", new JSONObject().fluentPut("status", 200).fluentPut("body", body.toJSONString())
                        .fluentPut("headers", new JSONObject().fluentPut("Content-Type", "application/json;charset=UTF-8")));
        // The body is put as a JSON string, not as an object, and the whole mapping is posted to
        // StubServer's admin path.
        StubServer.call("POST", "/__admin/mappings", mapping.toJSONString());
    }

    /**
     * Two grade entries, gradeType "1" for MPOS and "2" for big POS, each with the same value as
     * real, adjusted and checked grade; grades("1", "1", "2099-01-01") is what the info screen
     * shows as "MPOS 第1档 ", "大POS 第1档 " and "2099-01-01截止".
     */
    static JSONArray grades(String mposGrade, String bposGrade, String endTime) {
        return new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("gradeType", "1").fluentPut("realGrade", mposGrade).fluentPut("adjustGrade", mposGrade).fluentPut("checkGrade", mposGrade).fluentPut("adjustEndTime", endTime))
                .fluentAdd(new JSONObject().fluentPut("gradeType", "2").fluentPut("realGrade", bposGrade).fluentPut("adjustGrade", bposGrade).fluentPut("checkGrade", bposGrade).fluentPut("adjustEndTime", endTime));
    }

    /** The profit grades 1..3 for MPOS (model type 1) and big POS (2), as the login stores them. */
    static void serverHasGradesOfBothKinds() {
        JSONArray list = new JSONArray();
        // Six entries from the two loops; e.g. type "2" and grade "3" give id "G23".
        for (String type : new String[]{"1", "2"}) for (String g : new String[]{"1", "2", "3"}) list.add(Session.grade("G" + type + g, g, type));
        StubServer.ok("/market/getProfitGradeList/app", list);
    }

    /** Waits until {@code text} shows, then clicks the view {@code id} of the list row holding it. */
    static void tapRow(View root, String text, int id) {
        // Same wait as tap, 100 ms of looper time per try.
        if (!waitFor(() -> find(root, text) != null, 100)) throw new AssertionError("no view shows " + text);
        // The walk stops at the first ancestor whose parent holds a view with id, so the click
        // lands on that row's own id view and not on the same id in another row; e.g. "李四
        // 13900000002" climbs to its row and clicks that row's v_bg.
        View v = find(root, text);
        while (v.getParent() instanceof View && ((View) v.getParent()).findViewById(id) == null) v = (View) v.getParent();
        ((View) v.getParent()).findViewById(id).performClick();
        // Lets the screen the row opens be started before the caller asks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds one sub-agent entry whose alias is its phone; the screen shows name and phone joined
     * by two spaces.
     */
    static JSONObject agent(String uid, String name, String phone, String ctime) {
        return new JSONObject(true).fluentPut("uid", uid).fluentPut("name", name).fluentPut("phone", phone)
                .fluentPut("alias", phone).fluentPut("ctime", ctime);
    }

    @Test
    public void listsSubAgentsFiltersBySearchAndDials() {
        // Two sub-agents, the later-created one first in the reply.
        StubServer.ok(SONS, new JSONArray().fluentAdd(agent("U2002", "王五", "13900000003", "2020-03-01 10:00:00"))
                .fluentAdd(agent("U2001", "李四", "13900000002", "2020-02-01 10:00:00")));
        Activity screen = Robolectric.buildActivity(ActAgentManagerMain.class, agentTool("代理管理", ActAgentManagerMain.class)).setup().get();
        // The wait's result is not checked; the assertions after it fail if the list never filled.
        waitFor(() -> find(content(screen), "李四  13900000002") != null, 100);
        assertNotNull(find(content(screen), "王五  13900000003"));
        // The logged-in user is expected in the list even though the SONS reply does not name
        // them.
        assertNotNull("the user is listed too", find(content(screen), "张三  " + Session.PHONE));
        // One request at this point lets the count further down prove that filtering made no new
        // request.
        assertEquals(1, StubServer.requests(SONS).size());

        ((EditText) screen.findViewById(R.id.et_text)).setText("1390000000");
        // The typed digits are a prefix of both sub-agents' phones; the wait is for the user's own
        // row to drop out.
        waitFor(() -> find(content(screen), "张三  " + Session.PHONE) == null, 100);
        ((EditText) screen.findViewById(R.id.et_text)).setText("王");
        // With "王" typed only 王五 stays listed.
        waitFor(() -> find(content(screen), "李四  13900000002") == null, 100);
        assertNotNull(find(content(screen), "王五  13900000003"));
        assertEquals("a search filters without asking the server", 1, StubServer.requests(SONS).size());

        // Only one row is left, so the first call button found belongs to 王五.
        screen.findViewById(R.id.sdv_call_phone).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the filtered row's number as a tel: URI.
        assertEquals("tel:13900000003", dial.getDataString());
    }

    @Test
    public void subAgentShowsGradesSetsPermanentGradeTwoAndOpensMachineStatistics() {
        // The single sub-agent whose info screen this test opens.
        StubServer.ok(SONS, new JSONArray().fluentAdd(agent("U2001", "李四", "13900000002", "2020-02-01 10:00:00")));
        // The permanent-grade reply's message is what the toast must show after confirming.
        StubServer.reply(PERMANENT, "OK", "000.000.000", "设置成功", new JSONArray());
        Intent intent = agentTool("代理管理", ActAgentManagerMain.class, () -> {
            serverHasGradesOfBothKinds();
            // U1001 is the logged-in user (see the ranking test's data) and gets grade 3; U2001,
            // the sub-agent, gets grade 1.
            okForMember(MEMBER, "U1001", grades("3", "3", "2099-01-01"));
            okForMember(MEMBER, "U2001", grades("1", "1", "2099-01-01"));
        });
        Activity list = Robolectric.buildActivity(ActAgentManagerMain.class, intent).setup().get();
        // Clicks the background view of 李四's row to open the info screen.
        tapRow(content(list), "李四  13900000002", R.id.v_bg);
        Activity info = Robolectric.buildActivity(ActAgentManageInfo.class, nextStarted(ActAgentManageInfo.class.getName())).setup().get();
        // The grade label ends in a space, and find compares the whole text exactly.
        assertTrue(waitFor(() -> find(content(info), "MPOS 第1档 ") != null, 100));
        assertNotNull(find(content(info), "李四"));
        assertNotNull(find(content(info), "大POS 第1档 "));
        assertNotNull(find(content(info), "2099-01-01截止"));
        // The current grade comes from U2001's member-info reply, not the user's.
        assertNotNull(find(content(info), "当前分润档位：第1档"));

        tap(content(info), "设置等级");
        // The confirm dialog is expected to offer grade 2 for this sub-agent; the test accepts it.
        click(dialogWith("是否要将该代理设置为永久分润档位第2档？").getWindow().getDecorView(), "确定");
        assertTrue(waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()), 100));
        // The first recorded request to PERMANENT is checked.
        String url = StubServer.requests(PERMANENT).getJSONObject(0).getString("url");
        String body = StubServer.requests(PERMANENT).getJSONObject(0).getString("body");
        // Joining URL and body accepts memberId=U2001 whether it travels in the query or the form
        // body.
        assertTrue(url + " " + body, (url + body).contains("memberId=U2001"));

        // Per-model device figures for the sub-agent; the statistics screen is expected to show 7,
        // 4 and 3 from them.
        StubServer.ok("/device/StatsByAgentId/getList/app", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("modelType", "2").fluentPut("stockCount", 4).fluentPut("buyCount", 5))
                .fluentAdd(new JSONObject().fluentPut("modelType", "1").fluentPut("stockCount", 3).fluentPut("buyCount", 1).fluentPut("acceptCount", 1)));
        // An empty reply so the statistics screen's second request is also answered.
        StubServer.ok("/statis/share/total/getInfoBySonId/app", new JSONObject());
        tap(content(info), "查看机具统计");
        Activity total = Robolectric.buildActivity(ActAgentManagerMachineTotal.class, nextStarted(ActAgentManagerMachineTotal.class.getName())).setup().get();
        assertTrue("total bought", waitFor(() -> find(content(total), "7") != null, 100));
        assertNotNull("big POS stock", find(content(total), "4"));
        assertNotNull("MPOS stock", find(content(total), "3"));
        JSONObject asked = StubServer.requests("/device/StatsByAgentId/getList/app").getJSONObject(0);
        // The statistics request must name the sub-agent as sonId, in query or body.
        assertTrue(asked.toJSONString(), (asked.getString("url") + asked.getString("body")).contains("sonId=U2001"));
    }

    @Test
    public void rankingShowsTheListAndTheUsersOwnPlaceOrOwnFigures() {
        // Transaction ranking with the user at place 2 and 李四 at 1; the user's place and sum are
        // read from the user's own entry.
        StubServer.ok("/facade/bonus/month/txn/app", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("idx", 2).fluentPut("uid", "U1001").fluentPut("name", "张三").fluentPut("phone", Session.PHONE).fluentPut("sumAmt", "5000.00"))
                .fluentAdd(new JSONObject().fluentPut("idx", 1).fluentPut("uid", "U2001").fluentPut("name", "李四").fluentPut("phone", "13900000002").fluentPut("sumAmt", "9000.00")));
        // Activation ranking without the user, which drives the "未上榜" case.
        StubServer.ok("/facade/bonus/month/active/app", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("idx", 1).fluentPut("uid", "U2001").fluentPut("name", "李四").fluentPut("phone", "13900000002").fluentPut("cntNum", "30")));
        // Empty replies for the user's own monthly figures, asked only when the user is not
        // ranked.
        StubServer.ok("/statis/share/month/getInfoByUserId/app", new JSONObject());
        StubServer.ok("/statis/txn/month/macro/getInfoByUserId/app", new JSONObject());
        Activity screen = Robolectric.buildActivity(ActRankingList.class, agentTool("交易激活", ActRankingList.class)).setup().get();
        assertTrue(waitFor(() -> find(content(screen), "9000.00") != null, 100));
        // The user's place comes from idx of the entry for the user, here 2.
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_my_position)).getText().toString());
        assertEquals("5000.00", ((TextView) screen.findViewById(R.id.tv_sum_my)).getText().toString());
        // While the user is in the list, their own monthly figures are not fetched.
        assertTrue("listed: own figures not asked", StubServer.requests("/statis/share/month/getInfoByUserId/app").isEmpty());

        // The tab label holds a line break, and find matches the full text.
        tap(content(screen), "MPOS与大POS\n激活排行榜");
        assertTrue(waitFor(() -> find(content(screen), "30") != null, 100));
        // The user is missing from the activation list, so the place shows "未上榜".
        assertEquals("未上榜", ((TextView) screen.findViewById(R.id.tv_my_position)).getText().toString());
        // The own figures are fetched in the background, so the request count is waited for.
        assertTrue(waitFor(() -> StubServer.requests("/statis/txn/month/macro/getInfoByUserId/app").size() == 1, 100));
        // The month is formatted from the device clock at run time, in the same yyyy-MM form the
        // request is expected to contain.
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        JSONObject asked = StubServer.requests("/statis/share/month/getInfoByUserId/app").getJSONObject(0);
        assertTrue(asked.toJSONString(), (asked.getString("url") + asked.getString("body")).contains(month));
    }

    @Test
    public void aLateRankingOfTheEarlierTabDoesNotReplaceTheCurrentOne() throws Exception {
        // The transaction ranking answers only after 1500 ms, so it arrives after the tab has been
        // switched.
        StubServer.replyAfter("/facade/bonus/month/txn/app", 1500, StubServer.envelope("OK", "000.000.000", "成功", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("idx", 1).fluentPut("uid", "U2001").fluentPut("name", "李四").fluentPut("phone", "13900000002").fluentPut("sumAmt", "9000.00"))));
        StubServer.ok("/facade/bonus/month/active/app", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("idx", 1).fluentPut("uid", "U2001").fluentPut("name", "李四").fluentPut("phone", "13900000002").fluentPut("cntNum", "30")));
        StubServer.ok("/statis/share/month/getInfoByUserId/app", new JSONObject());
        StubServer.ok("/statis/txn/month/macro/getInfoByUserId/app", new JSONObject());
        Activity screen = Robolectric.buildActivity(ActRankingList.class, agentTool("交易激活", ActRankingList.class)).setup().get();
        // Switches tab right away, while the first tab's reply is still pending.
        tap(content(screen), "MPOS与大POS\n激活排行榜");
        assertTrue(waitFor(() -> find(content(screen), "30") != null, 100));
        // Sleeping 2000 ms outlasts the 1500 ms delay, and settle lets the late reply reach the
        // main looper.
        Thread.sleep(2000);
        AppTestSupport.settle();
        // The late reply for the earlier tab must not replace the activation list now shown.
        assertNull(find(content(screen), "9000.00"));
        assertNotNull(find(content(screen), "30"));
    }
}
