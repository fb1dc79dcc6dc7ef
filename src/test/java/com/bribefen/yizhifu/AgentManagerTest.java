package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.click;
import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.main.activity.agentmanager.ActAgentManagerMain;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tab 代理 → 代理管理: the direct sub-agents, search, call, manage. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1800dp")
public class AgentManagerTest {
    static final String SONS = "/statis/desc/getSonsNoPage/app";

    @Before
    public void setUp() {
        StubServer.reset();
    }

    /** Logs in, opens tab 代理, taps the tool {@code tile}; the intent of the screen {@code screen} it opens. */
    static Intent agentTool(String tile, Class<? extends Activity> screen) {
        Intent main = Session.login();
        ActMainModule module = Robolectric.buildActivity(ActMainModule.class, main).setup().get();
        tap(content(module), "代理");
        tap(content(module), tile);
        Intent next = nextStarted(screen.getName());
        if (next == null) throw new AssertionError(tile + " did not open " + screen.getSimpleName());
        return next;
    }

    /** Waits until {@code text} shows, then clicks the nearest view around it that listens for clicks. */
    static void tap(View root, String text) {
        if (!waitFor(() -> find(root, text) != null, 100)) throw new AssertionError("no view shows " + text);
        View v = find(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JSONObject agent(String uid, String name, String phone, String ctime) {
        return new JSONObject(true).fluentPut("uid", uid).fluentPut("name", name).fluentPut("phone", phone)
                .fluentPut("alias", phone).fluentPut("ctime", ctime);
    }

    @Test
    public void listsSubAgentsFiltersBySearchAndDials() {
        StubServer.ok(SONS, new JSONArray().fluentAdd(agent("U2002", "王五", "13900000003", "2020-03-01 10:00:00"))
                .fluentAdd(agent("U2001", "李四", "13900000002", "2020-02-01 10:00:00")));
        Activity screen = Robolectric.buildActivity(ActAgentManagerMain.class, agentTool("代理管理", ActAgentManagerMain.class)).setup().get();
        waitFor(() -> find(content(screen), "李四  13900000002") != null, 100);
        assertNotNull(find(content(screen), "王五  13900000003"));
        assertNotNull("the user is listed too", find(content(screen), "张三  " + Session.PHONE));
        assertEquals(1, StubServer.requests(SONS).size());

        ((EditText) screen.findViewById(R.id.et_text)).setText("1390000000");
        waitFor(() -> find(content(screen), "张三  " + Session.PHONE) == null, 100);
        ((EditText) screen.findViewById(R.id.et_text)).setText("王");
        waitFor(() -> find(content(screen), "李四  13900000002") == null, 100);
        assertNotNull(find(content(screen), "王五  13900000003"));
        assertEquals("a search filters without asking the server", 1, StubServer.requests(SONS).size());

        screen.findViewById(R.id.sdv_call_phone).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());
    }
}
