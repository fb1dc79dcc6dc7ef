package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.AppTestSupport.startedNow;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static com.bribefen.yizhifu.MainScreen.follow;
import static com.bribefen.yizhifu.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.main.activity.message.ActMessage;
import com.selvinex.app_core.utils.core.UtilSharePreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import cn.jpush.android.api.JPushInterface;

/** 消息: the message centre's two lists; a push notification is spoken when voice is on and opens the centre when tapped. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() {
        StubServer.reset();
    }

    static JSONArray messages(String title, String alert) {
        return new JSONArray().fluentAdd(new JSONObject().fluentPut("id", "N1").fluentPut("title", title).fluentPut("alert", alert).fluentPut("cTime", "2026-12-01 10:00"));
    }

    static void push(String action, String extras) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mineMessagesShowSystemAndPersonalLists() {
        ActMainModule main = MainScreen.open();
        StubServer.ok("/notice/jpush/system/getNoPage/app", messages("系统维护", "今晚停机一小时"));
        StubServer.ok("/notice/jpush/person/getNoPage/app", messages("分润到账", "您有一笔分润到账"));
        tap(content(main), "我的");
        tap(content(main), "我的消息");
        ActMessage centre = follow(ActMessage.class);
        assertTrue(waitFor(() -> find(content(centre), "今晚停机一小时") != null, 100));
        tap(content(centre), "我的消息");
        assertTrue(waitFor(() -> find(content(centre), "您有一笔分润到账") != null, 100));
        assertEquals(1, StubServer.requests("/notice/jpush/person/getNoPage/app").size());
    }

    @Test
    public void notificationIsSpokenAndWhenTappedOpensTheMessageCentre() {
        MainScreen.open();
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"voice\":\"收款到账100元\"}");
        assertTrue(waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null, 100));
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // the speech engine reports ready (a device does this once it has bound the engine)
        if (engine.getLastSpokenText() == null) engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("收款到账100元", engine.getLastSpokenText());

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{}");
        assertNotNull(nextStarted(ActMessage.class.getName()));
    }

    @Test
    public void withVoiceOffAPushSpeaksNothing() {
        MainScreen.open();
        UtilSharePreference.put("KEY_SPEECH", false);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"voice\":\"收款到账100元\"}");
        waitFor(() -> true, 1000);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNull(tts);
        assertFalse(startedNow(ActMessage.class.getName()));
    }
}
