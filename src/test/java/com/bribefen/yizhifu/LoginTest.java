package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Login with phone and password: the user and grades are stored and the main screen opens on 收款. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        StubServer.reset();
    }

    @Test
    public void loginStoresUserAndGradesAndOpensMainScreen() {
        Intent main = Session.login();
        assertEquals("Purse", main.getStringExtra("bean"));
        List<BeanUserInfo> users = AbstractApp.getMainDaoSession().getBeanUserInfoDao().loadAll();
        assertEquals(1, users.size());
        assertEquals(Session.PASS, users.get(0).getPass());
        assertEquals(2, AbstractApp.getMainDaoSession().getBeanMarketProfitGradeDao().loadAll().size());
        String sent = StubServer.requests("/user/pass/login/auth/alias/adr").getJSONObject(0).getString("body");
        assertTrue(sent, sent.contains(Session.PHONE));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        StubServer.reply("/user/pass/login/auth/alias/adr", "ER", "101.001.002", "密码错误", null);
        Session.typeAndSubmit(Session.PHONE, "wrong");
        assertNotNull(dialogWith("[R:0]密码错误"));
        assertFalse(AppTestSupport.startedNow(ActMainModule.class.getName()));
    }

    @Test
    public void emptyFieldsSendNothing() {
        Session.typeAndSubmit("", "");
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(StubServer.requests("/user/pass/login").isEmpty());
    }
}
