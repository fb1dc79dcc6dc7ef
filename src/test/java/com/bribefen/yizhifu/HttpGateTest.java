package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.click;
import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActMainLogin;
import com.selvinex.app.core.bean.BeanOemInfo;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.methods.MethodStaticHttpZhangChao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The HTTP path every job uses: MethodStaticHttpCommon → UtilHttp (okgo) → AbstractApp.beforeHttpDealResult → callbacks. */
@RunWith(RobolectricTestRunner.class)
public class HttpGateTest {
    static final String PROPS = "/facade/config/props/getList/app";
    final AtomicReference<BeanBasicHttpResponse<List<BeanOemInfo>>> ok = new AtomicReference<>();
    final AtomicReference<BeanBasicHttpResponse<List<BeanOemInfo>>> failed = new AtomicReference<>();
    Activity activity;

    @Before
    public void setUp() {
        StubServer.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    void request() {
        MethodStaticHttpZhangChao.yifuYipayFacadeConfigPropsGetListApp(activity, ok::set, failed::set);
    }

    @Test
    public void okReplyReachesTheSuccessCallbackWithItsData() {
        StubServer.ok(PROPS, new JSONArray().fluentAdd(new JSONObject().fluentPut("pk", "k").fluentPut("pv", "v")));
        request();
        waitFor(() -> ok.get() != null, 100);
        assertEquals("v", ok.get().getRespData().get(0).getPv());
        assertNull(failed.get());
        assertEquals(1, StubServer.requests(PROPS).size());
    }

    @Test
    public void failureReplyReachesTheFailureCallbackWithTheServersMessage() {
        StubServer.reply(PROPS, "ER", "201.001.001", "参数错误", null);
        request();
        waitFor(() -> failed.get() != null, 100);
        assertEquals("201.001.001", failed.get().getRespCode());
        assertEquals("[R:0]参数错误", failed.get().getMesg());
        assertNull(ok.get());
    }

    @Test
    public void expiredSessionForcesLoginAgain() {
        StubServer.reply(PROPS, "ER", "102.104.001", "登录超时", null);
        request();
        click(dialogWith("[R:0]登录超时该账号长期处于登录状态,请重新登录核实信息!").getWindow().getDecorView(), "确定");
        assertNotNull(nextStarted(ActMainLogin.class.getName()));
        assertNull(ok.get());
        assertNull(failed.get());
    }

    @Test
    public void invalidReplyIsShownAsRl99() {
        StubServer.replyRaw(PROPS, "<html>bad gateway</html>");
        request();
        assertNotNull(dialogWith("[RL:99]该接口返回值错误，错误信息：<html>bad gateway</html>"));
        assertNull(ok.get());
        assertNull(failed.get());
    }
}
