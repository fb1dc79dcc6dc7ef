/*
 * Sends one real config request through the app's HTTP helper against StubServer, with an HTML
 * body instead of the expected reply. The error dialog must quote the raw body under code RL:99.
 * Neither the success nor the failure callback may receive a value.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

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

/** The HTTP path every job uses (UtilHttp → AbstractApp.beforeHttpDealResult): a reply that is no envelope is shown, no callback runs. */
@RunWith(RobolectricTestRunner.class)
public class HttpGateTest {
    static final String PROPS = "/facade/config/props/getList/app";
    /**
     * Each callback stores what it received; null afterwards means that callback was never
     * invoked.
     */
    final AtomicReference<BeanBasicHttpResponse<List<BeanOemInfo>>> ok = new AtomicReference<>();
    final AtomicReference<BeanBasicHttpResponse<List<BeanOemInfo>>> failed = new AtomicReference<>();
    Activity activity;

    @Before
    public void setUp() {
        StubServer.reset();
        // A bare Activity serves as the request's context.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    void request() {
        MethodStaticHttpZhangChao.yifuYipayFacadeConfigPropsGetListApp(activity, ok::set, failed::set);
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
