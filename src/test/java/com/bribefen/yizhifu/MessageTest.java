/*
 * Checks the message centre. The two notice endpoints are stubbed, then the test goes 我的 → 我的消息
 * into ActMessage. It waits for the system notice text to appear, switches to the personal tab and
 * waits for the personal notice text. Finally it checks that exactly one personal-list request was
 * recorded.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static com.bribefen.yizhifu.MainScreen.follow;
import static com.bribefen.yizhifu.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.main.activity.message.ActMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 消息: the message centre's two lists (push notifications: MainScreenTest). */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() {
        // The single-request count in the test relies on the reset dropping earlier tests'
        // requests.
        StubServer.reset();
    }

    static JSONArray messages(String title, String alert) {
        // One notice with a fixed id and time. Only title and alert vary, so each list can be told
        // apart by its alert text.
        return new JSONArray().fluentAdd(new JSONObject().fluentPut("id", "N1").fluentPut("title", title).fluentPut("alert", alert).fluentPut("cTime", "2026-12-01 10:00"));
    }

    @Test
    public void mineMessagesShowSystemAndPersonalLists() {
        ActMainModule main = MainScreen.open();
        // Both lists are stubbed before navigating, so the replies are in place whenever
        // ActMessage asks.
        StubServer.ok("/notice/jpush/system/getNoPage/app", messages("系统维护", "今晚停机一小时"));
        StubServer.ok("/notice/jpush/person/getNoPage/app", messages("分润到账", "您有一笔分润到账"));
        tap(content(main), "我的");
        tap(content(main), "我的消息");
        ActMessage centre = follow(ActMessage.class);
        assertTrue(waitFor(() -> find(content(centre), "今晚停机一小时") != null, 100));
        // 我的消息 is tapped a second time. This time it is the centre's own tab, found in
        // ActMessage's content, not the 我的 menu row.
        tap(content(centre), "我的消息");
        assertTrue(waitFor(() -> find(content(centre), "您有一笔分润到账") != null, 100));
        // Switching tabs leaves a single personal-list request recorded.
        assertEquals(1, StubServer.requests("/notice/jpush/person/getNoPage/app").size());
    }
}
